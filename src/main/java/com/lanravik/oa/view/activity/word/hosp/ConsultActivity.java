/*
 * Shows a paged list of counsel records for the current counselor and organ, filtered and sorted
 * by the fields held on this activity. Term clicks, state picks and sort toggles change those
 * fields and call refresh. initListener then reads the fields into a signed request and loads the
 * page into ConsultAdapter. EventBus posts either patch customer tags in the loaded rows or force
 * a reload. A scan result opens the customer search screen.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.ConsultChangedEvent;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.NewConsultBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.fragment.MemberFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ConsultSearchCustomerActivity;
import com.lanravik.oa.view.adapter.word.hosp.ConsultAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultActivity extends BaseHospActivity {
    /**
     * "Y" limits the list to today and "N" shows all dates. The first term click flips it, and the
     * search screen receives the same value.
     */
    private String isToday = "Y";
    private String keyword = "";
    private String filterText = "";
    private String pendingText = "";
    /**
     * Starts at "0". Together with isToday "Y", this default turns on order numbers in the
     * adapter.
     */
    private String counselState = "0";
    private String orderState = "";
    private String callbackState = "";
    /**
     * -1 means no column has been sorted yet, so setupStateList has no icon to reset on the first
     * toggle.
     */
    private int sortColumn = -1;
    /**
     * Index 0 is sent as triageTimeSort and index 1 as orderTimeSort. An empty string means that
     * column is not sorted.
     */
    private String[] sortOrders = {"", ""};

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ConsultActivity.class));
    }

    @Override
    protected String[] getTermTitles() {
        return new String[]{"分诊时间", "开单时间"};
    }

    @Override
    protected String[] getStateTitles() {
        return new String[]{"待咨询", "全部", "全部"};
    }

    @Override
    protected int getOptionGroupsRes() {
        return R.array.consult_state;
    }

    @Override
    public void initView() {
        super.initView();
        hideViews(mIvPatch);
        showViews(mRightScan);
        hideViews(mIvRight);
        setupRefresh();
        showViews(mIvMoreFilter);
    }

    @Override
    protected BaseQuickAdapter createItemAdapter() {
        itemAdapter = new ConsultAdapter(activity);
        return itemAdapter;
    }

    @Override
    protected void initListener() {
        HashMap hashMap = SignUtils.createParams();
        hashMap.putAll(initStateViews());
        hashMap.putAll(getFilterParams());
        hashMap.put("counselorId", AppUtils.getStaffOrUserId());
        hashMap.put("organId", AppUtils.getOrganId2());
        hashMap.put("pageNum", String.valueOf(pageNo));
        hashMap.put("pageSize", String.valueOf(pageSize));
        // The secret is computed over every entry put before this line, so any new request field
        // must be added above it.
        hashMap.put("secret", SignUtils.sign(hashMap));
        DisplayUtils.removeEmptyEntries(hashMap);

        // Order numbers are shown only for the default view of today with counselState "0". Any
        // other date or state hides them.
        if (TextUtils.equals((CharSequence) hashMap.get("isToday"), "Y")
                && TextUtils.equals((CharSequence) hashMap.get("counselState"), "0")) {
            ((ConsultAdapter) itemAdapter).setShowOrderNumber(true);
        } else {
            ((ConsultAdapter) itemAdapter).setShowOrderNumber(false);
        }

        // PageTransformer uses pageNo to decide how the result goes into itemAdapter and
        // mStateLayout. bindUntilEvent drops the response if the activity is destroyed first.
        session.listCounselPage(hashMap)
                .compose(new PageTransformer<>(itemAdapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * Keys here are the request parameter names. Blank sort or state values go in as empty
     * strings.
     */
    private TreeMap initStateViews() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("isToday", isToday);
        treeMap.put("triageTimeSort", sortOrders[0]);
        treeMap.put("orderTimeSort", sortOrders[1]);
        treeMap.put("counselState", counselState);
        treeMap.put("orderState", orderState);
        treeMap.put("callbackState", callbackState);
        return treeMap;
    }

    @Override
    protected void onStateSelected(int position) {
        // selectedStateIndex picks one of the three option groups, in the order of getStateTitles.
        // For example, index 1 with position 2 sets orderState to the third order option's real
        // value.
        ArrayList<SimpleChoosedBean> list = filterGroups.get(selectedStateIndex);
        switch (selectedStateIndex) {
            case 0 /* counsel */:
                counselState = list.get(position).getRealValue();
                break;
            case 1 /* order */:
                orderState = list.get(position).getRealValue();
                break;
            case 2 /* callback */:
                callbackState = list.get(position).getRealValue();
                break;
            default:
                break;
        }
        // Any state change reloads from the first page so old and new filters are never mixed in
        // one list.
        refresh();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.ll_term_f, R.id.ll_term_s, R.id.ll_term_t, R.id.ll_term_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                Intent intent = new Intent(activity, ConsultSearchCustomerActivity.class);
                intent.putExtra("TO_DAY", isToday);
                startActivity(intent);
                break;
            case R.id.ll_term_f:
                // The label text itself holds the toggle state. Showing "今天" switches to all dates
                // ("N"), otherwise it switches back to today ("Y").
                if (TextUtils.equals(mTvTermF.getText(), "今天")) {
                    isToday = "N";
                    mTvTermF.setText("全部");
                } else {
                    isToday = "Y";
                    mTvTermF.setText("今天");
                }
                refresh();
                break;
            case R.id.ll_term_s:
                toggleSort(0);
                break;
            case R.id.ll_term_t:
                toggleSort(1);
                break;
            case R.id.ll_term_four:
                toggleSort(2);
                break;
        }
    }

    /**
     * Clicking the sorted column again flips asc and desc. Clicking a new column clears the old
     * one and starts the new one at desc. For example, clicking column 0 twice gives desc with a
     * down icon, then asc with an up icon.
     */
    private void toggleSort(int x) {
        if (sortColumn == x) {
            if (TextUtils.equals("asc", sortOrders[x])) {
                sortOrders[x] = "desc";
                termIcons[x].setImageResource(R.mipmap.ic_tria_down);
            } else {
                sortOrders[x] = "asc";
                termIcons[x].setImageResource(R.mipmap.ic_tria_up);
            }
        } else {
            setupStateList();
            sortOrders[x] = "desc";
            termIcons[x].setImageResource(R.mipmap.ic_tria_down);
        }
        // Recorded after the branch so the next click can tell whether it hit the same column.
        sortColumn = x;
        refresh();
    }

    /**
     * Resets the previously sorted column's icon and order, so at most one sort parameter is
     * non-empty at a time.
     */
    private void setupStateList() {
        if (sortColumn >= 0 && sortColumn < termIcons.length) {
            termIcons[sortColumn].setImageResource(R.mipmap.ic_tria_none);
            sortOrders[sortColumn] = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair pair) {
        // Rows are matched by customerId compared as a string with pair.getFirst(). Every matching
        // row gets the new tags and is rebound with payload 1 instead of a full redraw.
        List<NewConsultBean> list = (List<NewConsultBean>) (itemAdapter.getData());
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(String.valueOf(list.get(i).getCustomerId()), pair.getFirst())) {
                list.get(i).setCustTags(pair.getSecond());
                itemAdapter.notifyItemChanged(i, 1);
            }
        }
    }

    /**
     * The event's content is ignored; any ConsultChangedEvent post reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ToUpdateData(ConsultChangedEvent event) {
        refresh();
    }

    @Override
    protected void onScanResult(ScanResultBean bean) {
        // An id of 0 is taken to mean the scanned customer does not exist.
        if (bean.getId() == 0) {
            showToast("该用户不存在");
        } else {
            ConsultSearchCustomerActivity.startWithCustId(activity, String.valueOf(bean.getId()));
        }
    }

    @Override
    protected String getModelType() {
        return "3";
    }

    @Override
    protected BaseFragment createFilterFragment() {
        return new MemberFilterFragment();
    }
}
