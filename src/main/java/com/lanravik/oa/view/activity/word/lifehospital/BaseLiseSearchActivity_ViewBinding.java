/*
 * Wires BaseLiseSearchActivity's annotated fields and handlers to the views of its layout through
 * Butter Knife, and undoes that wiring in unbind. The constructor looks each view up by id and
 * assigns the typed field. It attaches listeners that forward editor actions to onEditorAction and
 * clicks to onViewClicked. The views that received listeners are kept so unbind can detach them.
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

public class BaseLiseSearchActivity_ViewBinding implements Unbinder {
  private BaseLiseSearchActivity target;

  private View viewEtSearch;

  private View viewIvDeleteRecent;

  private View viewTvCancelSearch;

  /**
   * Uses the window's decor view as the root to search, so every bound id must be in the
   * activity's content.
   */
  @UiThread public BaseLiseSearchActivity_ViewBinding(BaseLiseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public BaseLiseSearchActivity_ViewBinding(final BaseLiseSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type, so a layout change fails at bind time.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onEditorAction'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewEtSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_recent, "field 'mIvdelete' and method 'onViewClicked'");
    target.mIvdelete = Utils.castView(view, R.id.iv_delete_recent, "field 'mIvdelete'", ImageView.class);
    viewIvDeleteRecent = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a double tap clears the
    // history or finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvRecentItems = Utils.findRequiredViewAsType(source, R.id.rv_recent_items, "field 'mRvRecentItems'", RecyclerView.class);
    // The cancel text is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    viewTvCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    BaseLiseSearchActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvdelete = null;
    target.mRvRecentItems = null;

    ((TextView) viewEtSearch).setOnEditorActionListener(null);
    viewEtSearch = null;
    viewIvDeleteRecent.setOnClickListener(null);
    viewIvDeleteRecent = null;
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;
  }
}
