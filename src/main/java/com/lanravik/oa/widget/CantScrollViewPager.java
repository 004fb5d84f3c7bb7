package com.lanravik.oa.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Desction: 不能滑动的ViewPager
 */

public class CantScrollViewPager extends ViewPager{

    public CantScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CantScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Never intercepting leaves every touch with the children, so a page swipe can't take a
     * gesture away from them. onTouchEvent ignores touches, so the pager never swipes itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
