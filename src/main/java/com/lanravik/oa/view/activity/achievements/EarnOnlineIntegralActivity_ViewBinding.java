/*
 * Connects EarnOnlineIntegralActivity's view fields to views found by id in a source view, and
 * routes clicks on the back button to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source, and the two-argument one does the lookups. unbind reverses
 * this work: it clears every bound field and detaches the click listener, and it may be called
 * only once.
 */
package com.lanravik.oa.view.activity.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanravik.oa.R;
import com.lanravik.oa.widget.MyViewPager;

public class EarnOnlineIntegralActivity_ViewBinding implements Unbinder {
  private EarnOnlineIntegralActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button after the activity's
   * fields are cleared.
   */
  private View viewIvBack;

  @UiThread
  public EarnOnlineIntegralActivity_ViewBinding(EarnOnlineIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarnOnlineIntegralActivity_ViewBinding(final EarnOnlineIntegralActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name in its message if the layout has no
    // view with that id, so a renamed id shows up at bind time rather than as a null later.
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mMvArticleOrAsk = Utils.findRequiredViewAsType(source, R.id.mv_article_or_ask, "field 'mMvArticleOrAsk'", MyViewPager.class);
    target.mStlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnOnlineIntegralActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mRlLayoutTitle = null;
    target.mMvArticleOrAsk = null;
    target.mStlTab = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
