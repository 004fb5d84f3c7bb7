// Plain stand-in for flexbox-layout (com.google.android:flexbox, not served by Maven Central): only the members this app calls.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView layout manager that places the items left to right in rows, starting a new row
 * when the next item does not fit (with FlexWrap.WRAP), justified along each row and aligned
 * across it as set. It lays out every item (meant for short lists such as tags) and scrolls
 * vertically when the rows are taller than the list.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.WRAP;
    private int justifyContent = JustifyContent.FLEX_START;
    /**
     * Starts at FLEX_START, whereas the library's FlexboxLayoutManager(Context) sets
     * AlignItems.STRETCH, a value this stub neither defines nor handles, so items keep their
     * measured height.
     */
    private int alignItems = AlignItems.FLEX_START;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    /**
     * Plain RecyclerView.LayoutParams here, where the library gives its own LayoutParams, so
     * per-item flex settings such as grow, shrink or alignSelf don't exist in this stub.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        boolean wrap = flexWrap != FlexWrap.NOWRAP && getWidthMode() != View.MeasureSpec.UNSPECIFIED;
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        // Every item is bound and kept attached, with no recycling of rows scrolled out of view as
        // the library does.
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = itemWidth(view);
            if (wrap && !line.isEmpty() && lineWidth + width > available) {
                top += layoutLine(line, lineWidth, available, top);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += width;
        }
        if (!line.isEmpty()) {
            top += layoutLine(line, lineWidth, available, top);
        }
        contentHeight = top + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    /** Places one row at top and returns its height. */
    private int layoutLine(List<View> line, int lineWidth, int available, int top) {
        int lineHeight = 0;
        for (View view : line) {
            lineHeight = Math.max(lineHeight, itemHeight(view));
        }
        int free = Math.max(0, available - lineWidth);
        int left = getPaddingLeft();
        int gap = 0;
        switch (justifyContent) {
            case JustifyContent.FLEX_END:
                left += free;
                break;
            case JustifyContent.CENTER:
                left += free / 2;
                break;
            case JustifyContent.SPACE_BETWEEN:
                gap = line.size() > 1 ? free / (line.size() - 1) : 0;
                break;
            case JustifyContent.SPACE_AROUND:
                gap = free / line.size();
                left += gap / 2;
                break;
            default:
                break;
        }
        for (View view : line) {
            int height = itemHeight(view);
            int itemTop = top;
            if (alignItems == AlignItems.CENTER) {
                itemTop += (lineHeight - height) / 2;
            } else if (alignItems == AlignItems.FLEX_END) {
                itemTop += lineHeight - height;
            }
            int width = itemWidth(view);
            layoutDecoratedWithMargins(view, left, itemTop, left + width, itemTop + height);
            left += width + gap;
        }
        return lineHeight;
    }

    private int itemWidth(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int itemHeight(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return contentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        int consumed = target - scrollOffset;
        offsetChildrenVertical(-consumed);
        scrollOffset = target;
        return consumed;
    }
}
