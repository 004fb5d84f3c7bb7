/*
 * Wires BaseJournalActivity's title bar, back button, two count containers and item list to the
 * layout through ButterKnife. It sends back button clicks to onBaseViewClicked. The back view is
 * kept in a field so unbind can detach its listener, and unbind throws if called a second time.
 */
package com.lanravik.oa.view.activity.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BaseJournalActivity_ViewBinding implements Unbinder {
  private BaseJournalActivity target;

  private View viewBack;

  @UiThread
  public BaseJournalActivity_ViewBinding(BaseJournalActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseJournalActivity_ViewBinding(final BaseJournalActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    // The back view is both a field and a click target, so it is found once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBaseViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseViewClicked(p0);
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    // v_first and v_second only have to be ViewGroups; showCount later looks inside each one for a
    // tv_count child.
    target.mVFirst = Utils.findRequiredViewAsType(source, R.id.v_first, "field 'mVFirst'", ViewGroup.class);
    target.mVSecond = Utils.findRequiredViewAsType(source, R.id.v_second, "field 'mVSecond'", ViewGroup.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseJournalActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mVFirst = null;
    target.mVSecond = null;
    target.mRvItems = null;

    // Dropping the listener releases the activity that it reaches through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
