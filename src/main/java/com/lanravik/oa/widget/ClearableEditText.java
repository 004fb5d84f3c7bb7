/*
 * An EditText that shows a clear icon at its right end only while it has focus and holds text, and
 * empties itself when that icon is tapped. onTextChanged and onFocusChanged both recompute the
 * icon's visibility through setClearIconVisible. onTouchEvent tests each finger lift against the
 * right drawable and then tells the optional OnClearTextListener.
 */
package com.lanravik.oa.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lanravik.oa.R;

/**
 * Desction: Has a delete button inside
 */
public class ClearableEditText extends AppCompatEditText {


    private OnClearTextListener clearListener;
    private Drawable clearIcon;

    /**
     * 左Drawable的下标。对应于xml属性的drawableLeft
     */
    private static final int DRAWABLE_LEFT = 0;
    /**
     * 上Drawable的下标。对应于xml属性的drawableTop
     */
    private static final int DRAWABLE_TOP = 1;
    /**
     * 右Drawable的下标。对应于xml属性的drawableRight
     */
    private static final int DRAWABLE_RIGHT = 2;
    /**
     * 下Drawable的下标。对应于xml属性的drawableBottom
     */
    private static final int DRAWABLE_BOTTOM = 3;



    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon(){

        clearIcon = getResources().getDrawable(R.mipmap.ic_edit_text_clear);

    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right drawable is null while the icon is hidden, so taps do nothing then.
                // The hit area is the icon's width ending at the right padding: width 300,
                // paddingRight 10 and a 40px icon accept x from 250 to 290.
                Drawable rightDrawable = getCompoundDrawables()[DRAWABLE_RIGHT];
                if (rightDrawable != null
                        && event.getX() <= (getWidth() - getPaddingRight())
                        && event.getX() >= (getWidth() - getPaddingRight() - rightDrawable.getBounds().width())){
                    // Clearing the text runs onTextChanged, which hides the icon again.
                    setText("");

                    if (clearListener != null){
                        clearListener.onClear();
                    }
                }
                break;
        }
        // The event still goes to the normal EditText handling, so focus and cursor behave as
        // usual.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are. Intrinsic bounds give the icon the width that the tap test in onTouchEvent
        // measures.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[DRAWABLE_LEFT], getCompoundDrawables()[DRAWABLE_TOP],
                visible ?clearIcon : null, getCompoundDrawables()[DRAWABLE_BOTTOM]);
    }

    /**
     * 清空文字的接口
     */
    public interface OnClearTextListener {
        /**
         * 清空文字
         */
        void onClear();
    }

    public void setmOnClearTextListener(OnClearTextListener listener) {
        this.clearListener = listener;
    }

}
