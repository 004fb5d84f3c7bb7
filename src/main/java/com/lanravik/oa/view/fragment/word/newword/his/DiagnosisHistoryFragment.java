/*
 * Shows a customer's treatment history as one unpaged list and opens a record's medical document
 * when it is tapped. initArguments supplies customerId before initData builds the adapter and
 * issues the first signed request. ListTransformer fills the adapter and StateLayout, and
 * DefaultObserver reports through the same StateLayout. loadHistory runs again on pull-to-refresh
 * and on every TreatmentChangedEvent, which reaches the fragment because onCreate registers it on
 * the default EventBus.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.TreatmentChangedEvent;
import com.lanravik.oa.model.newword.DiagnosisHistoryBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.word.hosp.MedicalDocActivity;
import com.lanravik.oa.view.adapter.items.DiagnosisHistoryAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 初复诊 Fragment
 */

public class DiagnosisHistoryFragment extends BaseFragment {

  @BindView(R.id.rv_customer_history)
  RecyclerView               mRvCustomerHistory;
  @BindView(R.id.tv_add_record)
  TextView                   mTvAddRecord;
  @BindView(R.id.state_layout)
  StateLayout                mStateLayout;
  private DiagnosisHistoryAdapter adapter;
  private String                  customerId;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Events are delivered from this point on, so toUpdate can run before initData has created
    // adapter.
    EventBus.getDefault().register(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_customer_data;
  }

  @Override
  public void initData() {
    mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new DiagnosisHistoryAdapter();
    mRvCustomerHistory.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This reads through the outer adapter field, not the callback parameter, and both ids are
        // passed on as strings.
        DiagnosisHistoryBean bean = DiagnosisHistoryFragment.this.adapter.getData().get(position);
        MedicalDocActivity.start(DiagnosisHistoryFragment.this.activity, String.valueOf(bean.getId()),String.valueOf(bean.getDoctorId()));
      }
    });
    mStateLayout.setRefreshListener(new StateLayout.RefreshListener() {
      @Override
      public void onRefresh() {
        // Pull-to-refresh reruns the same unpaged request, so there is no page state to reset.
        loadHistory();
      }

      @Override
      public void onRetry() {

      }
    });
    loadHistory();
  }

  private void loadHistory() {
    // The secret is computed last, over every parameter sent.
    HashMap<String, String> params = SignUtils.createParams();
    params.put("organId", AppUtils.getOrganId2());
    // customerId stays null when the fragment got no arguments, and HashMap accepts the null
    // value.
    params.put("custId", customerId);
    String secret = SignUtils.sign(params);
    params.put("secret", secret);
    session.listTreatmentStatus(params)
           .compose(new ListTransformer<DiagnosisHistoryBean>(adapter, mStateLayout))
           .subscribe(new DefaultObserver(activity, mStateLayout));
  }

  @Override
  public void initArguments(Bundle bundle) {
    // customerId is set only when arguments exist. Otherwise every request carries null.
    if (getArguments() != null) {
      customerId = bundle.getString("customerId");
    }
  }

  /**
   * Any TreatmentChangedEvent reloads the whole list on the main thread, whichever customer it
   * concerns.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void toUpdate(TreatmentChangedEvent event) {
    loadHistory();
  }
}
