/*
 * Wires PatchSendMsgActivity's layout. Nine views go into the activity's fields, and four
 * clickable views (send, choose template, cancel and type) all pass debounced clicks to one
 * onViewClicked, which switches on the view id. Cancel and type are looked up only for their
 * listeners and have no field on the activity. unbind may run only once; after it, the fields are
 * null and no view keeps a listener into the activity.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PatchSendMsgActivity_ViewBinding implements Unbinder {
  private PatchSendMsgActivity target;

  /**
   * Kept only so unbind can remove the listener from each of these four views.
   */
  private View nextView;

  private View chooseTemplateView;

  private View cancelView;

  private View typeView;

  @UiThread
  public PatchSendMsgActivity_ViewBinding(PatchSendMsgActivity target) {
    // Lookups start at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatchSendMsgActivity_ViewBinding(final PatchSendMsgActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // Required lookups throw with the quoted description when the id is missing, so a changed
    // layout fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTypeField = Utils.findRequiredViewAsType(source, R.id.tv_type_field, "field 'mTvTypeField'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
    // container_type is bound as a plain View, since updateUi only changes its visibility.
    target.mVType = Utils.findRequiredView(source, R.id.container_type, "field 'mVType'");
    view = Utils.findRequiredView(source, R.id.tv_choose_template, "field 'mTvChooseTemplate' and method 'onViewClicked'");
    target.mTvChooseTemplate = Utils.castView(view, R.id.tv_choose_template, "field 'mTvChooseTemplate'", TextView.class);
    chooseTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onViewClicked'");
    typeView = view;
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
    PatchSendMsgActivity target = this.target;
    // A second unbind throws. The target is cleared before cleanup so the binding counts as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.tvTitleName = null;
    target.mTvNext = null;
    target.mTvTypeField = null;
    target.mEtContent = null;
    target.mTvContent = null;
    target.mTvReceiver = null;
    target.mVType = null;
    target.mTvChooseTemplate = null;

    // Removing the listeners stops clicks from reaching the activity once it is unbound.
    nextView.setOnClickListener(null);
    nextView = null;
    chooseTemplateView.setOnClickListener(null);
    chooseTemplateView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
