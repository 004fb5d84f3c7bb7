/*
 * Shows the fixed strings from AppUtils.getDigitStrings() in a vertical list through
 * RechargeTimeAdapter. It makes no network request and has no arguments or click handling.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseFragment;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.view.adapter.clinic.RechargeTimeAdapter;

public class RechargeFragment extends BaseFragment {

  @BindView(R.id.rv_customer_history)
  RecyclerView       mRvCustomerHistory;
  private RechargeTimeAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_customer_data;
  }

  @Override
  public void initData() {
    mRvCustomerHistory.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new RechargeTimeAdapter();
    mRvCustomerHistory.setAdapter(adapter);
    // setNewData replaces the adapter's contents, so a repeated initData shows the list once, not
    // twice.
    adapter.setNewData(AppUtils.getDigitStrings());
  }
}
