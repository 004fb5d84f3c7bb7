/*
 * Connects a ShoppingProjectActivity to its layout by finding each required view by id under the
 * source view and storing it in the activity's fields, cast to the expected widget type where
 * needed. The back button, the confirm text and the commission row get debounced click listeners
 * that forward to onViewClicked, which switches on the view id. The commission row is bound only
 * as a click target and gets no field. All three clickable views are kept so that unbind can
 * remove their listeners. unbind must be called at most once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ShoppingProjectActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a later call sees this and throws.
   */
  private ShoppingProjectActivity target;

  private View ivBackView;

  private View tvConfirmView;

  private View commissionView;

  @UiThread
  public ShoppingProjectActivity_ViewBinding(ShoppingProjectActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingProjectActivity_ViewBinding(final ShoppingProjectActivity target, View source) {
    this.target = target;

    // vTitleBar is stored as a plain View. The activity later casts its layout params to
    // LinearLayout.LayoutParams.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    // The untyped reference is kept for unbind, and the cast copy fills the field. A missing id
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a click that follows one just handled, so a quick double tap on back
    // finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.v_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mVBottomConfirm = Utils.findRequiredView(source, R.id.v_bottom_confrim, "field 'mVBottomConfirm'");
    target.mVOrderDetail = Utils.findRequiredView(source, R.id.v_order_detail, "field 'mVOrderDetail'");
    // This id needs no type check because only its click is used.
    view = Utils.findRequiredView(source, R.id.v_commission, "method 'onViewClicked'");
    commissionView = view;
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
    ShoppingProjectActivity target = this.target;
    // Nulling the target first makes a second unbind fail instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mTvShortName = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mIvCard = null;
    target.mTvCard = null;
    target.mTvPhone = null;
    target.mRv = null;
    target.mTvConfirm = null;
    target.mTvTotalMoney = null;
    target.mTvEmptyHint = null;
    target.mVBottomConfirm = null;
    target.mVOrderDetail = null;

    // The listeners capture the activity, so they are removed to stop the views from holding it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
  }
}
