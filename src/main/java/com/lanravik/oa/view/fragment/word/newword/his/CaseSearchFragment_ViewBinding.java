/*
 * Fills CaseSearchFragment's four annotated view fields from its inflated layout and sets them
 * back to null on unbind, so the fragment keeps no views once the binding is released.
 */
package com.lanravik.oa.view.fragment.word.newword.his;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CaseSearchFragment_ViewBinding implements Unbinder {
  private CaseSearchFragment target;

  @UiThread
  public CaseSearchFragment_ViewBinding(CaseSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws when an id is absent or its view is of another class. The flow layout,
    // for example, must really be a TagFlowLayout for the cast to pass.
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.mLlLately = Utils.findRequiredViewAsType(source, R.id.ll_lately, "field 'mLlLately'", LinearLayout.class);
    target.mRvAllProject = Utils.findRequiredViewAsType(source, R.id.rv_all_project, "field 'mRvAllProject'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseSearchFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClear = null;
    target.mFlowLayout = null;
    target.mLlLately = null;
    target.mRvAllProject = null;
  }
}
