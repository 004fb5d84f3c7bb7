/*
 * Loads one apply with a signed getApplyDetail request, then decides from the reply and the
 * current user's id which actions appear. initListener sends the request. showDetails fills the
 * lists and picks pendingStep, and the click handlers then use detailsBean and pendingStep from
 * the last reply. A revoke or a returned decision goes through onApplyChanged, which sets the
 * result, posts an event and reloads. A call to an approver passes through
 * PublicApprovalPermissions, which reaches callPhone or one of the denial handlers.
 */
package com.lanravik.oa.view.activity.newword;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.event.ApplyChangedEvent;
import com.lanravik.oa.event.CopyToMeReadEvent;
import com.lanravik.oa.model.newword.CostDetailsBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.items.CcAdapter;
import com.lanravik.oa.view.adapter.items.DetailedListAdapter;
import com.lanravik.oa.view.adapter.items.DetailsPictureAdapter;
import com.lanravik.oa.view.adapter.items.ExaminationProcessAdapter;
import com.lanravik.oa.view.adapter.items.PublicDetailsTopAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.liyi.viewer.widget.ImageViewer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 审批详情: one apply with its form fields, detail lists, pictures, people copied and approval
 * steps. The approver agrees or refuses (through ApprovalOpinionActivity), the applicant reminds
 * the approver or revokes a pending apply, and a tap on a step calls that approver.
 */
@RuntimePermissions
public class PublicApprovalActivity extends BaseActivity {

    View mVTitleBar;
    ImageView mIvBack;
    TextView mTvCancel;
    TextView mTvTitleName;
    CheckBox mCbChoice;
    TextView mTvRightButtonPreview;
    TextView mTvRightButton;
    ImageView mImTitleAdd;
    TextView mTvRightComplate;
    RelativeLayout mRlLayoutTitle;
    TextView mTvApprovalDetailsState;
    RecyclerView mPicture;
    RecyclerView mRvApproval;
    TextView mTvCopyName;
    RecyclerView mRvCopy;
    TextView mTvReminders;
    RecyclerView mRvCostDetails;
    TextView mTvExaminationNumber;
    TextView mTvExaminationName;
    TextView mTvApprovalDetailsName;
    TextView mTvApprovalDetailsFullName;
    RecyclerView mRvTop;
    TextView mTvRevoke;
    LinearLayout mLlRemindersRevoke;
    LinearLayout mLlPicture;
    LinearLayout mLlCopyGive;
    TextView mTvAgree;
    TextView mTvRefuse;
    LinearLayout mLlAgreeRefuse;
    StateLayout mStateLayout;
    ImageViewer mImageViewer;

    /**
     * Extra keys; CopyFragment puts them itself, so they must stay as they are.
     */
    public static final String EXTRA_APPLY_ID = "APPLY_ID";
    public static final String EXTRA_DETAILS_TYPE_NAME = "DETAILS_TYPE_NAME";
    public static final String EXTRA_COPY_TYPE = "copyType";

    /**
     * Read from the intent in initData. applyId is sent with every request this screen makes.
     */
    private String applyId;
    private String detailsTypeName;
    /**
     * "Y" when opened from the copied-to-me list.
     */
    private String copyType;
    /**
     * Null until the first reply; approve and remindApprove return early while it is null.
     */
    private CostDetailsBean detailsBean;
    /**
     * The step waiting on the current user, or on anyone when none is the user's; null once the
     * apply is decided.
     */
    private CostDetailsBean.StepsBean pendingStep;

    /**
     * Built once in initData, except detailedListAdapter, which showDetails rebuilds on every
     * reply.
     */
    private PublicDetailsTopAdapter topAdapter;
    private DetailedListAdapter detailedListAdapter;
    private DetailsPictureAdapter pictureAdapter;
    private CcAdapter ccAdapter;
    private ExaminationProcessAdapter processAdapter;

    /**
     * Opened for result with request code 1: result code 3 tells the list that the apply changed.
     */
    public static void start(Activity activity, String applyId, String detailsTypeName, String copyType) {
        Intent intent = new Intent(activity, PublicApprovalActivity.class);
        intent.putExtra(EXTRA_APPLY_ID, applyId);
        intent.putExtra(EXTRA_DETAILS_TYPE_NAME, detailsTypeName);
        intent.putExtra(EXTRA_COPY_TYPE, copyType);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_approval;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mIvBack.setVisibility(View.VISIBLE);
        // These sections stay hidden until a reply shows the ones that apply.
        hideViews(mLlAgreeRefuse, mLlRemindersRevoke, mLlPicture, mLlCopyGive, mImageViewer);
    }

    @Override
    public void initData() {
        applyId = getIntent().getStringExtra(EXTRA_APPLY_ID);
        detailsTypeName = getIntent().getStringExtra(EXTRA_DETAILS_TYPE_NAME);
        copyType = getIntent().getStringExtra(EXTRA_COPY_TYPE);
        // A missing or empty name falls back to 审批详情.
        mTvTitleName.setText(TextUtils.isEmpty(detailsTypeName) ? "审批详情" : detailsTypeName);

        mRvTop.setLayoutManager(new LinearLayoutManager(activity));
        topAdapter = new PublicDetailsTopAdapter();
        mRvTop.setAdapter(topAdapter);
        // Nested scrolling is turned off so the list does not handle scroll gestures on its own.
        mRvTop.setNestedScrollingEnabled(false);

        // No adapter yet; showDetails sets a new one on each reply.
        mRvCostDetails.setLayoutManager(new LinearLayoutManager(activity));
        mRvCostDetails.setNestedScrollingEnabled(false);

        // Pictures are shown in four columns; the copied people below use five.
        mPicture.setLayoutManager(new GridLayoutManager(activity, 4));
        pictureAdapter = new DetailsPictureAdapter();
        mPicture.setAdapter(pictureAdapter);
        mPicture.setNestedScrollingEnabled(false);

        mRvCopy.setLayoutManager(new GridLayoutManager(activity, 5));
        ccAdapter = new CcAdapter();
        mRvCopy.setAdapter(ccAdapter);
        mRvCopy.setNestedScrollingEnabled(false);

        mRvApproval.setLayoutManager(new LinearLayoutManager(activity));
        processAdapter = new ExaminationProcessAdapter();
        mRvApproval.setAdapter(processAdapter);
        mRvApproval.setNestedScrollingEnabled(false);
        // A tap on a step calls that person, once CALL_PHONE is held.
        processAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's step list. A step without a mobile number gets a
                // toast instead of a call.
                CostDetailsBean.StepsBean step = processAdapter.getData().get(position);
                if (TextUtils.isEmpty(step.getMobile())) {
                    showToast("暂无联系方式");
                    return;
                }
                PublicApprovalPermissions.callPhone(PublicApprovalActivity.this, step.getStaffName(), step.getMobile());
            }
        });

        // Pull-to-refresh and retry both repeat the same detail request.
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                initListener();
            }

            @Override
            public void onRetry() {
                initListener();
            }
        });
    }

    /**
     * Loads the apply; the views are filled from the reply.
     */
    @Override
    protected void initListener() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("applyId", applyId);
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        // copyType is sent only when present, so a screen opened without it leaves the key out.
        if (!TextUtils.isEmpty(copyType)) {
            params.put("copyType", copyType);
        }
        // Signed last, so the signature covers every key above.
        params.put("secret", SignUtils.sign(params));
        // bindToLifecycle ends the stream with the activity's lifecycle, so a reply that arrives
        // after the screen has closed does not reach showDetails.
        session.getApplyDetail(params)
                .compose(new SimpleTransformer<CostDetailsBean>())
                .compose(this.<CostDetailsBean>bindToLifecycle())
                .subscribe(new DefaultObserver<CostDetailsBean>(activity, mStateLayout) {
                    @Override
                    public void onNext(CostDetailsBean bean) {
                        // The base observer handles its own state first, then the views are
                        // filled.
                        super.onNext(bean);
                        showDetails(bean);
                    }
                });
    }

    private void showDetails(CostDetailsBean bean) {
        // Hides the loading and error layer so the loaded content shows.
        mStateLayout.setVisibility(View.GONE);
        detailsBean = bean;
        // A null name becomes empty, so the substring below cannot fail.
        String staffName = bean.getStaffName() == null ? "" : bean.getStaffName();
        // The short name is the last two characters, as in the step list.
        mTvApprovalDetailsName.setText(staffName.length() >= 2 ? staffName.substring(staffName.length() - 2) : staffName);
        // A three-character name shows its last two characters in the short field and all three in
        // the full one. A one-character name shows whole in both.
        mTvApprovalDetailsFullName.setText(staffName);
        mTvExaminationName.setText(bean.getProcessName());
        mTvExaminationNumber.setText("审批编号：" + (bean.getApplyNo() == null ? "" : bean.getApplyNo()));

        // Y, B and D are the decided states. Any other value, null included, is shown as pending.
        if (TextUtils.equals(bean.getState(), "Y")) {
            mTvApprovalDetailsState.setText("审批通过");
            mTvApprovalDetailsState.setTextColor(getResources().getColor(R.color.text_green));
        } else if (TextUtils.equals(bean.getState(), "B")) {
            mTvApprovalDetailsState.setText("审批拒绝");
            mTvApprovalDetailsState.setTextColor(getResources().getColor(R.color.stateRed));
        } else if (TextUtils.equals(bean.getState(), "D")) {
            mTvApprovalDetailsState.setText("已撤销");
            mTvApprovalDetailsState.setTextColor(getResources().getColor(R.color.grayCalendar));
        } else {
            mTvApprovalDetailsState.setText("审批中");
            mTvApprovalDetailsState.setTextColor(getResources().getColor(R.color.stateYellow));
        }

        CostDetailsBean.ProDataBean proData = bean.getProData();
        // Without proData, the form, detail, picture and copy sections keep whatever they showed
        // before.
        if (proData != null) {
            topAdapter.setNewData(proData.getTempFields());
            // The detail heading takes the last two characters of the process name.
            detailedListAdapter = new DetailedListAdapter(TextUtils.isEmpty(bean.getProcessName()) || bean.getProcessName().length() < 2
                    ? "审批" : bean.getProcessName());
            // The adapter above gets the full process name, or 审批 when the name is empty or a
            // single character; a two-character name is passed unchanged.
            mRvCostDetails.setAdapter(detailedListAdapter);
            detailedListAdapter.setNewData(proData.getDetails());
            List<String> images = proData.getUploadImages();
            // The picture block shows only for a non-empty list; null and empty both hide it.
            if (images != null && images.size() != 0) {
                showViews(mLlPicture);
                pictureAdapter.setNewData(images);
            } else {
                hideViews(mLlPicture);
            }
            List<CostDetailsBean.ProDataBean.CcBean> cc = proData.getCc();
            if (cc != null && cc.size() != 0) {
                showViews(mLlCopyGive);
                // Three copied people give the heading 抄送人（3人）.
                mTvCopyName.setText("抄送人（" + cc.size() + "人）");
                ccAdapter.setNewData(cc);
            } else {
                hideViews(mLlCopyGive);
            }
        }
        processAdapter.setNewData(bean.getSteps());

        String userId = AppUtils.getStaffOrUserId();
        // Pending means any state other than the three decided ones, which matches the status
        // label above.
        boolean waiting = !TextUtils.equals(bean.getState(), "Y") && !TextUtils.equals(bean.getState(), "B")
                && !TextUtils.equals(bean.getState(), "D");
        // Reset on every reply, so a decided apply leaves no step from an earlier load.
        pendingStep = null;
        // The loop keeps the first waiting step as a fallback and stops at the first waiting step
        // owned by the user. Steps [applicant, A done, B waiting on someone else, C waiting on the
        // user] give C; without C, B is kept.
        if (waiting && bean.getSteps() != null) {
            // The first step (index 0) is the applicant's own.
            for (int i = 1; i < bean.getSteps().size(); i++) {
                CostDetailsBean.StepsBean step = bean.getSteps().get(i);
                // Only steps in state N count as waiting.
                if (!TextUtils.equals(step.getState(), "N")) {
                    continue;
                }
                if (TextUtils.equals(step.getStaffId(), userId)) {
                    pendingStep = step;
                    break;
                }
                if (pendingStep == null) {
                    pendingStep = step;
                }
            }
        }
        // Agree/refuse for the approver the apply waits on; remind/revoke for its applicant.
        if (pendingStep != null && TextUtils.equals(pendingStep.getStaffId(), userId) && !TextUtils.equals(copyType, "Y")) {
            // Shown only when the waiting step belongs to the user and the screen was not opened
            // as a copy. A fallback step that belongs to someone else hides it.
            showViews(mLlAgreeRefuse);
        } else {
            hideViews(mLlAgreeRefuse);
        }
        // Only the applicant sees remind and revoke, and only while the apply is pending.
        if (waiting && TextUtils.equals(bean.getStaffId(), userId)) {
            showViews(mLlRemindersRevoke);
        } else {
            hideViews(mLlRemindersRevoke);
        }

        // Reading a copied apply marks it read, so the copied-to-me screen counts again and refreshes its lists.
        if (TextUtils.equals(copyType, "Y")) {
            EventBus.getDefault().post(new CopyToMeReadEvent());
        }
    }

    /**
     * Any id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree:
                approve("Y");
                break;
            case R.id.tv_refuse:
                approve("B");
                break;
            case R.id.tv_reminders:
                remindApprove();
                break;
            case R.id.tv_revoke:
                repealApply();
                break;
        }
    }

    /**
     * The opinion screen submits the decision and answers with result code 1.
     */
    private void approve(String approveState) {
        // With no reply yet, or no waiting step, there is nothing to decide.
        if (detailsBean == null || pendingStep == null) {
            return;
        }
        // Sends the decision Y or B together with the step number, applicant, apply id and apply
        // type. The outcome comes back through onActivityResult.
        ApprovalOpinionActivity.start(activity, pendingStep.getStepNo(), detailsBean.getStaffId(), approveState,
                applyId, detailsBean.getApplyType());
    }

    private void remindApprove() {
        if (detailsBean == null) {
            return;
        }
        // The step and approver are added only when a waiting step is known. Either way, the
        // signature is computed after them.
        HashMap<String, String> params = SignUtils.createParams();
        params.put("applyId", applyId);
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        if (pendingStep != null) {
            params.put("stepNo", pendingStep.getStepNo());
            params.put("approveStaffId", pendingStep.getStaffId());
        }
        params.put("secret", SignUtils.sign(params));
        // On success this only shows a toast, and nothing is reloaded.
        session.remindApprove(params)
                .compose(new SaveTransformer())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new ListObserver<String>(activity, true, "催办成功", false));
    }

    private void repealApply() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("applyId", applyId);
        params.put("userId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("secret", SignUtils.sign(params));
        // Unlike a reminder, a successful revoke runs onApplyChanged.
        session.repealProcessApply(params)
                .compose(new SaveTransformer())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new ListObserver<String>(activity, true, "撤销成功", false) {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        onApplyChanged();
                    }
                });
    }

    /**
     * The list that opened this screen reloads on result code 3, and the work tab refreshes its
     * badge counts.
     */
    private void onApplyChanged() {
        // setResult only records the code; the opener receives it when this screen finishes.
        setResult(3);
        EventBus.getDefault().post(new ApplyChangedEvent());
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 paired with result code 1 counts as a decision; any other pair is
        // ignored.
        if (requestCode == 1 && resultCode == 1) {
            onApplyChanged();
        }
    }

    /**
     * Only reached through PublicApprovalPermissions, once CALL_PHONE is held.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(String name, String phone) {
        // Dials directly, passing the step's number and the approver's name.
        CallUtils.callCustomer(activity, phone, "", CallUtils.CALL_MODE_DIRECT, name, "");
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showRationaleForCallPhone(PermissionRequest request) {
        // The rationale step shows nothing and goes straight on with the permission request.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        // A plain denial only shows a toast, so a later tap asks again.
        showToast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // After "never ask again" the system no longer prompts, so this dialog sends the user to
        // settings instead.
        CommonUtil.showPermissionDialog(activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the outcome to PublicApprovalPermissions, which picks callPhone or a denial
        // handler.
        PublicApprovalPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
