/*
 * Binds five views of the ReceiveActivity layout to the activity's onViewClicked, on top of what
 * BaseHospActivity_ViewBinding binds. The constructor looks up each required view in the source,
 * keeps it in a field and gives it a debouncing click listener that forwards the clicked view to
 * the target. unbind undoes this: it clears the target, detaches each listener and drops each
 * field, then hands over to the superclass, so the view fields and target must not be used after
 * it runs.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ReceiveActivity_ViewBinding extends BaseHospActivity_ViewBinding {

  private ReceiveActivity target;

  private View viewSearch;

  private View viewRight;

  private View viewTermF;

  private View viewTermS;

  private View viewTermT;

  @UiThread
  public ReceiveActivity_ViewBinding(ReceiveActivity target) {
    // Uses the window's decor view as the source, so ids are searched through the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveActivity_ViewBinding(final ReceiveActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls the same handler, so the activity must tell the views apart by
        // their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_f, "method 'onViewClicked'");
    viewTermF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_s, "method 'onViewClicked'");
    viewTermS = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_t, "method 'onViewClicked'");
    viewTermT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks the bindings as already released, so a second unbind fails here instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewTermF.setOnClickListener(null);
    viewTermF = null;
    viewTermS.setOnClickListener(null);
    viewTermS = null;
    viewTermT.setOnClickListener(null);
    viewTermT = null;

    // Runs last, after this class has released its own views, so the base class's bindings stay
    // live until then.
    super.unbind();
  }
}
