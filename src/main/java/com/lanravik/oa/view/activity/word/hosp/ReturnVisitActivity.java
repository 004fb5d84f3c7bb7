/*
 * Lists return-visit (callback) records, with a today/all tab, two sortable column tabs, state
 * option groups and a more-filter panel, all on top of BaseHospActivity. initListener turns isDay,
 * the sort orders, isCallback, callbackType and the filter panel's values into one signed query
 * and loads the current page into itemAdapter; every tab, state or sort change ends in refresh.
 * Tapping a row's phone icon stores the row in pendingCallback and dials. The call is then
 * reported once through CallUtils.releaseCloop, either by CallStateListener (registered from
 * initView) or by onRestart. EventBus events patch customer tags in place or reload the page.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.TodayFilterSelectedEvent;
import com.lanravik.oa.event.ReturnVisitChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.CallbackBean;
import com.lanravik.oa.model.word.MasterCodeBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SimpleTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.CallbackFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;
import com.lanravik.oa.view.adapter.word.hosp.CallbackAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnVisitActivity extends BaseHospActivity {

    /**
     * Set just before dialing from a row. It is cleared once the call is reported, either by the
     * call-state listener or by onRestart, whichever runs first, so a call is reported at most
     * once.
     */
    private CallbackBean pendingCallback;

    private String startDate;
    private String endDate;
    //"N",是否取今天
    private String isDay = "Y";
    /**
     * Slot 0 is sent as planTimeSort (tab ll_term_s) and slot 1 as leavedTimeSort (tab ll_term_t);
     * an empty string means that column is not sorted, and toggleSort only ever writes slots 0 and
     * 1.
     */
    private String[] sortOrders = new String[]{"", "", ""};//排序规则  asc-升序  desc-降序
    /**
     * Set from state group 0 and sent as isCallback; callbackType is set from state group 1 and is
     * empty until a type is chosen.
     */
    private String isCallback = "0";
    private String callbackType = "";
    /**
     * Index of the column currently sorted; -1 means none yet, which resetSortState skips.
     */
    private int sortIndex = -1;

    private String selectedTime;

    /**
     * Kept so onDestroy can unregister it and onRestart can read whether a call is still in
     * progress.
     */
    private CallStateListener callStateListener;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReturnVisitActivity.class));
    }

    @Override
    protected String[] getTermTitles() {
        return new String[]{"回访时间", "离店时间"};
    }

    @Override
    protected String[] getStateTitles() {
        return new String[]{"待回访", "全部"};
    }

    @Override
    public void initView() {
        super.initView();
        hideViews(mIvRight);
        showViews(mIvMoreFilter);
        initStateViews();
        showViews(mIvMoreFilter);
    }

    /**
     * From here on the listener receives every call-state change on the device, not only calls
     * dialed from this screen.
     */
    private void initStateViews() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        callStateListener = new CallStateListener();
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onDestroy() {
        // Passing LISTEN_NONE with the same listener stops its updates, so the listener does not
        // outlive the activity.
        if (null != callStateListener) {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            callStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCallRefused() {
        pendingCallback = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a screen that covered this one, such as the dialer (a permission dialog only
        // pauses it): the listener has not reported the call yet and no call is in progress, so it
        // is reported here with the same start and end time.
        if (null != pendingCallback && !callStateListener.callInProgress) {
            // Start and end are the same moment, so the reported call has zero duration.
            String endTime = DateUtil.nowDateTime();
            CallUtils.releaseCloop(activity, pendingCallback.getCustMobile(), String.valueOf(pendingCallback.getCustId()),
                    pendingCallback.getCustName(), endTime, endTime);
            pendingCallback = null;
        }
    }

    @Override
    public void initData() {
        // The state-list request is asynchronous; its visit types are inserted into filterGroups
        // only when the response arrives.
        super.initData();
        setupStateList();
        setupRefresh();
    }

    /**
     * Pairs an OFFHOOK with the next IDLE: startTime is taken at OFFHOOK, endTime at IDLE, and
     * both go into the report. An IDLE with no OFFHOOK before it, such as the current state
     * Android delivers when listening starts, does nothing because callInProgress is still false.
     */
    public class CallStateListener extends PhoneStateListener {
        private static final String logTag = "PhoneListener";
        private boolean callInProgress = false;
        private String startTime;
        private String endTime;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(logTag, "CALL_STATE_IDLE");
                    // Any call on the device goes OFFHOOK then IDLE; only a call with
                    // pendingCallback set is reported, and clearing it keeps onRestart from
                    // reporting it again.
                    if (callInProgress) {
                        //电话挂断/拒接
                        callInProgress = false;
                        endTime = DateUtil.nowDateTime();
                        if (null != pendingCallback) {
                            CallUtils.releaseCloop(activity, pendingCallback.getCustMobile(), String.valueOf(pendingCallback.getCustId()),
                                    pendingCallback.getCustName(), startTime, endTime);
                            pendingCallback = null;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    //电话接通
                    callInProgress = true;
                    startTime = DateUtil.nowDateTime();
                    Log.e(logTag, "CALL_STATE_OFFHOOK");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //来电响铃
                    Log.e(logTag, "CALL_STATE_RINGING");
                    break;
            }
        }
    }



    /**
     * Requests the visit_type master codes and inserts each one at index 0 of option group 1. This
     * reverses the server order ahead of the group's existing options: server items A, B with
     * existing [X] give [B, A, X].
     */
    private void setupStateList() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("masterCodes", "visit_type");
        params.put("organId", AppUtils.getOrganId2());
        // The secret is signed over the entries already in the map, so it must be added after
        // every other parameter.
        params.put("secret", SignUtils.sign(params));
        session.getFirstLevelCodes(params)
                .compose(new SimpleTransformer<MasterCodeBean>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<MasterCodeBean>(activity) {
                    @Override
                    public void onNext(MasterCodeBean bean) {
                        showMasterCodes(bean);
                    }

                    void showMasterCodes(MasterCodeBean data) {
                        List<MasterCodeBean.MasterItem> visit_types = data.getVisit_type();
                        List<SimpleChoosedBean> sources = filterGroups.get(1);
                        for (MasterCodeBean.MasterItem visit_type : visit_types) {
                            sources.add(0, visit_type.toSimpleChoosedBean());
                        }
                    }
                });
    }

    @Override
    protected int getOptionGroupsRes() {
        return R.array.return_visit_state;
    }

    @Override
    protected BaseFragment createFilterFragment() {
        return new CallbackFilterFragment();
    }

    @Override
    protected BaseQuickAdapter createItemAdapter() {
        itemAdapter = new CallbackAdapter(activity);
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is taken by adapter position, so it matches the data currently shown.
                CallbackBean bean = (CallbackBean) itemAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        pathHelper.toggleItemChoice(bean, (ImageView) view);
                        break;
                    case R.id.iv_phone:
                        // With no mobile number only a toast is shown and nothing is dialed.
                        if (TextUtils.isEmpty(bean.getCustMobile())) {
                            showToast("没有保存该顾客的号码");
                        } else {
                            // Set before dialing so the row is already pending when the OFFHOOK
                            // state arrives.
                            pendingCallback = bean;
                            callPhone(bean.getCustMobile(), bean.getPeopleId(), bean.getCustName(), String.valueOf(bean.getCustId()));
                        }
                        break;
                }
            }
        });
        return itemAdapter;
    }

    @Override
    protected void initListener() {
        // Merges the list settings and the filter panel values first, then author, organ and
        // paging; the secret covers all of them, so new parameters must go in before the sign
        // call.
        HashMap<String, String> params = SignUtils.createParams();
        params.putAll(setupItemList());
        params.putAll(getFilterParams());
        params.put("author", AppUtils.getStaffOrUserId());
        params.put("orginId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);
        // PageTransformer gets the adapter, page number and state layout; onNext itself only
        // refreshes pathHelper after a page arrives.
        session.listCallbacks(params)
                .compose(new PageTransformer<CallbackBean>(itemAdapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PagesBean<CallbackBean>>(activity, mStateLayout) {
                    @Override
                    public void onNext(PagesBean<CallbackBean> bean) {
                        showPage(bean);
                    }

                    void showPage(PagesBean<CallbackBean> bean) {
                        pathHelper.refresh();
                    }
                });
    }

    /**
     * Returns a raw map of the list settings; only sort slots 0 and 1 are sent.
     */
    private HashMap setupItemList() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("isDay", isDay);//"N",是否取今天
        hashMap.put("planTimeSort", sortOrders[0]);
        hashMap.put("leavedTimeSort", sortOrders[1]);
        hashMap.put("isCallback", isCallback);
        hashMap.put("callbackType", callbackType);
        return hashMap;
    }

    /**
     * selectedStateIndex picks the option group and whichOne the option in it. Group 0 sets
     * isCallback and group 1 sets callbackType. Any other group changes nothing but still
     * refreshes. For example, group 1 with whichOne 0 takes the real value of the first visit type
     * inserted by setupStateList.
     */
    @Override
    protected void onStateSelected(int whichOne) {
        ArrayList<SimpleChoosedBean> optionList = filterGroups.get(selectedStateIndex);
        switch (selectedStateIndex) {
            case 0:
                isCallback = optionList.get(whichOne).getRealValue();
                break;
            case 1:
                callbackType = optionList.get(whichOne).getRealValue();
                break;
        }
        refresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.ll_term_f, R.id.ll_term_s, R.id.ll_term_t})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_RETURN_VISIT); //回访
                break;
            case R.id.ll_term_f:
                // Toggles between today only and all. When switching back to today with the filter
                // panel open, a TodayFilterSelectedEvent is posted and no refresh is started here.
                if (TextUtils.equals(mTvTermF.getText(), "今天")) {
                    isDay = "N";
                    mTvTermF.setText("全部");
                    refresh();
                } else {
                    isDay = "Y";
                    mTvTermF.setText("今天");
                    if (isMoreFilterShown()) {
                        EventBus.getDefault().post(new TodayFilterSelectedEvent());
                    } else {
                        refresh();
                    }
                }
                break;
            case R.id.ll_term_s:
                toggleSort(0);
                break;
            case R.id.ll_term_t:
                toggleSort(1);
                break;
        }
    }

    /**
     * Clicking the sorted column again flips it between asc and desc. Clicking another column
     * clears the old one and starts the new one at desc. For example, ll_term_s three times gives
     * desc, asc, desc; then ll_term_t sets slot 0 to "" with the none icon and slot 1 to desc.
     * Every click refreshes the list.
     */
    private void toggleSort(int currIndex) {
        if (sortIndex == currIndex) {
            if (TextUtils.equals("asc", sortOrders[currIndex])) {
                sortOrders[currIndex] = "desc";
                termIcons[currIndex].setImageResource(R.mipmap.ic_tria_down);
            } else {
                sortOrders[currIndex] = "asc";
                termIcons[currIndex].setImageResource(R.mipmap.ic_tria_up);
            }
        } else {
            resetSortState();
            sortOrders[currIndex] = "desc";
            termIcons[currIndex].setImageResource(R.mipmap.ic_tria_down);
        }
        sortIndex = currIndex;
        refresh();
    }

    private void resetSortState() {
        // Bounds check covers the initial -1, when no column has been sorted yet.
        if (sortIndex >= 0 && sortIndex < termIcons.length) {
            termIcons[sortIndex].setImageResource(R.mipmap.ic_tria_none);
            sortOrders[sortIndex] = "";
        }
    }

    @Override
    protected void onFilterChanged() {
        // A callback time range from the filter panel cannot be combined with today-only, so isDay
        // becomes "N" and the tab shows 全部; no refresh is started here.
        if (!TextUtils.isEmpty(getFilterParams().get("callbackStartTime")) || !TextUtils.isEmpty(getFilterParams().get("callbackEndTime"))) {
            isDay = "N";
            mTvTermF.setText("全部");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(final NamePair namePair) {
        List<CallbackBean> data = itemAdapter.getData();
        if (null == data || 0 == data.size()) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(String.valueOf(data.get(i).getCustId()), namePair.getFirst())) {
                data.get(i).setCustTags(namePair.getSecond());
                itemAdapter.notifyItemChanged(i, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnVisit(ReturnVisitChangedEvent event) {
        initListener();
    }
}
