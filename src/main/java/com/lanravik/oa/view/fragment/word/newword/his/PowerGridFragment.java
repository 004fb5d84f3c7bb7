/*
 * Lists a customer's entries from listTelNetCounsel and tells the host whether a valid,
 * not-yet-arrived appointment exists. loadArrivalStatus fills the adapter through ListTransformer,
 * then scans the same list for the first record with isValid "Y" and isArrived 0 and passes its
 * time and preregistration id to the ArrivalListener. The cached noValidAppointment and
 * preregistrationId are also handed to AddPowerGridRecordActivity when a valid row's modify button
 * is tapped. Refresh, PowerGridRecordChangedEvent and a matching activity result all reload the
 * list, and onCreate and onDestroy pair the EventBus registration.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.event.PowerGridRecordChangedEvent;
import com.lanravik.oa.model.BaseBean;
import com.lanravik.oa.model.his.PowerGridBean;
import com.lanravik.oa.model.word.PagesBean;
import com.lanravik.oa.net.DefaultObserver;
import com.lanravik.oa.net.ListTransformer;
import com.lanravik.oa.utils.SignUtils;
import com.lanravik.oa.view.activity.newword.powergrid.AddPowerGridRecordActivity;
import com.lanravik.oa.view.adapter.clinic.PowerGridAdapter;
import com.lanravik.oa.widget.stateLayout.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 能量场 Fragment
 */

public class PowerGridFragment extends BaseFragment {
  /**
   * onActivityResult compares this constant against resultCode, not requestCode.
   */
  public static final int REQUEST_ADD_RECORD = 101;

  @BindView(R.id.rv_customer_history)
  RecyclerView        mRvCustomerHistory;
  @BindView(R.id.tv_add_record)
  TextView            mTvAddRecord;
  @BindView(R.id.state_layout)
  StateLayout         mStateLayout;

  private PowerGridAdapter          adapter;
  private BaseBean<PagesBean<PowerGridBean>> recordPage;
  private int                       pageSize       = 15;
  private String                    customerId;
  private String                    developerId;
  private String                    templateType;
  private int                       pageNum        = 1;
  /**
   * Set on every child click before the view id is checked, so it holds the last row touched even
   * when no action follows.
   */
  private PowerGridBean             selectedRecord;
  /**
   * Starts true and is set to false on the first valid record that has not arrived.
   * Each non-empty reload resets it, appointmentTime and preregistrationId.
   */
  private boolean                   noValidAppointment = true;
  /**
   * Null when the last non-empty load had no matching record.
   */
  private String                  appointmentTime;
  private List<PowerGridBean> records;
  /**
   * 0 means no matching record in the last non-empty load.
   */
  private int                     preregistrationId;
  private ArrivalListener         arrivalListener;

  /**
   * Takes effect only if called after initData, which overwrites the field with the host activity.
   */
  public void setArrivalListener(ArrivalListener arrivalListener) {
    this.arrivalListener = arrivalListener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Balances the registration made in onCreate, so no events arrive after destruction.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_customer_data;
  }

  @Override
  public void initData() {
    mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
    // templateType comes from the arguments, so initArguments must have run before this line for
    // the adapter to receive it.
    adapter = new PowerGridAdapter(templateType);
    mRvCustomerHistory.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedRecord = PowerGridFragment.this.adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.tv_modify:
            // Only rows marked "Y" can be modified. A tap on any other row's modify button only
            // updates selectedRecord.
            if (TextUtils.equals(selectedRecord.getIsValid(),"Y")) {
              // Passes the status from the latest load, an empty string, and preregistrationId as
              // text, for example "0" when no valid appointment was found.
              AddPowerGridRecordActivity.start(activity, selectedRecord,"modify",customerId,noValidAppointment,"",String.valueOf(preregistrationId));
            }
            break;
          default:
            break;
        }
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
    // The list itself is filled by this same arrival-status request.
    loadArrivalStatus();
    // The host activity must implement ArrivalListener, or this cast throws ClassCastException.
    arrivalListener = (ArrivalListener) activity;
  }

  @Override
  public void initArguments(Bundle bundle) {
    // customerId, developerId and templateType all stay null without arguments.
    if (getArguments() != null) {
      customerId = bundle.getString("customerId");
      developerId = bundle.getString("developerId");
      templateType = bundle.getString("templateType");
    }
  }

  private void loadArrivalStatus() {
    HashMap<String, String> params = SignUtils.createParams();
    params.put("customerId", customerId);
    String secret = SignUtils.sign(params);
    params.put("secret", secret);
    session.listTelNetCounsel(params)
           .compose(new ListTransformer<PowerGridBean>(adapter, mStateLayout))
           .subscribe(new DefaultObserver(activity, mStateLayout) {

             @Override
             public void onNext(Object o) {
               // The cast requires ListTransformer to emit an ArrayList of PowerGridBean.
               // super.onNext runs first, so DefaultObserver handles the list before the scan.
               ArrayList<PowerGridBean> list = (ArrayList<PowerGridBean>) o;
               super.onNext(list);
               // A null or empty result leaves the previous status fields untouched and does not
               // notify the listener.
               if (list != null && list.size() != 0) {
                 noValidAppointment = true;
                 appointmentTime = null;
                 preregistrationId = 0;
                 for (PowerGridBean record : list) {
                   // The first match in list order wins. With rows [valid arrived, valid not
                   // arrived, valid not arrived], the second row's time and id are reported.
                   if (TextUtils.equals(record.getIsValid(), "Y") && record.getIsArrived() == 0) {
                     noValidAppointment = false;
                     appointmentTime = record.getAppointmentTime();
                     preregistrationId = record.getPreregistrationId();
                     break;
                   }
                 }
                 // Called for any non-empty list, even when no record matches. noValidAppointment
                 // is then true.
                 arrivalListener.onArrivalStatus(noValidAppointment,appointmentTime,preregistrationId);
               }
             }
           });
  }

  @OnClick(R.id.tv_add_record)
  public void onViewClicked() {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads only when requestCode is 1 and resultCode equals REQUEST_ADD_RECORD (101). Every
    // other combination is ignored.
    if (requestCode == 1 && resultCode == REQUEST_ADD_RECORD) {
      pageNum = 1;
      loadArrivalStatus();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void toUpdate(PowerGridRecordChangedEvent event) {
    pageNum = 1;
    loadArrivalStatus();
  }

  /**
   * Implemented by the host activity, which initData casts to this type.
   */
  public interface ArrivalListener{
    void onArrivalStatus(boolean noValidAppointment, String appointmentTime, int preregistrationId);
  }

  private void reloadFirstPage() {
    // Resets the page before the reload, just as the event handler and onActivityResult do.
    pageNum = 1;
    loadArrivalStatus();
  }
}
