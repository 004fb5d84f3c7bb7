/*
 * Connects GoOutSignInActivity's annotated fields to the views of its layout and routes the clicks
 * of four views (back, history, background image and punch button) to onViewClicked. The
 * constructor looks up each view by id in the source view, casts it to the field's type and sets a
 * debouncing click listener where a method is bound. unbind reverses all of it: it nulls every
 * field and removes the listeners.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lanravik.oa.R;

public class GoOutSignInActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private GoOutSignInActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvNextView;

  private View backgroundView;

  private View punchButtonView;

  @UiThread
  public GoOutSignInActivity_ViewBinding(GoOutSignInActivity target) {
    // Uses the window's decor view as the root of the search, so every id in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoOutSignInActivity_ViewBinding(final GoOutSignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the quoted description in the
    // message, so a layout lacking any of these ids fails at bind time rather than later.
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_out_background, "field 'mIvGoOutBackground' and method 'onViewClicked'");
    target.mIvGoOutBackground = Utils.castView(view, R.id.iv_go_out_background, "field 'mIvGoOutBackground'", ImageView.class);
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mMap'", MapView.class);
    target.mTvSignNumber = Utils.findRequiredViewAsType(source, R.id.tv_sign_number, "field 'mTvSignNumber'", TextView.class);
    target.mTvNotSign = Utils.findRequiredViewAsType(source, R.id.tv_not_sign, "field 'mTvNotSign'", TextView.class);
    target.mLlSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'mLlSign'", LinearLayout.class);
    target.mTvDataTime = Utils.findRequiredViewAsType(source, R.id.tv_data_time, "field 'mTvDataTime'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", FrameLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'mTvCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_button_punch, "field 'mFlButtonPunch' and method 'onViewClicked'");
    target.mFlButtonPunch = Utils.castView(view, R.id.fl_button_punch, "field 'mFlButtonPunch'", FrameLayout.class);
    punchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCannotSign = Utils.findRequiredViewAsType(source, R.id.tv_cannot_sign, "field 'mTvCannotSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoOutSignInActivity target = this.target;
    // A second call throws instead of silently clearing an activity that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.tvNext = null;
    target.mIvGoOutBackground = null;
    target.mMap = null;
    target.mTvSignNumber = null;
    target.mTvNotSign = null;
    target.mLlSign = null;
    target.mTvDataTime = null;
    target.mIvRight = null;
    target.mRlLayoutTitle = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mTvCardName = null;
    target.mFlButtonPunch = null;
    target.mTvCannotSign = null;

    // Removing the listeners releases the anonymous listeners that capture target, so the views no
    // longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
    punchButtonView.setOnClickListener(null);
    punchButtonView = null;
  }
}
