package com.lanravik.oa.utils;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.functions.Consumer;

public class ClickableViewHolder extends BaseViewHolder
{

    private ClickableBaseAdapter adapter;

    public ClickableViewHolder(ClickableBaseAdapter adapter, View view)
    {
        super(view);
        this.adapter=adapter;
    }

    /**
     * 为子View设置防抖点击，点击时回调adapter的子View点击监听
     *
     * @param viewId 子Viewid
     * @return  自身
     */
    @Override
    public BaseViewHolder addOnClickListener(int viewId)
    {
        //get view from super
        View child=getView(viewId);
        //add click listener
        if(null!=child)
        {
            if(!child.isClickable())
                child.setClickable(true);
            // Repeated taps within 2 seconds reach the adapter's listener only once.
            RxClickUtils.setThrottledClick(child, new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // When adapter.getOnItemChildClickListener() is null, the tap is dropped.
                    if (adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, child, getDataPosition());
                    }
                }
            });
        }
        return this;
    }

    private int getDataPosition(){
        // Layout position minus adapter.getHeaderLayoutCount(), or 0 when the layout position is
        // smaller. E.g. a layout position of 5 with 2 header layouts gives 3.
        return getLayoutPosition() >= adapter.getHeaderLayoutCount() ? getLayoutPosition() - adapter.getHeaderLayoutCount() : 0;
    }


}
