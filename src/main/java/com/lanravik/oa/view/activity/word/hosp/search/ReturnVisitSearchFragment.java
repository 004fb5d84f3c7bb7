/*
 * Searches customers for the return-visit center, loads pages of callback records into a
 * CallbackAdapter and logs calls started from a row. Tapping a row's phone icon stores that row in
 * pendingCallBean and dials. When the line goes back to idle after being off hook, the call-state
 * listener registered in onCreate sends the record. onStart also sends one if the page comes back
 * with no call running, and onCallRefused drops the pending row. NamePair events update the tags
 * of matching rows in place.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.CallbackBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.CallbackAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回访中心客户搜索
 */

public class ReturnVisitSearchFragment extends BaseSearchCustomerFragment {

    /**
     * Value returned by getSearchType for this screen.
     */
    public static final String RETURN_VISIT_TYPE = "return_visit";

    /**
     * Row whose number was last dialed from this list; the click handler, the call listener,
     * onStart and onCallRefused all share it. Null means no record is owed.
     */
    private CallbackBean pendingCallBean;

    /**
     * Kept so onDestroy can unregister this same instance and onStart can read its isCalling flag.
     */
    private CallStateListener callStateListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }


    @Override
    protected void initAdapter() {
        // Only the choice icon and the phone icon are handled; any other child id falls through
        // the switch and does nothing.
        adapter = new CallbackAdapter(activity);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field rather than the callback parameter;
                // position indexes the adapter's current data list.
                CallbackBean bean = (CallbackBean) ReturnVisitSearchFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        patchHelper.toggleItemChoice(bean, (ImageView) view);
                        break;
                    case R.id.iv_phone:
                        // A row with no stored mobile number shows a toast and returns before
                        // pendingCallBean is set, so no call record follows.
                        if (TextUtils.isEmpty(bean.getCustMobile())) {
                            showToast("没有保存该顾客的号码");
                            return;
                        }
                        // Set before dialing so that the call listener or onStart can attach the
                        // call record to this customer.
                        pendingCallBean = bean;
                        // The cast requires the host activity to be a BaseSearchCustomerActivity;
                        // any other host throws ClassCastException here.
                        CallPhonePermission.callPhone((BaseSearchCustomerActivity) activity,
                                bean.getCustMobile(), bean.getPeopleId(), bean.getCustName(),
                                String.valueOf(bean.getCustId()));
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the removal in onDestroy, so the listener stays active for
        // the fragment's whole life, including while the dialer covers it.
        setupRecentList();
    }

    @Override
    public void initData() {
        super.initData();
        mIvPatch.setVisibility(View.VISIBLE);

    }


    /**
     * 配置拨打记录
     */
    private void setupRecentList() {
        TelephonyManager TelephonyMgr = (TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE);
        callStateListener = new CallStateListener();
        // The system reports the current call state as soon as the listener is registered; that
        // first IDLE does nothing because isCalling starts false.
        TelephonyMgr.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        TelephonyManager telephonyMgr = (TelephonyManager) activity.getSystemService(activity.TELEPHONY_SERVICE);
        // Unregistering stops updates before the fragment goes away. The listener is an inner
        // class that holds this fragment, so leaving it registered would keep the fragment
        // reachable after destroy.
        telephonyMgr.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /**
     * A non-static inner class, so it can read and clear pendingCallBean and use activity; onStart
     * reads its isCalling flag directly. Times are the strings from DateUtil.nowDateTime.
     */
    public class CallStateListener extends PhoneStateListener {

        private static final String LOG_TAG = "PhoneListener";

        /**
         * True from an OFFHOOK until the following IDLE.
         */
        private boolean isCalling = false;

        private String callStartTime, callEndTime;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //空闲
                    Log.e(LOG_TAG, "CALL_STATE_IDLE");
                    //当电话处于空闲的状态时，我们可以去记录我们的电话了哦
                    if (isCalling) {
                        isCalling = false;
                        callEndTime = DateUtil.nowDateTime();
                        // Null when onStart has already sent the record, or when no call was
                        // started from this list; then only the flag is reset.
                        if (pendingCallBean != null) {
                            CallUtils.releaseCloop(activity, pendingCallBean.getCustMobile(),
                                    String.valueOf(pendingCallBean.getCustId()),
                                    pendingCallBean.getCustName(), callStartTime, callEndTime);
                            pendingCallBean = null;
                        }
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(LOG_TAG, "CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //正在通话
                    isCalling = true;
                    callStartTime = DateUtil.nowDateTime();
                    Log.e(LOG_TAG, "CALL_STATE_OFFHOOK");
                    break;
            }
        }

    }

    @Override
    protected void onCallRefused() {
        // Clearing the pending row here stops both onStart and the IDLE handler from sending a
        // record for it.
        pendingCallBean = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from a screen that covered the page, such as the dialer (a permission dialog only
        // pauses it), and while no call is in progress, whichever of this and the IDLE handler runs
        // first while a pending call is set sends the record. Here start and end are both now, a
        // zero-length call. Clearing the field stops the other path from sending a second record.
        if (pendingCallBean != null && !callStateListener.isCalling) {
            String time = DateUtil.nowDateTime();
            CallUtils.releaseCloop(activity, pendingCallBean.getCustMobile(), String.valueOf(pendingCallBean.getCustId()),
                    pendingCallBean.getCustName(), time, time);
            pendingCallBean = null;
        }
    }


    @Override
    protected String getSearchType() {
        return RETURN_VISIT_TYPE;
    }


    @Override
    protected void loadData() {
        HashMap<String, String> maps = SignUtils.createParams();
        maps.put("author", AppUtils.getStaffOrUserId());
        maps.put("orginId", AppUtils.getOrganId2());
        // keyword, pageIndex and pageSize come from the base class; the search text goes in as
        // vague.
        maps.put("vague", keyword);
        maps.put("pageNum", String.valueOf(pageIndex));
        maps.put("pageSize", String.valueOf(pageSize));
        // The signature is computed over the map after every other parameter is in it. Any new
        // parameter must be put before this line, or it is left out of the signature.
        maps.put("secret", SignUtils.sign(maps));
        DisplayUtils.printParams(maps);
        // PageTransformer is given the adapter and pageIndex to place the page. bindUntilEvent
        // ends the request when the fragment is destroyed, so no result is handled after that.
        session.listCallbacks(maps)
                .compose(new PageTransformer<>(adapter, pageIndex, getStateLayout()))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((PagesBean<CallbackBean>) o);
                    }

                    public void handleResult(PagesBean<CallbackBean> result) {
                        // Runs after every delivered page, first or later, so patchHelper.refresh
                        // follows each load.
                        patchHelper.refresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        List<CallbackBean> list = adapter.getData();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(String.valueOf(list.get(i).getCustId()), pair.getFirst())) {
                    list.get(i).setCustTags(pair.getSecond());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

}
