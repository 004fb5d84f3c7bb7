/*
 * Connects SettingsActivity's annotated fields to views in its layout and sends clicks on nine
 * views to onViewClicked(View). The constructor looks up each id under the source view and fails
 * at once if a required view is missing or has the wrong type. Each click goes through a
 * DebouncingOnClickListener, which drops a click that comes right after another. Views that carry
 * a listener are kept in private fields so that unbind can detach the listeners and clear both the
 * activity's fields and its own. Unbind can succeed only once per binding.
 */
package com.lanravik.oa.view.activity.mine.newMine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.SlideViewN;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private SettingsActivity target;

  /**
   * Views with listeners are held here even when the activity has no field for them, so unbind can
   * still reach them.
   */
  private View viewIvBack;

  private View viewTvVersion;

  private View viewLlSwitchEnterprise;

  private View viewLlSetAccount;

  private View viewLlSetWorkNotify;

  private View viewLlAbout;

  private View viewBtLogout;

  private View viewVSetAddress;

  private View viewBtUpdatetoken;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
    // One lookup serves both the field and the click listener; the description string is used in
    // the error text if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view passes itself, so the activity's switch can tell them apart by id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.svMessageNotify = Utils.findRequiredViewAsType(source, R.id.sv_message_notify, "field 'svMessageNotify'", SlideViewN.class);
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewClicked'");
    target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'mTvEnterpriseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_switch_enterprise, "field 'mLlSwitchEnterprise' and method 'onViewClicked'");
    target.mLlSwitchEnterprise = Utils.castView(view, R.id.ll_switch_enterprise, "field 'mLlSwitchEnterprise'", LinearLayout.class);
    viewLlSwitchEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row has only a click handler, so nothing is stored on the activity, only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_set_account, "method 'onViewClicked'");
    viewLlSetAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_work_notify, "method 'onViewClicked'");
    viewLlSetWorkNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    viewLlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onViewClicked'");
    viewBtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_set_address, "method 'onViewClicked'");
    viewVSetAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_updatetoken, "method 'onViewClicked'");
    viewBtUpdatetoken = view;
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
    SettingsActivity target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind is refused.
    this.target = null;

    target.vTitleBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.svMessageNotify = null;
    target.mTvVersion = null;
    target.mTvEnterpriseName = null;
    target.mLlSwitchEnterprise = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewLlSwitchEnterprise.setOnClickListener(null);
    viewLlSwitchEnterprise = null;
    viewLlSetAccount.setOnClickListener(null);
    viewLlSetAccount = null;
    viewLlSetWorkNotify.setOnClickListener(null);
    viewLlSetWorkNotify = null;
    viewLlAbout.setOnClickListener(null);
    viewLlAbout = null;
    viewBtLogout.setOnClickListener(null);
    viewBtLogout = null;
    viewVSetAddress.setOnClickListener(null);
    viewVSetAddress = null;
    viewBtUpdatetoken.setOnClickListener(null);
    viewBtUpdatetoken = null;
  }
}
