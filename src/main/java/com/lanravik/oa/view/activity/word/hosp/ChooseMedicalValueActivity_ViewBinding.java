/*
 * Binds ChooseMedicalValueActivity's title bar, back icon, title text and list to its fields by
 * id. The source is the given view, or the window decor view when the one-argument constructor is
 * used. No click handlers are wired here, and unbind clears the four fields once and throws on a
 * second call.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class ChooseMedicalValueActivity_ViewBinding implements Unbinder {
    private ChooseMedicalValueActivity target;

    @UiThread
    public ChooseMedicalValueActivity_ViewBinding(ChooseMedicalValueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseMedicalValueActivity_ViewBinding(ChooseMedicalValueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type.
        target.vTitleBar = Utils.findRequiredView(source, R.id.v_title_bar, "field 'vTitleBar'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMedicalValueActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitleBar = null;
        target.ivBack = null;
        target.tvTitleName = null;
        target.mRvItems = null;
    }
}
