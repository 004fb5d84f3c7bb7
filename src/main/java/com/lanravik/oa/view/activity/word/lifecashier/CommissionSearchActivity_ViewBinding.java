/*
 * Connects the search screen's views to CommissionSearchActivity. The constructor looks up each
 * required view, assigns it to the activity's field, and sends events to the activity: clicks on
 * the back, submit and clear views go to onViewClicked, and editor actions and text changes on the
 * search field go to onEditorAction and onTextChanged. Views that get listeners are also kept in
 * this object's own fields, so unbind can detach exactly those listeners and the one text watcher
 * it added. Binding happens once, in the constructor, on the UI thread; unbind may then be called
 * only once.
 */
package com.lanravik.oa.view.activity.word.lifecashier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class CommissionSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CommissionSearchActivity target;

  private View backView;

  private View submitView;

  private View searchView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher searchTextWatcher;

  private View clearView;

  @UiThread
  public CommissionSearchActivity_ViewBinding(CommissionSearchActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionSearchActivity_ViewBinding(final CommissionSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field and
    // methods in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, so no view reference is stored for it and unbind only nulls the
    // field.
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEdtSearch', method 'onEditorAction', and method 'onTextChanged'");
    target.mEdtSearch = Utils.castView(view, R.id.et_search, "field 'mEdtSearch'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The activity's boolean result is returned so the framework knows whether the editor
        // action was consumed.
        return target.onEditorAction(v, actionId, event);
      }
    });
    // Only onTextChanged is forwarded; the other two callbacks are required by the interface and
    // do nothing.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCommissionSearch = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvCommissionSearch'", RecyclerView.class);
    target.mRlayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlayoutTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvSubmit = null;
    target.mStateLayout = null;
    target.mEdtSearch = null;
    target.mIvClear = null;
    target.mRvCommissionSearch = null;
    target.mRlayoutTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks that reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
