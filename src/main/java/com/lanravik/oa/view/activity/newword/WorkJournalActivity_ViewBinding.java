/*
 * Binds WorkJournalActivity's own two views on top of the base journal bindings, and routes clicks
 * from both to onViewClicked with the clicked view. The superclass constructor runs first, so base
 * fields are set before these. unbind clears this class's fields and listeners before calling the
 * base unbind.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class WorkJournalActivity_ViewBinding extends BaseJournalActivity_ViewBinding {
  /**
   * This class keeps its own typed reference, separate from the base binding's. Each level's
   * unbind checks and clears only its own.
   */
  private WorkJournalActivity target;

  private View viewBtJournalSubmit;

  private View viewTvRightComplate;

  @UiThread
  public WorkJournalActivity_ViewBinding(WorkJournalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkJournalActivity_ViewBinding(final WorkJournalActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_complate, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right_complate, "field 'mTvRight'", TextView.class);
    viewTvRightComplate = view;
    // Both listeners pass the view itself, which lets onViewClicked tell the history action from
    // the submit button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_journal_submit, "field 'mBtJournalSubmit' and method 'onViewClicked'");
    target.mBtJournalSubmit = Utils.castView(view, R.id.bt_journal_submit, "field 'mBtJournalSubmit'", Button.class);
    viewBtJournalSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WorkJournalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mBtJournalSubmit = null;

    // Listeners are detached through the saved views because the activity's fields are already
    // null at this point.
    viewTvRightComplate.setOnClickListener(null);
    viewTvRightComplate = null;
    viewBtJournalSubmit.setOnClickListener(null);
    viewBtJournalSubmit = null;

    // Called last. A second unbind throws at the check above and never reaches the base.
    super.unbind();
  }
}
