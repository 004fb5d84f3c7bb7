/*
 * Lets a user choose a reception state for a customer visit and then either a consultant or a set
 * of review projects, and sends that choice as a signed request. start packs the customer id,
 * service record id, project rows, preset state and preset consultant id into the Intent, and
 * initData reads them back, wires both lists and applies the preset state. initListener loads the
 * consultant list and preselects one entry. The radio group keeps acceptsState and
 * hasDiagnosisState in step and swaps which section is visible. On completion the click handler
 * checks the choice the current state needs, and submitDiagnosis builds the request and posts two
 * EventBus events on success.
 */
package com.lanravik.oa.view.activity.newword.reception;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.CustomerInfoChangedEvent;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.model.newword.ConsultantBean;
import com.lanravik.oa.model.newword.RecDiagnosisBean;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.clinic.ConsultantAdapter;
import com.lanravik.oa.view.adapter.clinic.ReviewProjectAdapter;
import com.lanravik.oa.widget.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能描述：新词-客户分诊
 */
public class CustomerDiagnosisActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rv_consultant)
    RecyclerView mRvConsultant;
    @BindView(R.id.bt_complete)
    Button       mBtComplete;
    @BindView(R.id.v_title_bar)
    View         mVTitleBar;
    @BindView(R.id.iv_back)
    ImageView    mIvBack;
    @BindView(R.id.tv_my_title_name)
    TextView     mTvMyTitleName;
    @BindView(R.id.ll_my_title_layout)
    LinearLayout mLlMyTitleLayout;
    @BindView(R.id.et_remarks)
    EditText     mEtRemarks;
    @BindView(R.id.rb_first_diagnosis)
    RadioButton  mRbFirstDiagnosis;
    @BindView(R.id.rb_revisit)
    RadioButton  mRbRevisit;
    @BindView(R.id.rb_review)
    RadioButton  mRbReview;
    @BindView(R.id.rb_again_consumption)
    RadioButton  mRbAgainConsumption;
    @BindView(R.id.rb_other)
    RadioButton  mRbOther;
    @BindView(R.id.ll_choice_consultant)
    LinearLayout mLlChoiceConsultant;
    @BindView(R.id.rg_diagnosis_state)
    RadioGroup   mRgDiagnosisState;
    @BindView(R.id.rv_review_project)
    RecyclerView mRvReviewProject;
    @BindView(R.id.ll_choice_project)
    LinearLayout mLlChoiceProject;

    private List<ConsultantBean>                               consultantList;
    private ConsultantAdapter                                  consultantAdapter;
    /**
     * Copied from a consultant, either by a grid tap or by the preselection after loading;
     * together with xuhao it is sent only when the state is not 3.
     */
    private int                                                counselorId;
    private int xuhao;
    private String                                             custId;
    private String                                             serviceRecordId;
    /**
     * Project rows passed in through the Intent; null when the extra is missing, in which case the
     * project list keeps the adapter's initial data.
     */
    private ArrayList<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean> notDiagnosisData;
    private ReviewProjectAdapter                               projectAdapter;
    /**
     * Set only by a grid tap; the preselection after loading writes counselorId and xuhao without
     * touching this field.
     */
    private ConsultantBean                                     selectedConsultant;
    private String initialConsultantId;
    /**
     * Becomes true once a state is applied, either from the Intent (1 to 3) or from a radio check
     * (1 to 5); completion is refused while it is false.
     */
    private boolean hasDiagnosisState;
    /**
     * Values 1 to 5 match the five radio buttons in order; 0 is the default when the Intent
     * carries no extra and matches none of them.
     */
    private int     acceptsState;
    /**
     * True after a tap, a preset match or the first-entry fallback; states other than 3 require it
     * before submitting.
     */
    private boolean consultantChosen = false;

    /**
     * Extra keys shared by start and initData; both sides must use the same constants for the
     * values to arrive.
     */
    private static final String NOT_DIAGNOSIS_DATA_KEY = "NOT_DIAGNOSIS_DATA";
    private static final String CUST_ID_KEY            = "CUST_ID";
    private static final String SERVICE_RECORD_ID_KEY  = "SERVICE_RECORD_ID";
    private static final String ACCEPTS_STATE_KEY = "ACCEPTS_STATE";
    private static final String CONSULTANT_ID_KEY = "CONSULTANT_ID";


    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_diagnosis;
    }

    @Override
    public void initView() {
        // Sizes the spacer to the status bar height so the green title bar also covers that strip;
        // the cast assumes the spacer sits inside a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        linearParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(linearParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.green));
        mTvMyTitleName.setText("客户分诊");
        showViews(mIvBack);
    }

    @Override
    public void initData() {
        serviceRecordId = getIntent().getStringExtra(SERVICE_RECORD_ID_KEY);
        custId = getIntent().getStringExtra(CUST_ID_KEY);
        notDiagnosisData = getIntent().getParcelableArrayListExtra(NOT_DIAGNOSIS_DATA_KEY);
        initialConsultantId = getIntent().getStringExtra(CONSULTANT_ID_KEY);
        // A missing extra gives 0, which initDiagnosisState ignores, so no state is chosen.
        acceptsState = getIntent().getIntExtra(ACCEPTS_STATE_KEY,0);

        // Registered before initDiagnosisState, so the setChecked calls there also reach
        // onCheckedChanged, which sets the same state again.
        mRgDiagnosisState.setOnCheckedChangeListener(this);
        mRvConsultant.setLayoutManager(new GridLayoutManager(this, 4));
        mRvConsultant.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        consultantAdapter = new ConsultantAdapter();
        mRvConsultant.setAdapter(consultantAdapter);
        consultantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every choice flag before marking the tapped one, so at most one
                // consultant is shown as chosen; it walks consultantList, the same list given to
                // the adapter after loading.
                selectedConsultant = consultantAdapter.getData().get(position);
                consultantChosen = true;
                for (ConsultantBean consultantBean : consultantList) {
                    consultantBean.setChoice(false);
                }
                selectedConsultant.setChoice(true);
                counselorId = selectedConsultant.getId();
                xuhao = selectedConsultant.getXuhao();
                consultantAdapter.notifyDataSetChanged();
            }
        });

        initDiagnosisState();

        initReviewProject();
    }

    private void initReviewProject() {
        mRvReviewProject.setLayoutManager(new LinearLayoutManager(activity));
        projectAdapter = new ReviewProjectAdapter();
        mRvReviewProject.setAdapter(projectAdapter);
        // A null or empty list is skipped, leaving the adapter with its initial data.
        if (notDiagnosisData != null && notDiagnosisData.size() != 0) {
            projectAdapter.setNewData(notDiagnosisData);
        }
        projectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap toggles the row's flag and any number of rows may be selected; these flags
                // are what completion checks and buildTreatmentProjectJson reads.
                TreatmentBean.ReceptionInfoBean.TreatmentProjectBean item = (TreatmentBean.ReceptionInfoBean.TreatmentProjectBean) adapter.getData().get(position);
                if (item.isSelect()) {
                    item.setSelect(false);
                } else {
                    item.setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void initDiagnosisState() {
        // Only presets 1 to 3 are applied; 4, 5 or any other value leaves no button checked and
        // hasDiagnosisState false until the user picks one.
        switch (acceptsState) {
            case 1:
                acceptsState = 1;
                mRbFirstDiagnosis.setChecked(true);
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case 2:
                acceptsState = 2;
                mRbRevisit.setChecked(true);
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case 3:
                acceptsState = 3;
                mRbReview.setChecked(true);
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
        }
    }

    @Override
    protected void initListener() {
        // The signature is computed over the map as it stands, so organId must be added before
        // signing and secret is put last.
        HashMap<String, String> data = SignUtils.createParams();
        data.put("organId", AppUtils.getOrganId2());
        data.put("secret", SignUtils.sign(data));

        session.getCounselorList(data)
                .compose(new ListTransformer<ConsultantBean>())
                .subscribe(new DefaultObserver<ArrayList<ConsultantBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<ConsultantBean> value) {
                        super.onNext(value);
                        consultantList = value;

                        for (ConsultantBean consultantBean : consultantList) {
                            // Compares each consultant id, as a string, with the preset id; the
                            // first match is marked chosen and copied into counselorId and xuhao.
                            if (!TextUtils.isEmpty(initialConsultantId) && TextUtils.equals(String.valueOf(consultantBean.getId()),initialConsultantId)){
                                consultantChosen = true;
                                consultantBean.setChoice(true);
                                counselorId = consultantBean.getId();
                                xuhao = consultantBean.getXuhao();
                                break;
                            }
                        }

                        // With no match, falls back to the first consultant: e.g. no preset id and
                        // three loaded consultants marks the first of the three; an empty list
                        // leaves nothing chosen.
                        if (!consultantChosen && consultantList.size() != 0) {
                            consultantList.get(0).setChoice(true);
                            counselorId = consultantList.get(0).getId();
                            consultantChosen = true;
                            xuhao = consultantList.get(0).getXuhao();
                        }

                        // The adapter gets the same list object that the tap handler walks, so
                        // flag changes there show up after notifyDataSetChanged.
                        consultantAdapter.setNewData(consultantList);

                    }
                });
    }

    /**
     * Entry point for other screens; acceptsState should be 1 to 3 to preset a button, and
     * initialConsultantId may be null or empty to fall back to the first consultant.
     */
    public static void start(Activity activity, String customerId, String serviceRecordId, ArrayList<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean> data, int acceptsState,String initialConsultantId) {
        Intent intent = new Intent(activity, CustomerDiagnosisActivity.class);
        intent.putExtra(CUST_ID_KEY, customerId);
        intent.putExtra(SERVICE_RECORD_ID_KEY, serviceRecordId);
        intent.putParcelableArrayListExtra(NOT_DIAGNOSIS_DATA_KEY, data);
        intent.putExtra(ACCEPTS_STATE_KEY,acceptsState);
        intent.putExtra(CONSULTANT_ID_KEY,initialConsultantId);
        activity.startActivity(intent);
    }


    @OnClick({R.id.bt_complete, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_complete:
                // Checks run in order: a state must be chosen, then state 3 needs at least one
                // selected project and every other state needs a chosen consultant; each failure
                // shows a prompt and sends nothing.
                if (hasDiagnosisState) {
                    if (acceptsState == 3) {
                        List<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean> data = projectAdapter.getData();
                        boolean hasChoiceProject = false;
                        for (TreatmentBean.ReceptionInfoBean.TreatmentProjectBean datum : data) {
                            if (datum.isSelect()) {
                                hasChoiceProject = true;
                                break;
                            }
                        }
                        if (hasChoiceProject) {
                            submitDiagnosis();
                        } else {
                            showToast("请选择复查项目");
                            return;
                        }
                    } else {
                        if (consultantChosen) {
                            submitDiagnosis();
                        } else {
                            showToast("请选择咨询师");
                            return;
                        }
                    }
                } else {
                    showToast("请选择接诊状态");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void submitDiagnosis() {

        // Remark is added before signing, so the signature below covers every entry including it.
        HashMap<String, String> data = SignUtils.createParams();
        data.put("customerId", custId);
        data.put("acceptsState", String.valueOf(acceptsState));
        data.put("serviceRecordId", serviceRecordId);

        // State 3 sends the selected projects as JSON and omits the consultant fields; the other
        // states send xuhao and counselorId instead, even if projects were selected earlier.
        if (acceptsState == 3) {
            data.put("treatmentProjectJSON", buildTreatmentProjectJson());
        }else {
            data.put("xuhao", String.valueOf(xuhao));
            data.put("counselorId", String.valueOf(counselorId));
        }
        data.put("remark", mEtRemarks.getText().toString());

        data.put("secret", SignUtils.sign(data));

        session.triage(data)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity, true) {
                    @Override
                    public void onNext(String value) {
                        super.onNext(value);
                        // Both events are posted only after the request succeeds, so subscribers
                        // can refresh customer info and treatment data.
                        EventBus.getDefault().post(new CustomerInfoChangedEvent());
                        EventBus.getDefault().post(new TreatmentChangedEvent());
                    }
                });
    }


    /**
     * Builds one RecDiagnosisBean per selected adapter row, in list order, from projectId and
     * treatmentStatusId. An empty list serializes as "[]".
     */
    private String buildTreatmentProjectJson() {
        ArrayList<RecDiagnosisBean> result = new ArrayList<>();
        List<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean> projectList = projectAdapter.getData();
        for (TreatmentBean.ReceptionInfoBean.TreatmentProjectBean projectBean : projectList) {
            // Unselected rows are skipped, so the JSON has one element per ticked project.
            if (!projectBean.isSelect()) continue;
            RecDiagnosisBean bean = new RecDiagnosisBean(projectBean.getProjectId(), projectBean.getTreatmentStatusId());
            result.add(bean);
        }
        String json = new Gson().toJson(result);
        Log.e("TAG", "result : " + json);
        return json;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets its state number, from 1 for first diagnosis to 5 for other, then swaps
        // the visible section; any other id, such as the -1 a cleared group reports, changes
        // nothing.
        switch (checkedId) {
            case R.id.rb_first_diagnosis:
                acceptsState = 1;
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case R.id.rb_revisit:
                acceptsState = 2;
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case R.id.rb_review:
                acceptsState = 3;
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case R.id.rb_again_consumption:
                acceptsState = 4;
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
            case R.id.rb_other:
                acceptsState = 5;
                updateSectionVisibility(acceptsState);
                hasDiagnosisState = true;
                break;
        }
    }

    // State 3 (review) picks projects; every other state picks a consultant
    private void updateSectionVisibility(int state) {
        // Example: choosing review (3) shows the project list and hides the consultant grid, while
        // revisit (2) does the reverse; hidden sections keep their selections, and submitDiagnosis
        // reads only the one matching the current state.
        if (state == 3) {
            showViews(mLlChoiceProject);
            hideViews(mLlChoiceConsultant);
        }else {
            showViews(mLlChoiceConsultant);
            hideViews(mLlChoiceProject);
        }
    }
}
