/*
 * Builds the screen for adding a new appointment or editing an existing one for a customer. The
 * caller passes a customer id, a consultant name and an optional NewAppointmentBean through
 * start(). initData reads these, prefills the time, duration, consultant and remark when a bean is
 * present, and fills the project list. The list's rows live in MultiProjectAppointAdapter. On
 * save, checkInput requires a time and at least one row with a project set. submit then sends a
 * signed request with the rows serialized by buildAppointmentDetailJson, and posts
 * AppointmentChangedEvent after the save succeeds.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.model.word.AppealProjectType;
import com.lanravik.oa.model.word.AppointmentDocBean;
import com.lanravik.oa.model.word.MultiProjectAppointBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.MultiProjectAppointAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：添加预约
 */
public class AddReserveActivity extends BaseActivity {
    private static final String EXTRA_CUSTOMER_ID = "CUSTOMER_ID";
    private static final String EXTRA_CONSULTANT_NAME = "CONSULTANT_NAME";
    private static final String EXTRA_CONSULTATION_ID = "CONSULTATION_ID";
    private static final String EXTRA_MODIFY_RESERVE = "MODIFY_RESERVE";
    private static final String EXTRA_TEMPLATE_TYPE = "TEMPLATE_TYPE";
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.v_time)
    LinearLayout mVTime;
    @BindView(R.id.iv_minus)
    ImageView mIvMinus;
    @BindView(R.id.tv_minutes)
    TextView mTvMinutes;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.v_duration)
    LinearLayout mVDuration;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_consoler)
    TextView mTvConsoler;
    @BindView(R.id.v_consult)
    LinearLayout mVConsult;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.bt_save)
    Button mBtSave;

    /**
     * Holds one MultiProjectAppointBean per project row; created in initAdapter and read again in
     * checkInput and buildAppointmentDetailJson.
     */
    private MultiProjectAppointAdapter adapter;
    private String customerId;
    private String consultantName;
    /**
     * Non-null only in edit mode; its presence picks the title, the prefill branch, and whether
     * submit sends an "id".
     */
    private NewAppointmentBean reserve;

    /**
     * Starts the screen with request code 1, so the caller receives the result in
     * onActivityResult; pass null for reserve to create a new appointment.
     */
    public static void start(Activity activity, String customerId, String consultantName, NewAppointmentBean reserve) {
        Intent intent = new Intent(activity, AddReserveActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_CONSULTANT_NAME, consultantName);
        intent.putExtra(EXTRA_MODIFY_RESERVE, reserve);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_reserve;
    }

    @Override
    public void initView() {
        // Sizes the spacer view above the title to the status bar height, so the title row starts
        // below the system bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        consultantName = getIntent().getStringExtra(EXTRA_CONSULTANT_NAME);
        reserve = getIntent().getParcelableExtra(EXTRA_MODIFY_RESERVE);
        // initAdapter must run after customerId is read, because it hands customerId to the
        // adapter, and before either branch, because both add rows to the adapter's list.
        initAdapter();
        if (reserve != null) {//修改预约
            mTvTitleName.setText("修改预约");
            // Shows the begin time when one exists and falls back to the single appointmentTime
            // otherwise.
            mTvTime.setText(TextUtils.isEmpty(reserve.getAppointmentTimeBegin()) ? reserve.getAppointmentTime() : reserve.getAppointmentTimeBegin());
            if (!TextUtils.isEmpty(reserve.getAppointmentTimeBegin()) && !TextUtils.isEmpty(reserve.getAppointmentTimeEnd())) {
                // When both ends are known, the duration comes from their difference. Only the
                // last character of the returned text is dropped before display, because
                // adjustMinutes later parses this view as a plain integer.
                String minutes = DateTimeUtil.minutesBetweenText(reserve.getAppointmentTimeBegin(), reserve.getAppointmentTimeEnd());
                mTvMinutes.setText(minutes.substring(0, minutes.length() - 1));
            } else {
                mTvMinutes.setText(reserve.getLengthTime() + "");
            }
            mTvConsoler.setText(reserve.getAppointmentCounselorName());
            mEtRemark.setText(reserve.getRemark());

            if (reserve.getAppealProjectTypeList() != null) {
                for (AppealProjectType type : reserve.getAppealProjectTypeList()) {
                    MultiProjectAppointBean bean = new MultiProjectAppointBean();
                    bean.setProjectShowValue(type.getAppealObjectName());
                    bean.setSectionName(type.getSectionName());
                    // The doctor id is turned into a string by concatenation, so a numeric id 7
                    // becomes "7" inside the DoctorBean.
                    bean.setmChoosedDoctor(new AppointmentDocBean.DoctorBean(type.getAppointmentDoctorId() + "", type.getAppointmentDoctorName()));
                    bean.setAppealObjectId(type.getAppealObjectId());
                    bean.setAppealType(String.valueOf(type.getAppealType()));
                    adapter.getData().add(bean);
                }
            }
            // An appointment with no saved projects still gets one blank row, so the user has a
            // row to fill in.
            if (reserve.getAppealProjectTypeList() == null || reserve.getAppealProjectTypeList().size() == 0) {
                adapter.getData().add(new MultiProjectAppointBean());
            }
            // Rows were added straight into the adapter's list, so the adapter must be told to
            // redraw.
            adapter.notifyDataSetChanged();
        } else {//添加预约
            mTvTitleName.setText("添加预约");
            mTvConsoler.setText(consultantName);
            //添加最开始添加显示一个表格
            adapter.getData().add(new MultiProjectAppointBean());
            adapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MultiProjectAppointAdapter(activity);
        mRv.setAdapter(adapter);
        mRv.setNestedScrollingEnabled(false);
        adapter.setCustomerId(customerId);
        // Starts from an empty list, so each branch of initData controls exactly which rows
        // appear.
        adapter.getData().clear();
    }

    @OnTextChanged(value = R.id.et_remark, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterRemarkChanged(Editable editable) {
        int len = editable.toString().length();
        mTvNumber.setText(formatString(R.string.phone_net_et_length, len));
        // Only warns at 300 characters or more; the text is not cut and the counter keeps
        // updating.
        if (len >= 300) {
            showToast("备注不得大于300字");
        }
    }

    @OnClick({R.id.tv_consoler, R.id.iv_back, R.id.tv_time, R.id.iv_minus, R.id.iv_add, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                getTimePicker().show(mTvTime);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                adjustMinutes(true);
                break;
            case R.id.iv_minus:
                adjustMinutes(false);
                break;
            case R.id.bt_save:
                if (checkInput()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Returns true as soon as any row reports isSetProject. Otherwise it shows a toast and returns
     * false, whether the time is empty, the list is empty, or no row has a project.
     */
    private boolean checkInput() {
        boolean check = false;
        if (TextUtils.isEmpty(mTvTime.getText())) {
            showToast("请选择预约时间");
        } else if (adapter == null || adapter.getData().size() == 0) {
            showToast("请选择预约项目");
        } else {
            for (MultiProjectAppointBean bean : adapter.getData()) {
                if (bean.isSetProject()) {
                    return true;
                }
            }
            showToast("请选择预约项目");
        }
        return check;
    }

    private void submit() {
        HashMap<String, String> params = SignUtils.createParams();
        if (reserve != null) {
            // The id is sent only when editing; without it the request carries no reference to an
            // existing appointment.
            params.put("id", String.valueOf(reserve.getId()));
        }
        params.put("customerId", customerId);
        params.put("appointmentTime", mTvTime.getText().toString());
        params.put("appointmentDetailJson", buildAppointmentDetailJson());
        params.put("remark", mEtRemark.getText().toString());
        // The duration is sent exactly as shown, in steps of ten from adjustMinutes or as
        // prefilled in initData.
        params.put("lengthTime", mTvMinutes.getText().toString());
        // The signature is computed after every other field is in the map, so any field put after
        // this line would not be part of what sign received.
        params.put("secret", SignUtils.sign(params));
        Log.e("OKHTTP", params.toString());

        // Passing true to ListObserver selects one of its display options; the save result reaches
        // onNext as an Object and is cast to String.
        session.savePreregistration(params).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity, true) {

                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String t) {
                        super.onNext(t);
                        // Posted only after a successful save, so AppointmentChangedEvent subscribers see the
                        // saved data.
                        EventBus.getDefault().post(new AppointmentChangedEvent());
                    }
                });
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * The minus button acts only while the value is above 10, so the duration never drops below
     * 10. For example, 20 minus gives 10; pressing minus again at 10 leaves it at 10; 10 plus
     * gives 20.
     */
    private void adjustMinutes(boolean isAdd) {
        int minute = Integer.parseInt(mTvMinutes.getText().toString());
        if (minute > 10 || isAdd) {
            int newMinute = minute + (isAdd ? 1 : -1) * 10;
            mTvMinutes.setText(String.valueOf(newMinute));
        }
    }

    /**
     * Rows without a project are skipped. A row chosen in the adapter sends type "1" with the
     * project item id when an item was picked, else type "2" with the category's detail code. A
     * row prefilled from the edited appointment resends its stored appeal type and object id. The
     * doctor id is empty when no doctor is chosen. For example, item id 5 with doctor "7" yields
     * ("1", "5", "7").
     */
    private String buildAppointmentDetailJson() {
        List<NetProjectAppointBean> projectList = new ArrayList<>();
        Log.e("TAG", "列表中的 : " + adapter.getData());
        for (MultiProjectAppointBean bean : adapter.getData()) {
            if (bean.isSetProject()) {
                if (bean.hasChooseProject()) {//选择了项目或者位置
                    projectList.add(new NetProjectAppointBean(bean.getmProjectItem() == null ? "2" : "1",
                            bean.getmProjectItem() == null ? bean.getmProjectCategoryItem().getDetailCode() :
                                    bean.getmProjectItem().getId() + "",
                            bean.getmChoosedDoctor() == null ? "" : bean.getmChoosedDoctor().getDoctorId()));
                } else {
                    projectList.add(new NetProjectAppointBean(bean.getAppealType(), bean.getAppealObjectId(),
                            bean.getmChoosedDoctor() == null ? "" : bean.getmChoosedDoctor().getDoctorId()));
                }
            }
        }
        Gson gs = new Gson();
        // Gson writes the list as a JSON array, which goes out as appointmentDetailJson.
        String json = gs.toJson(projectList);
        Log.e("TAG", "result : " + json);
        return json;
    }
}
