/*
 * Connects OutTreasuryActivity's annotated fields and click handler to the views of its layout,
 * and later undoes that link. The constructor looks up each view in the source tree and assigns it
 * to the activity field. It also attaches a debouncing click listener to the back, confirm and
 * choose-staff views, which forwards the clicked view to onViewClicked. The View fields keep those
 * clickable views so unbind can detach their listeners after clearing the activity's fields.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class OutTreasuryActivity_ViewBinding implements Unbinder {
  private OutTreasuryActivity target;

  private View view2131296573;

  private View view2131297353;

  private View view2131297945;

  @UiThread
  public OutTreasuryActivity_ViewBinding(OutTreasuryActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutTreasuryActivity_ViewBinding(final OutTreasuryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing any of these views fails
    // here rather than through a later null field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'mRvDetail'", RecyclerView.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", EditText.class);
    target.mTvStorekeeper = Utils.findRequiredViewAsType(source, R.id.tv_storekeeper, "field 'mTvStorekeeper'", TextView.class);
    target.mTvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'mTvStaff'", TextView.class);
    // This view is bound only for its click and has no field on the activity; the reference kept
    // here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.v_choose_staff, "method 'onViewClicked'");
    view2131297945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OutTreasuryActivity target = this.target;
    // A second call throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mLlMyTitleLayout = null;
    target.mTvConfirm = null;
    target.mRvDetail = null;
    target.mEtRemarks = null;
    target.mTvStorekeeper = null;
    target.mTvStaff = null;

    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297945.setOnClickListener(null);
    view2131297945 = null;
  }
}
