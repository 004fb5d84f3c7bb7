package com.lanravik.oa.utils;

import android.view.View;

import com.chad.library.a.a.e_2;

import a.a.f.g;

public class ClickableViewHolder extends e_2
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
    public e_2 b(int viewId)
    {
        //get view from super
        View child=e(viewId);
        //add click listener
        if(null!=child)
        {
            if(!child.isClickable())
                child.setClickable(true);
            // Repeated taps within 2 seconds reach the adapter's listener only once.
            RxClickUtils.setThrottledClick(child, new g() {
                @Override
                public void accept(Object o) throws Exception {
                    // When adapter.J() is null, the tap is dropped.
                    if (adapter.J() != null) {
                        adapter.J().a(adapter, child, getDataPosition());
                    }
                }
            });
        }
        return this;
    }

    private int getDataPosition(){
        // Layout position minus adapter.t(), or 0 when the layout position is smaller. E.g. a
        // layout position of 5 with t() of 2 gives 3.
        return getLayoutPosition() >= adapter.t() ? getLayoutPosition() - adapter.t() : 0;
    }


}
