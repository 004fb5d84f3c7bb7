/*
 * Lays its children out in a row wider than itself and shows the menus by changing scrollX.
 * Measuring sums the menu children's widths into menuWidth, and layout gives the first child the
 * full width with the menus placed beyond the right edge. onInterceptTouchEvent records the down
 * point and takes over horizontal drags. onTouchEvent scrolls within 0..menuWidth and, on release,
 * snaps open or closed through one animator.
 */
package com.lanravik.oa.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单: the first child is the row's content, the other children are menu buttons laid out to
 * its right. Swiping left reveals the menu; letting go past half of it opens it fully, otherwise
 * it closes. Only one row's menu is open at a time. In iOS mode a tap on an open row closes the
 * menu instead of clicking the row.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so it is shared by every instance. smoothOpen sets it, and closing or detaching the
     * row clears it.
     */
    private static SwipeMenuLayout openLayout;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean ios = true;
    private int menuWidth;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // How far, in pixels, a finger must move before the touch counts as a drag, scaled for the
        // screen.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes the base onTouchEvent consume the down event, so later move and up
        // events still arrive here when no child takes the touch.
        setClickable(true);
    }

    public SwipeMenuLayout setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        return this;
    }

    public SwipeMenuLayout setIos(boolean ios) {
        this.ios = ios;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass, since measuring can run many times and the sum below would
        // otherwise keep growing.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
                // When the parent sets no width limit, the row takes the content child's own
                // width.
                if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                    width = child.getMeasuredWidth();
                }
            }
        }
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Menu children are measured at their natural width and stretched to the content's
            // height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            menuWidth += child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The first child takes the row's whole width, so at scrollX 0 only it shows and the
            // menus begin at the right edge.
            int childWidth = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + childWidth, getMeasuredHeight());
            left += childWidth;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // A touch on any other row first closes the menu that is open.
                if (openLayout != null && openLayout != this) {
                    openLayout.smoothClose();
                }
                // iOS mode: a touch on the content of an open row only closes its menu.
                if (ios && getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // With width 1000 and scrollX 300, the content ends at x 700 on screen, so
                    // only touches left of 700 are taken. Intercepting sends the rest of the
                    // gesture to onTouchEvent, whose up handler closes the menu.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag is taken only when the move passes touchSlop and is more horizontal than
                // vertical, which leaves vertical scrolls to the parent list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // This repeats the drag test for moves that come straight here without passing
                // through intercept, as when no child took the down event.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving left of the down point opens the menu further. A down at 500 with
                    // scrollX 0 and a finger now at 380 gives 120, clamped to 0..menuWidth.
                    int x = (int) (downScrollX + downX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With menuWidth 240, a release past 120 opens the menu; anything else closes
                    // it.
                    if (getScrollX() > menuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    dragging = false;
                    return true;
                }
                // A tap on an open row that did not drag closes the menu and consumes the up
                // event, so the row's click does not fire.
                if (getScrollX() > 0) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothScrollTo(int target) {
        // A running animation is cancelled first, so two animators never write to scrollX at once.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    private void smoothOpen() {
        // The row is recorded when the animation starts, so a touch on another row during the
        // animation already closes this one.
        openLayout = this;
        smoothScrollTo(menuWidth);
    }

    private void smoothClose() {
        // The record is cleared only when it points to this row, so closing one row never clears a
        // row that opened later.
        if (openLayout == this) {
            openLayout = null;
        }
        smoothScrollTo(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A removed or recycled row must not stay recorded as open. It returns closed, with no
        // animation still running.
        if (openLayout == this) {
            openLayout = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
