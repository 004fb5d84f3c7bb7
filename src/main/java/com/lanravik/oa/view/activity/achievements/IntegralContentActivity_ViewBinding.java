/*
 * Binds IntegralContentActivity's view fields by id and routes back button clicks to onViewClicked
 * through a debouncing listener. The one-argument constructor looks views up in the window's decor
 * view. unbind clears the fields, detaches the listener and throws if it is called a second time.
 */
package com.lanravik.oa.view.activity.achievements;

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

public class IntegralContentActivity_ViewBinding implements Unbinder {
  private IntegralContentActivity target;

  /**
   * Held only so that unbind can take the listener off the back button.
   */
  private View viewIvBack;

  @UiThread
  public IntegralContentActivity_ViewBinding(IntegralContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralContentActivity_ViewBinding(final IntegralContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and type-checks the view, and it fails with the field name
    // if the id is missing or the view has another class.
    target.mTvIntegralTotal = Utils.findRequiredViewAsType(source, R.id.tv_integral_total, "field 'mTvIntegralTotal'", TextView.class);
    target.mRvIntegralType = Utils.findRequiredViewAsType(source, R.id.rv_integral_type, "field 'mRvIntegralType'", RecyclerView.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // The back button is found once as a plain View, so the same reference can be cast for the
    // field and given the click listener.
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIntegralTotal = null;
    target.mRvIntegralType = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mTvSeeHistory = null;
    target.mLlMyTitleLayout = null;

    // Removing the listener drops its reference to the target activity, along with the cleared
    // fields.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
