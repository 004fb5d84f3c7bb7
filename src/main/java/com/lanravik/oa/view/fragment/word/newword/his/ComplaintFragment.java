/*
 * Shows the complaints of one customer one page at a time, and lets each row either open the
 * handling screen or push the complaint to the customer. initArguments sets customerId. initData
 * wires the row button, load-more and pull-to-refresh, then loads page one from
 * session.listComplaintByCustomerPage, and PageTransformer feeds the adapter and the state layout.
 * A ComplaintChangedEvent, received on the main thread between onCreate and onDestroy, reloads the
 * list from page one.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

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
import com.lanravik.oa.event.ComplaintChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.word.ComplainBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.net.SaveTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.HandleComplaintActivity;
import com.lanravik.oa.view.adapter.clinic.ComplaintAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉
 */

public class ComplaintFragment extends BaseFragment {

  @BindView(R.id.rv_customer_history)
  RecyclerView mRvComplaint;
  @BindView(R.id.state_layout)
  StateLayout mStateLayout;

  private ComplaintAdapter adapter;
  private int pageSize = 15;
  /**
   * Starts at 1, grows by one on each load-more, and returns to 1 on refresh or on a complaint
   * event.
   */
  private int pageNum = 1;
  private String customerId;
  private BaseBean<PagesBean<ComplainBean>> response;
  private ComplainBean selectedComplaint;
  Unbinder unbinder2;
  private List<ComplainBean> complaints;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_customer_data;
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
    mRvComplaint.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new ComplaintAdapter();
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken by position from the adapter's current data, and the button's own label
        // picks the action. The exact text 处理反馈 opens HandleComplaintActivity with that complaint;
        // any other label pushes the complaint instead.
        selectedComplaint = ComplaintFragment.this.adapter.getData().get(position);
        // The label is looked up inside the clicked child view, so the click must come from that
        // button or from a view that contains it.
        TextView tvHandle = view.findViewById(R.id.tv_handle_complaint);
        String text = tvHandle.getText().toString();
        if (TextUtils.equals(text, "处理反馈")) {
          HandleComplaintActivity.start(activity, selectedComplaint);
        } else {
          pushComplaint(selectedComplaint.getCustId(), selectedComplaint.getId());
        }
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        pageNum++;
        loadData();
      }
    });
    mRvComplaint.setAdapter(adapter);
    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        refresh();
      }

      @Override
      public void onRetry() {

      }
    });
    loadData();
  }

  /**
   * Asks the server to push one complaint to its customer. dataType is sent as the fixed value 4,
   * and the secret is signed over all three fields before it is added.
   */
  private void pushComplaint(int custId, int complaintId) {
    HashMap<String, String> map = SignUtils.createParams();
    map.put("businessId", String.valueOf(complaintId));
    map.put("dataType", "4");
    map.put("custId", String.valueOf(custId));
    map.put("secret", SignUtils.sign(map));
    session.pushHisMsgToCustomer(map)
        .compose(new SaveTransformer())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new DefaultObserver<String>(activity) {
          @Override
          public void onNext(String result) {
            // After a successful push the user sees a toast and the host activity closes, which
            // also ends this fragment.
            super.onNext(result);
            ComplaintFragment.this.showToast("推送成功");
            activity.finish();
          }
        });
  }

  /**
   * Each call captures the current pageNum in PageTransformer, so pageNum must be set before the
   * call. The request is dropped once the fragment is destroyed.
   */
  private void loadData() {
    HashMap<String, String> map = SignUtils.createParams();
    map.put("customerId", customerId);
    map.put("pageNum", String.valueOf(pageNum));
    map.put("pageSize", String.valueOf(pageSize));
    map.put("secret", SignUtils.sign(map));
    session.listComplaintByCustomerPage(map)
        .compose(new PageTransformer<ComplainBean>(adapter, pageNum, mStateLayout))
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new DefaultObserver(activity, mStateLayout));
  }

  @Override
  public void initArguments(Bundle args) {
    if (getArguments() != null) {
      customerId = args.getString("customerId");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onToUpdate(ComplaintChangedEvent event) {
    if (complaints != null) {
      complaints.clear();
    }
    // A ComplaintChangedEvent reloads the list from the first page.
    pageNum = 1;
    loadData();
  }

  private void refresh() {
    pageNum = 1;
    loadData();
  }
}
