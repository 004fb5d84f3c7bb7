/*
 * Binds the search field, back button and three term tabs of the ReturnVisitActivity layout to the
 * activity's onViewClicked, on top of what BaseHospActivity_ViewBinding binds. The constructor
 * looks up each required view in the source, keeps it in a field and gives it a debouncing click
 * listener. unbind clears the target first, so a second call throws. It then detaches each
 * listener and nulls each field before calling the superclass.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ReturnVisitActivity_ViewBinding extends BaseHospActivity_ViewBinding {

  private ReturnVisitActivity target;

  private View viewSearch;

  private View viewBack;

  private View viewTermF;

  private View viewTermT;

  private View viewTermS;

  @UiThread
  public ReturnVisitActivity_ViewBinding(ReturnVisitActivity target) {
    // The decor view is the source, so the whole activity hierarchy is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnVisitActivity_ViewBinding(final ReturnVisitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, because onViewClicked picks its case by
        // view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    // A null target means unbind already ran; failing here avoids calling setOnClickListener on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTermF.setOnClickListener(null);
    viewTermF = null;
    viewTermS.setOnClickListener(null);
    viewTermS = null;
    viewTermT.setOnClickListener(null);
    viewTermT = null;

    // Called last, so the base class's bindings are released only after this class's views.
    super.unbind();
  }
}
