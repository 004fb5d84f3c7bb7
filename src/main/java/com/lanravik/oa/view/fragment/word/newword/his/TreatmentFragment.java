/*
 * Fetches the current service record for one customer and shows it as stacked sections:
 * preregistration, reception, consultation, consulted projects and treatments. It then shows or
 * hides action views based on the record's progress value, the modularType argument, and whether
 * the logged-in staff id matches the counselor or a doctor. initArguments must supply customerId
 * and modularType before initData starts the load. loadTreatmentData stores the response, and
 * bindTreatmentInfo fills the shared fields before the progress switch, the item listeners and
 * onViewClicked read them. End and triage actions go through a confirmation dialog and then a
 * signed request. Each TreatmentChangedEvent from the EventBus triggers a full reload.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.event.DiagnosisListChangedEvent;
import com.lanravik.oa.event.ConsultChangedEvent;
import com.lanravik.oa.model.newword.TreatmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateTimeUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddReturnVisitPlanActivity;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.newword.reception.CustomerDiagnosisActivity;
import com.lanravik.oa.view.activity.word.hosp.AddConsultActivity;
import com.lanravik.oa.view.activity.word.hosp.BillActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateCaseActivity;
import com.lanravik.oa.view.activity.word.hosp.CreateClientActivityNew;
import com.lanravik.oa.view.activity.word.hosp.CreateProductActivityNew;
import com.lanravik.oa.view.activity.word.hosp.DelimitActivity;
import com.lanravik.oa.view.activity.word.hosp.MedicalDocActivity;
import com.lanravik.oa.view.adapter.items.TreatmentProjectAdapter;
import com.lanravik.oa.view.adapter.clinic.ReserveOrderAdapter;
import com.lanravik.oa.view.adapter.clinic.SelfHelpReserveAdapter;
import com.lanravik.oa.view.adapter.clinic.StaffReserveAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 疗程
 */

public class TreatmentFragment extends BaseFragment {
    @BindView(R.id.tv_tre_time)
    TextView mTvTreTime;
    @BindView(R.id.rv_project_conduct)
    RecyclerView mRvProjectConduct;
    @BindView(R.id.ll_conduct_project)
    LinearLayout mLlConductProject;
    @BindView(R.id.iv_end_cons)
    ImageView mIvEndCons;
    @BindView(R.id.tv_cons_open_bill)
    TextView mTvConsOpenBill;
    @BindView(R.id.tv_cons_write_record)
    TextView mTvConsWriteRecord;
    @BindView(R.id.ll_consultation_function)
    LinearLayout mLlConsultationFunction;
    @BindView(R.id.iv_end_diagnosis)
    ImageView mIvEndDiagnosis;
    @BindView(R.id.tv_dia_add_return_visit)
    TextView mTvDiaAddReturnVisit;
    @BindView(R.id.tv_dia_open_product)
    TextView mTvDiaOpenProduct;
    @BindView(R.id.rv_treatment_project)
    RecyclerView mRvTreatmentProject;
    @BindView(R.id.tv_open_drugs)
    TextView mTvOpenDrugs;
    @BindView(R.id.ll_dia_function)
    LinearLayout mLlDiaFunction;
    @BindView(R.id.tv_diagnosis)
    TextView mTvDiagnosis;
    @BindView(R.id.v_dia_upper_line)
    View mVDiaUpperLine;
    @BindView(R.id.v_dia_lower_line)
    View mVDiaLowerLine;
    @BindView(R.id.iv_cons_state)
    ImageView mIvConsState;
    @BindView(R.id.ll_consultation)
    LinearLayout mLlConsultation;
    @BindView(R.id.v_cons_upper_line)
    View mVConsUpperLine;
    @BindView(R.id.v_cons_lower_line)
    View mVConsLowerLine;
    @BindView(R.id.iv_dia_state)
    ImageView mIvDiaState;
    @BindView(R.id.iv_rec_state)
    ImageView mIvRecState;
    @BindView(R.id.ll_diagnosis)
    LinearLayout mLlDiagnosis;
    @BindView(R.id.v_rec_straight_line)
    View mVRecStraightLine;
    @BindView(R.id.v_rec_lower_line)
    View mVRecLowerLine;
    @BindView(R.id.tv_power_grid_reserve_name)
    TextView mTvPowerGridReserveName;
    @BindView(R.id.tv_power_grid_cons_project)
    TextView mTvPowerGridConsProject;
    @BindView(R.id.tv_power_grid_cons_situation)
    TextView mTvPowerGridConsSituation;
    @BindView(R.id.tv_power_grid_reserve_time)
    TextView mTvPowerGridReserveTime;
    @BindView(R.id.ll_power_grid_reserve)
    LinearLayout mLlPowerGridReserve;
    @BindView(R.id.rv_order_reserve)
    RecyclerView mRvOrderReserve;
    @BindView(R.id.ll_order_reserve)
    LinearLayout mLlOrderReserve;
    @BindView(R.id.rv_self_help_reserve)
    RecyclerView mRvSelfHelpReserve;
    @BindView(R.id.ll_self_help_reserve)
    LinearLayout mLlSelfHelpReserve;
    @BindView(R.id.rv_staff_reserve)
    RecyclerView mRvStaffReserve;
    @BindView(R.id.ll_staff_reserve)
    LinearLayout mLlStaffReserve;
    @BindView(R.id.tv_scene_reserve_name)
    TextView mTvSceneReserveName;
    @BindView(R.id.tv_scene_cons_project)
    TextView mTvSceneConsProject;
    @BindView(R.id.tv_scene_cons_remarks)
    TextView mTvSceneConsRemarks;
    @BindView(R.id.tv_scene_register_time)
    TextView mTvSceneRegisterTime;
    @BindView(R.id.ll_scene_reserve)
    LinearLayout mLlSceneReserve;
    @BindView(R.id.ll_all_reserve)
    LinearLayout mLlAllReserve;
    @BindView(R.id.v_rec_upper_line)
    View mVRecUpperLine;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.tv_rec_remarks)
    TextView mTvRecRemarks;
    @BindView(R.id.tv_Reception_time)
    TextView mTvReceptionTime;
    @BindView(R.id.tv_reception_name)
    TextView mTvReceptionName;
    @BindView(R.id.ll_reception)
    LinearLayout mLlReception;
    @BindView(R.id.tv_cons_time)
    TextView mTvConsTime;
    @BindView(R.id.tv_cons_name)
    TextView mTvConsName;
    @BindView(R.id.tv_cons_add_visit)
    TextView mTvConsAddVisit;
    @BindView(R.id.v_upper_line)
    View mVUpperLine;
    @BindView(R.id.ll_treatment_step)
    LinearLayout mLlTreatmentStep;
    @BindView(R.id.ll_reception_state)
    LinearLayout mLlReceptionState;
    @BindView(R.id.tv_cons_project)
    TextView mTvConsProject;
    @BindView(R.id.tv_cons_content)
    TextView mTvConsContent;
    @BindView(R.id.tv_cons_reason)
    TextView mTvConsReason;

    private String modularType;//模块类型
    private String customerId;
    private String peopleId;//人员id
    private TreatmentBean treatmentBean;
    private TreatmentBean.PreregistrationInfoBean preregistrationInfo;//预登记信息
    /**
     * Copied from the response before bindTreatmentInfo runs, so the time formatting there sees
     * the new value. Thresholds 2, 4 and 6 decide whether an end time is appended.
     */
    private int currentProgress;
    private TreatmentBean.PreregistrationInfoBean.PreregistrationTelNetVOBean telNetInfo;//电话网络预约
    private List<TreatmentBean.PreregistrationInfoBean.PreregistrationOrderFormBean> orderFormList;//订单预约
    private List<TreatmentBean.PreregistrationInfoBean.PreregistrationSelfBean> selfHelpList;//自助预约
    private List<TreatmentBean.PreregistrationInfoBean.PreregistrationStaffBean> staffList;//员工预约
    private TreatmentBean.ReceptionInfoBean receptionInfo;//接待信息
    private TreatmentBean.CounselRecordBean counselRecord;//咨询信息
    private List<TreatmentBean.TreatmentInfoBean> treatmentInfoList;//疗程信息
    private TreatmentBean.PreregistrationInfoBean.PreregistrationSpotBean spotInfo;//现场预约
    /**
     * Projects attached to the counsel record; they are shown in mRvProjectConduct only when the
     * list is non-empty.
     */
    private List<TreatmentBean.CounselRecordBean.TreatmentProjectBean> treatmentProjectList;
    /**
     * Kept as a field because the success handler in triageProject redraws it after changing one
     * item's triage flag.
     */
    private TreatmentProjectAdapter projectAdapter;
    public int position;
    /**
     * Receives the service record id and counsel record id after every successful load.
     */
    private RecordIdsCallback callback;
    private String counselorId;//员工id
    /**
     * Taken from the arguments and passed only to BillActivity when a bill is opened.
     */
    private String sourceClassificationId;

    /**
     * initData assigns this field again from the host activity, so whichever of the two
     * assignments runs later is the one in effect.
     */
    public void setCallback(RecordIdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_treatment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy keep toUpdate subscribed for the
        // fragment's whole lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        // The host activity must implement RecordIdsCallback, or this cast throws
        // ClassCastException before any data is loaded.
        callback = (RecordIdsCallback) getActivity();
        loadTreatmentData();
    }

    private void loadTreatmentData() {
        // The signature is computed over the map before "secret" is added, so the secret is never
        // part of its own input. The same pattern is used in triageProject, endDiagnosis and
        // endConsult.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("secret", SignUtils.sign(params));
        session.getCurrentCounsel(params)
                .compose(new SimpleTransformer<TreatmentBean>())
                .subscribe(new DefaultObserver<TreatmentBean>(activity) {
                    @Override
                    public void onNext(TreatmentBean treatmentBean) {
                        super.onNext(treatmentBean);

                        // Qualified with TreatmentFragment.this because the parameter shadows the
                        // field; other methods read the stored copy later.
                        TreatmentFragment.this.treatmentBean = treatmentBean;
                        // Must be set before bindTreatmentInfo, which uses it to decide whether
                        // reception, consultation and treatment end times are shown.
                        currentProgress = TreatmentFragment.this.treatmentBean.getCurrentProgress();
                        // Must run before the callback below, because counselRecord is only
                        // assigned inside bindTreatmentInfo and would otherwise be null on the
                        // first load.
                        bindTreatmentInfo();

                        mLlTreatmentStep.setVisibility(View.VISIBLE);
                        callback.onIdsSelected(TreatmentFragment.this.treatmentBean.getServiceRecordId(), counselRecord.getCounselRecordId());
                        // Any progress value outside 1 to 6 leaves the layout's default
                        // visibility. The "接待" block after the switch still applies in that case.
                        switch (currentProgress) {
                            // Hides the diagnosis and consultation sections and marks the
                            // reception dot green. Only modularType "接待" also reveals tv_diagnosis
                            // and tv_edit.
                            case 1:
                                mLlDiagnosis.setVisibility(View.GONE);
                                mLlConsultation.setVisibility(View.GONE);
                                mVRecUpperLine.setVisibility(View.INVISIBLE);
                                mIvRecState.setBackgroundResource(R.drawable.shape_green_circular);
                                if (TextUtils.equals(modularType, "接待")) {
                                    mTvDiagnosis.setVisibility(View.VISIBLE);
                                    mTvEdit.setVisibility(View.VISIBLE);
                                }
                                break;
                            // Applies the same hiding as case 1, but only for the three listed
                            // module types, and it explicitly hides tv_diagnosis. Any other
                            // modularType leaves the layout untouched.
                            case 2:
                                if (TextUtils.equals(modularType, "接待") || TextUtils.equals(modularType, "咨询") || TextUtils.equals(modularType, "诊疗")) {
                                    mLlDiagnosis.setVisibility(View.GONE);
                                    mLlConsultation.setVisibility(View.GONE);
                                    mVRecUpperLine.setVisibility(View.INVISIBLE);
                                    mIvRecState.setBackgroundResource(R.drawable.shape_green_circular);
                                    mTvDiagnosis.setVisibility(View.GONE);
                                    mTvEdit.setVisibility(View.VISIBLE);
                                }
                                break;
                            // Consultation controls appear only when modularType is "咨询" and the
                            // logged-in id equals the counselor id as a string; for example,
                            // counselor id 42 is compared as "42". The button text depends on
                            // whether counsel content is empty.
                            case 3:
                                mLlDiagnosis.setVisibility(View.GONE);
                                mVConsUpperLine.setVisibility(View.INVISIBLE);
                                mIvConsState.setBackgroundResource(R.drawable.shape_green_circular);
                                if (TextUtils.equals(modularType, "咨询") && TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(counselRecord.getCounselorId()))) {
                                    mLlConsultationFunction.setVisibility(View.VISIBLE);
                                    mIvEndCons.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(counselRecord.getCounselContent())) {
                                        mTvConsWriteRecord.setText("写咨询记录");
                                    } else mTvConsWriteRecord.setText("修改咨询记录");
                                }
                                break;
                            // For "咨询" the same counselor-id match is required, but unlike case 3
                            // the end-consultation icon is not made visible. For "接待" and "诊疗" the
                            // section is shown without the consultation functions.
                            case 4:
                                if (TextUtils.equals(modularType, "咨询")) {
                                    if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(counselRecord.getCounselorId()))) {
                                        mLlDiagnosis.setVisibility(View.GONE);
                                        mVConsUpperLine.setVisibility(View.INVISIBLE);
                                        mIvConsState.setBackgroundResource(R.drawable.shape_green_circular);
                                        mLlConsultationFunction.setVisibility(View.VISIBLE);
                                        if (TextUtils.isEmpty(counselRecord.getCounselContent())) {
                                            mTvConsWriteRecord.setText("写咨询记录");
                                        } else mTvConsWriteRecord.setText("修改咨询记录");
                                    }
                                } else if (TextUtils.equals(modularType, "接待") || TextUtils.equals(modularType, "诊疗")) {
                                    mLlDiagnosis.setVisibility(View.GONE);
                                    mVConsUpperLine.setVisibility(View.INVISIBLE);
                                    mIvConsState.setBackgroundResource(R.drawable.shape_green_circular);
                                    mLlConsultationFunction.setVisibility(View.GONE);
                                }
                                break;
                            // For "诊疗", the loop stops at the first treatment whose doctor id
                            // matches the logged-in id. The end-diagnosis icon appears only if
                            // that treatment's hasEnd is 0. If no treatment matches, nothing is
                            // revealed.
                            case 5:
                                mIvDiaState.setBackgroundResource(R.drawable.shape_green_circular);
                                if (TextUtils.equals(modularType, "诊疗")) {
                                    for (TreatmentBean.TreatmentInfoBean treatmentInfoBean : treatmentInfoList) {
                                        if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(treatmentInfoBean.getDoctorId()))) {
                                            mLlDiaFunction.setVisibility(View.VISIBLE);
                                            if (treatmentInfoBean.getHasEnd() == 0) {
                                                mIvEndDiagnosis.setVisibility(View.VISIBLE);
                                            }
                                            break;
                                        }
                                    }
                                } else if (TextUtils.equals(modularType, "咨询")) {
                                    if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(counselRecord.getCounselorId()))) {
                                        mLlConsultationFunction.setVisibility(View.VISIBLE);
                                        if (TextUtils.isEmpty(counselRecord.getCounselContent())) {
                                            mTvConsWriteRecord.setText("写咨询记录");
                                        } else mTvConsWriteRecord.setText("修改咨询记录");
                                    }
                                }
                                break;
                            // In this case the end-diagnosis icon is hidden in every branch; only
                            // the visibility of the diagnosis function row differs by modularType.
                            case 6:
                                if (TextUtils.equals(modularType, "诊疗")) {
                                    for (TreatmentBean.TreatmentInfoBean treatmentInfoBean : treatmentInfoList) {
                                        if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(treatmentInfoBean.getDoctorId()))) {
                                            mLlDiaFunction.setVisibility(View.VISIBLE);
                                            mIvEndDiagnosis.setVisibility(View.GONE);
                                            break;
                                        }
                                    }
                                    mLlDiaFunction.setVisibility(View.VISIBLE);
                                    mIvEndDiagnosis.setVisibility(View.GONE);
                                } else {
                                    mLlDiaFunction.setVisibility(View.GONE);
                                    mIvEndDiagnosis.setVisibility(View.GONE);
                                }
                                break;
                        }
                        // Runs after the switch, so for "接待" it overrides every case: edit stays
                        // visible and the diagnosis functions stay hidden whatever the progress.
                        if (TextUtils.equals(modularType, "接待")) {
                            mTvEdit.setVisibility(View.VISIBLE);
                            mLlDiaFunction.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Copies each part of treatmentBean into fields and views, and hides the preregistration
     * sub-blocks that have no data. preregistrationInfo, receptionInfo and counselRecord are
     * dereferenced directly, so the response must contain them.
     */
    private void bindTreatmentInfo() {
        preregistrationInfo = treatmentBean.getPreregistrationInfo();
        telNetInfo = preregistrationInfo.getPreregistrationTelNetVO();
        if (telNetInfo != null) {
            mTvPowerGridReserveName.setText("" + telNetInfo.getAuthorName());
            mTvPowerGridConsProject.setText("咨询项目: " + telNetInfo.getCounselProject());
            mTvPowerGridConsSituation.setText("咨询情况: " + telNetInfo.getCounselContent());
            mTvPowerGridReserveTime.setText("预约登记时间: " + telNetInfo.getPreregistrationTime());
        } else {
            mLlPowerGridReserve.setVisibility(View.GONE);
        }

        orderFormList = preregistrationInfo.getPreregistrationOrderForm();
        // A new adapter is created on every load, so a reload replaces the rows instead of
        // appending them. Disabling nested scrolling lets the outer container scroll these lists
        // together with the page.
        mRvOrderReserve.setLayoutManager(new LinearLayoutManager(activity));
        ReserveOrderAdapter reserveOrderAdapter = new ReserveOrderAdapter();
        mRvOrderReserve.setAdapter(reserveOrderAdapter);
        mRvOrderReserve.setNestedScrollingEnabled(false);
        // A null or empty list hides its container; nothing in this method sets the container
        // visible again.
        if (orderFormList != null && orderFormList.size() != 0) {
            reserveOrderAdapter.setNewData(orderFormList);
        } else {
            mLlOrderReserve.setVisibility(View.GONE);
        }

        selfHelpList = preregistrationInfo.getPreregistrationSelf();
        mRvSelfHelpReserve.setLayoutManager(new LinearLayoutManager(activity));
        SelfHelpReserveAdapter selfHelpReserveAdapter = new SelfHelpReserveAdapter();
        mRvSelfHelpReserve.setAdapter(selfHelpReserveAdapter);
        mRvSelfHelpReserve.setNestedScrollingEnabled(false);
        if (selfHelpList != null && selfHelpList.size() != 0) {
            selfHelpReserveAdapter.setNewData(selfHelpList);
        } else mLlSelfHelpReserve.setVisibility(View.GONE);

        staffList = preregistrationInfo.getPreregistrationStaff();
        mRvStaffReserve.setLayoutManager(new LinearLayoutManager(activity));
        StaffReserveAdapter staffReserveAdapter = new StaffReserveAdapter();
        mRvStaffReserve.setAdapter(staffReserveAdapter);
        mRvStaffReserve.setNestedScrollingEnabled(false);
        if (staffList != null && staffList.size() != 0) {
            staffReserveAdapter.setNewData(staffList);
        } else mLlStaffReserve.setVisibility(View.GONE);

        spotInfo = preregistrationInfo.getPreregistrationSpot();
        if (spotInfo != null) {
            mTvSceneReserveName.setText(spotInfo.getAuthorName());
            mTvSceneConsProject.setText("咨询项目: " + spotInfo.getCounselProject());
            mTvSceneConsRemarks.setText("备注: " + spotInfo.getRemark());
            mTvSceneRegisterTime.setText("预约登记时间: " + spotInfo.getPreregistrationTime());
        } else mLlSceneReserve.setVisibility(View.GONE);

        // Hides the whole preregistration block and its connecting lines only when all five
        // sources are absent or empty; if any one has data, the block stays.
        if (telNetInfo == null && (orderFormList == null || orderFormList.size() == 0) && (staffList == null || staffList.size() == 0)
                && spotInfo == null && (selfHelpList == null || selfHelpList.size() == 0)) {
            mLlAllReserve.setVisibility(View.GONE);
            mVRecLowerLine.setVisibility(View.INVISIBLE);
            mVRecStraightLine.setVisibility(View.GONE);
        }

        receptionInfo = treatmentBean.getReceptionInfo();
        mTvReceptionName.setText(receptionInfo.getReceptionistName());
        mTvRecRemarks.setText("备注: " + receptionInfo.getTriageRemark());
        // The date is taken from the start time only. For example, at progress 1 the text is "date
        // start", and from progress 2 on it becomes "date start-end".
        String receptionistDate = DateTimeUtil.toMonthDay(receptionInfo.getReceptionistStart());
        String receptionistStart = DateTimeUtil.toHourMinute(receptionInfo.getReceptionistStart());
        String receptionistEnd = DateTimeUtil.toHourMinute(receptionInfo.getReceptionistEnd());
        if (currentProgress >= 2) {
            mTvReceptionTime.setText(receptionistDate + " " + receptionistStart + "-" + receptionistEnd);
        } else mTvReceptionTime.setText(receptionistDate + " " + receptionistStart);

        counselRecord = treatmentBean.getCounselRecord();
        mTvConsName.setText(counselRecord.getCounselorName());
        String counselDate = DateTimeUtil.toMonthDay(counselRecord.getCounselorStartTime());
        String counselStart = DateTimeUtil.toHourMinute(counselRecord.getCounselorStartTime());
        String counselEnd = DateTimeUtil.toHourMinute(counselRecord.getCounselorEndTime());
        // Same pattern as reception, but the end time is appended only from progress 4 on.
        if (currentProgress >= 4) {
            mTvConsTime.setText(counselDate + " " + counselStart + "-" + counselEnd);
        } else mTvConsTime.setText(counselDate + " " + counselStart);
        mTvConsProject.setText("咨询项目: " + counselRecord.getCounselProject());
        // Empty content is not written, so the view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(counselRecord.getCounselContent())) {
            mTvConsContent.setText(counselRecord.getCounselContent());
        }
        mTvConsReason.setText("未成交原因: " + counselRecord.getUnsettledReasonName());
        treatmentProjectList = counselRecord.getTreatmentProject();
        mRvProjectConduct.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives the counselor id as a string; the triage handler below also needs
        // modularType "咨询" before it acts.
        projectAdapter = new TreatmentProjectAdapter(String.valueOf(counselRecord.getCounselorId()));
        mRvProjectConduct.setAdapter(projectAdapter);
        mRvProjectConduct.setNestedScrollingEnabled(false);
        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreatmentBean.CounselRecordBean.TreatmentProjectBean projectBean = projectAdapter.getData().get(position);
                if (projectBean.getIsTriage() == 1&& TextUtils.equals(modularType,"咨询")) {
                    showTriageDialog(projectBean);
                }
            }
        });
        if (treatmentProjectList != null && treatmentProjectList.size() != 0) {
            mLlConductProject.setVisibility(View.VISIBLE);
            projectAdapter.setNewData(treatmentProjectList);
        }

        treatmentInfoList = treatmentBean.getTreatmentInfo();
        mRvTreatmentProject.setLayoutManager(new LinearLayoutManager(activity));
        // Written with its full package name because a class with the same simple name is imported
        // from the items package for the consulted-project list.
        com.lanravik.oa.view.adapter.clinic.TreatmentProjectAdapter treatmentAdapter = new com.lanravik.oa.view.adapter.clinic.TreatmentProjectAdapter();
        mRvTreatmentProject.setAdapter(treatmentAdapter);
        mRvTreatmentProject.setNestedScrollingEnabled(false);
        treatmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TreatmentBean.TreatmentInfoBean treatmentInfoBean = treatmentAdapter.getData().get(position);
                // Dispatches on which child view of the treatment row was tapped; any other child
                // id does nothing.
                switch (view.getId()) {
                    case R.id.tv_choice_document:
                        MedicalDocActivity.start(activity, String.valueOf(treatmentInfoBean.getTreatmentStatusId()), String.valueOf(treatmentInfoBean.getDoctorId()));
                        break;
                    case R.id.tv_delimit:
                        // Remaining uses = total minus used; for example, 10 total and 7 used
                        // passes 3 to DelimitActivity. A result of 0 or below shows a toast
                        // instead of opening the screen.
                        int treatmentTimes = treatmentInfoBean.getTreatmentNum() - treatmentInfoBean.getTreatmentNumUsed();
                        if (treatmentTimes > 0) {
                            DelimitActivity.start(activity, treatmentInfoBean.getTreatmentProjectName(), String.valueOf(treatmentInfoBean.getTreatmentProjectId()),
                                    String.valueOf(treatmentInfoBean.getSectionId()), 100, treatmentInfoBean.getTreatmentRecordId() + "", treatmentInfoBean.getTreatmentStatusId() + "", treatmentTimes, DelimitActivity.TYPE_ZZ);
                        } else showToast("没有划扣次数了");
                        break;
                    case R.id.tv_open_medical_record:
                        // A caseNotesId of 0 opens the add form with the section name and
                        // treatment record id; any other value opens that record for editing.
                        if (treatmentInfoBean.getCaseNotesId() == 0) { //没有病历先生成病历模板
                            CreateCaseActivity.startWithSection(activity, CreateCaseActivity.TYPE_ADD, treatmentInfoBean.getSectionName(), String.valueOf(treatmentInfoBean.getTreatmentRecordId()));
                        } else { //直接进入病历
                            CreateCaseActivity.startWithRecord(activity, CreateCaseActivity.TYPE_EDIT, String.valueOf(treatmentInfoBean.getCaseNotesId()));
                        }
                        break;
                }
            }
        });
        if (treatmentInfoList != null && treatmentInfoList.size() != 0) {
            treatmentAdapter.setNewData(treatmentInfoList);
        }

        // The loop has no break, so if several treatments belong to the logged-in doctor, the last
        // match sets the time. The end time is shown only from progress 6 on.
        if (treatmentInfoList != null && treatmentInfoList.size() != 0) {
            for (TreatmentBean.TreatmentInfoBean treatmentInfoBean : treatmentInfoList) {
                if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(treatmentInfoBean.getDoctorId()))) {
                    String treatmentDate = DateTimeUtil.toMonthDay(treatmentInfoBean.getTreatmentStartTime());
                    String treatmentStart = DateTimeUtil.toHourMinute(treatmentInfoBean.getTreatmentStartTime());
                    String treatmentEnd = DateTimeUtil.toHourMinute(treatmentInfoBean.getTreatmentEndTime());
                    if (currentProgress >= 6) {
                        mTvTreTime.setText(treatmentDate + " " + treatmentStart + "-" + treatmentEnd);
                    } else mTvTreTime.setText(treatmentDate + " " + treatmentStart);
                }
            }
        }
    }

    /**
     * Confirming sends the triage request and dismisses at once, without waiting for the response;
     * cancelling only dismisses.
     */
    private void showTriageDialog(TreatmentBean.CounselRecordBean.TreatmentProjectBean projectBean) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage(projectBean.getChineseName()).setTitle("确认分诊到科室吗")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        triageProject(projectBean);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the project's treatment status id and the service record id. On success the project is
     * only marked locally as triaged and the list is redrawn; no reload is performed.
     */
    private void triageProject(TreatmentBean.CounselRecordBean.TreatmentProjectBean projectBean) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("treatmentStatusId", String.valueOf(projectBean.getTreatmentStatusId()));
        params.put("serviceRecordId", String.valueOf(treatmentBean.getServiceRecordId()));
        params.put("secret", SignUtils.sign(params));
        session.counselTriageToSection(params)
                .compose(new SaveTransformer())
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        projectBean.setIsTriage(0);
                        projectAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            // ModularType is read with a cast, and the other values with getString, which returns
            // null for missing keys. A null modularType matches none of the TextUtils.equals
            // checks, so no module-specific controls appear.
            modularType = (String) bundle.get("ModularType");
            customerId = bundle.getString("customerId");
            peopleId = bundle.getString("peopleId");
            counselorId = bundle.getString("counselorId");
            sourceClassificationId = bundle.getString("sourceClassificationId");
        }
    }

    @OnClick({R.id.iv_end_cons, R.id.tv_cons_write_record, R.id.iv_end_diagnosis, R.id.tv_cons_add_visit, R.id.tv_cons_open_bill,
            R.id.tv_diagnosis,R.id.tv_open_drugs, R.id.tv_edit, R.id.tv_dia_open_product, R.id.tv_dia_add_return_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_end_cons:
                showEndConsultDialog();
                break;
            case R.id.tv_cons_write_record:
                // The host must be a CustomerDataActivity, because its latestCustomerData is
                // passed along. The "write" or "modify" mode follows whether counsel content is
                // empty.
                CustomerDataActivity dataActivity = (CustomerDataActivity) getActivity();
                if (TextUtils.isEmpty(counselRecord.getCounselContent())) {
                    AddConsultActivity.startWithTreatment(activity, counselRecord, dataActivity.latestCustomerData, "write", String.valueOf(treatmentBean.getCustomerId()));
                } else {
                    AddConsultActivity.startWithTreatment(activity, counselRecord, dataActivity.latestCustomerData, "modify", String.valueOf(treatmentBean.getCustomerId()));
                }
                break;
            case R.id.tv_cons_add_visit:
                AddReturnVisitPlanActivity.start(activity, String.valueOf(treatmentBean.getCustomerId()), modularType);
                break;
            case R.id.tv_cons_open_bill:
                // Uses customerId from the arguments, while the other launchers use the customer
                // id from the loaded record.
                BillActivity.start(activity, customerId, String.valueOf(counselRecord.getCounselRecordId()), String.valueOf(treatmentBean.getServiceRecordId()), sourceClassificationId);
                break;
            case R.id.iv_end_diagnosis:
                showEndDiagnosisDialog();
                break;
            case R.id.tv_dia_add_return_visit:
                AddReturnVisitPlanActivity.start(activity, String.valueOf(treatmentBean.getCustomerId()),modularType);
                break;
            case R.id.tv_dia_open_product:
                // Same launcher as the tv_open_drugs branch; only the leading integer argument
                // differs (101 here, 5 there).
                CreateProductActivityNew.start(activity, 101, String.valueOf(treatmentBean.getCustomerId()),
                        String.valueOf(counselRecord.getCounselRecordId()), String.valueOf(treatmentBean.getServiceRecordId()));
                break;
            case R.id.tv_open_drugs:
                CreateProductActivityNew.start(activity, 5, String.valueOf(treatmentBean.getCustomerId()),
                        String.valueOf(counselRecord.getCounselRecordId()), String.valueOf(treatmentBean.getServiceRecordId()));
                break;
            case R.id.tv_edit:
                CreateClientActivityNew.startEdit(activity, peopleId);
                break;
            case R.id.tv_diagnosis:
                List<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean> treatmentProjectBeans = receptionInfo.getTreatmentProject();
                // The cast requires the reception project list to be an ArrayList at runtime,
                // otherwise it throws ClassCastException.
                CustomerDiagnosisActivity.start(activity, String.valueOf(treatmentBean.getCustomerId()), String.valueOf(treatmentBean.getServiceRecordId()), (ArrayList<TreatmentBean.ReceptionInfoBean.TreatmentProjectBean>) treatmentProjectBeans, receptionInfo.getAcceptsState(), String.valueOf(receptionInfo.getCustomerCounselorId()));
                break;
        }
    }

    /**
     * Confirming calls endDiagnosis and dismisses at once; the request result is handled only in
     * endDiagnosis.
     */
    private void showEndDiagnosisDialog() {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示").setTitle("是否结束诊疗?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        endDiagnosis();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Ends diagnosis for the current service record. On success it posts DiagnosisListChangedEvent for other
     * subscribers. This fragment reloads only on TreatmentChangedEvent, so it does not refresh itself here.
     */
    private void endDiagnosis() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("serviceRecordId", String.valueOf(treatmentBean.getServiceRecordId()));
        params.put("secret", SignUtils.sign(params));
        session.endTreatment(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new DiagnosisListChangedEvent());
                    }
                });
    }

    /**
     * Same dialog pattern as showEndDiagnosisDialog, but confirming calls endConsult.
     */
    private void showEndConsultDialog() {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示").setTitle("是否结束咨询?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        endConsult();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Ends the consultation identified by the counsel record id and service record id. On success
     * it posts ConsultChangedEvent for other subscribers, and this fragment does not reload on it.
     */
    private void endConsult() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(counselRecord.getCounselRecordId()));
        params.put("serviceRecordId", String.valueOf(treatmentBean.getServiceRecordId()));
        params.put("secret", SignUtils.sign(params));
        session.endCounselRecord(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        EventBus.getDefault().post(new ConsultChangedEvent());
                    }
                });
    }

    /**
     * Delivered on the main thread, so the reload and the view updates run where views may be
     * touched. Each TreatmentChangedEvent triggers a fresh network load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(TreatmentChangedEvent event) {
        loadTreatmentData();
    }

    /**
     * Implemented by the host activity, which initData casts to this type, and called once per
     * successful load with the service record id and counsel record id.
     */
    public interface RecordIdsCallback {
        void onIdsSelected(int serviceId, int counselId);
    }
}
