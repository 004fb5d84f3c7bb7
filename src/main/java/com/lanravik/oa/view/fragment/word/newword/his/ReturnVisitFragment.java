/*
 * Shows one customer's return-visit history as a paged list. From each row the user can open a
 * screen to record the visit, or cancel it after confirming. Each fetch goes through loadVisits
 * with the shared pageNum: load-more increments it, while refresh and
 * CustomerReturnVisitChangedEvent reset it to 1. Requests are bound to the fragment's DESTROY
 * event. templateType, read from the arguments, picks both the adapter's mode and the permission
 * rule for adding a record. The fragment is on the EventBus from onCreate until onDestroy.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.CustomerReturnVisitChangedEvent;
import com.lanravik.oa.model.his.ReturnVisitBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.DateUtil;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddReturnVisitActivity;
import com.lanravik.oa.view.adapter.clinic.ReturnVisitAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回访
 */
public class ReturnVisitFragment extends BaseFragment {

    Unbinder unbinder4;
    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    private ReturnVisitAdapter adapter;
    private String customerId;
    /**
     * Expected to be "回访" or "电网"; with any other value the add-record button does nothing. It
     * must be non-null when that button is tapped, because a switch on a null String throws
     * NullPointerException.
     */
    private String templateType;
    private String developerId;
    private List<ReturnVisitBean> visits;
    private int pageNum = 1;
    private int pageSize = 15;
    private int selectedId;
    private ReturnVisitBean selectedVisit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_data;
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (getArguments() != null) {
            customerId = bundle.getString("customerId");
            templateType = bundle.getString("templateType");
            developerId = bundle.getString("developerId");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter takes templateType at construction, so initArguments must already have set
        // it when this runs.
        adapter = new ReturnVisitAdapter(templateType);
        mRvCustomerHistory.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The id and the bean are saved before the switch, so both buttons and the later
                // cancel request act on row i.
                selectedId = adapter.getData().get(i).getId();
                selectedVisit = adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.bt_add_record://添加回访记录
                        switch (templateType) {
                            case "回访":
                                // For "回访" all four conditions must hold. The current user is the
                                // callback or special staff member, the visit is not done yet
                                // (isCallback 0), a planner name is set, and the planned time is
                                // not after now. For example, the callback staff member can open a
                                // visit planned for yesterday, but a tap on one planned for
                                // tomorrow does nothing.
                                if ((TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(selectedVisit.getCallbackId()))
                                        || TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(selectedVisit.getSpecialId())))
                                        && selectedVisit.getIsCallback() == 0
                                        && !TextUtils.isEmpty(selectedVisit.getPlannerName())
                                        && DateUtil.isNotAfterDateTime(selectedVisit.getPlanTime(), DateUtil.nowDateTime())) {
                                    Intent intent = new Intent(activity, AddReturnVisitActivity.class);
                                    // The selected visit is sent to AddReturnVisitActivity under
                                    // the key "mVisitBean" and started with request code 1.
                                    intent.putExtra("mVisitBean", selectedVisit);
                                    startActivityForResult(intent, 1);
                                }
                                break;
                            case "电网":
                                // For "电网" the user must be the planner, and no planner name is
                                // required; the isCallback and time rules are the same as for
                                // "回访".
                                if (TextUtils.equals(AppUtils.getStaffOrUserId(), String.valueOf(selectedVisit.getPlannerId()))
                                        && selectedVisit.getIsCallback() == 0
                                        && DateUtil.isNotAfterDateTime(selectedVisit.getPlanTime(), DateUtil.nowDateTime())) {
                                    Intent intent = new Intent(activity, AddReturnVisitActivity.class);
                                    intent.putExtra("mVisitBean", selectedVisit);
                                    startActivityForResult(intent, 1);
                                }
                                break;
                        }
                        break;
                    case R.id.bt_cancel_return_visit://取消回访
                        cancelVisit(i);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before loading so the next page is requested. This listener is also
                // given mRvCustomerHistory as the RecyclerView.
                pageNum++;
                loadVisits();
            }
        }, mRvCustomerHistory);
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });

        loadVisits();
    }

    /**
     * Confirmation dialog; the tapped position is passed through to requestCancel so the right row
     * can be removed on success.
     */
    private void cancelVisit(int position) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示")
                .setTitle("确定要取消此条回访?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        requestCancel(position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Deletes the return visit with selectedId. Unlike a cancelled appointment, a cancelled visit
     * is removed from the list at the given position.
     */
    private void requestCancel(int position) {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(selectedId));
        params.put("secret", SignUtils.sign(params));
        session.deleteCallback(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast to String. onSuccess calls super.onNext before
                        // removing the row.
                        onSuccess((String) o);
                    }

                    public void onSuccess(String response) {
                        super.onNext(response);
                        adapter.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadVisits() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));

        // RxLifecycle's bindUntilEvent ends the request when the fragment reaches DESTROY, so no
        // result is handled after that.
        session.listCallbackHistory(params).compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    /**
     * Delivered on the main thread. Any CustomerReturnVisitChangedEvent reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(CustomerReturnVisitChangedEvent event) {
        // Any change event resets to the first page; this is the same path that pull-to-refresh
        // takes.
        pageNum = 1;
        loadVisits();
    }

    //刷新
    private void refresh() {
        pageNum = 1;
        loadVisits();
    }

}
