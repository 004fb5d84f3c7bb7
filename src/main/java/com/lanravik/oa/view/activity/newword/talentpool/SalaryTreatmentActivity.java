/*
 * Shows and submits the probation and regular salary for one interview assessment, which arrives
 * as a Parcelable extra. start packs the bean and initData reads it back. If a salary is already
 * recorded, initData fills both fields, locks them and hides the save button, giving a read-only
 * view. Otherwise the save click checks that both fields are filled. submitSalary then sends a
 * signed request, and on success an InterviewAssessmentChangedEvent is posted on the default
 * EventBus.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.InterviewAssessmentChangedEvent;
import com.lanravik.oa.model.newword.InterviewAssessmentBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 薪资待遇
 */

public class SalaryTreatmentActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.et_on_trial_wages)
    EditText mEtOnTrialWages;
    @BindView(R.id.et_formal_wages)
    EditText mEtFormalWages;
    
    /**
     * Set once in initData from the launching intent; submitSalary reads its id and personnelId.
     */
    private InterviewAssessmentBean interviewBean;
    private static final String EXTRA_INTERVIEW_BEAN="INTERVIEW_BEAN";

    @Override
    public int getLayoutId() {
        return R.layout.activity_salary_treatment;
    }

    @Override
    public void initView() {
        showViews(mIvBack);
        mTvTitleName.setText("薪资待遇");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Gives the spacer view at the top of the screen the status bar's height.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        interviewBean=getIntent().getParcelableExtra(EXTRA_INTERVIEW_BEAN);
        // Only the regular salary decides the mode: when it is present, the probation field is
        // filled from getSalaryProbation even if that value is empty.
        if (!TextUtils.isEmpty(interviewBean.getSalary())) {
            hideViews(mTvSave);
            mEtOnTrialWages.setText(interviewBean.getSalaryProbation());
            mEtFormalWages.setText(interviewBean.getSalary());
            mEtOnTrialWages.setEnabled(false);
            mEtFormalWages.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Probation is checked before regular salary, so with both empty only the
                // probation toast shows; either failed check returns without sending anything.
                if (TextUtils.isEmpty(mEtOnTrialWages.getText())){
                    showToast("请输入试用期工资");
                    return;
                }
                if(TextUtils.isEmpty(mEtFormalWages.getText())){
                    showToast("请输入转正后工资");
                    return;
                }
                submitSalary();
                break;
        }
    }

    private void submitSalary() {
        HashMap<String, String> params = SignUtils.createParams();
        // A missing id is sent as an empty string rather than left out of the map.
        if (TextUtils.isEmpty(interviewBean.getId())) {
            params.put("id", "");
        }else{
            params.put("id", String.valueOf(interviewBean.getId()));
        }
        params.put("personnelId", String.valueOf(interviewBean.getPersonnelId()));
        params.put("salary", mEtFormalWages.getText().toString());
        params.put("salaryProbation", mEtOnTrialWages.getText().toString());
        // sign runs over the map as filled so far, so this must stay the last put; any field added
        // after it would not be part of the signed input.
        params.put("secret", SignUtils.sign(params));
        session.saveAssess(params).compose(new SaveTransformer()).subscribe(new ListObserver(activity) {
            @Override
            public void onNext(Object s) {
                // The result reaches onNext as Object and is cast to String before being handed
                // on.
                handleSubmitResult((String) s);
            }

            // The base observer handles the message first, and only then is an InterviewAssessmentChangedEvent
            // posted.
            public void handleSubmitResult(String msg) {
                super.onNext(msg);
                EventBus.getDefault().post(new InterviewAssessmentChangedEvent());
            }
        });
    }

    /**
     * Stores the bean under the same key that initData reads back with getParcelableExtra.
     */
    public static void start(Activity activity,InterviewAssessmentBean interviewBean){
        Intent intent=new Intent(activity,SalaryTreatmentActivity.class);
        intent.putExtra(EXTRA_INTERVIEW_BEAN,interviewBean);
        activity.startActivity(intent);
    }
}
