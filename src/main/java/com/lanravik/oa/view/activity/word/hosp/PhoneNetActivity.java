/*
 * Shows the phone and network appointment customer list. Filter and sort state is kept in fields
 * and turned into a signed request each time initListener runs, and the returned page goes through
 * PageTransformer. A tap on a row's phone icon dials that customer and stores them in callingBean.
 * PhoneCallListener or onRestart, whichever sees the call end first, reports the call through
 * CallUtils.releaseCloop and clears callingBean. Create and change events reload the list, while
 * label changes patch matching rows in place; the call listener registered in initView is released
 * in onDestroy.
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
import com.lanravik.oa.event.PhoneNetChangedEvent;
import com.lanravik.oa.event.PhoneNetCreatedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.NewTelNetBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.CallUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.RegistrationFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.PhoneNetSearchCustomerActivity;
import com.lanravik.oa.view.adapter.word.hosp.PhoneNetworkAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电话网络
 */
public class PhoneNetActivity extends BaseHospActivity {

    //今天筛选 留空传""
    private String todayFilter = "Y";

    //到店状态筛选 留空传""
    private String arrivedStateFilter = "";

    //处理状态筛选 留空传""
    private String isDealFilter = "";

    //回访状态筛选 留空传""
    private String isCallbackFilter = "";

    /**
     * -1 means no sort column is chosen; otherwise it indexes both sortColumns and termIcons, and
     * only sortByColumn changes it.
     */
    private int sortIndex = -1;

    /**
     * Empty until a column is first sorted, then always "desc" or "asc".
     */
    private String sortRule = "";

    /**
     * Backend column names; index 0 is sorted from ll_term_s, 1 from ll_term_t and 2 from
     * ll_term_four.
     */
    private String[] sortColumns = {"appointment_time","arrived_time","preregistration_time"};


    public static void start(Activity activity) {
        Intent starter = new Intent(activity, PhoneNetActivity.class);
        activity.startActivity(starter);
    }

    @Override
    public void initView() {
        super.initView();
        mTvSearch.setText(R.string.search_customer_hint_appoint);
        setupRefresh();
        initStateViews();
        showViews(mIvMoreFilter);
    }

    /**
     * 监听通话状态
     */
    private void initStateViews() {
        // Registration keeps delivering call-state changes to this listener until listen is called
        // again with LISTEN_NONE; the listener is an inner class, so it reads and clears this
        // activity's callingBean directly.
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        phoneListener = new PhoneCallListener();
        tm.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Kept so onDestroy unregisters the same instance and onRestart can read its isCallInProgress
     * flag.
     */
    private PhoneCallListener phoneListener;

    @Override
    protected void onDestroy() {
        // Unregistering drops TelephonyManager's hold on the inner listener, which also references
        // this activity; nulling the field means a repeated pass does nothing.
        if (phoneListener != null) {
            TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            phoneListener = null;
        }
        super.onDestroy();
    }


    /**
     * 正在拨打电话的顾客
     */
    private NewTelNetBean callingBean;

    /**
     * Clears the pending customer, so neither the listener nor onRestart reports a call for it.
     */
    @Override
    protected void onCallRefused() {
        callingBean = null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A customer still marked as being called is reported when the screen comes back from one
        // that covered it, such as the dialer, while no call is in progress, with now as both
        // start and end time. A permission dialog only pauses the screen, so it reports nothing.
        // Whichever runs first, this or the IDLE callback, clears callingBean, so each call is
        // reported only once.
        if (callingBean != null && !phoneListener.isCallInProgress) {
            String endTime = DateUtil.nowDateTime();
            CallUtils.releaseCloop(activity, callingBean.getMobile(), callingBean.getCustomerId(), callingBean.getCustName(), endTime, endTime);
            callingBean = null;
        }
    }

    @Override
    protected String[] getTermTitles() {
        return new String[]{"预约时间", "到访时间", "登记时间"};
    }

    @Override
    protected String[] getStateTitles() {
        return new String[]{"全部", "全部", "全部"};
    }

    @Override
    protected int getOptionGroupsRes() {
        return R.array.phone_net_state;
    }

    /**
     * selectedStateIndex says which of the three state dropdowns from R.array.phone_net_state was
     * opened, and itemIndex which option in it was picked: dropdown 0 sets arrivedState, 1 sets
     * isDeal, 2 sets isCallback, then the list reloads.
     */
    @Override
    protected void onStateSelected(int itemIndex) {
        ArrayList<SimpleChoosedBean> list = filterGroups.get(selectedStateIndex);
        switch (selectedStateIndex) {
            case 0:
                arrivedStateFilter = list.get(itemIndex).getRealValue();
                break;
            case 1:
                isDealFilter = list.get(itemIndex).getRealValue();
                break;
            case 2:
                isCallbackFilter = list.get(itemIndex).getRealValue();
                break;
        }
        refresh();
    }

    @Override
    protected BaseQuickAdapter createItemAdapter() {
        itemAdapter = new PhoneNetworkAdapter(activity);
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is resolved against the adapter's current data, so it indexes the rows
                // as they are displayed.
                NewTelNetBean bean = (NewTelNetBean) ((PhoneNetworkAdapter)itemAdapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // With no stored number nothing is dialed and callingBean keeps whatever
                        // it held before.
                        if (TextUtils.isEmpty(bean.getMobile())) {
                            showToast("没有保存该顾客的号码");
                            return;
                        }
                        // Set before dialing, so the listener and onRestart know which customer to
                        // report.
                        callingBean = bean;
                        callPhone(bean.getMobile(),bean.getPeopleId(),bean.getCustName(),bean.getCustomerId());
                        break;
                    case R.id.iv_choosed:
                        // Toggles the row's selection in pathHelper and updates the tick icon that
                        // was tapped.
                        pathHelper.toggleItemChoice(bean, (ImageView) view);
                        break;
                }
            }
        });
        return itemAdapter;
    }

    /**
     * Builds the request for the current pageNo: fixed filters and sort first, then
     * advanced-filter params, which can override them, then staff, organ and paging values. The
     * subscription ends at DESTROY, so a response that comes after the screen closes is not
     * delivered.
     */
    @Override
    protected void initListener() {
        HashMap<String,String> map = SignUtils.createParams();
        map.putAll(setupStateList());
        //添加title 高级筛选条件
        map.putAll(getFilterParams());
        map.put("developerId", AppUtils.getStaffOrUserId());
        map.put("organId",AppUtils.getOrganId2());
        map.put("pageNum",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        // The secret is computed before removeEmptyEntries runs, so the signed map still contains
        // the empty values that are dropped afterwards.
        map.put("secret",SignUtils.sign(map));
        DisplayUtils.removeEmptyEntries(map);

        // PageTransformer is given the adapter, page number and state layout for the page; onNext
        // only asks pathHelper to refresh afterwards.
        session.listTelNet(map).compose(new PageTransformer<NewTelNetBean>(itemAdapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PagesBean<NewTelNetBean>>(activity,mStateLayout) {
                    @Override
                    public void onNext(PagesBean<NewTelNetBean> pagesBean) {
                        handlePage(pagesBean);
                    }

                    public void handlePage(PagesBean<NewTelNetBean> pagesBean) {
                        pathHelper.refresh();
                    }
                });
    }

    /**
     * 设置筛选状态
     * @return
     */
    private HashMap setupStateList() {
        // Every key is put even when empty; a fresh screen gives today=Y, the three state filters
        // as "", sortColumn "" and sortRule "" before initListener's removeEmptyEntries pass.
        HashMap<String, String> map = new HashMap<>();
        //固定的参数
        map.put("today", todayFilter);
        map.put("arrivedState", arrivedStateFilter);
        map.put("isDeal", isDealFilter);
        map.put("isCallback", isCallbackFilter);
        map.put("sortColumn", setupItemList());
        map.put("sortRule", sortRule);
        return map;
    }

    /**
     * Maps sortIndex to its backend column, or "" for -1 or any index outside the array; for
     * example, sortIndex 1 gives "arrived_time".
     */
    private String setupItemList() {
        if (sortIndex >= 0 && sortIndex < sortColumns.length) {
            return sortColumns[sortIndex];
        }
        return "";
    }

    /**
     * One handler for every bound button; the view binding routes the clicks here.
     */
    @OnClick({R.id.ll_term_f, R.id.ll_term_s, R.id.ll_term_t, R.id.iv_right, R.id.tv_search,R.id.ll_term_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // Opens the create screen; the list reloads when a PhoneNetCreatedEvent is
                // received.
                CreatePhoneNetActivity.start(activity);
                break;
            case R.id.ll_term_f:
                // The label text doubles as the today-filter state. Switching back to today while
                // the advanced filter is shown posts a TodayFilterSelectedEvent instead of refreshing here.
                if (TextUtils.equals(mTvTermF.getText(), "今天")) {
                    todayFilter = "";
                    mTvTermF.setText("全部");
                    refresh();
                } else {
                    todayFilter = "Y";
                    mTvTermF.setText("今天");
                    if (isMoreFilterShown()) {
                        EventBus.getDefault().post(new TodayFilterSelectedEvent());
                    } else {
                        refresh();
                    }
                }
                break;
            case R.id.ll_term_s:
                sortByColumn(0);
                break;
            case R.id.ll_term_t:
                sortByColumn(1);
                break;
            case R.id.ll_term_four:
                sortByColumn(2);
                break;
            case R.id.tv_search:
                PhoneNetSearchCustomerActivity.start(activity);
                break;
        }
    }

    /**
     * Tapping the sorted column flips its direction, starting from desc when no rule is set;
     * tapping another column clears the old icon and starts the new one at desc. Example: from
     * sortIndex -1, a first tap on column 0 gives desc with a down arrow, a second gives asc with
     * an up arrow, a third desc again; a tap on column 2 then resets column 0's icon and sorts
     * column 2 desc.
     */
    private void sortByColumn(int columnIndex) {
        if (sortIndex == columnIndex) {
            if (TextUtils.isEmpty(sortRule) || TextUtils.equals(sortRule,"asc")) {
                sortRule = "desc";
                termIcons[columnIndex].setImageResource(R.mipmap.ic_tria_down);
            } else {
                sortRule = "asc";
                termIcons[columnIndex].setImageResource(R.mipmap.ic_tria_up);
            }
        } else {
            // Must run before sortIndex is overwritten below, because it resets the icon of the
            // column sortIndex still names.
            resetSortIcons();
            sortRule = "desc";
            termIcons[columnIndex].setImageResource(R.mipmap.ic_tria_down);
        }
        sortIndex = columnIndex;
        refresh();
    }

    /**
     * Does nothing while sortIndex is -1.
     */
    private void resetSortIcons() {
        if (sortIndex >= 0 && sortIndex < termIcons.length) {
            termIcons[sortIndex].setImageResource(R.mipmap.ic_tria_none);
        }
    }



    /**
     * Create and change events both reload the list through refresh; ThreadMode.MAIN delivers them
     * on the main thread, where the adapter may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatePhoneNet(PhoneNetCreatedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(PhoneNetChangedEvent event) {
        refresh();
    }

    /****************************** 客户标签改变刷新列表数据**start***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair changedLabel) {
        // NamePair carries the customer id first and the new tags second. Every row with that id
        // is updated, duplicates included, and redrawn with the PAYLOAD_TAGS payload instead of a
        // full rebind; the list is not reloaded.
        List<NewTelNetBean> data = itemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).getCustomerId(), changedLabel.getFirst())) {
                data.get(i).setTags(changedLabel.getSecond());
                itemAdapter.notifyItemChanged(i, PhoneNetworkAdapter.PAYLOAD_TAGS);
            }
        }
    }
    /****************************** end***********************************/

    @Override
    protected void onFilterChanged() {
        //预约时间
        CharSequence stime = getFilterParams().get("appointmentTimeStart");
        // When the advanced filter holds either end of an appointment time range, the today filter
        // is switched off and its label set to 全部, so the two are not sent together; the list is
        // not refreshed here.
        CharSequence etime = getFilterParams().get("appointmentTimeEnd");
        if (!TextUtils.isEmpty(stime) || !TextUtils.isEmpty(etime)) {
            todayFilter = "";
            mTvTermF.setText("全部");
        }
    }
    /*****************************高级筛选end************************************/

    @Override
    protected BaseFragment createFilterFragment() {
        return new RegistrationFilterFragment();
    }

    /**
     * 通话状态监听，挂断后上报通话记录
     */
    public class PhoneCallListener extends PhoneStateListener {
        /**
         * Log tag for the state changes logged below.
         */
        private static final String TAG = "PhoneListener";

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                //响铃阶段
                case TelephonyManager.CALL_STATE_RINGING:
                    Log.e(TAG, "CALL_STATE_RINGING");
                    break;
                //摘机阶段，记录通话开始时间
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Marks the call as live, which also stops onRestart from reporting while the
                    // user comes back during the call.
                    isCallInProgress = true;
                    callStartTime = DateUtil.nowDateTime();
                    Log.e(TAG, "CALL_STATE_OFFHOOK");
                    break;
                //待机阶段
                case TelephonyManager.CALL_STATE_IDLE:
                    Log.e(TAG, "CALL_STATE_IDLE");
                    // IDLE also arrives when the listener is first registered and after calls with
                    // no OFFHOOK seen here; the flag skips those, and a null callingBean skips
                    // calls this screen did not start.
                    if (isCallInProgress) {
                        isCallInProgress = false;
                        callEndTime = DateUtil.nowDateTime();
                        if (callingBean != null) {
                            CallUtils.releaseCloop(activity,callingBean.getMobile(),callingBean.getCustomerId(),callingBean.getCustName(),callStartTime,callEndTime);
                            callingBean = null;
                        }
                    }
                    break;
            }
        }

        /**
         * Shared with onRestart, which skips its report while this is true.
         */
        private boolean isCallInProgress = false;
        private String callStartTime;
        private String callEndTime;
    }

}
