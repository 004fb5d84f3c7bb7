/*
 * Binds and releases the single view field of TypeStaffHolder. The constructor finds tv_conselor
 * in the row view as a required TextView. unbind clears that field and its holder reference, and
 * throws IllegalStateException if the bindings are already cleared.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeStaffHolder_ViewBinding implements Unbinder {
    private TypeStaffHolder holder;

    @UiThread
    public TypeStaffHolder_ViewBinding(TypeStaffHolder holder, View source) {
        this.holder = holder;
        holder.mTvStaff = Utils.findRequiredViewAsType(source, R.id.tv_conselor, "field 'mTvStaff'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeStaffHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTvStaff = null;
    }
}
