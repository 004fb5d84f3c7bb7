/*
 * Connects NewlyBuildReturnVisitActivity's annotated fields and handlers to the views in its
 * window, and disconnects them again. The constructor looks up each required view by id and stores
 * it in the target's fields. It attaches debouncing click listeners for the five clickable ids and
 * a text watcher for the content box, all forwarding to the activity's own methods. It keeps its
 * own references to the views that carry listeners, so unbind can detach exactly those. Calling
 * unbind a second time throws.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class NewlyBuildReturnVisitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private NewlyBuildReturnVisitActivity target;

  /**
   * References are kept only for views that are given listeners, so unbind can still reach them
   * after the target's fields are cleared.
   */
  private View saveView;
  private View customerView;
  private View modeView;
  private View backView;
  private View shareView;
  private View remarkView;
  /**
   * Kept so that the same watcher instance can be removed in unbind.
   */
  private TextWatcher remarkWatcher;

  @UiThread
  public NewlyBuildReturnVisitActivity_ViewBinding(NewlyBuildReturnVisitActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewlyBuildReturnVisitActivity_ViewBinding(final NewlyBuildReturnVisitActivity target,
      View source) {
    this.target = target;

    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    View view;
    // findRequiredView fails if the id is missing, and its message names the field and the method
    // bound to that id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvReturnVisitCustomer = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_customer, "field 'mTvReturnVisitCustomer'", TextView.class);
    target.mTvReturnVisitMode = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_mode, "field 'mTvReturnVisitMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_return_visit_content, "field 'mEtReturnVisitContent' and method 'afterRemarkChanged'");
    target.mEtReturnVisitContent = Utils.castView(view, R.id.et_return_visit_content, "field 'mEtReturnVisitContent'", EditText.class);
    remarkView = view;
    // Only afterTextChanged forwards anything, which matches the AFTER_TEXT_CHANGED callback
    // declared on afterRemarkChanged.
    remarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterRemarkChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(remarkWatcher);
    target.mTvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'mTvWordNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_customer, "field 'mLlVisitCustomer' and method 'onViewClicked'");
    target.mLlVisitCustomer = Utils.castView(view, R.id.ll_visit_customer, "field 'mLlVisitCustomer'", LinearLayout.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visit_mode, "field 'mLlVisitMode' and method 'onViewClicked'");
    target.mLlVisitMode = Utils.castView(view, R.id.ll_visit_mode, "field 'mLlVisitMode'", LinearLayout.class);
    modeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The share icon is bound last. Its clicks also go to onViewClicked and are separated there by
    // id.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvshare' and method 'onViewClicked'");
    target.mIvshare = Utils.castView(view, R.id.iv_share, "field 'mIvshare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewlyBuildReturnVisitActivity target = this.target;
    // Clearing target first makes a second unbind fail at once, instead of clearing the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every field the constructor filled, so the activity no longer holds its views.
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mIvSearch = null;
    target.mTvReturnVisitCustomer = null;
    target.mTvReturnVisitMode = null;
    target.mEtReturnVisitContent = null;
    target.mTvWordNumber = null;
    target.mTvSave = null;
    target.mLlVisitCustomer = null;
    target.mLlVisitMode = null;
    target.mIvshare = null;

    // Listeners are detached through the references kept here, because the target's fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) remarkView).removeTextChangedListener(remarkWatcher);
    // The watcher is removed from the edit text before the references are dropped, so the edit
    // text no longer calls back into the activity.
    remarkWatcher = null;
    remarkView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    modeView.setOnClickListener(null);
    modeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
