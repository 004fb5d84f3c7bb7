/*
 * Lets the user add a new follow-up visit plan or edit one passed in, then returns it to the
 * calling screen as an activity result. initData picks the mode from the "editTemplateBean" extra
 * and fills the form. Taps go through onViewClicked, which either opens the time and mode pickers
 * or validates the form and saves. PlanTimeWatcher recomputes followDays whenever the plan time
 * text changes. saveTemplate copies followDays, the objective, the plan time and the mode code
 * into whichever bean is active, then finishes.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.his.VisitTemplateBean;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;

public class AddFollowVisitPlanActivity extends BaseActivity {
    /**
     * Custom result codes that differ from RESULT_CANCELED (0) and RESULT_OK (-1), so the caller
     * can tell an edit (1, extra "editTemplate") from an add (2, extra "addTemplate") from a back
     * press.
     */
    private static final int RESULT_EDIT = 1;
    private static final int RESULT_ADD = 2;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.tv_no_visit)
    TextView mTvNoVisit;
    @BindView(R.id.et_visit_objective)
    EditText mEtVisitObjective;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_follow_plan_time)
    TextView mTvFollowPlanTime;
    @BindView(R.id.tv_distance_day)
    TextView mTvDistanceDay;
    @BindView(R.id.tv_visit_type)
    TextView mTvVisitType;
    @BindView(R.id.tv_visit_mode)
    TextView mTvVisitMode;


    /**
     * Exactly one of these two is non-null after initData: the edit bean when the intent carried
     * one, otherwise a fresh add bean; saveTemplate branches on the edit bean.
     */
    private VisitTemplateBean editTemplateBean;
    private VisitTemplateBean addTemplateBean;

    private String callbackTypeName;

    /**
     * Days from now until the plan time, kept as a string; taken from the edit bean at start and
     * overwritten by PlanTimeWatcher on each accepted pick.
     */
    private String followDays;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_follow_visit_plan;
    }

    @Override
    public void initView() {
        // Sizes the spacer view to the status bar height; the cast requires the spacer's parent to
        // be a LinearLayout.
        LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        editTemplateBean =getIntent().getParcelableExtra("editTemplateBean");
        callbackTypeName = getIntent().getStringExtra("callbackTypeName");
        if (editTemplateBean != null){
            mTvTitleName.setText("编辑回访计划");
            // Maps the stored mode code to its label: "1" is on-site (现场), "2" is phone (电话) and
            // "3" is SMS (短信); any other code leaves the label empty, which later blocks saving.
            if (TextUtils.equals(editTemplateBean.getCallbackWay(),String.valueOf(1))){
                mTvVisitMode.setText("现场");
            }else if (TextUtils.equals(editTemplateBean.getCallbackWay(),String.valueOf(2))){
                mTvVisitMode.setText("电话");
            }else if (TextUtils.equals(editTemplateBean.getCallbackWay(),String.valueOf(3))){
                mTvVisitMode.setText("短信");
            }
            mEtVisitObjective.setText(editTemplateBean.getCallbackAim());
            followDays = editTemplateBean.getFollowDays();
            // The shown plan time is recomputed as now plus followDays, so "7" gives a time seven
            // days ahead and a distance of "7天后"; a non-numeric followDays makes parseInt throw
            // NumberFormatException.
            String s = DateUtil.formatDateTime(
                    DateUtil.addDays(DateUtil.now(),Integer.parseInt(editTemplateBean.getFollowDays()))
            );
            mTvFollowPlanTime.setText(s
            );
            mTvDistanceDay.setText(editTemplateBean.getFollowDays()+"天后");
            mTvNoVisit.setText(callbackTypeName);
        }else {
            addTemplateBean = new VisitTemplateBean();
            mTvNoVisit.setText(callbackTypeName);
            mTvTitleName.setText("添加回访计划");
        }
        // Added only after the initial text is set, so filling the edit form does not trigger the
        // watcher or overwrite followDays.
        mTvFollowPlanTime.addTextChangedListener(new PlanTimeWatcher());
    }


    @OnClick({R.id.tv_follow_plan_time, R.id.tv_visit_mode, R.id.bt_save,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_follow_plan_time:
                getTimePicker().show(mTvFollowPlanTime);
                break;
            case R.id.tv_visit_mode:
                // The second argument lists the contact methods to offer; the chosen label ends up
                // in mTvVisitMode and saveTemplate maps it back to a code.
                getOptionsPicker("visitMode",AppUtils.getContactMethods())
                        .show(mTvVisitMode);
                break;
            case R.id.bt_save:
                // Checks run in screen order and stop at the first empty field with a toast, so
                // saveTemplate runs only when time, mode and objective are all filled.
                if (TextUtils.isEmpty(mTvFollowPlanTime.getText().toString())){
                    showToast("请选择计划时间");
                    return;
                }
                if (TextUtils.isEmpty(mTvVisitMode.getText().toString())){
                    showToast("请选择回访方式");
                    return;
                }
                if (TextUtils.isEmpty(mEtVisitObjective.getText().toString())){
                    showToast("请输入回访目的");
                    return;
                }
                saveTemplate();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void saveTemplate() {
        if (editTemplateBean != null){
            editTemplateBean.setFollowDays(followDays);
            editTemplateBean.setCallbackAim(mEtVisitObjective.getText().toString());
            editTemplateBean.setPlanTime(mTvFollowPlanTime.getText().toString());
            // Reverse of the mapping in initData; a label other than these three leaves the bean's
            // callbackWay as it was.
            if (TextUtils.equals(mTvVisitMode.getText(),"现场")){
                editTemplateBean.setCallbackWay(String.valueOf(1));
            }else if (TextUtils.equals(mTvVisitMode.getText(),"电话")){
                editTemplateBean.setCallbackWay(String.valueOf(2));
            }else if (TextUtils.equals(mTvVisitMode.getText(),"短信")){
                editTemplateBean.setCallbackWay(String.valueOf(3));
            }
            Intent intent = new Intent();
            intent.putExtra("editTemplate",editTemplateBean);
            setResult(RESULT_EDIT,intent);
            finish();
        }else {
            // In add mode followDays is set by this point, because a non-empty plan time only
            // survives after the watcher has accepted it and assigned followDays.
            addTemplateBean.setFollowDays(followDays);
            addTemplateBean.setCallbackAim(mEtVisitObjective.getText().toString());
            addTemplateBean.setPlanTime(mTvFollowPlanTime.getText().toString());
            if (TextUtils.equals(mTvVisitMode.getText(),"现场")){
                addTemplateBean.setCallbackWay(String.valueOf(1));
            }else if (TextUtils.equals(mTvVisitMode.getText(),"电话")){
                addTemplateBean.setCallbackWay(String.valueOf(2));
            }else if (TextUtils.equals(mTvVisitMode.getText(),"短信")){
                addTemplateBean.setCallbackWay(String.valueOf(3));
            }
            Intent intent = new Intent();
            intent.putExtra("addTemplate",addTemplateBean);
            setResult(RESULT_ADD,intent);
            finish();
        }


    }

    /**
     * Five enabled flags followed by one disabled, pairing with the five fields of the pattern
     * returned by getTimeFormat.
     */
    @Override
    protected boolean[] getTimeSelectType() {
        return new boolean[]{true, true, true, true, true, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm";
    }

    // Rejects a plan time earlier than now, otherwise updates the day count until the visit.
    private class PlanTimeWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Guards re-entry: clearing the text below fires this method again with an empty
            // value, and this check turns that call into a no-op.
            if (!TextUtils.isEmpty(mTvFollowPlanTime.getText().toString())) {
                if (DateUtil.isAfterDate(s.toString(), DateUtil.nowDate()) ){
                    showToast("计划时间不能小于当前时间");
                    mTvFollowPlanTime.setText(null);
                    mTvDistanceDay.setText(null);
                }else {
                    // Stores the day count from now to the picked time for saveTemplate, then
                    // shows the same count followed by 天后 (days later).
                    followDays = DateUtil.daysBetween(
                            mTvFollowPlanTime.getText().toString(),
                            DateUtil.nowDateTime()
                    );
                    mTvDistanceDay.setText(
                            DateUtil.daysBetween(
                                    mTvFollowPlanTime.getText().toString(),
                                    DateUtil.nowDateTime()
                            ) +"天后"

                    );
                }
            }
        }
    }
}
