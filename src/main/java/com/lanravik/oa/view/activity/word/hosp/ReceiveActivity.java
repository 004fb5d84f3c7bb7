/*
 * Shows the reception list of customers, by default today's customers who have not arrived. Filter
 * and sort fields become a signed request each time initListener runs, and the adapter's order
 * numbers are switched on only when that request is for today and not arrived. A scan routes to
 * the customer data, appeal or create screen depending on the scan result's flags. EventBus events
 * reload the list or patch a customer's tags in place.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.AppealChangedEvent;
import com.lanravik.oa.event.NamePair;
import com.lanravik.oa.event.ReceptionChangedEvent;
import com.lanravik.oa.model.SimpleChoosedBean;
import com.lanravik.oa.model.word.ReceiveBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.model.word.ScanResultBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DisplayUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.CustomerDataActivity;
import com.lanravik.oa.view.activity.word.hosp.fragment.ProjectFilterFragment;
import com.lanravik.oa.view.activity.word.hosp.search.ReceiveSearchCustomerActivity;
import com.lanravik.oa.view.adapter.word.hosp.ReceiveAdapter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 接待
 */
public class ReceiveActivity extends BaseHospActivity {


    //今天筛选 留空传""
    private String todayFilter = "Y";

    //登记类型筛选 留空传""
    private String registrationTypeFilter = "";

    //到店状态筛选 0未到店
    private String arrivedStateFilter = "0";

    //排序项
    private int sortIndex = -1;
    //排序规则
    private String sortRule = "";
    /**
     * Index 0 maps to arrived_time; any other sortIndex yields an empty sortColumn in
     * setupStateList.
     */
    private String[] sortColumns = {"arrived_time"};




    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ReceiveActivity.class);
        activity.startActivity(starter);
    }

    @Override
    protected String[] getTermTitles() {
        return new String[]{"到访时间"};
    }

    @Override
    protected String[] getStateTitles() {
        // Two state dropdowns: index 0 sets registrationType, index 1 sets arrivedState in
        // onStateSelected.
        return new String[]{"全部", "未到店"};
    }

    /**
     * Setup runs here after the base initData; it also shows the scan button whose results arrive
     * in onScanResult.
     */
    @Override
    public void initData() {
        super.initData();
        showViews(mRightScan);
        mTvSearch.setText(R.string.search_customer_hint_appoint);
        setupRefresh();
        showViews(mIvMoreFilter);
    }

    @Override
    protected int getOptionGroupsRes() {
        return R.array.receive_state;
    }

    /**
     * Giving arrivedStateFilter any value other than "0" turns order numbers off in the next
     * request.
     */
    @Override
    protected void onStateSelected(int itemIndex) {
        ArrayList<SimpleChoosedBean> list = filterGroups.get(selectedStateIndex);
        switch (selectedStateIndex) {
            case 0:
                registrationTypeFilter = list.get(itemIndex).getRealValue();
                break;
            case 1:
                arrivedStateFilter = list.get(itemIndex).getRealValue();
                break;
        }
        refresh();
    }

    @Override
    protected BaseQuickAdapter createItemAdapter() {
        itemAdapter = new ReceiveAdapter(activity);
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReceiveBean bean = (ReceiveBean) ((ReceiveAdapter)itemAdapter).getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_choosed:
                        pathHelper.toggleItemChoice(bean, (ImageView) view);
                        break;
                }
            }
        });
        return itemAdapter;
    }

    @Override
    protected void initListener() {
        HashMap<String,String> map = SignUtils.createParams();
        map.putAll(initStateViews());
        //添加title 高级筛选条件
        map.putAll(getFilterParams());
        map.put("organId",AppUtils.getOrganId2());
        map.put("pageNum",String.valueOf(pageNo));
        map.put("pageSize",String.valueOf(pageSize));
        map.put("secret",SignUtils.sign(map));
        DisplayUtils.removeEmptyEntries(map);
        //请求今天且未到店的数据时开启
        if (TextUtils.equals(map.get("today"), "Y")
                && TextUtils.equals(map.get("arrivedState"), "0")) {
            ((ReceiveAdapter)itemAdapter).setShowOrderNumber(true);
        } else {
            ((ReceiveAdapter)itemAdapter).setShowOrderNumber(false);
        }

        // Same request flow as the signed map above: PageTransformer applies the page, onNext
        // refreshes pathHelper, and the subscription ends at DESTROY.
        session.getReceptionCustomerList(map).compose(new PageTransformer<ReceiveBean>(itemAdapter, pageNo, mStateLayout))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DefaultObserver<PagesBean<ReceiveBean>>(activity,mStateLayout) {
                    @Override
                    public void onNext(PagesBean<ReceiveBean> pagesBean) {
                        handlePage(pagesBean);
                    }

                    public void handlePage(PagesBean<ReceiveBean> pagesBean) {
                        pathHelper.refresh();
                    }
                });
    }

    /**
     * Builds the fixed filter and sort parameters. Empty values are removed later in initListener.
     */
    private HashMap initStateViews(){
        // Defaults give today=Y, arrivedState=0, registrationType "", sortColumn "" and sortRule
        // "".
        HashMap<String, String> map = new HashMap<>();
        //固定的参数
        map.put("today", todayFilter);
        map.put("arrivedState", arrivedStateFilter);
        map.put("registrationType", registrationTypeFilter);
        map.put("sortColumn", setupStateList());
        map.put("sortRule", sortRule);
        return map;
    }

    /**
     * Returns "arrived_time" only when sortIndex is 0; -1 and 1 both give "".
     */
    private String setupStateList() {
        if (sortIndex >= 0 && sortIndex < sortColumns.length) {
            return sortColumns[sortIndex];
        }
        return "";
    }


    @OnClick({R.id.ll_term_f, R.id.ll_term_s, R.id.ll_term_t, R.id.iv_right, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                CreateClientActivityNew.startCreate(activity);
                break;
            case R.id.ll_term_f:
                // Both directions refresh at once; the advanced filter is not consulted here.
                if (TextUtils.equals(mTvTermF.getText(), "今天")) {
                    todayFilter = "";
                    mTvTermF.setText("全部");
                } else {
                    todayFilter = "Y";
                    mTvTermF.setText("今天");
                }
                refresh();
                break;
            case R.id.ll_term_s:
                sortByColumn(0);
                break;
            case R.id.ll_term_t:
                sortByColumn(1);
                break;
            case R.id.tv_search:
                ReceiveSearchCustomerActivity.start(activity);
                break;
        }
    }

    /**
     * Repeated taps on the same column alternate desc, asc, desc; switching columns first clears
     * the previous column's icon while sortIndex still names it, then starts at desc.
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
            setupItemList();
            sortRule = "desc";
            termIcons[columnIndex].setImageResource(R.mipmap.ic_tria_down);
        }
        sortIndex = columnIndex;
        refresh();
    }

    /**
     * Resets the icon of the column in sortIndex; does nothing while it is -1.
     */
    private void setupItemList() {
        if (sortIndex >= 0 && sortIndex < termIcons.length) {
            termIcons[sortIndex].setImageResource(R.mipmap.ic_tria_none);
        }
    }


    /**
     * AppealChangedEvent and ReceptionChangedEvent both trigger a full reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateReceive(AppealChangedEvent event) {
        refresh();
    }

    /****************************** list列表改变刷新列表数据**start***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListChange(ReceptionChangedEvent event) {
        refresh();
    }
    /****************************** end***********************************/

    /****************************** 客户标签改变刷新列表数据**start***********************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangedLabel(NamePair changedLabel) {
        List<ReceiveBean> data = itemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // Customer ids are compared as strings through String.valueOf, and payload 1 lets the
            // adapter redraw each matching row partially.
            if (TextUtils.equals(String.valueOf(data.get(i).getCustomerId()), changedLabel.getFirst())) {
                data.get(i).setTags(changedLabel.getSecond());
                itemAdapter.notifyItemChanged(i, 1);
            }
        }
    }
    /****************************** end***********************************/

    @Override
    protected void onScanResult(ScanResultBean resultBean) {
        // Customers with isArrived "1" go straight to the reception customer data. Otherwise the
        // flags decide: preregistered and not new opens the data screen, neither preregistered nor
        // new opens AddAppealActivity, new opens client creation. Example: isArrived "0",
        // isPreregistration 1, isNew 1 fails both isNew == 0 tests and creates a client.
        if (TextUtils.equals(resultBean.getIsArrived(),"1")) {
            CustomerDataActivity.start(activity,"接待",String.valueOf(resultBean.getId()),true);
        }else{
            if (resultBean.getIsPreregistration() == 1 && resultBean.getIsNew() == 0) {
                CustomerDataActivity.start(activity,"接待",String.valueOf(resultBean.getId()),true);
            }
            else if (resultBean.getIsPreregistration() == 0 && resultBean.getIsNew() == 0) {
                AddAppealActivity.start(activity,resultBean);
            }
            //无客户去创建
            else if (resultBean.getIsNew() == 1) {
                CreateClientActivityNew.startFromScan(activity,resultBean);
            }
            else {
                // Reached when isNew is neither 0 nor 1, or when isNew is 0 and isPreregistration
                // is neither 0 nor 1.
                showToast("没有该顾客信息，请重新扫码");
            }
        }
    }

    @Override
    protected String getModelType() {
        // Model type code this screen hands to the base class.
        return "2";
    }

    @Override
    protected BaseFragment createFilterFragment() {
        return new ProjectFilterFragment();
    }
}
