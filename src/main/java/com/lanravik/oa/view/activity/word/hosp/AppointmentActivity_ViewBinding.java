/*
 * Binds the extra views of the appointment screen on top of the bindings made by
 * BaseHospActivity_ViewBinding. The base constructor runs first. This class then stores the term
 * label and routes clicks from four views to onViewClicked() through debouncing listeners.
 * unbind() clears this class's fields and listeners before calling the base unbind(), and fails if
 * it is called a second time.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class AppointmentActivity_ViewBinding extends BaseHospActivity_ViewBinding {
  private AppointmentActivity target;

  private View viewIvRight;

  private View viewTvSearch;

  private View viewTermToday;

  private View viewIvPatch;

  @UiThread
  public AppointmentActivity_ViewBinding(AppointmentActivity target) {
    // Without an explicit root the decor view is searched, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
    // The base binding runs first, so its fields are set before the lookups below.
    super(target, source);

    this.target = target;

    View view;
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_term_today, "field 'mTvToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_term_today, "method 'onViewClicked'");
    viewTermToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity hides the patch view, but it must still exist in the layout because this lookup
    // is required.
    view = Utils.findRequiredView(source, R.id.iv_patch, "method 'onViewClicked'");
    viewIvPatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared here, a repeated unbind() throws at the check above before
    // anything is released twice.
    this.target = null;

    target.mTvToday = null;

    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTermToday.setOnClickListener(null);
    viewTermToday = null;
    viewIvPatch.setOnClickListener(null);
    viewIvPatch = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
