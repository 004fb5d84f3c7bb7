/*
 * Base adapter whose every view holder is a ClickableViewHolder, so child clicks added through the
 * holder are throttled. The cast in createBaseViewHolder is unchecked: K must be
 * ClickableViewHolder or a supertype, or a ClassCastException surfaces where the holder is used as
 * K.
 */
package com.lanravik.oa.utils;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class ClickableBaseAdapter<T,K extends BaseViewHolder> extends BaseQuickAdapter<T,K> {


    public ClickableBaseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ClickableBaseAdapter(@Nullable List data) {
        super(data);
    }

    public ClickableBaseAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected K createBaseViewHolder(View v) {

        return (K) new ClickableViewHolder(this,v);
    }
}
