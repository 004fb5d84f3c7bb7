/*
 * Looks up each view of AppointmentLifeSearchActivity by id and stores it in the activity's
 * fields. It routes clicks on back, next and clear to onViewClicked and the search box's editor
 * actions to onEditorAction. unbind reverses all of this once and throws if called again.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class AppointmentLifeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: unbind sets it to null and refuses to run when it already is
   * null.
   */
  private AppointmentLifeSearchActivity target;

  /**
   * The listener-bearing views are kept here so unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View viewIvBack;

  private View viewTvNext;

  private View viewEtSearch;

  private View viewIvClear;

  @UiThread
  public AppointmentLifeSearchActivity_ViewBinding(AppointmentLifeSearchActivity target) {
    // With no root given, views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentLifeSearchActivity_ViewBinding(final AppointmentLifeSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message built from the description string when the id is
    // absent from the layout.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvAppointLifeSearch = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvAppointLifeSearch'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEdtSearch' and method 'onEditorAction'");
    target.mEdtSearch = Utils.castView(view, R.id.et_search, "field 'mEdtSearch'", EditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentLifeSearchActivity target = this.target;
    // A second unbind is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views once the bindings are released.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mRvAppointLifeSearch = null;
    target.mStateLayout = null;
    target.mEdtSearch = null;
    target.mIvClear = null;

    // Listeners are removed so the views no longer call into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
