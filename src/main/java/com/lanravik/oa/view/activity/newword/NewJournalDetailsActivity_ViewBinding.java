/*
 * Wires the journal details screen's views to its fields and wires its back arrow to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id in the
 * given root and casts it where a field needs a specific type. unbind nulls the same fields and
 * detaches the click listener, and it may be called only once.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class NewJournalDetailsActivity_ViewBinding implements Unbinder {
  private NewJournalDetailsActivity target;

  private View ivBackView;

  @UiThread
  public NewJournalDetailsActivity_ViewBinding(NewJournalDetailsActivity target) {
    // With no root given, the activity's decor view is searched, so the content layout must
    // already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewJournalDetailsActivity_ViewBinding(final NewJournalDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvJournalContent = Utils.findRequiredViewAsType(source, R.id.tv_journal_content, "field 'mTvJournalContent'", TextView.class);
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // A required view missing from the layout makes this lookup throw; the back arrow is also kept
    // in ivBackView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvMyTitleName = Utils.findRequiredViewAsType(source, R.id.tv_my_title_name, "field 'mTvMyTitleName'", TextView.class);
    target.mTvSeeHistory = Utils.findRequiredViewAsType(source, R.id.tv_see_history, "field 'mTvSeeHistory'", TextView.class);
    target.mLlMyTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_title_layout, "field 'mLlMyTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewJournalDetailsActivity target = this.target;
    // Nulling target first means a second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvJournalContent = null;
    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvMyTitleName = null;
    target.mTvSeeHistory = null;
    target.mLlMyTitleLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
