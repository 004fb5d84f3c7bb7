/*
 * Binds six clickable views of PhoneNetActivity to its onViewClicked handler through debouncing
 * listeners, and keeps a reference to each so unbind can detach it. The one-argument constructor
 * uses the window's decor view as the lookup root. The parent binding is set up first and cleared
 * last.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PhoneNetActivity_ViewBinding extends BaseHospActivity_ViewBinding {
  private PhoneNetActivity target;

  @UiThread
  public PhoneNetActivity_ViewBinding(PhoneNetActivity target) {
    // The decor view spans the whole window, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneNetActivity_ViewBinding(PhoneNetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the target method, if the id is not in the layout, so every
    // bound id must exist on this screen.
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewSubi = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewSubtwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_f, "method 'onViewClicked'");
    viewSubthree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_s, "method 'onViewClicked'");
    viewSubfour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_t, "method 'onViewClicked'");
    viewSubfive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_four, "method 'onViewClicked'");
    viewSubsix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  private View viewSubi;
  private View viewSubtwo;
  private View viewSubthree;
  private View viewSubfour;
  private View viewSubfive;
  private View viewSubsix;


  @Override
  public void unbind() {
    // A second unbind throws, since target and the view fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Removing each listener ends its reference to target so the activity can be released.
    viewSubi.setOnClickListener(null);
    viewSubi = null;
    viewSubtwo.setOnClickListener(null);
    viewSubtwo = null;
    viewSubthree.setOnClickListener(null);
    viewSubthree = null;
    viewSubfour.setOnClickListener(null);
    viewSubfour = null;
    viewSubfive.setOnClickListener(null);
    viewSubfive = null;
    viewSubsix.setOnClickListener(null);
    viewSubsix = null;
    // The parent's bindings are cleared after this class's own.
    super.unbind();
  }
}
