/*
 * Loads a customer's case notes page by page into MedicalRecordAdapter and opens a tapped record
 * in CreateCaseActivity for editing. pageNum is the shared cursor: load-more increments it before
 * requesting, while refresh and the change event set it back to 1. loadRecords reads pageNum at
 * call time and hands it to PageTransformer together with the adapter and StateLayout.
 * bindUntilEvent stops delivery once the fragment reaches DESTROY.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.MedicalRecordChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.newword.MedicalRecordBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.PageTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.CreateCaseActivity;
import com.lanravik.oa.view.adapter.clinic.MedicalRecordAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of the customer's medical records, 15 per page. It restarts at page 1 on refresh or
 * on a MedicalRecordChangedEvent.
 */
public class MedicalRecordFragment extends BaseFragment {

  @BindView(R.id.rv_customer_history)
  RecyclerView               mRvCustomerHistory;
  @BindView(R.id.state_layout)
  StateLayout                mStateLayout;
  Unbinder unbinder3;
  private MedicalRecordAdapter        adapter;
  private BaseBean<PagesBean<MedicalRecordBean>> recordPage;
  /**
   * Sent as the pageSize parameter on every request, and signed together with pageNum.
   */
  private int                         pageSize = 15;
  private String                      customerId;
  /**
   * Page numbers start at 1: the first request and every reset both use 1.
   */
  private int                         pageNum  = 1;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_customer_data;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // From here on, MedicalRecordChangedEvent posts reach UpdateData, even before initData has
    // run.
    EventBus.getDefault().register(this);
  }

  @Override
  public void initData() {
    mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new MedicalRecordAdapter();
    mRvCustomerHistory.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MedicalRecordBean bean = MedicalRecordFragment.this.adapter.getData().get(position);
        // Opens the tapped record in TYPE_EDIT mode, passing its id as a string.
        CreateCaseActivity.startWithRecord(MedicalRecordFragment.this.activity, CreateCaseActivity.TYPE_EDIT, String.valueOf(bean.getId()));
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The increment comes before the request so that loadRecords sends the next page. For
        // example, pageNum goes from 1 to 2 after the first page is shown.
        pageNum++;
        loadRecords();
      }
    });
    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        reloadFirstPage();
      }

      @Override
      public void onRetry() {

      }
    });
    loadRecords();
  }

  private void loadRecords() {
    HashMap<String, String> params = SignUtils.createParams();
    params.put("organId",AppUtils.getOrganId2());
    params.put("custId",customerId);
    // Whichever of load-more, refresh or the event last set pageNum decides the page sent here.
    params.put("pageNum", String.valueOf(pageNum));
    params.put("pageSize", String.valueOf(pageSize));
    // All query fields are in the map before signing, and secret itself is added afterwards, so it
    // is not part of what is signed.
    String secret = SignUtils.sign(params);
    params.put("secret", secret);
    // bindUntilEvent disposes the subscription at DESTROY, so a response that arrives after that
    // never reaches the adapter or the StateLayout.
    session.listCaseNotesPage(params)
           .compose(new PageTransformer<MedicalRecordBean>(adapter, pageNum, mStateLayout))
           .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
           .subscribe(new DefaultObserver(activity, mStateLayout));
  }

  @Override
  public void initArguments(Bundle bundle) {
    // customerId stays null when the fragment has no arguments.
    if (getArguments() != null) {
      customerId = bundle.getString("customerId");
    }
  }

  /**
   * Any MedicalRecordChangedEvent restarts from page 1 on the main thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void UpdateData(MedicalRecordChangedEvent event){
    // Same two steps as reloadFirstPage: reset to page 1, then request.
    pageNum = 1;
    loadRecords();
  }

  private void reloadFirstPage() {
    // The reset must come first. Without it, a refresh after scrolling to page 4 would request
    // page 4 again instead of page 1.
    pageNum = 1;
    loadRecords();
  }
}
