/*
 * Connects SwitchEnterpriseActivity's six annotated fields to views in its layout and binds a
 * debounced click on the back icon to onViewClicked(). Lookups fail at once if a required view is
 * missing or has the wrong type. Only the back icon carries a listener, so it is the one view this
 * binding keeps. unbind clears the activity's fields and that listener, and it can succeed only
 * once.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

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

public class SwitchEnterpriseActivity_ViewBinding implements Unbinder {
  private SwitchEnterpriseActivity target;

  private View viewIvBack;

  @UiThread
  public SwitchEnterpriseActivity_ViewBinding(SwitchEnterpriseActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchEnterpriseActivity_ViewBinding(final SwitchEnterpriseActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // One lookup gives both the field and the listener target; the string names them in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, since the activity's method takes no view.
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvEnterpriseNumber = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_number, "field 'mTvEnterpriseNumber'", TextView.class);
    target.mRvEnterprise = Utils.findRequiredViewAsType(source, R.id.rv_enterprise, "field 'mRvEnterprise'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchEnterpriseActivity target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvEnterpriseNumber = null;
    target.mRvEnterprise = null;
    target.mStateLayout = null;

    // Detaching the listener drops the anonymous class that references the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
