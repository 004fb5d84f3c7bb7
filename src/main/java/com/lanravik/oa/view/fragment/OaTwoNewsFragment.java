package com.lanravik.oa.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.ConversationRecordChangedEvent;
import com.lanravik.oa.event.NewsListClosedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.news.ConversationRecordBean;
import com.lanravik.oa.model.news.FirstInfoBean;
import com.lanravik.oa.model.newword.NewsIconNumberBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.CommonUtil;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.news.ConversationAdapter;
import com.lanravik.oa.view.activity.news.CozyPromptActivity;
import com.lanravik.oa.view.activity.news.NewNoticeActivity;
import com.lanravik.oa.view.activity.news.NewRulesSystemActivity;
import com.lanravik.oa.view.activity.news.SystemNoticeActivity;
import com.lanravik.oa.view.activity.news.WorkNoticeActivity;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class OaTwoNewsFragment extends BaseFragment {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_right_button)
    TextView mTvRightButton;
    @BindView(R.id.tv_right_complate)
    TextView mTvRightComplate;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.cb_choice)
    CheckBox mCbChoice;
    @BindView(R.id.tv_right_button_preview)
    TextView mTvRightButtonPreview;
    @BindView(R.id.im_title_add)
    ImageView mImTitleAdd;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.v_title_bar)
    View mVTitleBar;
    @BindView(R.id.rl_layout_title)
    RelativeLayout mRlLayoutTitle;
    @BindView(R.id.civ_notice_red)
    CircleImageView mCivNoticeRed;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.tv_notice_time)
    TextView mTvNoticeTime;
    @BindView(R.id.tv_notice_number)
    TextView mTvNoticeNumber;
    @BindView(R.id.ll_notice)
    LinearLayout mLlNotice;
    @BindView(R.id.civ_cozy_red)
    CircleImageView mCivCozyRed;
    @BindView(R.id.tv_cozy_prompt)
    TextView mTvCozyPrompt;
    @BindView(R.id.tv_cozy_time)
    TextView mTvCozyTime;
    @BindView(R.id.tv_cozy_number)
    TextView mTvCozyNumber;
    @BindView(R.id.ll_cozy_Prompt)
    LinearLayout mLlCozyPrompt;
    @BindView(R.id.civ_rules_red)
    CircleImageView mCivRulesRed;
    @BindView(R.id.tv_rules_system)
    TextView mTvRulesSystem;
    @BindView(R.id.tv_rules_time)
    TextView mTvRulesTime;
    @BindView(R.id.tv_rules_number)
    TextView mTvRulesNumber;
    @BindView(R.id.ll_rules_system)
    LinearLayout mLlRulesSystem;
    @BindView(R.id.civ_system_red)
    CircleImageView mCivSystemRed;
    @BindView(R.id.tv_system_notice)
    TextView mTvSystemNotice;
    @BindView(R.id.tv_system_time)
    TextView mTvSystemTime;
    @BindView(R.id.tv_system_number)
    TextView mTvSystemNumber;
    @BindView(R.id.ll_system_notice)
    LinearLayout mLlSystemNotice;
    @BindView(R.id.rv_conversation)
    RecyclerView mRvConversation;
    @BindView(R.id.civ_rules)
    CircleImageView mCivRules;
    @BindView(R.id.tv_work_notice)
    TextView mTvWorkNotice;
    @BindView(R.id.ll_work_notice)
    LinearLayout mLlWorkNotice;
    @BindView(R.id.civ_work_red)
    CircleImageView mCivWorkRed;
    @BindView(R.id.tv_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.tv_work_number)
    TextView mTvWorkNumber;
    private Intent intent;
    private FirstInfoBean firstInfo;
    private FirstInfoBean.NoticeBean notice;
    private FirstInfoBean.WarmPromptBean warmPrompt;
    private FirstInfoBean.RegimeBean regime;
    private List<ConversationRecordBean> conversationRecords;
    private ConversationAdapter adapter;
    private CommonDialog dialog;
    /**
     * The conversation row last tapped for a call. It is set before the call permission is
     * requested and cleared by whichever runs first: the call listener when the line returns to
     * idle, or onStart. Both paths clear it right after reporting, so one tap is reported at most
     * once by them. A refused permission clears it unreported.
     */
    private ConversationRecordBean pendingRecord;

    private PhoneCallListener phoneListener;
    private BaseBean<List<ConversationRecordBean>> recordResponse;
    private BaseBean<ArrayList<NewsIconNumberBean>> iconNumberResponse;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        registerPhoneListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_fragment_two_news;
    }

    @Override
    public void initData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVTitleBar.getLayoutParams();
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        layoutParams.height = AppUtils.getStatusBarHeight(activity.getApplicationContext());
        mVTitleBar.setLayoutParams(layoutParams);
        mVTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTvTitleName.setText("消息");

        mRvConversation.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ConversationAdapter();
        mRvConversation.setAdapter(adapter);
        // The list does not take part in nested scrolling and cannot take focus, so it moves with
        // its scrolling parent rather than on its own.
        mRvConversation.setNestedScrollingEnabled(false);
        mRvConversation.setFocusable(false);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // record and peopleId are read at tap time, so the dialog's confirm button acts on
                // the row that was tapped even though it runs later.
                final ConversationRecordBean record = OaTwoNewsFragment.this.adapter.getData().get(position);
                final int peopleId = OaTwoNewsFragment.this.adapter.getData().get(position).getUserId();
                switch (view.getId()) {
                    case R.id.bt_delete:
                        dialog = new CommonDialog(activity);
                        dialog.setMessage("提醒").setTitle("你确定要删除吗?")
                                .setNegativeText("取消")
                                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        OaTwoNewsFragment.this.deleteConversation(peopleId, position);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick() {
                                        dialog.dismiss();
                                    }
                                }).show();
                        break;
                    case R.id.ll_conversation_record:
                        // Stored before the permission flow starts, so the call-state listener and
                        // onStart can attribute the call to this row.
                        pendingRecord = record;
                        CallPhonePermissionHelper.callPhoneWithPermission(OaTwoNewsFragment.this, record);
                        break;
                }
            }
        });

        loadConversationRecords();
    }



    private void loadNoticeCounts() {
        HashMap<String, String> map = SignUtils.createParams();
        // The secret is computed from the map as it stands at this point. It must stay the last
        // entry added; any parameter put after it is not covered by the signature.
        map.put("secret", SignUtils.sign(map));
        session.queryAllInfoNum(map)
                .compose(new ListTransformer<NewsIconNumberBean>())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<NewsIconNumberBean>>(activity) {
                    @Override
                    public void onNext(ArrayList<NewsIconNumberBean> data) {
                        handleNewsIconNumbers(data);
                    }

                    // Maps infoType to badges: 1 notice, 2 warm prompt, 3 rules, 4 system notice,
                    // 5 work notice. A positive count shows the badge with its number. Zero or a
                    // negative count hides it. Other types are ignored. Badges whose type is
                    // missing from the list, or all badges when the list is null, keep their last
                    // state. Example: [{type 2, num 3}, {type 4, num 0}] shows "3" on the
                    // warm-prompt badge and hides the system badge.
                    public void handleNewsIconNumbers(ArrayList<NewsIconNumberBean> data) {
                        super.onNext(data);
                        if (data!=null){
                            for (NewsIconNumberBean news:data){
                                if (news.getInfoType()==1&&news.getNum()>0){
                                    mTvNoticeNumber.setVisibility(View.VISIBLE);
                                    mTvNoticeNumber.setText(String.valueOf(news.getNum()));
                                }else if (news.getInfoType()==1){
                                    mTvNoticeNumber.setVisibility(View.GONE);
                                }
                                if (news.getInfoType()==2&&news.getNum()>0){
                                    mTvCozyNumber.setVisibility(View.VISIBLE);
                                    mTvCozyNumber.setText(String.valueOf(news.getNum()));
                                }else if (news.getInfoType()==2){
                                    mTvCozyNumber.setVisibility(View.GONE);
                                }
                                if (news.getInfoType()==3&&news.getNum()>0){
                                    mTvRulesNumber.setVisibility(View.VISIBLE);
                                    mTvRulesNumber.setText(String.valueOf(news.getNum()));
                                }else if (news.getInfoType()==3){
                                    mTvRulesNumber.setVisibility(View.GONE);
                                }
                                if (news.getInfoType()==4&&news.getNum()>0){
                                    mTvSystemNumber.setVisibility(View.VISIBLE);
                                    mTvSystemNumber.setText(String.valueOf(news.getNum()));
                                }else if (news.getInfoType()==4){
                                    mTvSystemNumber.setVisibility(View.GONE);
                                }
                                if (news.getInfoType()==5&&news.getNum()>0){
                                    mTvWorkNumber.setVisibility(View.VISIBLE);
                                    mTvWorkNumber.setText(String.valueOf(news.getNum()));
                                }else if (news.getInfoType()==5){
                                    mTvWorkNumber.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 删除会话
     */
    private void deleteConversation(int peopleId, final int i) {
        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("userId", AppUtils.getStaffOrUserId());
        paramMap.put("peopleId", String.valueOf(peopleId));
        // The secret is put last so it covers userId and peopleId.
        paramMap.put("secret", SignUtils.sign(paramMap));
        session.deleteCallRecord(paramMap)
                .compose(new SaveTransformer())
                .compose(this.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<String>(activity) {
                    @Override
                    public void onNext(String data) {
                        handleDeleteResult(data);
                    }

                    public void handleDeleteResult(String data) {
                        super.onNext(data);
                        // The row is removed only after the server reports success, so a failed
                        // delete leaves the list unchanged. i is the adapter position captured
                        // when the delete button was tapped.
                        OaTwoNewsFragment.this.adapter.getData().remove(i);
                        OaTwoNewsFragment.this.adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 获取首次信息
     */
    private void loadFirstInfo() {
        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("staffId", AppUtils.getStaffOrUserId());
        paramMap.put("secret", SignUtils.sign(paramMap));
        session.getFirstInfoByStaff(paramMap)
                .compose(new SimpleTransformer<FirstInfoBean>())
                .compose(this.<FirstInfoBean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<FirstInfoBean>(activity) {
                    @Override
                    public void onNext(FirstInfoBean data) {
                        handleFirstInfo(data);
                    }

                    // notice, warmPrompt, regime and workInfo are used without null checks, so the
                    // response must contain all four. A time is shown only when its send_time is
                    // non-empty; otherwise the previous time text stays. Summaries and content are
                    // always set.
                    public void handleFirstInfo(FirstInfoBean data) {
                        super.onNext(data);
                        firstInfo = data;
                        notice = firstInfo.getNotice();
                        mTvNotice.setText(notice.getSummary());
                        if (!TextUtils.isEmpty(notice.getSend_time())) {
                            Date parse = DateUtil.parseDateMinute(notice.getSend_time());
                            mTvNoticeTime.setText(DateUtil.formatDateMinute(parse));
                        }
                        warmPrompt = firstInfo.getWarmPrompt();
                        mTvCozyPrompt.setText(warmPrompt.getSummary());
                        if (!TextUtils.isEmpty(warmPrompt.getSend_time())) {
                            Date parse = DateUtil.parseDateMinute(warmPrompt.getSend_time());
                            mTvCozyTime.setText(DateUtil.formatDateMinute(parse));
                        }
                        regime = firstInfo.getRegime();
                        mTvRulesSystem.setText(regime.getSummary());
                        if (!TextUtils.isEmpty(regime.getSend_time())) {
                            Date parse = DateUtil.parseDateMinute(regime.getSend_time());
                            mTvRulesTime.setText(DateUtil.formatDateMinute(parse));
                        }
                        // 工作指令
                        FirstInfoBean.WorkInfoBean workInfo = firstInfo.getWorkInfo();
                        if (!TextUtils.isEmpty(workInfo.getSend_time())) {
                            Date parse = DateUtil.parseDateMinute(workInfo.getSend_time());
                            mTvWorkTime.setText(DateUtil.formatDateMinute(parse));
                        }
                        mTvWorkNotice.setText(workInfo.getContent());
                    }
                });

    }

    private void loadConversationRecords() {

        HashMap<String, String> paramMap = SignUtils.createParams();
        paramMap.put("userId", AppUtils.getStaffOrUserId());
        paramMap.put("secret", SignUtils.sign(paramMap));
        session.listCallRecords(paramMap)
                .compose(new ListTransformer<ConversationRecordBean>())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver<ArrayList<ConversationRecordBean>>(null) {
                    @Override
                    public void onNext(ArrayList<ConversationRecordBean> data) {
                        handleConversationRecords(data);
                    }

                    public void handleConversationRecords(ArrayList<ConversationRecordBean> data) {
                        super.onNext(data);
                        conversationRecords = data;
                        // A null response leaves the adapter's current rows as they are.
                        if (conversationRecords != null) {
                            adapter.setNewData(conversationRecords);
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated PermissionsDispatcher helper. Without this,
        // callPhone never runs after the user grants the permission.
        CallPhonePermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick({R.id.ll_work_notice, R.id.ll_notice, R.id.ll_rules_system, R.id.ll_system_notice, R.id.ll_cozy_Prompt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_work_notice://工作指令
                intent = new Intent(activity, WorkNoticeActivity.class);
                // All five detail screens share request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_notice://公告
                intent = new Intent(activity, NewNoticeActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_cozy_Prompt://暖心提示
                intent = new Intent(activity, CozyPromptActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_rules_system://制度
                intent = new Intent(activity, NewRulesSystemActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_system_notice://系统通知
                intent = new Intent(activity, SystemNoticeActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }


    /**
     * 注册电话状态监听
     */
    private void registerPhoneListener() {
        TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // A new listener is created for each onCreate and removed at onDestroy. It reports call
        // state only.
        phoneListener = new PhoneCallListener();
        manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * An inner class, so it reads and clears the fragment's pendingRecord and uses its activity.
     */
    public class PhoneCallListener extends PhoneStateListener {
        private static final String logTag = "PhoneListener";
        private String offhookTime;
        private String idleTime;

        /**
         * Only an idle state that follows an off-hook state counts as a finished call. Idle
         * reports with no call before them are ignored, including the current state delivered when
         * listening starts.
         */
        private boolean callInProgress = false;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(logTag, "CALL_STATE_IDLE");
                    if (callInProgress) {
                        callInProgress = false;
                        idleTime = DateUtil.nowDateTime();
                        // A call made without tapping a conversation row leaves pendingRecord
                        // null, so nothing is reported for it.
                        if (pendingRecord != null) {
                            CallUtils.releaseCloop(activity, pendingRecord.getPhoneNumber(),
                                    pendingRecord.getCustomerId(), pendingRecord.getName(), offhookTime, idleTime);
                            pendingRecord = null;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    callInProgress = true;
                    // Overwritten on each off-hook report, so the start time is that of the latest
                    // off-hook state seen.
                    offhookTime = DateUtil.nowDateTime();
                    Log.e(logTag, "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(logTag, "CALL_STATE_RINGING");
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from any detail screen, so the summaries and
        // unread badges are fetched again.
        loadFirstInfo();
        loadNoticeCounts();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reached when the fragment comes back from a screen that covered it, such as the dialer,
        // with a tapped record still unreported, for example when the listener saw no off-hook
        // state, and no call is in progress. A permission dialog only pauses the fragment, so it
        // does not come here. Start and end are both set to the current time, so the report
        // carries a zero-length span.
        if (pendingRecord != null && !phoneListener.callInProgress) {
            String idleTime = DateUtil.nowDateTime();
            CallUtils.releaseCloop(activity, pendingRecord.getPhoneNumber(), pendingRecord.getCustomerId(),
                    pendingRecord.getName(), idleTime, idleTime);
            pendingRecord = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsListClosedEvent event) {
        // Refreshes only the summaries. The unread counts are reloaded only on resume.
        loadFirstInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(ConversationRecordChangedEvent event) {
        // Clears the previously loaded list before fetching again. The adapter receives the new
        // list only when the response is non-null.
        if (conversationRecords != null) {
            conversationRecords.clear();
            adapter.notifyDataSetChanged();
        }
        loadConversationRecords();
    }

    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    void callPhone(ConversationRecordBean record) {
        // Invoked through the generated helper only once CALL_PHONE is granted.
        CallUtils.callCustomer(activity, record.getPhoneNumber(), String.valueOf(record.getUserId()),
                record.getMark(), record.getName(), record.getCustomerId());
    }

    @OnShowRationale(android.Manifest.permission.CALL_PHONE)
    void onCallPermissionRequest(PermissionRequest request) {
        request.proceed();
    }

    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    void onCallPermissionDenied() {
        pendingRecord = null;
        showToast("您拒绝了打电话权限，无法拨打电话");
    }

    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    void onCallPermissionNeverAskAgain() {
        pendingRecord = null;
        CommonUtil.showPermissionDialog((BaseActivity) activity, "开启打电话权限，才可拨打电话哦。是否到设置中开启");
    }
}
