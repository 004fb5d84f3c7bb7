/*
 * Shows the details of a planned return visit and records the customer's feedback for it. initData
 * reads a ReturnVisitBean from the "mVisitBean" intent extra, fills the read-only fields, maps the
 * numeric visit way to a label and keeps the visit id. A text watcher keeps a feedback counter
 * against a 300-character limit. The save button requires non-empty feedback, then submit sends
 * the visit id, the feedback and the staff id as a signed request. After it succeeds, two change
 * events are posted so that other screens can refresh.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ReturnVisitChangedEvent;
import com.lanravik.oa.event.CustomerReturnVisitChangedEvent;
import com.lanravik.oa.model.his.ReturnVisitBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class AddReturnVisitActivity extends BaseActivity {

    @BindView(R.id.tv_my_title_name)
    TextView mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.bt_preservation)
    Button mBtPreservation;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.tv_visit_time)
    TextView mTvVisitTime;
    @BindView(R.id.tv_visit_people)
    TextView mTvVisitPeople;
    @BindView(R.id.tv_visit_mode)
    TextView mTvVisitMode;
    @BindView(R.id.tv_visit_objective)
    TextView mTvVisitObjective;
    @BindView(R.id.tv_plan_people)
    TextView mTvPlanPeople;
    @BindView(R.id.et_feedback)
    EditText mEtFeedback;
    @BindView(R.id.tv_word_number)
    TextView mTvWordNumber;
    private ReturnVisitBean returnVisit;
    /**
     * Numeric visit way from the bean; 1, 2 and 3 select the on-site, phone and SMS labels in
     * initData.
     */
    private int callbackWay;
    /**
     * Id of the planned visit; sent as callBackId so the feedback attaches to that visit.
     */
    private int callbackId;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AddReturnVisitActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_return_visit;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMyTitleLayout.getLayoutParams();
        // The title area is the status bar height plus 60dp. For example, a 72px status bar at
        // density 3 gives 72 + 180 = 252px.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext()) + ScreenUtils.dip2px(activity, 60f);
        mLlMyTitleLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTvMyTitleName.getLayoutParams();
        // The top margin equal to the status bar height pushes the title text below the system bar
        // inside the taller layout.
        layoutParams1.setMargins(0, AppUtils.getStatusBarHeight(activity), 0, 0);
        mTvMyTitleName.setLayoutParams(layoutParams1);
        mTvMyTitleName.setText("添加回访记录");
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // The extra must hold a ReturnVisitBean; every line below reads from it without a null
        // check.
        returnVisit = (ReturnVisitBean) getIntent().getSerializableExtra("mVisitBean");
        //回访类型
        mTvVisitType.setText(returnVisit.getCallbackTypeName());
        //回访时间
        mTvVisitTime.setText(returnVisit.getPlanTime());
        //回访人
        mTvVisitPeople.setText(returnVisit.getCallbackName());
        callbackWay = returnVisit.getCallbackWay();
        callbackId = returnVisit.getId();
        //回访方式
        if (callbackWay == 1) {
            mTvVisitMode.setText("现场");
        } else if (callbackWay == 2) {
            mTvVisitMode.setText("电话");
        } else if (callbackWay == 3) {
            mTvVisitMode.setText("短信");
        }
        //回访目标
        mTvVisitObjective.setText(returnVisit.getCallbackAim());
        //计划人
        mTvPlanPeople.setText(returnVisit.getPlannerName());
        //客户反馈
        mEtFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.toString().length();
                // At 300 characters or more only a toast is shown and the counter is not updated.
                // Typing the 300th character therefore leaves the counter at "299/300".
                if (number >= 300) {
                    showToast("您输入的信息已经超过限制长度");
                } else {
                    mTvWordNumber.setText(number + "/" + "300");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_preservation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_preservation:
                // Feedback is the only input checked; the other fields come from the bean and
                // cannot be edited here.
                if (TextUtils.isEmpty(mEtFeedback.getText().toString())) {
                    showToast("请输入客户反馈信息");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {

        HashMap<String, String> requestBean = SignUtils.createParams();
        requestBean.put("callBackId", String.valueOf(callbackId));
        requestBean.put("customerFeedback", mEtFeedback.getText().toString());
        // The staff or user id is added here, before signing, so it is covered by the secret
        // below.
        requestBean.put("staffId", AppUtils.getStaffOrUserId());
        requestBean.put("secret", SignUtils.sign(requestBean));
        session.saveCallbackFeedback(requestBean).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true, "提交成功", true) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String t) {
                        // The base observer handles the result first, and only then are the events
                        // posted. Both events are posted, so listeners for the customer's visit
                        // list and for the general visit list each receive one.
                        super.onNext(t);
                        EventBus.getDefault().post(new CustomerReturnVisitChangedEvent());
                        EventBus.getDefault().post(new ReturnVisitChangedEvent());
                    }
                });
    }
}
