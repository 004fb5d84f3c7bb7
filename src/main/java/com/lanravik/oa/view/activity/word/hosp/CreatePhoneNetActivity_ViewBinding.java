/*
 * Connects CreatePhoneNetActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and attaches click listeners and text watchers that forward to
 * onViewClicked and the three after-text methods. Each view that gets a listener is also kept in a
 * private field here, so unbind can detach exactly those listeners and the same watcher instances.
 * unbind clears the activity's view fields and may run only once.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * Holds the target activity and, for each listened view, the view itself and any watcher added to
 * it.
 */
public class CreatePhoneNetActivity_ViewBinding implements Unbinder {
  private CreatePhoneNetActivity target;

  private View viewSubmit;

  private View viewConsole;

  private TextWatcher viewConsoleTextWatcher;

  private View viewPhone;

  private TextWatcher viewPhoneTextWatcher;

  private View viewRemark;

  private TextWatcher viewRemarkTextWatcher;

  private View viewAdd;

  private View viewBack;

  private View viewReserveTime;

  private View viewSourceName;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  @UiThread
  public CreatePhoneNetActivity_ViewBinding(CreatePhoneNetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePhoneNetActivity_ViewBinding(final CreatePhoneNetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not in the layout. castView
    // checks the type the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'vBack' and method 'onViewClicked'");
    target.vBack = view;
    viewBack = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread runs
    // again, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTvDevelopmentName = Utils.findRequiredViewAsType(source, R.id.tv_development_name, "field 'mTvDevelopmentName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_source_name, "field 'mTvSourceName' and method 'onViewClicked'");
    target.mTvSourceName = Utils.castView(view, R.id.tv_source_name, "field 'mTvSourceName'", TextView.class);
    viewSourceName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvConsoleLength = Utils.findRequiredViewAsType(source, R.id.tv_console_length, "field 'mTvConsoleLength'", TextView.class);
    target.mTvRemarkLength = Utils.findRequiredViewAsType(source, R.id.tv_remark_length, "field 'mTvRemarkLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reserve_time, "field 'mTvReserveTime' and method 'onViewClicked'");
    target.mTvReserveTime = Utils.castView(view, R.id.tv_reserve_time, "field 'mTvReserveTime'", TextView.class);
    viewReserveTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'mEtPhone' and method 'afterPhoneChanged'");
    target.mEtPhone = Utils.castView(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    viewPhone = view;
    viewPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPhoneChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewPhoneTextWatcher);
    target.mEtPhoneOther = Utils.findRequiredViewAsType(source, R.id.et_phone_other, "field 'mEtPhoneOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_console, "field 'mEtConsole' and method 'afterConsoleChanged'");
    target.mEtConsole = Utils.castView(view, R.id.et_console, "field 'mEtConsole'", EditText.class);
    viewConsole = view;
    viewConsoleTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterConsoleChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(viewConsoleTextWatcher);
    // et_remark is stored as a TextView, which matches the field type declared in the activity.
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'afterRemarkChanged'");
    target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", TextView.class);
    viewRemark = view;
    viewRemarkTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(viewRemarkTextWatcher);
    target.mRvProjects = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvProjects'", RecyclerView.class);
    target.mTvStarReqiured = Utils.findRequiredViewAsType(source, R.id.tv_start_required, "field 'mTvStarReqiured'", TextView.class);
    // iv_add and bt_submit have no field in the activity. They are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first and throws on a second call, so teardown runs exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreatePhoneNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.vBack = null;
    target.vTitleBar = null;
    target.tvTitleName = null;
    target.mTvDevelopmentName = null;
    target.mTvSourceName = null;
    target.mTvConsoleLength = null;
    target.mTvRemarkLength = null;
    target.mTvReserveTime = null;
    target.mTvName = null;
    target.mEtPhone = null;
    target.mEtPhoneOther = null;
    target.mEtConsole = null;
    target.mEtRemark = null;
    target.mRvProjects = null;
    target.mTvStarReqiured = null;

    // Each listener is removed from the saved view; each watcher is removed using the same
    // instance that was added.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSourceName.setOnClickListener(null);
    viewSourceName = null;
    viewReserveTime.setOnClickListener(null);
    viewReserveTime = null;
    ((TextView) viewPhone).removeTextChangedListener(viewPhoneTextWatcher);
    viewPhoneTextWatcher = null;
    viewPhone = null;
    ((TextView) viewConsole).removeTextChangedListener(viewConsoleTextWatcher);
    viewConsoleTextWatcher = null;
    viewConsole = null;
    ((TextView) viewRemark).removeTextChangedListener(viewRemarkTextWatcher);
    viewRemarkTextWatcher = null;
    viewRemark = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
