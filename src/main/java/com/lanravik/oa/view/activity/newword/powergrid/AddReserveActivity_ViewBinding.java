/*
 * Connects AddReserveActivity's layout to its fields and routes its events. It looks up each bound
 * view by id and assigns it to the matching field. Clicks on the back, time, minus, plus,
 * consultant and save views go to onViewClicked, and finished edits of the remark field go to
 * afterRemarkChanged. It keeps references to each view that has a listener, so unbind can detach
 * exactly those listeners and clear every field. The binding must be created after the activity's
 * layout is set, and unbind may run only once.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AddReserveActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private AddReserveActivity target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View ivBackView;
  private View tvTimeView;
  private View ivMinusView;
  private View ivAddView;
  private View tvConsolerView;
  private View etRemarkView;
  /**
   * Kept as a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  private TextWatcher etRemarkWatcher;
  private View btSaveView;

  @UiThread
  public AddReserveActivity_ViewBinding(AddReserveActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReserveActivity_ViewBinding(final AddReserveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without any of
    // these ids fails at bind time rather than later with a null field.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra clicks until the main thread re-enables it, which limits
    // double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime' and method 'onViewClicked'");
    target.mTvTime = Utils.castView(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVTime = Utils.findRequiredViewAsType(source, R.id.v_time, "field 'mVTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'mIvMinus' and method 'onViewClicked'");
    target.mIvMinus = Utils.castView(view, R.id.iv_minus, "field 'mIvMinus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'mTvMinutes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
    target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVDuration = Utils.findRequiredViewAsType(source, R.id.v_duration, "field 'mVDuration'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_consoler, "field 'mTvConsoler' and method 'onViewClicked'");
    target.mTvConsoler = Utils.castView(view, R.id.tv_consoler, "field 'mTvConsoler'", TextView.class);
    tvConsolerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVConsult = Utils.findRequiredViewAsType(source, R.id.v_consult, "field 'mVConsult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'afterRemarkChanged'");
    target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    etRemarkView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are left empty,
    // matching the AFTER_TEXT_CHANGED callback requested on afterRemarkChanged.
    etRemarkWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterRemarkChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkWatcher);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'mBtSave' and method 'onViewClicked'");
    target.mBtSave = Utils.castView(view, R.id.bt_save, "field 'mBtSave'", Button.class);
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReserveActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so the binding no longer holds the activity
    // even if a later step fails.
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mTvTime = null;
    target.mVTime = null;
    target.mIvMinus = null;
    target.mTvMinutes = null;
    target.mIvAdd = null;
    target.mVDuration = null;
    target.mRv = null;
    target.mTvConsoler = null;
    target.mVConsult = null;
    target.mEtRemark = null;
    target.mTvNumber = null;
    target.mBtSave = null;

    // Removing listeners lets the views drop their anonymous listeners, which capture the activity
    // as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvConsolerView.setOnClickListener(null);
    tvConsolerView = null;
    ((TextView) etRemarkView).removeTextChangedListener(etRemarkWatcher);
    etRemarkWatcher = null;
    etRemarkView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
