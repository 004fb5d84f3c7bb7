/*
 * Butter Knife binding for ProjectDelimitCardActivity. The constructor looks up each annotated
 * view in the source view and stores it in the activity's fields. It routes clicks on back, search
 * and the cart icon to onViewClicked, and unbind reverses all of it.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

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

public class ProjectDelimitCardActivity_ViewBinding implements Unbinder {
  private ProjectDelimitCardActivity target;

  /**
   * Kept so unbind can detach the click listeners set in the constructor.
   */
  private View viewIvBack;

  private View viewIvSearch;

  private View viewIvAddShopCart;

  @UiThread
  public ProjectDelimitCardActivity_ViewBinding(ProjectDelimitCardActivity target) {
    // Binds against the window's decor view, so it must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDelimitCardActivity_ViewBinding(final ProjectDelimitCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so every bound id must exist in the inflated
    // layout.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after another; all three clickable
    // views call the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search1, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search1, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_shop_cart, "field 'mIvAddShopCart' and method 'onViewClicked'");
    target.mIvAddShopCart = Utils.castView(view, R.id.iv_add_shop_cart, "field 'mIvAddShopCart'", ImageView.class);
    viewIvAddShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    target.mTvShopCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_number, "field 'mTvShopCartNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDelimitCardActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvSearch = null;
    target.mRvProject = null;
    target.mIvAddShopCart = null;
    target.mStateLayout = null;
    target.mTvShopCartNumber = null;

    // The listeners are removed so the views no longer reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewIvAddShopCart.setOnClickListener(null);
    viewIvAddShopCart = null;
  }
}
