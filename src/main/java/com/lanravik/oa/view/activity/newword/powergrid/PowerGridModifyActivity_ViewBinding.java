/*
 * Assigns each of PowerGridModifyActivity's annotated view fields from its layout, wires only the
 * back button to onViewClicked, and clears all of them in unbind. The typed lookups check the
 * found view's class, so changing a view's type in the layout without changing its field fails at
 * bind time. The one View field keeps the back button so its listener can be removed on unbind.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class PowerGridModifyActivity_ViewBinding implements Unbinder {
  private PowerGridModifyActivity target;

  private View view2131296573;

  @UiThread
  public PowerGridModifyActivity_ViewBinding(PowerGridModifyActivity target) {
    // Searches from the window's decor view, so the ids must come from the activity's own layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerGridModifyActivity_ViewBinding(final PowerGridModifyActivity target, View source) {
    this.target = target;

    View view;
    target.mVTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'mVTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131296573 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while a previous one is
    // still pending, then calls the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mCbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'mCbChoice'", CheckBox.class);
    target.mTvRightButtonPreview = Utils.findRequiredViewAsType(source, R.id.tv_right_button_preview, "field 'mTvRightButtonPreview'", TextView.class);
    target.mTvRightButton = Utils.findRequiredViewAsType(source, R.id.tv_right_button, "field 'mTvRightButton'", TextView.class);
    target.mImTitleAdd = Utils.findRequiredViewAsType(source, R.id.im_title_add, "field 'mImTitleAdd'", ImageView.class);
    target.mTvRightComplate = Utils.findRequiredViewAsType(source, R.id.tv_right_complate, "field 'mTvRightComplate'", TextView.class);
    target.mRlLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_layout_title, "field 'mRlLayoutTitle'", RelativeLayout.class);
    target.mTvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'", TextView.class);
    target.mTvDevelopmentName = Utils.findRequiredViewAsType(source, R.id.tv_development_name, "field 'mTvDevelopmentName'", TextView.class);
    target.mTvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'mTvReserveTime'", TextView.class);
    // R.id.tv_submit is bound as a Button, so the layout element with that id must be a Button or
    // a subclass of it.
    target.mBtSubmission = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mBtSubmission'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerGridModifyActivity target = this.target;
    // Calling unbind twice throws; the target is nulled before its fields so the binding no longer
    // holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVTitleBar = null;
    target.mIvBack = null;
    target.mTvCancel = null;
    target.mTvTitleName = null;
    target.mCbChoice = null;
    target.mTvRightButtonPreview = null;
    target.mTvRightButton = null;
    target.mImTitleAdd = null;
    target.mTvRightComplate = null;
    target.mRlLayoutTitle = null;
    target.mTvAppointmentTime = null;
    target.mTvDevelopmentName = null;
    target.mTvReserveTime = null;
    target.mBtSubmission = null;

    // Removes the listener, which holds the target, so the back view stops referring to the
    // activity.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
  }
}
