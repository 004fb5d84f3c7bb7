/*
 * A switch built from an inflated layout: the container's background and the thumb image's
 * horizontal offset show the state. The constructor reads width, height and thumb size attributes,
 * and initViews then inflates the layout and sizes both views from them. setOpen swaps the
 * background and moves the thumb, and isClosed reads the state back. No touch handling is attached
 * here.
 */
package com.lanravik.oa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lanravik.oa.R;

/**
 * Desction: 侧滑开关（如通知提醒）
 */

public class SlideView extends FrameLayout {

    private View container;
    private final int DEFAULT_CONTAINER_WIDTH = 52;
    private final int DEFAULT_CONTAINER_HEIGHT = 32;
    private final int DEFAULT_CIRCLE_SIZE = 30;
    private ImageView thumbView;
    /**
     * Starts true, matching the thumb's initial zero offset. The field is public, so writing it
     * directly skips the background and thumb updates done in setOpen.
     */
    public boolean opened = true;
    private int containerWidth;
    private int containerHeight;
    private int circleSize;

    /**
     * The size fields hold dp values that go through ConvertUtils.dp2px before being used as layout
     * sizes. Defaults are 52 by 32, with a 30 thumb.
     */
    public int getContainerWidth() {
        return ConvertUtils.dp2px(containerWidth);
    }

    public int getContainerHeight() {
        return ConvertUtils.dp2px(containerHeight);
    }

    public int getCircleWidth() {
        return ConvertUtils.dp2px(circleSize);
    }

    /**
     * Thumb shift when not opened: container width minus thumb width minus 4dp. With the defaults
     * this is 52dp - 30dp - 4dp in pixels.
     */
    public int getRightTransaction() {

        return getContainerWidth() - getCircleWidth() - ConvertUtils.dp2px(4.0F);
    }

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideView, defStyleAttr, 0);
        // The sizes are read with getInt, so these attributes hold plain numbers, not dimensions
        // with units.
        containerWidth = typedArray.getInt(R.styleable.SlideView_container_width, DEFAULT_CONTAINER_WIDTH);
        containerHeight = typedArray.getInt(R.styleable.SlideView_container_height, DEFAULT_CONTAINER_HEIGHT);
        circleSize = typedArray.getInt(R.styleable.SlideView_circle_size, DEFAULT_CIRCLE_SIZE);
        typedArray.recycle();
        initViews();
    }

    public void initViews() {
        // Called from the constructor, so the children exist and are sized before the first
        // layout.
        inflate(getContext(), R.layout.view_slide, this);
        thumbView = (ImageView) findViewById(R.id.iv);
        container = findViewById(R.id.container);

        ViewGroup.LayoutParams containerLayoutParams = container.getLayoutParams();
        containerLayoutParams.width = getContainerWidth();
        containerLayoutParams.height = getContainerHeight();

        ViewGroup.LayoutParams circleLayoutParams = thumbView.getLayoutParams();
        circleLayoutParams.width = getCircleWidth();
        circleLayoutParams.height = getCircleWidth();
    }

    public void setOpen(boolean open){

        if(open != !opened){
            opened = !opened;
            // The open state shows slide_bg_rect with the thumb at offset 0; the closed state
            // shows slide_bg_rect_right with the thumb shifted by getRightTransaction.
            container.setBackgroundResource(opened ? R.drawable.slide_bg_rect : R.drawable.slide_bg_rect_right);
            thumbView.setTranslationX(opened ? 0 : getRightTransaction());
        }
    }

    public boolean isClosed(){
        return !opened;
    }
}
