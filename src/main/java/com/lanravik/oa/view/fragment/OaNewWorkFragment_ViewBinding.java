/*
 * Finds the fragment's views by id in the inflated layout and stores them in its fields. It wires
 * the three toggles and the scan icon to onViewClicked through debouncing click listeners. The
 * constructor runs on the UI thread once the layout exists. unbind reverses it: it nulls every
 * view field, detaches the four listeners and drops the target. A second unbind throws
 * IllegalStateException.
 */
package com.lanravik.oa.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class OaNewWorkFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already cleared.
   */
  private OaNewWorkFragment target;

  /**
   * The four clickable views are held here as well, so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View tvStopView;

  private View tvHospitalWorkStopView;

  private View tvAdminStopView;

  private View ivScanView;

  @UiThread
  public OaNewWorkFragment_ViewBinding(OaNewWorkFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout and names the field in its
    // message. The AsType and castView variants also check the view's class.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    // A clickable view is looked up once, then stored in both the fragment field and a holder
    // field here, and finally given its listener.
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'mTvStop' and method 'onViewClicked'");
    target.mTvStop = Utils.castView(view, R.id.tv_stop, "field 'mTvStop'", TextView.class);
    tvStopView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvIntelligence = Utils.findRequiredViewAsType(source, R.id.rv_intelligence, "field 'mRvIntelligence'", RecyclerView.class);
    target.mLlIntelligence = Utils.findRequiredViewAsType(source, R.id.ll_intelligence, "field 'mLlIntelligence'", LinearLayout.class);
    target.mRvQualityWork = Utils.findRequiredViewAsType(source, R.id.rv_quality_work, "field 'mRvQualityWork'", RecyclerView.class);
    target.mRvEfficientWork = Utils.findRequiredViewAsType(source, R.id.rv_efficient_work, "field 'mRvEfficientWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital_work_stop, "field 'mTvHospitalWorkStop' and method 'onViewClicked'");
    target.mTvHospitalWorkStop = Utils.castView(view, R.id.tv_hospital_work_stop, "field 'mTvHospitalWorkStop'", TextView.class);
    tvHospitalWorkStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvHospitalWork = Utils.findRequiredViewAsType(source, R.id.rv_hospital_work, "field 'mRvHospitalWork'", RecyclerView.class);
    target.mRvFinance = Utils.findRequiredViewAsType(source, R.id.rv_finance, "field 'mRvFinance'", RecyclerView.class);
    target.mRvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'mRvAdmin'", RecyclerView.class);
    target.mRvOther = Utils.findRequiredViewAsType(source, R.id.rv_other, "field 'mRvOther'", RecyclerView.class);
    target.mLlHospital = Utils.findRequiredViewAsType(source, R.id.ll_hospital, "field 'mLlHospital'", LinearLayout.class);
    target.mLlHighEfficiency = Utils.findRequiredViewAsType(source, R.id.ll_high_efficiency, "field 'mLlHighEfficiency'", LinearLayout.class);
    target.mLlAdmin = Utils.findRequiredViewAsType(source, R.id.ll_admin, "field 'mLlAdmin'", LinearLayout.class);
    target.mLlFinance = Utils.findRequiredViewAsType(source, R.id.ll_finance, "field 'mLlFinance'", LinearLayout.class);
    target.mLlAdministration = Utils.findRequiredViewAsType(source, R.id.ll_administration, "field 'mLlAdministration'", LinearLayout.class);
    target.mLlOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLlOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_admin_stop, "field 'mTvAdminStop' and method 'onViewClicked'");
    target.mTvAdminStop = Utils.castView(view, R.id.tv_admin_stop, "field 'mTvAdminStop'", TextView.class);
    tvAdminStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'mRvLife'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvscan' and method 'onViewClicked'");
    target.mIvscan = Utils.castView(view, R.id.iv_scan, "field 'mIvscan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OaNewWorkFragment target = this.target;
    // Guards against a repeat call. target is nulled right after, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so fragment code that touches a view after unbind meets null.
    target.mVTitleBar = null;
    target.mTvMyTitleName = null;
    target.mLlMyTitleLayout = null;
    target.mTvStop = null;
    target.mRvIntelligence = null;
    target.mLlIntelligence = null;
    target.mRvQualityWork = null;
    target.mRvEfficientWork = null;
    target.mTvHospitalWorkStop = null;
    target.mRvHospitalWork = null;
    target.mRvFinance = null;
    target.mRvAdmin = null;
    target.mRvOther = null;
    target.mLlHospital = null;
    target.mLlHighEfficiency = null;
    target.mLlAdmin = null;
    target.mLlFinance = null;
    target.mLlAdministration = null;
    target.mLlOther = null;
    target.mTvAdminStop = null;
    target.mRvLife = null;
    target.mIvscan = null;

    // Listeners are removed through the holder fields, because the fragment's matching fields are
    // already null at this point.
    tvStopView.setOnClickListener(null);
    tvStopView = null;
    tvHospitalWorkStopView.setOnClickListener(null);
    tvHospitalWorkStopView = null;
    tvAdminStopView.setOnClickListener(null);
    tvAdminStopView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
