/*
 * Butter Knife binding for SearchProductActivity. The constructor fills the view fields from the
 * given root and sends clicks on the back and cancel views to onViewClicked through debouncing
 * listeners. It also forwards editor actions from the search field to onEditorAction and returns
 * that result, so the field knows whether the action was consumed. The three listener-bearing
 * views are kept so that unbind can detach them after clearing the activity fields. A second call
 * to unbind throws IllegalStateException.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class SearchProductActivity_ViewBinding implements Unbinder {
  private SearchProductActivity target;

  private View backView;

  /**
   * The cancel and search views have no field in the activity and are held only so unbind can
   * reach them.
   */
  private View cancelSearchView;

  private View searchView;

  @UiThread
  public SearchProductActivity_ViewBinding(SearchProductActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchProductActivity_ViewBinding(final SearchProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if an id is missing, and the description string goes into that error
    // message.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mRvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'mRvProducts'", RecyclerView.class);
    target.mVEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'mVEmpty'");
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "method 'onViewClicked'");
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field is looked up as a plain View and cast to TextView to attach the editor
    // listener; a view with this id that is not a TextView throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onEditorAction'");
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onEditorAction(v, actionId, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mRvProducts = null;
    target.mVEmpty = null;
    target.mTvSearchHint = null;

    backView.setOnClickListener(null);
    backView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    ((TextView) searchView).setOnEditorActionListener(null);
    searchView = null;
  }
}
