/*
 * Binds the four views that BaseHospFragment declares with @BindView: the item list, the patch
 * icon, the bottom stub and the state layout. unbind nulls them once and throws if it is called
 * again.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class BaseHospFragment_ViewBinding implements Unbinder {
  private BaseHospFragment target;

  @UiThread
  public BaseHospFragment_ViewBinding(BaseHospFragment target, View source) {
    this.target = target;

    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    target.mIvPatch = Utils.findRequiredViewAsType(source, R.id.iv_patch, "field 'mIvPatch'", ImageView.class);
    target.mPatchBottomStub = Utils.findRequiredViewAsType(source, R.id.patch_bottom_stub, "field 'mPatchBottomStub'", ViewStub.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHospFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvItems = null;
    target.mIvPatch = null;
    target.mPatchBottomStub = null;
    target.mStateLayout = null;
  }
}
