/*
 * Connects BaseSearchCustomerActivity to its layout. Each annotated field is looked up by id in
 * the source view and assigned to the activity, and each annotated method is wired as a listener
 * that forwards the event to it. The views that carry listeners are kept in fields so unbind can
 * detach them. unbind then nulls everything and may run only once.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class BaseSearchCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private BaseSearchCustomerActivity target;

  private View rbTab1View;

  private View rbTab2View;

  private View rbTab3View;

  private View rbTab4View;

  private View etSearchView;

  private View cancelSearchView;

  @UiThread
  public BaseSearchCustomerActivity_ViewBinding(BaseSearchCustomerActivity target) {
    // Binding an activity searches from its window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSearchCustomerActivity_ViewBinding(final BaseSearchCustomerActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, naming the field or method
    // in the message; no binding here is optional.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.rb_tab1, "field 'mRbTab1' and method 'onRadioCheck'");
    // castView checks that the found view is a RadioButton and throws with the given description
    // otherwise.
    target.mRbTab1 = Utils.castView(view, R.id.rb_tab1, "field 'mRbTab1'", RadioButton.class);
    // Kept so unbind can detach the listener set below. All four tabs forward to the one
    // onRadioCheck, which tells them apart by id.
    rbTab1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab2, "field 'mRbTab2' and method 'onRadioCheck'");
    target.mRbTab2 = Utils.castView(view, R.id.rb_tab2, "field 'mRbTab2'", RadioButton.class);
    rbTab2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab3, "field 'mRbTab3' and method 'onRadioCheck'");
    target.mRbTab3 = Utils.castView(view, R.id.rb_tab3, "field 'mRbTab3'", RadioButton.class);
    rbTab3View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tab4, "field 'mRbTab4' and method 'onRadioCheck'");
    target.mRbTab4 = Utils.castView(view, R.id.rb_tab4, "field 'mRbTab4'", RadioButton.class);
    rbTab4View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onRadioCheck(buttonView, isChecked);
      }
    });
    // The pager, radio group and title bar get no listener, so no view is kept for them.
    target.mVpItems = Utils.findRequiredViewAsType(source, R.id.vp_items, "field 'mVpItems'", ViewPager.class);
    target.mVRadioGroup = Utils.findRequiredView(source, R.id.rg_items, "field 'mVRadioGroup'");
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The listener returns whatever onEditorAction returns, so true from the activity consumes the
    // IME action.
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // Only the method is bound here; no field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    cancelSearchView = view;
    // The debouncing listener drops a click that arrives before the main thread resets it, so a
    // fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSearchCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each listener is removed from its stored view, so the views
    // keep no handler that reaches the activity.
    target.vTitleBar = null;
    target.mRbTab1 = null;
    target.mRbTab2 = null;
    target.mRbTab3 = null;
    target.mRbTab4 = null;
    target.mVpItems = null;
    target.mVRadioGroup = null;
    target.mEtSearch = null;

    ((CompoundButton) rbTab1View).setOnCheckedChangeListener(null);
    rbTab1View = null;
    ((CompoundButton) rbTab2View).setOnCheckedChangeListener(null);
    rbTab2View = null;
    ((CompoundButton) rbTab3View).setOnCheckedChangeListener(null);
    rbTab3View = null;
    ((CompoundButton) rbTab4View).setOnCheckedChangeListener(null);
    rbTab4View = null;
    ((TextView) etSearchView).setOnEditorActionListener(null);
    etSearchView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
