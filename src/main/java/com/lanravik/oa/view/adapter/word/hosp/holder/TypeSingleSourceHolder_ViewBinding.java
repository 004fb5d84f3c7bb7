/*
 * Binds and releases the single view field of TypeSingleSourceHolder. The constructor finds
 * tv_value in the row view as a required TextView. unbind nulls the field and the holder
 * reference, and throws IllegalStateException on a repeated call.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeSingleSourceHolder_ViewBinding implements Unbinder {
    private TypeSingleSourceHolder holder;

    @UiThread
    public TypeSingleSourceHolder_ViewBinding(TypeSingleSourceHolder holder, View source) {
        this.holder = holder;
        holder.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeSingleSourceHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTvValue = null;
    }
}
