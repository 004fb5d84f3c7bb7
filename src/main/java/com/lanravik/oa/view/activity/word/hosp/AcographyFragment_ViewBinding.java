/*
 * Binds the fragment's list view and state layout by id onto its fields, and the binding keeps the
 * fragment as its target. unbind clears both fields and the target, and a second call throws.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;
import com.lanravik.oa.widget.stateLayout.StateLayout;

public class AcographyFragment_ViewBinding implements Unbinder {
    private AcographyFragment target;

    @UiThread
    public AcographyFragment_ViewBinding(AcographyFragment target, View source) {
        this.target = target;

        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvItems'", RecyclerView.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcographyFragment target = this.target;
        // The cleared target marks this binding as used up, so a repeated unbind fails at once
        // rather than silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvItems = null;
        target.mStateLayout = null;
    }
}
