/*
 * Connects NewWorkJournalActivity's view fields to the views of its layout and routes their events
 * back to the activity. The constructor looks up each required view under a root and casts it to
 * the field's type. For the four clickable views and the content field it also attaches listeners
 * that call onViewClicked or afterConsoleChanged. Those views and the watcher are kept in private
 * fields so unbind can detach them, and unbind clears the activity's fields and may run once per
 * instance.
 */
package com.lanravik.oa.view.activity.mine;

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

public class NewWorkJournalActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private NewWorkJournalActivity target;

  private View viewLlWriteJournal;

  private View viewEtJournalContent;

  /**
   * Kept so that unbind removes this exact watcher instance from the field, because a new watcher
   * object would not match the registered one.
   */
  private TextWatcher etJournalContentWatcher;

  private View viewTvSubmission;

  private View viewIvBack;

  private View viewTvSeeHistory;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the window's view hierarchy.
   */
  @UiThread
  public NewWorkJournalActivity_ViewBinding(NewWorkJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view has the wrong type, and the
   * message names the quoted field and method. Click listeners are DebouncingOnClickListener
   * instances that forward the clicked view to onViewClicked.
   */
  @UiThread
  public NewWorkJournalActivity_ViewBinding(final NewWorkJournalActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_write_journal, "field 'mLlWriteJournal' and method 'onViewClicked'");
    target.mLlWriteJournal = Utils.castView(view, R.id.ll_write_journal, "field 'mLlWriteJournal'", LinearLayout.class);
    viewLlWriteJournal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_journal_content, "field 'mEtJournalContent' and method 'afterConsoleChanged'");
    target.mEtJournalContent = Utils.castView(view, R.id.et_journal_content, "field 'mEtJournalContent'", EditText.class);
    viewEtJournalContent = view;
    // Only afterTextChanged forwards to the activity. The other two callbacks are left empty, so
    // the activity sees each edit once, with its final text.
    etJournalContentWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterConsoleChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etJournalContentWatcher);
    view = Utils.findRequiredView(source, R.id.tv_submission, "field 'mTvSubmission' and method 'onViewClicked'");
    target.mTvSubmission = Utils.castView(view, R.id.tv_submission, "field 'mTvSubmission'", TextView.class);
    viewTvSubmission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar spacer is looked up as a plain View, so no cast is applied to it.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_history, "field 'mTvSeeHistory' and method 'onViewClicked'");
    target.mTvSeeHistory = Utils.castView(view, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    viewTvSeeHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
    target.mTvJournalLength = Utils.findRequiredViewAsType(source, R.id.tv_journal_length, "field 'mTvJournalLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWorkJournalActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so each binding
    // must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mLlWriteJournal = null;
    target.mEtJournalContent = null;
    target.mTvSubmission = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mTvSeeHistory = null;
    target.mLlMyTitleLayout = null;
    target.mTvJournalLength = null;

    // Listeners are detached through the view references kept in this object, not through the
    // activity fields cleared just above. That is why those references are stored separately at
    // bind time.
    viewLlWriteJournal.setOnClickListener(null);
    viewLlWriteJournal = null;
    ((TextView) viewEtJournalContent).removeTextChangedListener(etJournalContentWatcher);
    etJournalContentWatcher = null;
    viewEtJournalContent = null;
    viewTvSubmission.setOnClickListener(null);
    viewTvSubmission = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSeeHistory.setOnClickListener(null);
    viewTvSeeHistory = null;
  }
}
