/*
 * Binds views found in a layout to fields of a BaseHospActivity and sends clicks on eight of those
 * views to the activity's single onBaseViewClicked handler. The constructor does all lookups,
 * casts and listener wiring in one pass. It also keeps its own references to the clickable views.
 * unbind() later clears the activity's fields, then removes the listeners through those kept
 * references, and refuses to run a second time.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

/**
 * Holds the bound activity plus a private reference to each view that received a click listener,
 * because unbind nulls the activity's fields before it detaches listeners.
 */
public class BaseHospActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BaseHospActivity target;

  /**
   * These eight fields exist only so unbind can reach the clickable views after the activity's own
   * fields have been set to null.
   */
  private View ivBackView;
  private View rightScanView;
  private View vStateView;
  private View llFilterStateFView;
  private View llFilterStateSView;
  private View llFilterStateTView;
  private View llFilterStateFourView;
  private View ivMoreFilterView;

  @UiThread
  public BaseHospActivity_ViewBinding(BaseHospActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHospActivity_ViewBinding(final BaseHospActivity target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a click listener.
    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The description names both the field and the handler, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBaseViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous click
    // has been handed off. This limits rapid double taps on any of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so the activity must tell them apart by
        // v.getId().
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_scan, "field 'mRightScan' and method 'onBaseViewClicked'");
    target.mRightScan = Utils.castView(view, R.id.iv_right_scan, "field 'mRightScan'", ImageView.class);
    rightScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    // The following views get a field only and no listener.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mTvTermF = Utils.findRequiredViewAsType(source, R.id.tv_term_f, "field 'mTvTermF'", TextView.class);
    target.mTvTermS = Utils.findRequiredViewAsType(source, R.id.tv_term_s, "field 'mTvTermS'", TextView.class);
    target.mTvTermT = Utils.findRequiredViewAsType(source, R.id.tv_term_t, "field 'mTvTermT'", TextView.class);
    target.mTvTermFour = Utils.findRequiredViewAsType(source, R.id.tv_term_four, "field 'mTvTermFour'", TextView.class);
    target.mIvTermF = Utils.findRequiredViewAsType(source, R.id.iv_term_f, "field 'mIvTermF'", ImageView.class);
    target.mIvTermS = Utils.findRequiredViewAsType(source, R.id.iv_term_s, "field 'mIvTermS'", ImageView.class);
    target.mIvTermT = Utils.findRequiredViewAsType(source, R.id.iv_term_t, "field 'mIvTermT'", ImageView.class);
    target.mIvTermFour = Utils.findRequiredViewAsType(source, R.id.iv_term_four, "field 'mIvTermFour'", ImageView.class);
    target.mIvPatch = Utils.findRequiredViewAsType(source, R.id.iv_patch, "field 'mIvPatch'", ImageView.class);
    // The stub is bound before it is inflated. After inflation the stub leaves the hierarchy, but
    // this field still points at the stub object.
    target.mPatchBottomStub = Utils.findRequiredViewAsType(source, R.id.patch_bottom_stub, "field 'mPatchBottomStub'", ViewStub.class);
    target.mRvState = Utils.findRequiredViewAsType(source, R.id.rv_state, "field 'mRvState'", RecyclerView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view class at this id is accepted.
    view = Utils.findRequiredView(source, R.id.v_state, "field 'mVState' and method 'onBaseViewClicked'");
    target.mVState = view;
    vStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    // The four term rows and the four state-filter views below are plain Views without listeners;
    // only their ll_filter_state counterparts further down are clickable.
    target.mVTermF = Utils.findRequiredView(source, R.id.ll_term_f, "field 'mVTermF'");
    target.mVTermS = Utils.findRequiredView(source, R.id.ll_term_s, "field 'mVTermS'");
    target.mVTermT = Utils.findRequiredView(source, R.id.ll_term_t, "field 'mVTermT'");
    target.mVTermFour = Utils.findRequiredView(source, R.id.ll_term_four, "field 'mVTermFour'");
    target.mTvStateF = Utils.findRequiredViewAsType(source, R.id.tv_state_f, "field 'mTvStateF'", TextView.class);
    target.mTvStateS = Utils.findRequiredViewAsType(source, R.id.tv_state_s, "field 'mTvStateS'", TextView.class);
    target.mTvStateT = Utils.findRequiredViewAsType(source, R.id.tv_state_t, "field 'mTvStateT'", TextView.class);
    target.mTvStateFour = Utils.findRequiredViewAsType(source, R.id.tv_state_four, "field 'mTvStateFour'", TextView.class);
    target.mVFilterStateF = Utils.findRequiredView(source, R.id.v_filter_state_f, "field 'mVFilterStateF'");
    target.mVFilterStateS = Utils.findRequiredView(source, R.id.v_filter_state_s, "field 'mVFilterStateS'");
    target.mVFilterStateT = Utils.findRequiredView(source, R.id.v_filter_state_t, "field 'mVFilterStateT'");
    target.mVFilterStateFour = Utils.findRequiredView(source, R.id.v_filter_state_four, "field 'mVFilterStateFour'");
    target.mIvStateF = Utils.findRequiredViewAsType(source, R.id.iv_state_f, "field 'mIvStateF'", ImageView.class);
    target.mIvStateS = Utils.findRequiredViewAsType(source, R.id.iv_state_s, "field 'mIvStateS'", ImageView.class);
    target.mIvStateT = Utils.findRequiredViewAsType(source, R.id.iv_state_t, "field 'mIvStateT'", ImageView.class);
    target.mIvStateFour = Utils.findRequiredViewAsType(source, R.id.iv_state_four, "field 'mIvStateFour'", ImageView.class);
    // The four ll_filter_state rows and the more-filter icon are clickable, all through the same
    // handler as the back and scan icons.
    view = Utils.findRequiredView(source, R.id.ll_filter_state_f, "field 'mLlFilterStateF' and method 'onBaseViewClicked'");
    target.mLlFilterStateF = view;
    llFilterStateFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_state_s, "field 'mLlFilterStateS' and method 'onBaseViewClicked'");
    target.mLlFilterStateS = view;
    llFilterStateSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_state_t, "field 'mLlFilterStateT' and method 'onBaseViewClicked'");
    target.mLlFilterStateT = view;
    llFilterStateTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter_state_four, "field 'mLlFilterStateFour' and method 'onBaseViewClicked'");
    target.mLlFilterStateFour = view;
    llFilterStateFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_filter, "field 'mIvMoreFilter' and method 'onBaseViewClicked'");
    target.mIvMoreFilter = view;
    ivMoreFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws, and subclasses that override it
   * must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseHospActivity target = this.target;
    // Reading target into a local and nulling the field first makes any repeated call fail here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the activity drop its view hierarchy; the activity must
    // not touch these fields after unbind.
    target.mStateLayout = null;
    target.vTitleBar = null;
    target.ivBack = null;
    target.mRightScan = null;
    target.mIvRight = null;
    target.mTvSearch = null;
    target.mTvTermF = null;
    target.mTvTermS = null;
    target.mTvTermT = null;
    target.mTvTermFour = null;
    target.mIvTermF = null;
    target.mIvTermS = null;
    target.mIvTermT = null;
    target.mIvTermFour = null;
    target.mIvPatch = null;
    target.mPatchBottomStub = null;
    target.mRvState = null;
    target.mRvItems = null;
    target.mVState = null;
    target.mVTermF = null;
    target.mVTermS = null;
    target.mVTermT = null;
    target.mVTermFour = null;
    target.mTvStateF = null;
    target.mTvStateS = null;
    target.mTvStateT = null;
    target.mTvStateFour = null;
    target.mVFilterStateF = null;
    target.mVFilterStateS = null;
    target.mVFilterStateT = null;
    target.mVFilterStateFour = null;
    target.mIvStateF = null;
    target.mIvStateS = null;
    target.mIvStateT = null;
    target.mIvStateFour = null;
    target.mLlFilterStateF = null;
    target.mLlFilterStateS = null;
    target.mLlFilterStateT = null;
    target.mLlFilterStateFour = null;
    target.mIvMoreFilter = null;

    // Listeners are removed through the saved views because the activity fields were already
    // nulled above. Each saved reference is then dropped as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rightScanView.setOnClickListener(null);
    rightScanView = null;
    vStateView.setOnClickListener(null);
    vStateView = null;
    llFilterStateFView.setOnClickListener(null);
    llFilterStateFView = null;
    llFilterStateSView.setOnClickListener(null);
    llFilterStateSView = null;
    llFilterStateTView.setOnClickListener(null);
    llFilterStateTView = null;
    llFilterStateFourView.setOnClickListener(null);
    llFilterStateFourView = null;
    ivMoreFilterView.setOnClickListener(null);
    ivMoreFilterView = null;
  }
}
