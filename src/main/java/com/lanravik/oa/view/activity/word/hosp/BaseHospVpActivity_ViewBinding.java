/*
 * Binds a BaseHospVpActivity's views. The constructor looks up each required id under the source
 * view and stores it in the activity's fields. It also routes taps on the back and scan icons to
 * onBaseViewClicked, and check changes on the four radio buttons to onRadioCheck. The six views
 * that get listeners are also kept in this object's own fields. unbind undoes all of this once: it
 * nulls the activity's fields, detaches those listeners and drops its own references, and a second
 * call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BaseHospVpActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BaseHospVpActivity target;

  /**
   * Each view that gets a listener is held here as well as in the activity, so unbind can still
   * detach the listener after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewIvRightScan;

  private View viewRbFirst;

  private View viewRbSecond;

  private View viewRbThird;

  private View viewRbLast;

  @UiThread
  public BaseHospVpActivity_ViewBinding(BaseHospVpActivity target) {
    // Searches the whole window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHospVpActivity_ViewBinding(final BaseHospVpActivity target, View source) {
    this.target = target;

    View view;
    // The title bar gets no listener, so no extra reference is kept; the quoted text names the
    // field in the exception thrown when the id is missing.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing id points at each.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBaseViewClicked'");
    // castView throws if the found view is not an ImageView instead of failing later at use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener passes the tapped view on, so onBaseViewClicked can tell the back
    // icon from the scan icon by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_scan, "field 'mRightScan' and method 'onBaseViewClicked'");
    target.mRightScan = Utils.castView(view, R.id.iv_right_scan, "field 'mRightScan'", ImageView.class);
    viewIvRightScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseViewClicked(v);
      }
    });
    // These two views have no handlers, so find and cast happen in one call and nothing is kept
    // for unbind.
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mVpItems = Utils.findRequiredViewAsType(source, R.id.vp_items, "field 'mVpItems'", ViewPager.class);
    // The check listener fires on unchecking as well as checking, so onRadioCheck receives
    // isChecked false as well as true.
    view = Utils.findRequiredView(source, R.id.rb_first, "field 'mRbFirst' and method 'onRadioCheck'");
    target.mRbFirst = Utils.castView(view, R.id.rb_first, "field 'mRbFirst'", RadioButton.class);
    viewRbFirst = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_second, "field 'mRbSecond' and method 'onRadioCheck'");
    target.mRbSecond = Utils.castView(view, R.id.rb_second, "field 'mRbSecond'", RadioButton.class);
    viewRbSecond = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_third, "field 'mRbThird' and method 'onRadioCheck'");
    target.mRbThird = Utils.castView(view, R.id.rb_third, "field 'mRbThird'", RadioButton.class);
    viewRbThird = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_last, "field 'mRbLast' and method 'onRadioCheck'");
    target.mRbLast = Utils.castView(view, R.id.rb_last, "field 'mRbLast'", RadioButton.class);
    viewRbLast = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    // Plain lookups with no handlers, like mIvRight and mVpItems.
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHospVpActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second call from touching
    // references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor gave the activity.
    target.vTitleBar = null;
    target.ivBack = null;
    target.mRightScan = null;
    target.mIvRight = null;
    target.mVpItems = null;
    target.mRbFirst = null;
    target.mRbSecond = null;
    target.mRbThird = null;
    target.mRbLast = null;
    target.mTvSearch = null;
    target.mEtSearch = null;

    // Removing listeners stops the views from calling into the activity, which the anonymous
    // listeners reach through the captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvRightScan.setOnClickListener(null);
    viewIvRightScan = null;
    ((CompoundButton) viewRbFirst).setOnCheckedChangeListener(null);
    viewRbFirst = null;
    ((CompoundButton) viewRbSecond).setOnCheckedChangeListener(null);
    viewRbSecond = null;
    ((CompoundButton) viewRbThird).setOnCheckedChangeListener(null);
    viewRbThird = null;
    ((CompoundButton) viewRbLast).setOnCheckedChangeListener(null);
    viewRbLast = null;
  }
}
