/*
 * Shows a paged list of appointments for the current organ and user, reusing the state tabs,
 * filter panel, paging and adapter supplied by BaseHospActivity. Four fields hold the tab and term
 * choices. initListener() merges them with the filter panel's parameters, folds project and
 * category into one field, signs the map and requests a page into itemAdapter. State selection,
 * the today/week toggle and the appointment created or changed events call refresh(), while a
 * label change event patches matching rows in place. A start or end time in the filter forces the
 * week label and drops dayOrWeek from the request.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.AppointmentCreatedEvent;
import com.lanravik.oa.event.TodayFilterSelectedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.AppointmentFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.SimpleSearchCustActivity;
import com.lanravik.oa.view.adapter.word.hosp.AppointmentAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的预约
 */
public class AppointmentActivity extends BaseHospActivity {

    @BindView(R.id.tv_term_today)
    TextView mTvToday;

    private String dayOrWeek = "Y"; //		类型(Y:当天，N:一周内)
    /**
     * Set from the chosen option's real value in the first state tab; starts at "0".
     */
    private String isArrived = "0"; //		是否到店
    /**
     * Set to "N" only when the third option of the first tab is chosen; every other option of that
     * tab clears it.
     */
    private String isValid = "";
    /**
     * Empty until an option in the second state tab is chosen.
     */
    private String acceptsState = "";

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AppointmentActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected String[] getTermTitles() {
        return new String[0];
    }

    @Override
    protected String[] getStateTitles() {
        return new String[]{"未到店", "全部"};
    }

    @Override
    protected int getOptionGroupsRes() {
        // onStateSelected() indexes the option groups from this resource by tab and option, so the
        // order of its entries must match the switch cases there.
        return R.array.appointment_state;
    }

    @Override
    public void initData() {
        super.initData();
        setupRefresh();
    }

    @Override
    protected void initListener() {
        // The filter parameters are added after the state fields, so a filter key with the same
        // name as a state field overwrites it.
        HashMap params = SignUtils.createParams();
        params.putAll(initStateViews());
        params.putAll(getFilterParams());

        // 项目优先于分类作为预约诉求
        if (!TextUtils.isEmpty((CharSequence) params.get("appointmentProject"))) {
            params.put("appealType", "1");
            params.put("appointmentProjectOrCategory", params.get("appointmentProject"));
            params.remove("appointmentProject");
            params.remove("appointmentCategory");
        } else if (!TextUtils.isEmpty((CharSequence) params.get("appointmentCategory"))) {
            params.put("appealType", "2");
            params.put("appointmentProjectOrCategory", params.get("appointmentCategory"));
            params.remove("appointmentCategory");
        }

        if (!TextUtils.isEmpty((CharSequence) params.get("preregistrationEndTime"))
                || !TextUtils.isEmpty((CharSequence) params.get("preregistrationStartTime"))) {
            // An explicit start or end time replaces the today/week term, so dayOrWeek is set to
            // null before signing.
            params.put("dayOrWeek", null);
        }

        params.put("author", AppUtils.getStaffOrUserId());
        params.put("organId", AppUtils.getOrganId2());
        // Page number and size come from the base class's paging state and are included in the
        // signed map.
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        DisplayUtils.removeEmptyEntries(params);
        // PageTransformer fills itemAdapter and the state layout for the current pageNo, and the
        // subscription is bound to end when the activity is destroyed.
        session.listPreregistrationPage(params)
                .compose(new PageTransformer<>(itemAdapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @Override
    protected void onStateSelected(int index) {
        // selectedStateIndex tells which tab is open and index which option was picked in it. For
        // example, tab 0 with option 2 sets isArrived from that option and isValid to "N", while
        // options 0 and 1 clear isValid.
        ArrayList<SimpleChoosedBean> list = filterGroups.get(selectedStateIndex);
        switch (selectedStateIndex) {
            case 0: //是否到店
                switch (index) {
                    case 0:
                    case 1:
                        isArrived = list.get(index).getRealValue();
                        isValid = "";
                        break;
                    case 2:
                        isArrived = list.get(index).getRealValue();
                        isValid = "N";
                        break;
                    default:
                        isArrived = list.get(index).getRealValue();
                        isValid = "";
                        break;
                }
                break;
            case 1:
                acceptsState = list.get(index).getRealValue();
                break;
        }
        // Every selection reloads the list, even when the value did not change.
        refresh();
    }

    /**
     * Returns the term and state fields as a sorted map; empty values are still included at this
     * point.
     */
    private TreeMap initStateViews() {
        TreeMap params = new TreeMap();
        params.put("dayOrWeek", dayOrWeek);
        params.put("isArrived", isArrived);
        params.put("isValid", isValid);
        params.put("acceptsState", acceptsState);
        return params;
    }

    @Override
    public void initView() {
        super.initView();
        // The patch button is hidden here but stays bound for clicks.
        showViews(mRightScan);
        hideViews(mIvPatch);
        showViews(mIvMoreFilter);
    }

    @Override
    protected BaseQuickAdapter createItemAdapter() {
        // The assignment also stores the adapter in itemAdapter, which initListener() and
        // onChangedLabel() read.
        return itemAdapter = new AppointmentAdapter(activity);
    }

    @OnClick({R.id.iv_right, R.id.tv_search, R.id.ll_term_today, R.id.iv_patch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                // The plus button opens creation with TYPE_ADD and no scan data.
                CreateAppointmentActivity.start(activity, CreateAppointmentActivity.TYPE_ADD, null);
                break;
            case R.id.iv_patch:
                // The patch button only shows a toast.
                showToast("跳转到我的预约h5页面");
                break;
            case R.id.tv_search:
                SimpleSearchCustActivity.startWithType(activity, SimpleSearchCustActivity.TYPE_CUSTOMER);
                break;
            // Going from today to week refreshes at once. Going back to today posts TodayFilterSelectedEvent
            // instead of refreshing while the filter panel is open.
            case R.id.ll_term_today:
                // The label text holds the toggle's state: "今天" means today is active, so this
                // branch switches to the week. mTvToday and dayOrWeek must change together to stay
                // in step.
                if (TextUtils.equals(mTvToday.getText(), "今天")) {
                    dayOrWeek = "N";
                    mTvToday.setText("一周内");
                    refresh();
                } else {
                    dayOrWeek = "Y";
                    mTvToday.setText("今天");
                    if (isMoreFilterShown()) {
                        EventBus.getDefault().post(new TodayFilterSelectedEvent());
                    } else {
                        refresh();
                    }
                }
                break;
        }
    }

    /**
     * New appointments reload the list rather than being inserted into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateAppointment(AppointmentCreatedEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        // Every row whose customer id matches the pair's first value gets the new tags, and each
        // is notified with the label payload instead of a full change.
        List<NewAppointmentBean> list = itemAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(String.valueOf(list.get(i).getCustId()), pair.getFirst())) {
                list.get(i).setCustTags(pair.getSecond());
                itemAdapter.notifyItemChanged(i, AppointmentAdapter.PAYLOAD_LABEL_REFRESH);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(AppointmentChangedEvent event) {
        refresh();
    }

    @Override
    protected void onFilterChanged() {
        // A start or end time in the filter switches the term to the week, which keeps the label
        // in line with the request, where dayOrWeek is nulled for the same case.
        if (!TextUtils.isEmpty(getFilterParams().get("preregistrationStartTime"))
                || !TextUtils.isEmpty(getFilterParams().get("preregistrationEndTime"))) {
            dayOrWeek = "N";
            mTvToday.setText("一周内");
        }
    }

    @Override
    protected void onScanResult(ScanResultBean bean) {
        // TYPE_FROM_SCAN marks creation from a scan, while the plus button uses TYPE_ADD.
        CreateAppointmentActivity.start(activity,CreateAppointmentActivity.TYPE_FROM_SCAN, bean);
    }

    @Override
    protected BaseFragment createFilterFragment() {
        return new AppointmentFilterFragment();
    }
}
