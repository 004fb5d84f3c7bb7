/*
 * Runs the screen that adds or edits a consultation record: it reads its mode and seed data from
 * the launching intent, fills the consultation text, remark, unsettled-reason label,
 * potential-demand list and appeal-project list, then posts the form to the server. The two static
 * starters set different extras. startWithConsult passes a history record with an operation of
 * "modify" or "write", while startWithTreatment passes a treatment counsel record, customer data
 * and a diagnosis operation, and initData branches on which of these arrived. Potential demands
 * are added through a selection-fragment callback and removed from their row, while the project
 * list is replaced as a whole by the AddProjectActivity result. Unsettled reasons load
 * asynchronously into a picker, and saving validates the form, sends a signed parameter map and,
 * on success, posts three change events over EventBus.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.CounselRecordChangedEvent;
import com.lanravik.oa.event.PotentialDemandChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.his.CusDataBean;
import com.lanravik.oa.model.his.PotentialDemandBean;
import com.lanravik.oa.model.newword.ConsHistoryBean;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.NetProjectAppointBean;
import com.lanravik.oa.model.word.ProjectAppealBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.MultiSelectLauncher;
import com.lanravik.oa.view.activity.word.hosp.fragment.select.ProjectSelectFragment;
import com.lanravik.oa.view.adapter.clinic.PotentialDemandAdapter;
import com.lanravik.oa.view.adapter.holder.action.AppealAdapterFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AddConsultActivity extends BaseActivity {

    /**
     * Matches the AddProjectActivity result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_APPEAL = 102;

    /**
     * Intent keys: OPERATION, CONSULT_ID and CONSULT_DATA are set by startWithConsult, and the
     * other four by startWithTreatment; a key the starter did not set reads back as null in
     * initData.
     */
    public static final String OPERATION_EXTRA = "OPERATION";
    public static final String DIAGNOSIS_EXTRA = "DIAGNOSIS";
    public static final String DIAGNOSIS_OPERATION_EXTRA = "DIAGNOSIS_OPERATION";
    public static final String CUSTOMER_INFOR_EXTRA = "CUSTOMER_INFOR";
    public static final String TREATMENT_CUST_ID_EXTRA = "TREATMENT_CUST_ID";
    private static final String CONSULT_DATA_EXTRA = "CONSULT_DATA";
    private static final String CONSULT_ID_EXTRA = "CONSULT_ID";
    private static final String CUSTOMER_DATA_EXTRA = "CUSTOMER_DATA";


    @BindView(R.id.v_title_bar)
    View vTitleBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.et_consult)
    EditText mEtConsult;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_add_appeal)
    ImageView mIvAddAppeal;
    @BindView(R.id.rv_project)
    RecyclerView mRvProject;
    @BindView(R.id.tv_save)
    Button mTvSave;
    @BindView(R.id.rv_potential_demand)
    RecyclerView mRvPotentialDemand;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    /**
     * Holds ProjectAppealBean rows; its data is cast to ArrayList when launching
     * AddProjectActivity and in buildAppointmentJson, so the list it holds must be an ArrayList.
     */
    private BaseQuickAdapter projectAdapter;

    private PotentialDemandAdapter demandAdapter;

    //修改 ID
    private String consultId;

    //OPERATION 为 modify 或 write, 否则从诊疗进入
    private String operation, diagnosisOperation;

    //历史 - 修改
    private ConsHistoryBean consultRecord;
    //诊疗 - 咨询记录
    private TreatmentBean.CounselRecordBean counselRecord;
    //诊疗 - 客户信息
    private CusDataBean customerData;

    private String statusText;
    /**
     * Filled by loadUnsettledReasons; submitConsult scans it to turn the picked label back into a
     * detail code.
     */
    private List<MasterCodeBean.MasterItem> unsettledReasons;

    //潜在需求
    private String potentialDemand;
    //潜在需求ID
    private String potentialDemandIds;
    /**
     * Parallel to demandIdList: index i of the names pairs with index i of the ids.
     */
    private List<String> demandNameList;
    private List<String> demandIdList;
    /**
     * Picker labels, appended in the same order as unsettledReasons.
     */
    private List<String> reasonNames = new ArrayList<>();


    /* 潜在需求类别选择 */
    private MasterCodeBean.MasterItem demandCategoryItem;
    //项目类别选择
    private MasterCodeBean.MasterItem projectCategoryItem;
    //潜在需求子类别选择
    private MasterCodeBean.MasterItem demandSubItem;
    //项目子类别选择
    private MasterCodeBean.MasterItem projectSubCategoryItem;
    private BaseBean<MasterCodeBean> masterCodeResponse;
    //是否是潜在需求的第一次选择(直接选中一级)
    private boolean isFirstDemandSelect = true;
    /**
     * Given to demandAdapter in initData; initData and the selection callback add to it and then
     * notify the adapter.
     */
    private List<PotentialDemandBean> demandList = new ArrayList<>();
    /**
     * Scratch list, rebuilt from the adapter rows on every submit.
     */
    private List<String> demandIds = new ArrayList<>();

    /**
     * History entry: with operation "modify", initData reads exchangeData, so it must be non-null
     * in that case; consultId is sent as "id" on save.
     */
    public static void startWithConsult(Activity context, String consultId, ConsHistoryBean exchangeData, String operation) {
        Intent intent = new Intent(context, AddConsultActivity.class);
        intent.putExtra(CONSULT_ID_EXTRA, consultId);
        intent.putExtra(CONSULT_DATA_EXTRA, exchangeData);
        intent.putExtra(OPERATION_EXTRA, operation);
        context.startActivity(intent);
    }

    /**
     * @param diagnosisOperation 从诊疗过来的保存
     */
    public static void startWithTreatment(Activity context, TreatmentBean.CounselRecordBean counselRecord, CusDataBean customerData, String diagnosisOperation, String treatmentCustId) {
        // Treatment entry: OPERATION is left unset, so initData takes its last branch, which reads
        // customerData, so customerData must be non-null; treatmentCustId becomes "customerId" on
        // save.
        Intent intent = new Intent(context, AddConsultActivity.class);
        intent.putExtra(TREATMENT_CUST_ID_EXTRA, treatmentCustId);
        intent.putExtra(DIAGNOSIS_EXTRA, counselRecord);
        intent.putExtra(CUSTOMER_INFOR_EXTRA, customerData);
        intent.putExtra(DIAGNOSIS_OPERATION_EXTRA, diagnosisOperation);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_consult;
    }

    @Override
    public void initView() {
        showViews(ivBack);
        // Sizes the title-bar spacer to the status bar height; the cast requires the spacer's
        // parent to be a LinearLayout.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) vTitleBar.getLayoutParams();
        p.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        vTitleBar.setLayoutParams(p);
        vTitleBar.setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void initData() {

        operation = getIntent().getStringExtra(OPERATION_EXTRA);
        consultId = getIntent().getStringExtra(CONSULT_ID_EXTRA);
        treatmentCustId = getIntent().getStringExtra(TREATMENT_CUST_ID_EXTRA);
        counselRecord = getIntent().getParcelableExtra(DIAGNOSIS_EXTRA);
        customerData = getIntent().getParcelableExtra(CUSTOMER_INFOR_EXTRA);
        consultRecord = getIntent().getParcelableExtra(CONSULT_DATA_EXTRA);
        diagnosisOperation = getIntent().getStringExtra(DIAGNOSIS_OPERATION_EXTRA);

        mRvPotentialDemand.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = AppealAdapterFactory.createProjectAdapter(activity, mRvProject);
        demandAdapter = new PotentialDemandAdapter();
        mRvPotentialDemand.setAdapter(demandAdapter);
        // Removing a row here also drops that demand from the save, because submitConsult collects
        // ids from the adapter data.
        demandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        demandAdapter.remove(position);
                        demandAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        demandAdapter.setNewData(demandList);

        // "modify" prefills from the history record, "write" leaves the form blank, and any other
        // value, including null, is the treatment entry.
        if (TextUtils.equals(operation, "modify")) {
            tvTitleName.setText("修改咨询");
            if (!TextUtils.isEmpty(consultRecord.getCounselContent()))
            mEtConsult.setText(consultRecord.getCounselContent());
            if (!TextUtils.isEmpty(consultRecord.getRemark()))
                mEtRemark.setText(consultRecord.getRemark());
            mTvReason.setText(consultRecord.getUnsettledReasonName());
            //潜在需求
            if (!TextUtils.isEmpty(consultRecord.getPotentialDemand())) {
                potentialDemand = consultRecord.getPotentialDemand();
                // Stored ids are quoted and comma-joined, the same shape submitConsult builds;
                // stripping the quotes makes the split work. For example, names "A,B" with ids
                // "\"12\",\"34\"" give rows (A,12) and (B,34). The loop runs over the names, so
                // there must be at least as many ids as names.
                potentialDemandIds = consultRecord.getPotentialDemandIds().replace("\"", "");
                demandNameList = Arrays.asList(potentialDemand.split(","));
                demandIdList = Arrays.asList(potentialDemandIds.split(","));
                for (int i = 0; i < demandNameList.size(); i++) {
                    PotentialDemandBean bean = new PotentialDemandBean(demandNameList.get(i), demandIdList.get(i));
                    demandList.add(bean);
                }
                demandAdapter.notifyDataSetChanged();
            }
            //声明需求
            List<ProjectAppealBean> appealItems = new ArrayList<>();
            List<ConsHistoryBean.AppealProjectTypeListBean> appealProjectTypeList = consultRecord.getAppealProjectTypeList();
            // The adapter data is replaced only when the record has projects; otherwise the
            // adapter keeps its initial data.
            if (appealProjectTypeList != null && appealProjectTypeList.size() != 0) {
                for (ConsHistoryBean.AppealProjectTypeListBean dto : appealProjectTypeList) {
                    // Arguments are id, title, type and typeId; buildAppointmentJson later chooses
                    // between id and typeId by type.
                    appealItems.add(new ProjectAppealBean(dto.getId(), dto.getTitle(), dto.getType(), dto.getTypeId()));
                }
                projectAdapter.setNewData(appealItems);
            }
        } else if (TextUtils.equals(operation, "write")) {
            tvTitleName.setText("添加咨询");
        } else {
            //潜在需求
            if (!TextUtils.isEmpty(customerData.getPotentialDemand())) {
                potentialDemand = customerData.getPotentialDemand();
                potentialDemandIds = customerData.getPotentialDemandId().replace("\"", "");
                demandNameList = Arrays.asList(potentialDemand.split(","));
                demandIdList = Arrays.asList(potentialDemandIds.split(","));
                for (int i = 0; i < demandNameList.size(); i++) {
                    PotentialDemandBean bean = new PotentialDemandBean(demandNameList.get(i), demandIdList.get(i));
                    demandList.add(bean);
                }
                demandAdapter.notifyDataSetChanged();
            }
            // Treatment entry in edit mode prefills the text fields and projects from
            // counselRecord.
            if (TextUtils.equals(diagnosisOperation, "modify")) {
                //是诊疗入口的更新
                tvTitleName.setText("修改咨询");
                mEtConsult.setText(counselRecord.getCounselContent());
                mEtRemark.setText(counselRecord.getCounselRecordRemark());
                mTvReason.setText(counselRecord.getUnsettledReasonName());
                List<ProjectAppealBean> appealItems = new ArrayList<>();
                List<TreatmentBean.CounselRecordBean.CounselProjectListBean> counselProjectList = counselRecord.getCounselProjectList();
                if (counselProjectList != null && counselProjectList.size() != 0) {
                    for (TreatmentBean.CounselRecordBean.CounselProjectListBean bean : counselProjectList) {
                        // appealObjectId fills both id and typeId, so buildAppointmentJson sends
                        // the same value whatever the type.
                        appealItems.add(new ProjectAppealBean(bean.getAppealObjectId(), bean.getAppealObjectName(), bean.getAppealType(), bean.getAppealObjectId()));
                    }
                    projectAdapter.setNewData(appealItems);
                }

            } else {
                //是诊疗入口的添加项目
                tvTitleName.setText("添加咨询");
            }

        }


        // Runs in every mode, after the branch-specific prefill.
        initProjectCategories();
        loadUnsettledReasons();
    }


    //初始化潜在需求,项目的类别
    private void initProjectCategories() {
        // Both category seeds use master code "project_category"; demandCategoryItem is handed to
        // the selector only on its first opening.
        demandCategoryItem = new MasterCodeBean.MasterItem();
        demandCategoryItem.setMasterCode("project_category");
        projectCategoryItem = new MasterCodeBean.MasterItem();
        projectCategoryItem.setMasterCode("project_category");
    }

    /*未成交原因*/
    private void loadUnsettledReasons() {
        // Signed request: every parameter is added first, the signature is computed over the map,
        // and "secret" goes in last, so it is not part of the signed input.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "unsettled_reason");
        params.put("organId", AppUtils.getOrganId2());
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        session.getFirstLevelCodes(params)
                .compose(new SimpleTransformer<>())
                .subscribe(new DefaultObserver<MasterCodeBean>(activity) {
                    @Override
                    public void onNext(MasterCodeBean value) {
                        super.onNext(value);
                        // Only a non-empty reason list adds labels, which is what enables the
                        // reason picker in onViewClicked.
                        unsettledReasons = value.getUnsettled_reason();
                        if (unsettledReasons.size() != 0) {
                            for (MasterCodeBean.MasterItem item : unsettledReasons) {
                                reasonNames.add(item.getDetailName());
                            }
                        }
                    }
                });

    }

    @OnClick({R.id.iv_back, R.id.iv_add_demand, R.id.tv_reason, R.id.tv_save, R.id.iv_add_appeal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add_demand://添加潜在的客户具体需求
                // The first opening passes the seeded category item so the selector starts at that
                // level, and later openings pass null. The flag clears even if nothing is picked,
                // and because later openings pass null, the callback's reassignment of
                // demandCategoryItem is not handed back to the selector.
                MultiSelectLauncher.showProjectFragment("demand", isFirstDemandSelect ? demandCategoryItem : null,
                        demandSelectCallback, getSupportFragmentManager());
                isFirstDemandSelect = false;
                break;
            case R.id.iv_add_appeal://添加具体项目
                // Passes the current projects; the result replaces the whole list in
                // onActivityResult.
                AddProjectActivity.start(activity, (ArrayList<ProjectAppealBean>) projectAdapter.getData(), REQUEST_CODE_ADD_APPEAL);
                break;
            case R.id.tv_save://保存
                boolean isSave = validateInput();
                // Submission happens only when both required inputs are present.
                if (isSave) submitConsult();
                break;
            case R.id.tv_reason://未成交原因
                // Until the reasons have loaded the click does nothing; submitConsult later
                // matches the label shown in mTvReason against the reason names.
                if (reasonNames.size() != 0) {
                    getOptionsPicker("reason", reasonNames).show(mTvReason);
                }
                break;
        }
    }

    //选择潜在需求的回调接口
    ProjectSelectFragment.ProjectSelectListener demandSelectCallback = new ProjectSelectFragment.ProjectSelectListener() {
        @Override
        public void onProjectSelected(String title, MasterCodeBean.MasterItem first, MasterCodeBean.MasterItem second) {
            // With two levels picked, the demand id is the second item's numeric id, for example
            // 57 becomes "57"; with only the first level it is that item's detail code; with
            // neither, no row is added but both fields are still overwritten.
            if (second != null && first != null) {
                demandList.add(new PotentialDemandBean(title, String.valueOf(second.getId())));
                demandAdapter.notifyDataSetChanged();
            } else if (first != null) {
                demandList.add(new PotentialDemandBean(title, String.valueOf(first.getDetailCode())));
                demandAdapter.notifyDataSetChanged();
            }
            demandCategoryItem = first;
            demandSubItem = second;

        }
    };
    /**
     * Set only by startWithTreatment; sent as customerId whenever counselRecord is present.
     */
    private String treatmentCustId;

    /**
     * Checks run in order, so only the first missing input, a project and then the consultation
     * text, is reported.
     */
    private boolean validateInput() {
        boolean ret = false;
        //判断项目必须选择
        if (projectAdapter.getData() == null || projectAdapter.getData().size() == 0) {
            showToast("请选择咨询项目");
        } else if (TextUtils.isEmpty(mEtConsult.getText().toString())) {
            showToast("请输入咨询内容");
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * 保存新的咨询
     */
    private void submitConsult() {
        HashMap<String, String> params = SignUtils.createParams();
        // Maps the shown label back to its code by exact name; with duplicate names the last match
        // wins, and with no match no unsettledReasonId is sent.
        for (MasterCodeBean.MasterItem item : unsettledReasons) {
            if (TextUtils.equals(mTvReason.getText(), item.getDetailName())) {
                params.put("unsettledReasonId", item.getDetailCode());
            }
        }
        // 每次提交都按当前列表重新收集
        demandIds.clear();
        if (demandAdapter.getData() != null && demandAdapter.getData().size() != 0) {
            //保存潜在需求的ID
            for (int i = 0; i < demandAdapter.getData().size(); i++) {
                demandIds.add(demandAdapter.getData().get(i).getDemandId());
            }
        }
        if (demandIds == null || demandIds.size() == 0) {
            params.put("potentialDemand", "");
        } else {
            // Quotes each id and joins them with commas: ids 12 and 34 give "12","34" with the
            // quotes included, the shape initData strips when reading.
            String result = "";
            for (int i = 0; i < demandIds.size(); i++) {
                if (i != demandIds.size() - 1) {
                    result = result + "\"" + demandIds.get(i) + "\",";
                } else {
                    result = result + "\"" + demandIds.get(i) + "\"";
                }
            }
            params.put("potentialDemand", result);
        }
        // counselRecord is set only on the treatment entry, in both add and edit mode, so it
        // decides where id and customerId come from.
        if (counselRecord != null) {
            params.put("id", String.valueOf(counselRecord.getCounselRecordId()));
            params.put("customerId", String.valueOf(treatmentCustId));
        } else {
            params.put("id", consultId);
            params.put("customerId", String.valueOf(consultRecord.getCustomerId()));
        }

        params.put("appointmentDetailJson", buildAppointmentJson());
        params.put("counselContent", mEtConsult.getText().toString());
        params.put("remark", mEtRemark.getText().toString());

        // Signed after every field is in place, and secret is added last, as in
        // loadUnsettledReasons.
        String secret = SignUtils.sign(params);
        params.put("secret", secret);
        session.saveCounselRecord(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true, "提交成功", true) {
                    @Override
                    public void onNext(String value) {
                        super.onNext(value);
                        //通知来源的三个页面
                        if (!TextUtils.isEmpty(diagnosisOperation)) {
                            EventBus.getDefault().post(new PotentialDemandChangedEvent());
                            EventBus.getDefault().post(new TreatmentChangedEvent());
                            EventBus.getDefault().post(new CounselRecordChangedEvent());
                        } else {
                            EventBus.getDefault().post(new TreatmentChangedEvent());
                            EventBus.getDefault().post(new PotentialDemandChangedEvent());
                            EventBus.getDefault().post(new CounselRecordChangedEvent());
                        }
                    }

                });
    }

    /**
     * Builds the appointment JSON: a type 1 project sends its id and any other type sends its
     * typeId, with an empty third value. For example, {type 1, id "88"} becomes ("1","88","") and
     * {type 2, typeId 5} becomes ("2","5",""); Gson serialises the list as a JSON array.
     */
    private String buildAppointmentJson() {
        String result;
        List<NetProjectAppointBean> beans = new ArrayList<>();
        Log.e("TAG", "列表中的 : " + projectAdapter.getData());
        ArrayList<ProjectAppealBean> projectAppealBeans = (ArrayList<ProjectAppealBean>) projectAdapter.getData();
        for (ProjectAppealBean typeBean : projectAppealBeans) {
            boolean isItem = typeBean.getType() == 1;
            String s = isItem ? typeBean.getId() : String.valueOf(typeBean.getTypeId());
            beans.add(new NetProjectAppointBean(String.valueOf(typeBean.getType()), s, ""));
        }
        result = new Gson().toJson(beans);
        Log.e("TAG", "result : " + result);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current project list untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD_APPEAL:
                //添加声明需求
                ArrayList<ProjectAppealBean> projectAppealBeans = data.getParcelableArrayListExtra("SELECT_PRODUCT");
                projectAdapter.setNewData(projectAppealBeans);
                projectAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
