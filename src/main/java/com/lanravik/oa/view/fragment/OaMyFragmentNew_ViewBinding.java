/*
 * Looks up the fragment's views by id and stores them in its fields. It attaches debouncing click
 * listeners to five views; each listener calls onViewClicked with the tapped view, and the
 * fragment picks the action by view id. Each clickable view is also kept in a field here so unbind
 * can remove its listener. unbind nulls every field and throws IllegalStateException if called
 * twice.
 */
package com.lanravik.oa.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class OaMyFragmentNew_ViewBinding implements Unbinder {
  private OaMyFragmentNew target;

  /**
   * The five clickable views are held here rather than read back from the fragment's fields, which
   * unbind nulls first, and iv_setting has no fragment field at all.
   */
  private View nameView;

  private View departmentView;

  private View avatarView;

  private View scancodeView;

  private View settingView;

  @UiThread
  public OaMyFragmentNew_ViewBinding(final OaMyFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mRvMyList = Utils.findRequiredViewAsType(source, R.id.rv_my_list, "field 'mRvMyList'", RecyclerView.class);
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    nameView = view;
    // The tapped view is passed on, so onViewClicked can tell by its id which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'mTvDepartment' and method 'onViewClicked'");
    target.mTvDepartment = Utils.castView(view, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    departmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_avatar, "field 'mFlAvatar' and method 'onViewClicked'");
    target.mFlAvatar = Utils.castView(view, R.id.fl_avatar, "field 'mFlAvatar'", FrameLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    target.mTvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'mTvMyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scancode, "field 'mIvScancode' and method 'onViewClicked'");
    target.mIvScancode = Utils.castView(view, R.id.iv_scancode, "field 'mIvScancode'", ImageView.class);
    scancodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_setting is looked up only for its click; settingView is the only reference to it that is
    // kept.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    settingView = view;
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
    OaMyFragmentNew target = this.target;
    // Clearing target first makes a second unbind fail fast instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyList = null;
    target.mTvShortName = null;
    target.mTvName = null;
    target.mTvDepartment = null;
    target.mFlAvatar = null;
    target.mVTitleBar = null;
    target.mTvMyTitle = null;
    target.mIvScancode = null;

    // Every one of the five listeners is removed, so none of the views keeps a reference to the
    // fragment after unbind.
    nameView.setOnClickListener(null);
    nameView = null;
    departmentView.setOnClickListener(null);
    departmentView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    scancodeView.setOnClickListener(null);
    scancodeView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
