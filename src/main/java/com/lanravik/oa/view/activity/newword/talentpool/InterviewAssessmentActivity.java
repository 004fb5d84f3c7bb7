/*
 * Shows one candidate's interview assessment status. It reads a personnel id from the launching
 * intent, requests the assessment with a signed parameter map, and paints five rows (admin, using
 * department, division, salary, chairman) red or gray depending on whether the matching field is
 * empty. Tapping a row opens that section's screen with the loaded assessment, and taps made
 * before any response arrives do nothing. An InterviewAssessmentChangedEvent from EventBus
 * triggers a new query and marks the screen, so leaving it by the back arrow or the back key first
 * posts TalentPoolChangedEvent.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TalentPoolChangedEvent;
import com.lanravik.oa.event.InterviewAssessmentChangedEvent;
import com.lanravik.oa.model.newword.InterviewAssessmentBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.ImageLoader;
import com.lanravik.oa.utils.SignUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterviewAssessmentActivity extends BaseActivity {

    /**
     * Shared by start and initData, which must use the same key; with a different key
     * getStringExtra returns null and personnelId stays null.
     */
    private static final String PERSONNEL_ID_EXTRA_KEY = "PERSONNEL_ID";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.civ_company_icon)
    CircleImageView mCivCompanyIcon;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_admin_state)
    TextView mTvAdminState;
    @BindView(R.id.tv_department_state)
    TextView mTvDepartmentState;
    @BindView(R.id.tv_division_state)
    TextView mTvDivisionState;
    @BindView(R.id.tv_salary_state)
    TextView mTvSalaryState;
    @BindView(R.id.tv_chairman_state)
    TextView mTvChairmanState;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.tv_see_history)
    TextView mTvSeeHistory;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.ll_admin)
    LinearLayout mLlAdmin;
    @BindView(R.id.ll_use_department)
    LinearLayout mLlUseDepartment;
    @BindView(R.id.ll_division)
    LinearLayout mLlDivision;
    @BindView(R.id.ll_salary)
    LinearLayout mLlSalary;
    @BindView(R.id.ll_chairman)
    LinearLayout mLlChairman;

    /**
     * Read from the launching intent in initData and sent as the personnelId request parameter, so
     * initData must run before initListener builds the request.
     */
    private String personnelId;

    /**
     * Null until the first response arrives, and each later response replaces it; the click
     * handlers check it so no section screen opens without data.
     */
    private InterviewAssessmentBean assessment;

    // Set once an interview event arrived; leaving the screen then posts an update event.
    private boolean refreshPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_assessment;
    }

    @Override
    public void initView() {
        // Sizes the title-bar spacer to the status bar height so the title row sits below the
        // status bar; the cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mVTitleBar.getLayoutParams();
        params.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(params);
        showViews(mIvBack);
        mTvMyTitleName.setText("面试评估表");
        ImageLoader.loadImage(AppUtils.getOrganLogo2(), mCivCompanyIcon);
        mTvCompanyName.setText(AppUtils.getOrganName2());

    }

    @Override
    public void initData() {
        personnelId = getIntent().getStringExtra(PERSONNEL_ID_EXTRA_KEY);
    }

    /**
     * Entry point for other screens; initData reads the id back under the same key.
     */
    public static void start(Activity activity, String personnelId) {
        Intent intent = new Intent(activity, InterviewAssessmentActivity.class);
        intent.putExtra(PERSONNEL_ID_EXTRA_KEY, personnelId);
        activity.startActivity(intent);
    }

    /**
     * The four opinion rows each pass a section key string to PublicOpinionActivity, and the
     * salary row opens SalaryTreatmentActivity. For example, tapping the using-department row
     * before the query returns does nothing because assessment is still null.
     */
    @OnClick({R.id.ll_admin, R.id.ll_use_department, R.id.ll_division, R.id.ll_salary, R.id.ll_chairman, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_admin:
                if (assessment != null) {
                    PublicOpinionActivity.start(activity, "admin", assessment);
                }
                break;
            case R.id.ll_use_department:
                if (assessment != null) {
                    PublicOpinionActivity.start(activity, "department", assessment);
                }
                break;
            case R.id.ll_division:
                if (assessment != null) {
                    PublicOpinionActivity.start(activity, "division", assessment);
                }
                break;
            case R.id.ll_salary:
                if (assessment != null) {
                    SalaryTreatmentActivity.start(activity, assessment);
                }
                break;
            case R.id.ll_chairman:
                if (assessment != null) {
                    PublicOpinionActivity.start(activity, "Chairman", assessment);
                }
                break;
            // Both branches finish; the only difference is that TalentPoolChangedEvent is posted
            // first when a change event arrived, so the previous screen can react. onKeyDown
            // repeats this rule for the hardware back key.
            case R.id.iv_back:
                if (refreshPending) {
                    EventBus.getDefault().post(new TalentPoolChangedEvent());
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        // The secret is put last, after personnelId, because sign receives the map as it stands at
        // that moment.
        HashMap<String,String> params = SignUtils.createParams();
        params.put("personnelId", personnelId);
        params.put("secret", SignUtils.sign(params));
        // Also re-run by onInterviewEvent, and each call issues a new request. Whichever response
        // arrives last wins, since onNext simply overwrites assessment and repaints.
        session.queryAssess(params)
                .compose(new SimpleTransformer<InterviewAssessmentBean>())
                .subscribe(new DefaultObserver<InterviewAssessmentBean>(activity) {

                    @Override
                    public void onNext(InterviewAssessmentBean o) {
                        showAssessment(o);
                    }

                    // Each row follows the same rule: TextUtils.isEmpty treats null and "" alike
                    // and gives the red label, while any other text gives the gray label. For
                    // example, adminSign "" and salary "8000" make the admin row red and the
                    // salary row gray.
                    void showAssessment(InterviewAssessmentBean o) {
                        assessment = o;
                        if (TextUtils.isEmpty(assessment.getAdminSign())) {
                            mTvAdminState.setText("待填写");
                            mTvAdminState.setTextColor(getResources().getColor(R.color.stateRed));
                        } else {
                            mTvAdminState.setText("完整");
                            mTvAdminState.setTextColor(getResources().getColor(R.color.gray));
                        }

                        if (TextUtils.isEmpty(assessment.getChairmanSign())) {
                            mTvChairmanState.setText("待填写");
                            mTvChairmanState.setTextColor(getResources().getColor(R.color.stateRed));
                        } else {
                            mTvChairmanState.setText("完整");
                            mTvChairmanState.setTextColor(getResources().getColor(R.color.gray));
                        }

                        if (TextUtils.isEmpty(assessment.getDeptSign())) {
                            mTvDepartmentState.setText("待填写");
                            mTvDepartmentState.setTextColor(getResources().getColor(R.color.stateRed));
                        } else {
                            mTvDepartmentState.setText("完整");
                            mTvDepartmentState.setTextColor(getResources().getColor(R.color.gray));
                        }

                        // The division row reflects the leaderSign field.
                        if (TextUtils.isEmpty(assessment.getLeaderSign())) {
                            mTvDivisionState.setText("待填写");
                            mTvDivisionState.setTextColor(getResources().getColor(R.color.stateRed));
                        } else {
                            mTvDivisionState.setText("完整");
                            mTvDivisionState.setTextColor(getResources().getColor(R.color.gray));
                        }

                        // Salary status is judged by the salary value itself rather than by a
                        // signature field.
                        if (TextUtils.isEmpty(assessment.getSalary())) {
                            mTvSalaryState.setText("待填写");
                            mTvSalaryState.setTextColor(getResources().getColor(R.color.stateRed));
                        } else {
                            mTvSalaryState.setText("完整");
                            mTvSalaryState.setTextColor(getResources().getColor(R.color.gray));
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy bracket the period in which
        // onInterviewEvent can be delivered; EventBus needs the @Subscribe method that
        // onInterviewEvent supplies.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without unregistering, the default bus keeps a reference to the finished activity and
        // would keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because initListener's results repaint views. Every event triggers a
     * fresh request and marks the screen so leaving it posts TalentPoolChangedEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterviewEvent(InterviewAssessmentChangedEvent interviewEvent) {
        refreshPending = true;
        initListener();
    }

    /**
     * Handles the back key exactly like the back arrow and consumes it; any other key returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (refreshPending) {
                EventBus.getDefault().post(new TalentPoolChangedEvent());
                finish();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }
}
