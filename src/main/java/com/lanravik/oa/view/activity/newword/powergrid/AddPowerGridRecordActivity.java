/*
 * Shows a form for adding or editing one power-grid consultation record for a customer and submits
 * it to the server. The caller passes everything through start as intent extras, and initView
 * reads them once; in modify mode it also fills the form and the project list from the passed
 * record. Project choices come back from AddProjectActivity through onActivityResult and live in
 * the adapter's data, which checkInput, buildProjectIds and both submit methods read. Save
 * validates first, then sends a signed parameter map through the modify or add call, and the
 * observer's onNext posts PowerGridRecordChangedEvent.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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

import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.PowerGridRecordChangedEvent;
import com.lanravik.oa.model.his.PowerGridBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;
import com.lanravik.oa.view.activity.word.hosp.AddProjectActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddPowerGridRecordActivity extends BaseActivity {

    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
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
    @BindView(R.id.tv_visit_time)
    TextView mTvVisitTime;
    @BindView(R.id.et_inquiry_situation)
    EditText mEtInquirySituation;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;
    @BindView(R.id.bt_save)
    Button mBtSave;
    @BindView(R.id.tv_development_name)
    TextView mTvDevelopmentName;//开单员
    @BindView(R.id.tv_register_time)
    TextView mTvRegisterTime;//挂号时间
    @BindView(R.id.ll_register_time)
    LinearLayout mLlRegisterTime; //挂号时间布局
    @BindView(R.id.iv_add_project)
    ImageView mIvAddProject; //添加咨询项目按钮
    @BindView(R.id.rv_add_project)
    RecyclerView mRvAddProject;//咨询项目

    /**
     * Intent extra keys are shared by start, which writes them, and initView, which reads them.
     * Renaming a key on only one side makes initView read null or false.
     */
    private static final String EXTRA_MODIFY_DATA = "MODIFY_DATA";//传入需要修改的数据
    private static final String EXTRA_OPERATION_TYPE = "OPERATION_TYPE";//添加还是修改的标记
    private static final String EXTRA_CUSTOMER_ID = "CUSTOMER_ID";//传入用户的CustomerId
    private static final String EXTRA_IS_COME_SHOP = "IS_COME_SHOP";//传入是否是来店人员的标记
    private static final String EXTRA_APPOINTMENT_TIME = "APPOINTMENT_TIME";//传入预约时间
    private static final String EXTRA_PREREGISTRATION_ID = "PREREGISTRATION_ID";//传入预约ID,可判断用户是否为预约用户


    /**
     * Set only in modify mode, from the parcelable extra. Save routes to submitModify only under
     * the same "modify" test that filled this field, so submitModify always finds it set.
     */
    private PowerGridBean powerGridRecord;//电网数据
    /**
     * Compared with TextUtils.equals against "modify" and "add". At save time, any value other
     * than "modify", null included, goes to submitAdd.
     */
    private String operationType;//表示增加或修改的标记
    private MasterCodeBean.MasterItem masterItem;
    /**
     * Its data list is what holds the chosen projects at save time. Both places that read it cast
     * it to an ArrayList of ProjectAppealBean.
     */
    private com.chad.library.adapter.base.BaseQuickAdapter projectAdapter;//咨询的项目的适配器

    private String registerTimeText;
    private String customerId;//用户ID
    /**
     * Defaults to false when the extra is absent. It is read only in add mode, together with
     * preregistrationId.
     */
    private boolean isComeShop;//是否是来店人员
    private String appointmentTime;//预约时间
    private String preregistrationId;//预约ID
    private MasterCodeBean.MasterItem projectCategoryItem;
    private boolean enabled = true;

    private int count;

    /**
     * Filled only in modify mode, with one entry per project in the record, and handed to the
     * adapter as its starting data.
     */
    private List<ProjectAppealBean> selectedProjects = new ArrayList<>();//选择了的项目

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_power_grid_record;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams(); //取标题栏占位控件当前的布局参数
        linearParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());// 高度设为状态栏高度
        mVTitleBar.setLayoutParams(linearParams); //应用设置好的布局参数
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        showViews(mIvBack);//给返回按钮设置显示
        mTvDevelopmentName.setText(AppUtils.getUsername2());
        projectCategoryItem = new MasterCodeBean.MasterItem();
        projectCategoryItem.setMasterCode("project_category");
        // Every extra is read here, once. customerId is later sent unchanged by both submit
        // methods.
        operationType = getIntent().getStringExtra(EXTRA_OPERATION_TYPE);
        customerId = getIntent().getStringExtra(EXTRA_CUSTOMER_ID);
        isComeShop = getIntent().getBooleanExtra(EXTRA_IS_COME_SHOP, false);
        appointmentTime = getIntent().getStringExtra(EXTRA_APPOINTMENT_TIME);
        preregistrationId = getIntent().getStringExtra(EXTRA_PREREGISTRATION_ID);

        mTvDevelopmentName.setText(AppUtils.getUsername2());
        // The adapter must exist before the modify branch below fills it and before any click
        // handler reads its data.
        projectAdapter = AppealAdapterFactory.createProjectAdapter(activity, mRvAddProject);

        if (TextUtils.equals(operationType, "modify")) {

            //进入修改状态
            mTvTitleName.setText("修改电网咨询记录");
            showViews(mLlRegisterTime);//显示挂号时间
            // In modify mode the record extra is required, because its getters are called right
            // after this line.
            powerGridRecord = getIntent().getParcelableExtra(EXTRA_MODIFY_DATA);
            mTvRegisterTime.setText(powerGridRecord.getPreregistrationTime());//设置挂号时间
            mTvVisitTime.setText(powerGridRecord.getAppointmentTime());//设置预约时间
            mEtInquirySituation.setText(powerGridRecord.getCounselContent());//设置咨询内容
            mEtRemarks.setText(powerGridRecord.getRemark());//设置备注

            List<PowerGridBean.ProjectSearchVOSBean> projectSearchVOS = powerGridRecord.getProjectSearchVOS();
            // A null or empty project list skips setNewData, leaving the adapter as the factory
            // created it.
            if (projectSearchVOS != null && projectSearchVOS.size() != 0) {
                for (PowerGridBean.ProjectSearchVOSBean bean : projectSearchVOS) {
                    // Each record project becomes a ProjectAppealBean carrying id, title, type and
                    // typeId. buildProjectIds later reads the type, id and typeId fields.
                    selectedProjects.add(new ProjectAppealBean(bean.getId(), bean.getTitle(), bean.getType(), bean.getTypeId()));
                }
                projectAdapter.setNewData(selectedProjects);
            }

        } else if (TextUtils.equals(operationType, "add")) {
            //进入添加状态
            hideViews(mLlRegisterTime);//隐藏挂号时间控件
            // The time is locked only for a booked visitor who is not a come-shop user. A
            // come-shop user, or an empty preregistrationId, leaves the field tappable.
            if (!isComeShop && !TextUtils.isEmpty(preregistrationId)) {
                //当是预约用户时,无法选择预约时间,且时间为固定时间
                mTvVisitTime.setClickable(false);
            }
            // In add mode the visit time starts as the passed appointment time, which may be null
            // and then shows as empty. submitAdd sends it only when the shown text is non-empty.
            mTvVisitTime.setText(appointmentTime);
            mTvTitleName.setText("添加电网咨询记录");
        }
    }

    @Override
    public void initData() {

    }


    /**
     * @param activity
     * @param operationType     标记是新增还是修改
     * @param data              如果是修改的情况下,需要将原始数据传入
     * @param customerId        本次设置电网咨询所绑定的用户的ID
     * @param isComeShop        是否是来店用户
     * @param appointmentTime   预约时间
     * @param preregistrationId 预约ID
     */
    public static void start(Activity activity, PowerGridBean data, String operationType, String customerId,
                             boolean isComeShop, String appointmentTime, String preregistrationId) {
        // Every extra is put, even when its value is null. Request code 1 is the code the calling
        // activity receives in its own onActivityResult.
        Intent intent = new Intent(activity, AddPowerGridRecordActivity.class);
        intent.putExtra(EXTRA_MODIFY_DATA, data);
        intent.putExtra(EXTRA_OPERATION_TYPE, operationType);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_IS_COME_SHOP, isComeShop);
        intent.putExtra(EXTRA_APPOINTMENT_TIME, appointmentTime);
        intent.putExtra(EXTRA_PREREGISTRATION_ID, preregistrationId);
        activity.startActivityForResult(intent, 1);
    }

    @OnClick({R.id.iv_back, R.id.tv_visit_time, R.id.bt_save, R.id.iv_add_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 101 must match the case in onActivityResult; otherwise the returned
            // selection is dropped.
            case R.id.iv_add_project:
                //将界面上的项目传入下一个页面
                AddProjectActivity.start(activity, (ArrayList<ProjectAppealBean>) projectAdapter.getData(), 101);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_visit_time:
                getTimePicker().show(mTvVisitTime);
                break;
            case R.id.bt_save:
                // Nothing is sent unless checkInput passes, and checkInput shows its own toast
                // when it fails.
                if (checkInput()) {
                    if (TextUtils.equals(operationType, "modify")) {
                        submitModify();
                    } else {
                        //如果不是修改状态的话,则调用添加接口
                        submitAdd();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交修改的数据,传入咨询ID 和预约ID
     */
    private void submitModify() {
        // Modify sends the same fields as add, plus counselId and preregistrationId taken from the
        // record that was passed in.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("counselId", String.valueOf(powerGridRecord.getCounselId()));
        params.put("preregistrationId", String.valueOf(powerGridRecord.getPreregistrationId()));
        params.put("projectIds", buildProjectIds());
        params.put("counselContent", mEtInquirySituation.getText().toString());
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("organId",AppUtils.getOrganId2());
        params.put("customerId", customerId);
        // Remarks and inquiry text are sent exactly as typed; empty remarks are still sent.
        params.put("remark", mEtRemarks.getText().toString());
        // When no time is shown, appointmentTime is left out of the map entirely rather than sent
        // as an empty value.
        if (!TextUtils.isEmpty(mTvVisitTime.getText())) {
            params.put("appointmentTime", mTvVisitTime.getText().toString());
        }

        // The signature is computed last, over every entry already in the map. A parameter put
        // after this line would not be covered by it.
        params.put("secret", SignUtils.sign(params));
        session.modifyTelNetHistory(params).compose(new SaveTransformer()).subscribe(new ListObserver(activity, true, "提交成功", true) {
            @Override
            public void onNext(Object o) {
                // The result is cast to String and passed through handleResult, which runs the
                // base handling before posting the event.
                handleResult((String) o);
            }

            public void handleResult(String s) {
                super.onNext(s);
                // The PowerGridRecordChangedEvent is posted after the base observer has handled the result,
                // so subscribers can reload the record list.
                EventBus.getDefault().post(new PowerGridRecordChangedEvent());
            }
        });
    }

    /**
     * 检查控件是否符合要求
     */
    private boolean checkInput() {
        // Projects are checked on the adapter's data, not on selectedProjects, because
        // onActivityResult replaces the adapter's list and leaves selectedProjects as it was.
        List<ProjectAppealBean> data = projectAdapter.getData();
        if (data == null || data.size() == 0) {
            showToast("请选择咨询项目");
            return false;
        }
        // Remarks are optional; only the inquiry text must be non-empty. Text made only of spaces
        // still passes this check.
        if (TextUtils.isEmpty(mEtInquirySituation.getText())) {
            showToast("请输入咨询情况");
            return false;
        }
        return true;
    }

    @Override
    protected boolean[] getTimeSelectType() {
        return new boolean[]{true, true, true, true, true, false};
    }

    @Override
    protected String getTimeFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * 提交添加的数据
     */
    private void submitAdd() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("projectIds", buildProjectIds());
        params.put("counselContent", mEtInquirySituation.getText().toString());
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("customerId", customerId);
        params.put("organId",AppUtils.getOrganId2());
        params.put("remark", mEtRemarks.getText().toString());
        // Same rule as in submitModify: an empty visit time means the appointmentTime key is never
        // added.
        if (!TextUtils.isEmpty(mTvVisitTime.getText().toString())) {
            params.put("appointmentTime", mTvVisitTime.getText().toString());
        }

        // As in submitModify, the signature goes in last so that it covers every other entry.
        params.put("secret", SignUtils.sign(params));
        session.saveTelNetOthers(params).compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((String) o);
                    }

                    public void handleResult(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new PowerGridRecordChangedEvent());
                    }
                });
    }

    /**
     * 构建项目的ID
     */
    private String buildProjectIds() {
        //这个项目ID 在String转换之后,会在外层添加([])
        ArrayList<NetProjectAppointBean> list = new ArrayList<>();

        Log.e("TAG", "列表中的 : " + projectAdapter.getData());
        for (ProjectAppealBean bean : (ArrayList<ProjectAppealBean>) projectAdapter.getData()) {
            // A type-1 project sends its own id; any other type sends its typeId, converted to
            // text.
            boolean isItem = bean.getType() == 1;
            // For example, projects (type 1, id "12") and (type 2, typeId 5) become entries ("1",
            // "12", "") and ("2", "5", ""), in adapter order.
            list.add(new NetProjectAppointBean(String.valueOf(bean.getType()), isItem ? bean.getId() : String.valueOf(bean.getTypeId()), ""));
        }

        Gson gson = new Gson();
        // Gson turns the list into a JSON array string. An empty adapter list would give "[]", but
        // checkInput blocks that case before either submit runs.
        String result = gson.toJson(list);
        Log.e("TAG", "result : " + result);
        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and request codes other than 101, are ignored and leave the current
        // project list in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    List<ProjectAppealBean> extra = data.getParcelableArrayListExtra("SELECT_PRODUCT");
                    // The returned list replaces the adapter data outright rather than being
                    // merged, so the picker's result becomes the whole new selection.
                    projectAdapter.setNewData(extra);
                    projectAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
