/*
 * Shows one customer's appointment history as a paged list and lets the user add, modify or cancel
 * appointments. initArguments stores the ids from the bundle, and initData wires the adapter,
 * child-button, load-more and refresh listeners before loading the first page. Every fetch goes
 * through loadHistory, which signs the parameters and passes the adapter, the current pageNum and
 * the state layout to PageTransformer. pageNum is the shared state: load-more increments it, while
 * refresh and AppointmentChangedEvent reset it to 1. The fragment is on the EventBus from onCreate
 * until onDestroy, so appointment changes made elsewhere reload this list.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.AppointmentChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.his.ContainReserveBean;
import com.lanravik.oa.model.word.NewAppointmentBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddReserveActivity;
import com.lanravik.oa.view.adapter.clinic.ReserveAdapter;
import com.lanravik.oa.widget.dialog.CommonDialog;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约
 */
public class ReserveFragment extends BaseFragment {


    @BindView(R.id.rv_customer_history)
    RecyclerView mRvCustomerHistory;
    @BindView(R.id.tv_add_record)
    TextView mTvAddRecord;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    /**
     * Filled by initArguments from the bundle keys "customerId", "developerId" and
     * "consultantName"; they stay null when no bundle is given, and customerId is then sent as
     * null in every request.
     */
    private String customerId;
    private String consultantName;
    private String developerId;
    private ReserveAdapter adapter;
    /**
     * One-based page to request next. For example, after two load-more calls the next request
     * sends pageNum=3, and a refresh sends 1 again.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private BaseBean<ContainReserveBean> historyResult;
    /**
     * Saved from the last tapped row, because requestCancel runs later from the dialog and needs
     * both the id to delete and the bean to mark.
     */
    private int selectedId;
    public final static int REQUEST_CODE = 102;
    NewAppointmentBean selectedAppointment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the bus holds no reference
        // to the fragment after it is destroyed.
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
        adapter = new ReserveAdapter();
        mRvCustomerHistory.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The id and the bean are taken from row i before the switch, so both buttons act
                // on the row that was tapped.
                selectedId = adapter.getData().get(i).getId();
                selectedAppointment = adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.bt_modify_reserve://修改预约
                        // Modifying passes the row's own counselor name and the bean itself;
                        // adding from onViewClicked passes consultantName and null instead.
                        AddReserveActivity.start(activity, customerId, selectedAppointment.getAppointmentCounselorName(), selectedAppointment);
                        break;
                    case R.id.bt_cancel_reserve://取消预约
                        // This only asks for confirmation; the delete request is sent from the
                        // dialog's positive button.
                        cancelReserve(i);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before loading, so loadHistory asks for the following
                // page.
                pageNum++;
                loadHistory();
            }
        });
        mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onRetry() {

            }
        });

        // The first load uses the initial pageNum of 1.
        loadHistory();
    }

    /**
     * Confirmation dialog: only the positive button calls requestCancel, and both buttons close
     * the dialog.
     */
    private void cancelReserve(int i) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("提示")
                .setTitle("是否取消预约?")
                .setNegativeText("取消")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        requestCancel();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void initArguments(Bundle bundle) {
        if (bundle != null) {
            customerId = bundle.getString("customerId");
            developerId = bundle.getString("developerId");
            consultantName = bundle.getString("consultantName");
        }
    }


    /**
     * Deletes the appointment whose id is selectedId. On success the row stays in the list: its
     * bean gets isArrived 2 and the list is redrawn, so the cancelled appointment shows in its new
     * state.
     */
    private void requestCancel() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("id", String.valueOf(selectedId));
        // SignUtils.sign receives the map only after every other key is in it; each request in
        // this file keeps that order and puts "secret" last.
        params.put("secret", SignUtils.sign(params));
        session.deletePreregistration(params)
                .compose(new SaveTransformer())
                .subscribe(new ListObserver(activity) {

                    @Override
                    public void onNext(Object o) {
                        // The response is cast to String and handled by onSuccess. onSuccess calls
                        // super.onNext first, so ListObserver's own handling runs before the local
                        // update.
                        onSuccess((String) o);
                    }

                    public void onSuccess(String response) {
                        super.onNext(response);
                        selectedAppointment.setIsArrived(2);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void loadHistory() {
        HashMap<String, String> params = SignUtils.createParams();
        params.put("customerId", customerId);
        // This list always asks for registrationType 2.
        params.put("registrationType", String.valueOf(2));
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("secret", SignUtils.sign(params));
        session.listPreregistrationHistory(params)
                .compose(new PageTransformer<>(adapter, pageNum, mStateLayout))
                .subscribe(new DefaultObserver(activity, mStateLayout));
    }

    @OnClick(R.id.tv_add_record)
    public void onViewClicked() {
        // A null bean starts the add screen with no existing appointment.
        AddReserveActivity.start(activity, customerId, consultantName, null);

    }

    /**
     * Runs on the main thread. It resets to page 1 and reloads; the notifyDataSetChanged call runs
     * at once and does not wait for the new data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(AppointmentChangedEvent event) {
        pageNum = 1;
        loadHistory();
        adapter.notifyDataSetChanged();
    }

    //刷新
    private void refresh() {
        // Pull-to-refresh always reloads from the first page.
        pageNum = 1;
        loadHistory();
    }
}
