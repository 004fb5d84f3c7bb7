/*
 * A toggle switch drawn on a canvas: a pill 4u wide and 2u tall, with a white thumb of radius 0.9u
 * whose centre circleX rests at u when off and 3u when on. onMeasure derives u from the space
 * given, onDraw paints from u and circleX, and touches drag the thumb. A release after more than
 * 30 px of travel settles to the nearer side, while a shorter touch becomes a click that flips the
 * state. State changes animate, and the listener hears the result when the animation ends.
 */
package com.lanravik.oa.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.DensityUtils;

/**
 * Desction: 侧滑开关（如通知提醒）
 */

public class SlideViewN extends View {

    private Paint greenPaint;
    private Paint whitePaint;
    private RectF rect;
    private int unit;// 2u表示圆形直径 4u表示矩形长
    /**
     * A preferred u of 15dp asks for 60dp by 30dp before the parent's limits apply.
     */
    private final int unitSize = DensityUtils.dp2px(getContext(), 15);
    private ValueAnimator animator;
    /**
     * 圆形中心X坐标
     */
    private int circleX;
    /**
     * 开关状态
     */
    private boolean open;
    private OnOpenChangedListener openChangedListener;
    private int downX;
    private int startCircleX;
    private int moveDistance;
    private int lastX;

    public SlideViewN(Context context) {
        super(context);
        init();
    }

    public SlideViewN(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideViewN(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        greenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        greenPaint.setColor(getResources().getColor(R.color.green));
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(getResources().getColor(R.color.white));

        rect = new RectF();

        //click listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                Log.e("TAG", "点击了--- 9.3");
                // Only short touches toggle here; after a longer drag, ACTION_UP has already
                // settled the state.
                if (!hasMovedEnough()) {
                    setOpen(!open);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the request unless the spec is exact or smaller. For example, exact
        // 200 by 60 gives u = min(50, 30) = 30 and a 120 by 60 view.
        int width = resolveSize(unitSize * 4, widthMeasureSpec);
        int height = resolveSize(unitSize * 2, heightMeasureSpec);
        //根据任意边 计算出u
        unit = Math.min(width / 4, height / 2);

        // Every measure pass puts the thumb at the end matching the open state.
        circleX = open ? unit * 3 : unit;

        setMeasuredDimension(unit * 4, unit * 2);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The colour switches only at the ends: green once the thumb reaches 3u, gray at u or
        // less. In between, such as mid-drag, the paint keeps its last colour.
        if (circleX >= unit * 3) {//判断至于哪边hi切开背景色
            greenPaint.setColor(getResources().getColor(R.color.green));
        } else if (circleX <= unit) {
            greenPaint.setColor(getResources().getColor(R.color.gray));
        }

        //draw left arc
        rect.set(0, 0, unit * 2, unit * 2);
        canvas.drawArc(rect, 90, 180, true, greenPaint);
        //draw center rect
        canvas.drawRect(unit, 0, unit * 3, unit * 2, greenPaint);
        //draw right arc
        rect.set(unit * 2, 0, unit * 4, unit * 2);
        canvas.drawArc(rect, 270, 180, true, greenPaint);
        //draw circle
        canvas.drawCircle(circleX, unit, getCircleRadius(), whitePaint);

    }


    public void setOpen(boolean open) {
        setOpenAnimated(open, false);
    }

    /**
     * Every public setter animates; suppressCallback only decides whether the listener is told.
     */
    public void setOpenAnimated(boolean open, boolean suppressCallback) {
        setOpenState(open, suppressCallback, false);
    }


    public void setOpenState(boolean open, boolean suppressCallback, boolean forceChange) {
        // forceChange lets a drag that ends on the same side still animate the thumb back to its
        // resting place, with no callback because the state did not change.
        if (this.open != open || forceChange) {

            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }

            // A callback is due only for a real state change and only when suppressCallback is
            // false. So setOpen reports changes.
            boolean willCallBack = this.open != open && !suppressCallback;
            this.open = open;
            animateToOpen(open, willCallBack);
        }
    }

    private void animateToOpen(boolean open, final boolean callback) {
        // The animation starts from wherever the thumb is now, so it picks up smoothly after a
        // drag or a cancelled run. The overshoot interpolator carries the thumb a little past its
        // end point before it settles.
        animator = ValueAnimator.ofInt(circleX, open ? (unit * 3) : (unit));
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                circleX = (int) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getOnOpenChangedListener() != null && callback)
                    getOnOpenChangedListener().onOpenChanged(SlideViewN.this.open);
            }
        });
        animator.start();
    }

    private int getCircleRadius() {
        return (int) (0.9 * unit);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // A touch stops any running animation, so the drag starts from where the thumb is
                // drawn.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }

                downX = (int) event.getX();
                lastX = downX;
                // moveDistance adds up the absolute path, so a wiggle back and forth counts too.
                // It stays set until the next touch, and the click listener reads it after
                // ACTION_UP.
                moveDistance = 0;
                startCircleX = circleX;
                break;
            case MotionEvent.ACTION_UP:
                circleX = (int) (event.getX() - downX + startCircleX);
                if (hasMovedEnough()) {
                    Log.e("OKHTTP", "ACTION_UP");
                    // The thumb settles toward the nearer end around the midpoint 2u: with u = 30,
                    // a thumb released at 70 opens and one at 50 closes.
                    setOpenState(circleX > unit * 2, false, true);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb follows the finger's offset from the down point without clamping until
                // release.
                circleX = (int) (event.getX() - downX + startCircleX);
                moveDistance += Math.abs(event.getX() - lastX);
                lastX = (int) event.getX();
                invalidate();
                break;
            default:
                break;


        }
        // Passing the event on to View keeps click handling, so a short touch reaches the click
        // listener set in init.
        return super.onTouchEvent(event);
    }

    private boolean hasMovedEnough() {
        return moveDistance > 30;
    }

    public OnOpenChangedListener getOnOpenChangedListener() {
        return openChangedListener;
    }

    public void setOnOpenChangedListener(OnOpenChangedListener openChangedListener) {
        this.openChangedListener = openChangedListener;
    }

    public interface OnOpenChangedListener {
        void onOpenChanged(boolean isOpen);
    }
}
