/*
 * Connects MedicalDocActivity's title spacer, back and upload icons, and page container to its
 * fields, and connects four radio buttons to onRadioCheck. Back and upload clicks both go to one
 * debounced onViewClicked, which tells them apart by view id. The radio buttons are looked up only
 * to attach a checked-change listener and are not stored on the activity. Every view is required,
 * so a layout without any of these ids fails during construction. unbind nulls the fields and
 * removes all six listeners, and a second call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.NoScrollViewPager;

public class MedicalDocActivity_ViewBinding implements Unbinder {
  private MedicalDocActivity target;

  /**
   * Each of these six views is kept only so unbind can remove the listener attached to it.
   */
  private View backView;

  private View uploadView;

  private View firstView;

  private View secondView;

  private View thirdView;

  private View lastView;

  @UiThread
  public MedicalDocActivity_ViewBinding(MedicalDocActivity target) {
    // Lookups start at the window's decor view, so the activity must already have its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalDocActivity_ViewBinding(final MedicalDocActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The upload icon is the layout's iv_right view. Both the field and the onViewClicked case use
    // that id.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvUpload' and method 'onViewClicked'");
    target.mIvUpload = Utils.castView(view, R.id.iv_right, "field 'mIvUpload'", ImageView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpItems = Utils.findRequiredViewAsType(source, R.id.vp_items, "field 'mVpItems'", NoScrollViewPager.class);
    // The later cast to CompoundButton assumes rb_first is a checkable widget.
    view = Utils.findRequiredView(source, R.id.rb_first, "method 'onRadioCheck'");
    firstView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Checked changes are not debounced. Each one is passed on with its flag, and onRadioCheck
      // skips the unchecked ones.
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_second, "method 'onRadioCheck'");
    secondView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_third, "method 'onRadioCheck'");
    thirdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_last, "method 'onRadioCheck'");
    lastView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalDocActivity target = this.target;
    // this.target serves as the bound flag, so it is checked and cleared before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mIvUpload = null;
    target.mVpItems = null;

    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    ((CompoundButton) firstView).setOnCheckedChangeListener(null);
    firstView = null;
    ((CompoundButton) secondView).setOnCheckedChangeListener(null);
    secondView = null;
    ((CompoundButton) thirdView).setOnCheckedChangeListener(null);
    thirdView = null;
    ((CompoundButton) lastView).setOnCheckedChangeListener(null);
    lastView = null;
  }
}
