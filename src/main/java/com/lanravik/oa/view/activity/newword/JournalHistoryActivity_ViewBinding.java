/*
 * Butter Knife view binding for JournalHistoryActivity. The constructor finds the title bar, back
 * button, title text, list and state layout under a root view and stores them in the activity's
 * fields. A debouncing listener on iv_back calls onViewClicked. unbind clears those fields and the
 * listener, and throws if it is called a second time.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

/**
 * Connects JournalHistoryActivity's bound fields and its back click to the views of
 * activity_base_rv.
 */
public class JournalHistoryActivity_ViewBinding implements Unbinder {
  private JournalHistoryActivity target;

  /**
   * Held so unbind can detach the listener from the same view it was set on.
   */
  private View viewIvBack;

  @UiThread
  public JournalHistoryActivity_ViewBinding(JournalHistoryActivity target) {
    // The decor view serves as the root, so this must run only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JournalHistoryActivity_ViewBinding(final JournalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // The RecyclerView with id rv is bound to mRvJournal. findRequiredViewAsType fails if the id
    // is missing or the view is of another type.
    target.mRvJournal = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvJournal'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mRvJournal = null;
    target.mStateLayout = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
