/*
 * Butter Knife view binding for ManagerMailboxActivity. The constructor finds six required views
 * and stores them in the activity's fields. It sends clicks on iv_back and tv_submission to
 * onViewClicked, and adds a text watcher that forwards after-change events to afterContentChanged.
 * unbind reverses all of this: it clears the fields, detaches both click listeners and removes the
 * watcher. It throws if the binding was already cleared.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

/**
 * Connects ManagerMailboxActivity's bound fields, its two clicks and its text watcher to the views.
 */
public class ManagerMailboxActivity_ViewBinding implements Unbinder {
  private ManagerMailboxActivity target;

  /**
   * The three view fields keep the views that got listeners, so unbind can detach from the same
   * objects after the activity's fields are nulled.
   */
  private View viewIvBack;

  private View viewEtMailboxContent;

  /**
   * Held so that removeTextChangedListener gets the very instance that was added.
   */
  private TextWatcher etMailboxContentWatcher;

  private View viewTvSubmission;

  @UiThread
  public ManagerMailboxActivity_ViewBinding(ManagerMailboxActivity target) {
    // The root is the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerMailboxActivity_ViewBinding(final ManagerMailboxActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so the activity can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_mailbox_content, "field 'mEtMailboxContent' and method 'afterContentChanged'");
    target.mEtMailboxContent = Utils.castView(view, R.id.et_mailbox_content, "field 'mEtMailboxContent'", EditText.class);
    viewEtMailboxContent = view;
    // Only afterTextChanged forwards; the other two callbacks do nothing, so the activity sees the
    // finished text once per edit.
    etMailboxContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterContentChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etMailboxContentWatcher);
    target.mTvMailboxLength = Utils.findRequiredViewAsType(source, R.id.tv_mailbox_length, "field 'mTvMailboxLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'mTvSubmission' and method 'onViewClicked'");
    target.mTvSubmission = Utils.castView(view, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    viewTvSubmission = view;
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
    ManagerMailboxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mEtMailboxContent = null;
    target.mTvMailboxLength = null;
    target.mTvSubmission = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    ((TextView) viewEtMailboxContent).removeTextChangedListener(etMailboxContentWatcher);
    // The watcher is removed above before this field is nulled, so nothing stays attached to the
    // edit text.
    etMailboxContentWatcher = null;
    viewEtMailboxContent = null;
    viewTvSubmission.setOnClickListener(null);
    viewTvSubmission = null;
  }
}
