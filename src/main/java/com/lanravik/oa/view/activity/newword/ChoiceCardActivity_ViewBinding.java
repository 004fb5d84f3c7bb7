/*
 * Binds ChoiceCardActivity's title bar, title, voucher list, back button and state layout to the
 * layout through ButterKnife. Clicks on the back button and the determine button both go to
 * onViewClicked. The determine view gets a listener but no field in the activity, so it is kept
 * here only so unbind can remove that listener. unbind clears every bound field and both
 * listeners, and it throws if called twice.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class ChoiceCardActivity_ViewBinding implements Unbinder {
  private ChoiceCardActivity target;

  private View viewBack;

  private View viewDetermine;

  @UiThread
  public ChoiceCardActivity_ViewBinding(ChoiceCardActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCardActivity_ViewBinding(final ChoiceCardActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mRvCardVoucher = Utils.findRequiredViewAsType(source, R.id.rv_card_voucher, "field 'mRvCardVoucher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    // Only the click method is bound to tv_determine, so if it is missing the error message names
    // just that method.
    view = Utils.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
    viewDetermine = view;
    // The debounce means a quick double tap on determine reaches onViewClicked only once.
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
    ChoiceCardActivity target = this.target;
    // target is already null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mTvTitleName = null;
    target.mRvCardVoucher = null;
    target.mIvBack = null;
    target.mStateLayout = null;

    // Removing both listeners releases the activity that each one reaches through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
