/*
 * Connects ShoppingDetailActivity to its layout: finds each required view, assigns it to the
 * matching activity field, and attaches listeners that forward clicks and arrears-text changes
 * back to the activity. The constructor must run after the content view is set, since every lookup
 * is required. unbind reverses the work by clearing the fields, detaching each listener and
 * dropping the target, and can run only once.
 */
package com.lanravik.oa.view.activity.word.lifehospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private ShoppingDetailActivity target;

  private View viewIvBack;

  private View viewTvConfirm;

  /**
   * Kept so unbind can remove exactly this watcher from the arrears field.
   */
  private TextWatcher etArrearageTextWatcher;

  private View viewEtArrearage;

  private View viewSource;

  /**
   * Looks views up from the window's decor view, which covers the whole activity layout.
   */
  @UiThread
  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing, so a layout without one of these views fails
   * here rather than later.
   */
  @UiThread
  public ShoppingDetailActivity_ViewBinding(final ShoppingDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title bar spacer gets no listener and is only stored.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mTvShortName = Utils.findRequiredViewAsType(source, R.id.tv_short_name, "field 'mTvShortName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCard'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mRvPayMethod = Utils.findRequiredViewAsType(source, R.id.rvPayMethod, "field 'mRvPayMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvValueCard = Utils.findRequiredViewAsType(source, R.id.tv_value_card, "field 'mTvValueCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_arrearage, "field 'mEtArrearage' and method 'onTextChanged'");
    target.mEtArrearage = Utils.castView(view, R.id.et_arrearage, "field 'mEtArrearage'", EditText.class);
    viewEtArrearage = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    etArrearageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etArrearageTextWatcher);
    target.mEtIntegrate = Utils.findRequiredViewAsType(source, R.id.et_integrate, "field 'mEtIntegrate'", EditText.class);
    // The coupon row is clicked only, with no field, so only its view is kept for unbinding.
    viewSource = Utils.findRequiredView(source, R.id.v_card, "method 'onViewClicked'");
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the field and listener references set up in the constructor; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingDetailActivity target = this.target;
    // The target is cleared first, so a repeated call hits this check.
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
    target.mTvOrderNumber = null;
    target.mRv = null;
    target.mRvPayMethod = null;
    target.mTvConfirm = null;
    target.mTvTotalMoney = null;
    target.mTvValueCard = null;
    target.mEtArrearage = null;
    target.mEtIntegrate = null;

    // Listeners are detached so the views no longer reference the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    ((TextView) viewEtArrearage).removeTextChangedListener(etArrearageTextWatcher);
    etArrearageTextWatcher = null;
    viewEtArrearage = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
