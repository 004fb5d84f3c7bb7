/*
 * Connects a ShoppingListActivity to its layout by finding each required view by id under the
 * source view, storing it in the activity's fields, and casting it where a specific widget type is
 * expected. The back button, the confirm text and the commission row get debounced click listeners
 * that all forward to the activity's onViewClicked, which tells them apart by view id. Those three
 * views are also kept here so that unbind can detach their listeners. unbind clears every field it
 * filled and may run only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks this to detect a second call.
   */
  private ShoppingListActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity's own ivBack field is
   * cleared separately.
   */
  private View ivBackView;

  private View tvConfirmView;

  private View commissionView;

  @UiThread
  public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
    // Uses the window's decor view as the search root, so each id may sit anywhere in the window,
    // but the content view must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingListActivity_ViewBinding(final ShoppingListActivity target, View source) {
    this.target = target;

    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    View view;
    // The view is looked up once without a type, then cast for the field, and the same reference
    // is kept for unbind. A missing id throws, and the description string names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap reaches onViewClicked only once.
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
    // The v_empty_hint view must really be a TextView in the layout; any other type makes the
    // typed lookup throw.
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.v_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mVBottomConfirm = Utils.findRequiredView(source, R.id.v_bottom_confrim, "field 'mVBottomConfirm'");
    target.mVOrderDetail = Utils.findRequiredView(source, R.id.v_order_detail, "field 'mVOrderDetail'");
    target.tvCommissionName = Utils.findRequiredViewAsType(source, R.id.tv_commissionName, "field 'tvCommissionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_commission, "field 'vCommission' and method 'onViewClicked'");
    // Here the commission row must be a LinearLayout, because it fills a typed field as well as
    // taking clicks.
    target.vCommission = Utils.castView(view, R.id.v_commission, "field 'vCommission'", LinearLayout.class);
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListActivity target = this.target;
    // The target is nulled before anything else, so a repeated call fails fast instead of clearing
    // the fields twice.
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
    target.tvCommissionName = null;
    target.vCommission = null;
    target.empty = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it alive.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
  }
}
