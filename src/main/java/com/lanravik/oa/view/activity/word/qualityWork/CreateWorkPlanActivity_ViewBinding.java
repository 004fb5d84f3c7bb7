/*
 * Connects CreateWorkPlanActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each view by id under the source view, which is the window's decor view by
 * default, and stores it on the activity. It also attaches click listeners that call onViewClicked
 * and a TextWatcher that calls afterConsoleChanged. It keeps its own references to every view it
 * listens on, so that unbind can detach those listeners and null the activity's fields; unbind may
 * run only once.
 */
package com.lanravik.oa.view.activity.word.qualityWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CreateWorkPlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind is detected.
   */
  private CreateWorkPlanActivity target;

  private View ivBackView;
  private View tvSubmitView;
  private View etContentView;
  /**
   * Kept so unbind can remove this exact watcher instance from the EditText.
   */
  private TextWatcher etContentViewTextWatcher;
  private View ivChooseEndTimeView;
  private View ivChooseStartTimeView;

  @UiThread
  public CreateWorkPlanActivity_ViewBinding(CreateWorkPlanActivity target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateWorkPlanActivity_ViewBinding(final CreateWorkPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description naming the field
    // or method goes into the error message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView also throws if the found view is not an ImageView, so a layout type change fails at
    // bind time rather than later.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'afterConsoleChanged'");
    target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", EditText.class);
    etContentView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are left empty.
    etContentViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etContentViewTextWatcher);
    target.mTvPlanLength = Utils.findRequiredViewAsType(source, R.id.tv_plan_length, "field 'mTvPlanLength'", TextView.class);
    // The submit button and both picker icons have no field on the activity; they are held here
    // only so their listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_end_time, "method 'onViewClicked'");
    ivChooseEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_start_time, "method 'onViewClicked'");
    ivChooseStartTimeView = view;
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
    CreateWorkPlanActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.mRlLayoutTitle = null;
    target.mEtContent = null;
    target.mTvPlanLength = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ((TextView) etContentView).removeTextChangedListener(etContentViewTextWatcher);
    etContentViewTextWatcher = null;
    etContentView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivChooseEndTimeView.setOnClickListener(null);
    ivChooseEndTimeView = null;
    ivChooseStartTimeView.setOnClickListener(null);
    ivChooseStartTimeView = null;
  }
}
