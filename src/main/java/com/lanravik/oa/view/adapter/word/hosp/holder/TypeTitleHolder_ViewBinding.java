/*
 * Binds and releases the two view fields of TypeTitleHolder. The constructor looks up tv_title and
 * tv_detail in the row view as required TextViews. unbind nulls the holder reference and both
 * fields, and throws IllegalStateException when called a second time, so each binding can be
 * released only once.
 */
package com.lanravik.oa.view.adapter.word.hosp.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.oa.R;

public class TypeTitleHolder_ViewBinding implements Unbinder {
    private TypeTitleHolder holder;

    @UiThread
    public TypeTitleHolder_ViewBinding(TypeTitleHolder holder, View source) {
        this.holder = holder;
        holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        holder.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TypeTitleHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.mTvTitle = null;
        holder.mTvDetail = null;
    }
}
