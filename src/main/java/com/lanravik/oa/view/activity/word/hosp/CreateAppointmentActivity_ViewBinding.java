/*
 * Connects the views of a CreateAppointmentActivity layout to that activity's fields and sends
 * their events to its handlers; unbind later undoes all of it. The constructor looks up each view
 * by resource id under a root view, casts the views that need a specific type, and keeps the views
 * that get listeners in its own fields so unbind can detach them. Clicks on nine views go to
 * target.onViewClicked, editor actions on the search field go to onEditorAction, and each finished
 * edit of the remark field reaches afterRemarkChanged. Call unbind once, after construction: a
 * second call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class CreateAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; unbind sets it to null, and that null is how a later unbind call knows the
   * bindings were already cleared.
   */
  private CreateAppointmentActivity target;

  /**
   * This field and the other view* fields each keep a view that was given a listener, so unbind
   * can remove that listener without searching the layout again.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewEtSearch;

  private View viewEtRemark;

  /**
   * Kept as a field because removeTextChangedListener needs this exact instance; any other
   * watchers on the remark field are left in place.
   */
  private TextWatcher etRemarkTextWatcher;

  private View viewIvMinus;

  private View viewIvAdd;

  private View viewBtSave;

  private View viewIvAddLabel;

  private View viewVTime;

  private View viewVConsult;

  private View viewTvCancelSearch;

  @UiThread
  public CreateAppointmentActivity_ViewBinding(CreateAppointmentActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAppointmentActivity_ViewBinding(final CreateAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names the description string when the id is
    // absent under source, so every id listed here must exist in the layout.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // The description names both a field and a method because this view is stored in ivBack and
    // also gets a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners,
    // so a second click anywhere in the app is dropped until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The view with id tv_right_complate is stored as mTvRight, and its clicks go to the same
    // onViewClicked handler as the back button.
    view = Utils.findRequiredView(source, R.id.tv_right_complate, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right_complate, "field 'mTvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVSearch = Utils.findRequiredView(source, R.id.v_search, "field 'mVSearch'");
    target.mVHintSearch = Utils.findRequiredView(source, R.id.v_hint_search_result, "field 'mVHintSearch'");
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvShortName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_cust_name, "field 'mTvName'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_acceptsState, "field 'mTvState'", TextView.class);
    target.mArrivedState = Utils.findRequiredViewAsType(source, R.id.tv_arrived_state, "field 'mArrivedState'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_member_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    // The field is cast to EditText, but the listener is attached through a TextView cast because
    // setOnEditorActionListener is declared on TextView.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The boolean from the activity tells the framework whether the action was consumed;
        // returning false lets the default editor behaviour run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.mVEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    target.mVNotEmpty = Utils.findRequiredView(source, R.id.v_not_empty, "field 'mVNotEmpty'");
    target.mTvMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minutes, "field 'mTvMinutes'", TextView.class);
    target.mTvConsoler = Utils.findRequiredViewAsType(source, R.id.tv_consoler, "field 'mTvConsoler'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'mEtRemark' and method 'afterRemarkChanged'");
    target.mEtRemark = Utils.castView(view, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    viewEtRemark = view;
    // Only afterTextChanged forwards the change. The other two callbacks are empty, so
    // afterRemarkChanged runs once per edit with the whole current Editable.
    etRemarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterRemarkChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etRemarkTextWatcher);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // These views are bound only for clicks, so the activity gets no field for them; the reference
    // kept here exists only so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.iv_minus, "method 'onViewClicked'");
    viewIvMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_label, "method 'onViewClicked'");
    viewIvAddLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_time, "method 'onViewClicked'");
    viewVTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_consult, "method 'onViewClicked'");
    viewVConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    viewTvCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAppointmentActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail on the null view fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the remaining steps, so the binding counts as cleared even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's fields lets it drop every view reference that this binding gave it.
    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvRight = null;
    target.mVSearch = null;
    target.mVHintSearch = null;
    target.mTvShortName = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvState = null;
    target.mArrivedState = null;
    target.mTvCardNumber = null;
    target.mTvLabel = null;
    target.mEtSearch = null;
    target.mVEmpty = null;
    target.mVNotEmpty = null;
    target.mTvMinutes = null;
    target.mTvConsoler = null;
    target.mTvTime = null;
    target.mEtRemark = null;
    target.mTvNumber = null;
    target.mRv = null;

    // Each listener is removed before the reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from its views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    ((TextView) viewEtRemark).removeTextChangedListener(etRemarkTextWatcher);
    etRemarkTextWatcher = null;
    viewEtRemark = null;
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewIvAddLabel.setOnClickListener(null);
    viewIvAddLabel = null;
    viewVTime.setOnClickListener(null);
    viewVTime = null;
    viewVConsult.setOnClickListener(null);
    viewVConsult = null;
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;
  }
}
