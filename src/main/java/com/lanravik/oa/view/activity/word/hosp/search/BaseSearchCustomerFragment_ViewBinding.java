/*
 * Binds BaseSearchCustomerFragment's views on top of BaseHospFragment_ViewBinding. The base
 * constructor runs first; then the four views are looked up by id, all required, and the delete
 * icon's debounced click goes to onViewClicked. unbind clears this class's fields and listener
 * before handing over to the base.
 */
package com.lanravik.oa.view.activity.word.hosp.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.view.activity.word.hosp.BaseHospFragment_ViewBinding;

public class BaseSearchCustomerFragment_ViewBinding extends BaseHospFragment_ViewBinding {
  private BaseSearchCustomerFragment target;

  private View deleteRecentView;

  @UiThread
  public BaseSearchCustomerFragment_ViewBinding(final BaseSearchCustomerFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRvRecentItems = Utils.findRequiredViewAsType(source, R.id.rv_recent_items, "field 'mRvRecentItems'", RecyclerView.class);
    target.mVRecent = Utils.findRequiredView(source, R.id.v_recent, "field 'mVRecent'");
    View view;
    // The icon is both stored in mIvdelete and kept here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete_recent, "field 'mIvdelete' and method 'onViewClicked'");
    target.mIvdelete = Utils.castView(view, R.id.iv_delete_recent, "field 'mIvdelete'", ImageView.class);
    deleteRecentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHintItems = Utils.findRequiredViewAsType(source, R.id.tv_hint_items, "field 'mTvHintItems'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSearchCustomerFragment target = this.target;
    // A null target means unbind already ran; this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecentItems = null;
    target.mVRecent = null;
    target.mIvdelete = null;
    target.mTvHintItems = null;

    deleteRecentView.setOnClickListener(null);
    deleteRecentView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
