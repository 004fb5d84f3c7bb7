/*
 * Binds and releases the ProjectViewHolder's mTvProject field. The constructor looks up tv_content
 * in the row view and fails if it is missing or not a TextView, and unbind clears the field.
 */
package com.lanravik.oa.view.adapter.word.hosp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class MultiProjectAppointAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
    private MultiProjectAppointAdapter.ProjectViewHolder target;

    @UiThread
    public MultiProjectAppointAdapter$ProjectViewHolder_ViewBinding(MultiProjectAppointAdapter.ProjectViewHolder target, View source) {
        this.target = target;

        target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvProject'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MultiProjectAppointAdapter.ProjectViewHolder target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvProject = null;
    }
}
