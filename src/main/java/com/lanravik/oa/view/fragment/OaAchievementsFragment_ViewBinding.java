/*
 * Stores the ll_Scheduling view in the fragment's mLlScheduling field. unbind nulls that field and
 * throws IllegalStateException on a second call.
 */
package com.lanravik.oa.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class OaAchievementsFragment_ViewBinding implements Unbinder {
  private OaAchievementsFragment target;

  @UiThread
  public OaAchievementsFragment_ViewBinding(OaAchievementsFragment target, View source) {
    this.target = target;

    target.mLlScheduling = Utils.findRequiredViewAsType(source, R.id.ll_Scheduling, "field 'mLlScheduling'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OaAchievementsFragment target = this.target;
    // target is cleared before the field, so only the first unbind call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlScheduling = null;
  }
}
