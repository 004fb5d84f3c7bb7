/*
 * Searches phone-network customers through listTelNet and reports calls placed from the list.
 * Tapping a row's phone icon stores the row as pendingCall and hands the number to
 * CallPhonePermission. CallStateListener is registered with TelephonyManager in onCreate and
 * removed in onDestroy; it records OFFHOOK as the call start and the following IDLE as the end,
 * and passes both to CallUtils.releaseCloop. onStart is a second reporting path that uses the
 * current time for both when no call is in progress. Rows also carry a choose icon that feeds
 * patchHelper, which is refreshed on every loaded page.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.content.Context;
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
import com.lanravik.oa.event.PhoneNetChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.word.NewTelNetBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.adapter.word.hosp.PhoneNetworkAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneNetSearchFragment extends BaseSearchCustomerFragment {

    public static final String CUSTOMER_TYPE = "customer";
    public static final String DEVELOPER_TYPE = "developer";
    public static final String PHONENET_PREFIX = "phonenet_";

    /**
     * Overwritten by the PARAMS_TYPE argument whenever a bundle is given, possibly with null.
     * loadData sends isManager 0 only for CUSTOMER_TYPE.
     */
    private String type = CUSTOMER_TYPE;

    /**
     * The call is reported once. Whichever comes first, the idle call state or onStart, reports
     * it and clears it so the other does nothing.
     */
    private NewTelNetBean pendingCall;  //保存的拨打电话记录,每次拨打时进行赋值

    /**
     * Created in onCreate, so onStart, which reads its isCalling flag, finds it set. It is
     * unregistered and cleared in onDestroy.
     */
    private CallStateListener callStateListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_customer;
    }

    @Override
    protected String getSearchType() {
        return PHONENET_PREFIX;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            type = (String) bundle.get("PARAMS_TYPE");
        }
    }

    @Override
    protected void initAdapter() {
        adapter = new PhoneNetworkAdapter(activity, true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter commonModelBaseQuickAdapter, View view, int i) {
                final NewTelNetBean news = (NewTelNetBean) ((PhoneNetworkAdapter) adapter).getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        patchHelper.toggleItemChoice(news, (ImageView) view);
                        break;
                    case R.id.iv_phone:
                        // A row without a number stops here with a toast and leaves pendingCall
                        // untouched.
                        if (TextUtils.isEmpty(news.getMobile())) {
                            showToast("没有保存该顾客的号码");
                            return;
                        }
                        // Stored before callPhone because makeCall runs straight away when the
                        // permission is already held. Both report paths read this field, so it
                        // must name the dialled row first.
                        pendingCall = news;
                        CallPhonePermission.callPhone((BaseSearchCustomerActivity) activity, news.getMobile(), news.getPeopleId(), news.getCustName(), news.getCustomerId());
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRecentList();
    }

    @Override
    public void onDestroy() {
        if (callStateListener != null) {
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            // Unregistering is needed because TelephonyManager keeps the listener, and with it
            // this fragment, until told LISTEN_NONE.
            tm.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            callStateListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        super.initData();
        //电话网络，需要显示添加到打包的视图图标
        mIvPatch.setVisibility(View.VISIBLE);
    }

    private void setupRecentList() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        callStateListener = new CallStateListener();
        tm.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void onCallRefused() {
        // Clearing it here stops both report paths from reporting this row.
        pendingCall = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        /**
         * 拨打电话后,接听并且挂断,再次回到此页面.同时,如果有最近保存的拨打记录
         */
        // A permission dialog only pauses the page, so it does not start it again.
        if (pendingCall != null && !callStateListener.isCalling) {
            // Start and end are the same timestamp on this path. For example, returning to the
            // page with pendingCall set and the line idle reports now as both times.
            String nowDateTime = DateUtil.nowDateTime();
            CallUtils.releaseCloop(activity, pendingCall.getMobile(), pendingCall.getCustomerId(), pendingCall.getCustName(), nowDateTime, nowDateTime);
            pendingCall = null;
        }

    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("textStr", keyword);
        // Example: a missing PARAMS_TYPE leaves type null; TextUtils.equals(null, "customer") is
        // false, so isManager goes out as 1.
        params.put("isManager", TextUtils.equals(type, CUSTOMER_TYPE) ? "0" : "1");
        params.put("developerId", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        params.put("pageNum", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));

        session.listTelNet(params).compose(new PageTransformer(adapter, pageIndex, getStateLayout())).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, getStateLayout()) {
                    // The override does not call super.onNext, so refreshing patchHelper is the
                    // only work done for each emitted page.
                    @Override
                    public void onNext(Object o) {
                        handlePage((PagesBean<NewTelNetBean>) o);
                    }

                    public void handlePage(PagesBean<NewTelNetBean> pages) {
                        patchHelper.refresh();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(PhoneNetChangedEvent event) {
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        List<NewTelNetBean> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            // getCustomerId is already a string here, so it is compared without conversion; every
            // matching row takes the new tags and is redrawn.
            if (TextUtils.equals(datas.get(i).getCustomerId(), pair.getFirst())) {
                datas.get(i).setTags(pair.getSecond());
                adapter.notifyItemChanged(i);
            }
        }
    }


    /**
     * An inner, non-static class so that it can read and clear the fragment's pendingCall and use
     * its activity.
     */
    public class CallStateListener extends PhoneStateListener {
        private static final String TAG = "PhoneListener";

        /**
         * Set on OFFHOOK and cleared on the IDLE that follows. An IDLE with no OFFHOOK before it,
         * or a RINGING, reports nothing.
         */
        private boolean isCalling = false;
        private String callStartTime;
        private String callEndTime;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "CALL_STATE_IDLE");
                    if (isCalling) {
                        isCalling = false;
                        callEndTime = DateUtil.nowDateTime();
                        // If pendingCall is null, for example because onStart already reported it
                        // or onCallRefused cleared it, the ended call goes unreported.
                        if (pendingCall != null) {
                            CallUtils.releaseCloop(activity, pendingCall.getMobile(), pendingCall.getCustomerId(), pendingCall.getCustName(), callStartTime, callEndTime);
                            pendingCall = null;
                        }


                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG, "CALL_STATE_RINGING");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    isCalling = true;
                    callStartTime = DateUtil.nowDateTime();
                    Log.e(TAG, "CALL_STATE_OFFHOOK");
                    break;
            }
        }
    }
}
