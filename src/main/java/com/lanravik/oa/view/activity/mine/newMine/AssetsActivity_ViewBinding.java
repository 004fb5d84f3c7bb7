/*
 * Binds AssetsActivity's view fields to the views of its layout and wires its two clickable views,
 * back and add, to onViewClicked. The constructor resolves every field by id under a root view,
 * casts it, and keeps the two clickable views in private fields. unbind first clears the
 * activity's fields, then uses those kept references to detach the click listeners. Each instance
 * may be unbound only once.
 */
package com.lanravik.oa.view.activity.mine.newMine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class AssetsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private AssetsActivity target;

  private View viewIvBack;

  private View viewIvGreenAdd;

  /**
   * Searches from the window's decor view, so every bound id must exist in the activity's window.
   */
  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws, and the message names
   * the field. Only the back and add images get click listeners, each a DebouncingOnClickListener
   * that forwards the view to onViewClicked.
   */
  @UiThread
  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text, list, check box, buttons, layout and cancel views below are bound as fields
    // only and get no listeners here.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRvAssets = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvAssets'", RecyclerView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_green_add, "field 'mIvGreenAdd' and method 'onViewClicked'");
    target.mIvGreenAdd = Utils.castView(view, R.id.iv_green_add, "field 'mIvGreenAdd'", ImageView.class);
    viewIvGreenAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRvAssets = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvCancel = null;
    target.mIvGreenAdd = null;
    target.mStateLayout = null;

    // Listeners are removed through the stored view references, because the matching activity
    // fields were set to null just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGreenAdd.setOnClickListener(null);
    viewIvGreenAdd = null;
  }
}
