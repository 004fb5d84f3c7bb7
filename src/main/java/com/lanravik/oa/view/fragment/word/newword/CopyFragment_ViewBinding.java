/*
 * Binds CopyFragment's four view fields by id and sends clicks on the search and filter rows to
 * its onViewClicked. The constructor keeps its own references to those two rows so that unbind can
 * remove their click listeners. unbind also nulls every bound field, and it can run only once for
 * each binding.
 */
package com.lanravik.oa.view.fragment.word.newword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class CopyFragment_ViewBinding implements Unbinder {
  private CopyFragment target;

  private View searchView;

  private View screenView;

  @UiThread
  public CopyFragment_ViewBinding(final CopyFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an exception for a missing view
    // reports both uses of that id.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
    // castView checks that the view found above is a LinearLayout before it is assigned to the
    // field.
    target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    searchView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'mLlScreen' and method 'onViewClicked'");
    target.mLlScreen = Utils.castView(view, R.id.ll_screen, "field 'mLlScreen'", LinearLayout.class);
    screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views have no click handler, so they are looked up and cast in one step.
    target.mRvCopy = Utils.findRequiredViewAsType(source, R.id.rv_copy, "field 'mRvCopy'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearch = null;
    target.mLlScreen = null;
    target.mRvCopy = null;
    target.mStateLayout = null;

    // Removing the listeners before dropping the view references means the rows no longer hold a
    // listener that calls back into the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    screenView.setOnClickListener(null);
    screenView = null;
  }
}
