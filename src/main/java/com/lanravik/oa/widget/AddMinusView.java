/*
 * A quantity stepper: a minus button, a number field and a plus button, inflated into this
 * FrameLayout once inflation finishes and sized from the button size and field width read in the
 * constructor. Button taps go through decrease and increase, and typed text goes through
 * validateInput. Both paths keep the value within minValue and maxValue, grey out a button whose
 * bound is reached and report the value to the optional OnNumberChangeListener. The
 * suppressTextWatcher flag is shared by these paths: it is raised just before this class calls
 * setText itself, so the afterTextChanged pass that follows is skipped instead of validating and
 * reporting the same value twice.
 */
package com.lanravik.oa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.DensityUtils;

public class AddMinusView extends FrameLayout implements View.OnClickListener {

    private static final int DEFAULT_MINUS_SIZE = 25;
    private static final int DEFAULT_ADD_SIZE = 25;
    private static final int DEFAULT_EDIT_WIDTH = 60;
    public static final int DEFAULT_MIN_VALUE = 1;
    public static final int DEFAULT_MAX_VALUE = 10000;

    /**
     * 按钮size
     */
    private float buttonSize;
    /**
     * 输入框宽度
     */
    private float editWidth;

    /**
     * 减少按钮
     */
    private TextView minusView;
    /**
     * 增加按钮
     */
    private TextView addView;
    /**
     * 输入框
     */
    private EditText etCount;

    /**
     * 最小值
     */
    private int minValue = DEFAULT_MIN_VALUE;
    /**
     * 最大值
     */
    private int maxValue = DEFAULT_MAX_VALUE;

    /**
     * 回调
     */
    private OnNumberChangeListener listener;

    /**
     * 查分EditText TextChangedListener的开关
     */
    private boolean suppressTextWatcher = false;


    public AddMinusView(Context context) {
        this(context, null);
    }

    public AddMinusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddMinusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both buttons share one size, 25dp by default, and the input defaults to 60dp wide.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddMinusView);
        buttonSize = typedArray.getDimension(R.styleable.AddMinusView_addMinusButtonSize, DensityUtils.dp2px(context, DEFAULT_MINUS_SIZE));
        editWidth = typedArray.getDimension(R.styleable.AddMinusView_addMinusEditWidth, DensityUtils.dp2px(context, DEFAULT_EDIT_WIDTH));

        Log.e("TAG", "mBtWidth: " + buttonSize);
        typedArray.recycle();

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are created only here, so etCount, minusView and addView stay null until
        // inflation has finished; setCount and getCurrentValue need this to have run first.
        inflate(getContext(), R.layout.view_custom_add_minus, this);

        findViewById(R.id.tv_minus).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);

        minusView = (TextView) findViewById(R.id.tv_minus);
        addView = (TextView) findViewById(R.id.tv_add);
        etCount = (EditText) findViewById(R.id.et_count);

        // Both buttons get the same square size, and the pixel floats are truncated to int.
        minusView.getLayoutParams().width = (int) buttonSize;
        minusView.getLayoutParams().height = (int) buttonSize;
        addView.getLayoutParams().width = (int) buttonSize;
        addView.getLayoutParams().height = (int) buttonSize;
        etCount.getLayoutParams().width = (int) editWidth;

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                validateInput(editable);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                decrease();
                break;
            case R.id.tv_add:
                increase();
                break;

        }
    }

    /**
     * 对输入框输入的数值做最大最小值限制 并且给按钮重新设背景
     *
     * @param editable editable
     */
    private void validateInput(Editable editable) {
        // A raised flag means the text came from this class's own setText, which has already
        // handled the value; clearing it here re-arms validation for the next edit.
        if (suppressTextWatcher) {
            suppressTextWatcher = false;
            return;
        }
        // Empty text is left alone: no clamping, no background change and no callback.
        if (!TextUtils.isEmpty(etCount.getText().toString())) {
            int inputValue = Integer.parseInt(etCount.getText().toString());
            // Example with max 10000: typing 12000 sets the text to 10000 with the flag raised,
            // and that nested afterTextChanged returns at once. This call then reports
            // onMaxReached(10000), greys the plus button and reports onValueChanged(10000).
            if (inputValue > getMaxValue()) {
                inputValue = getMaxValue();
                suppressTextWatcher = true;
                etCount.setText(String.valueOf(getMaxValue()));
                if (listener != null)
                    listener.onMaxReached(getMaxValue());
            } else if (inputValue < getMinValue()) {
                // Below the minimum the text is reset to minValue, so with the defaults 0 becomes
                // 1; unlike the max case, onMinReached is not called here.
                inputValue = getMinValue();
                suppressTextWatcher = true;
                etCount.setText(String.valueOf(getMinValue()));
            }
            updateButtonBackground(inputValue);
            if (getListener() != null)
                getListener().onValueChanged(inputValue);
        }
    }

    /**
     * 增加
     */
    private void increase() {
        // Empty text reads as "0", so a plus tap on an empty field writes 1. At the maximum
        // nothing happens and no callback fires.
        int value = Integer.parseInt(getCurrentValue());
        if (value < getMaxValue()) {
            // Raised before setText so validateInput skips this edit; this method updates the
            // buttons and notifies the listener itself, so the listener hears the value once.
            suppressTextWatcher = true;
            etCount.setText(String.valueOf(++value));
            updateButtonBackground(value);
            if (getListener() != null)
                getListener().onValueChanged(value);

        }
    }

    /**
     * 根据当前数值 设置按钮背景
     */
    private void updateButtonBackground(int currentNum) {

        // Each button is grey only when the value equals its own bound. With 1..10000, a value of
        // 1 greys minus and keeps plus green.
        if (currentNum != getMinValue()) {
            minusView.setBackgroundResource(R.drawable.shape_bg_green_corner_2);
        } else {
            minusView.setBackgroundResource(R.drawable.shape_bg_gray_corner_2);
        }


        if (currentNum != getMaxValue()) {
            addView.setBackgroundResource(R.drawable.shape_bg_green_corner_2);
        } else {
            addView.setBackgroundResource(R.drawable.shape_bg_gray_corner_2);
        }

    }

    /**
     * 减少
     */
    private void decrease() {
        // Mirrors increase: above minValue it steps down by one. At or below it the text is left
        // as it is and onMinReached gets the current value, which is 0 when the field is empty.
        int value = Integer.parseInt(getCurrentValue());
        if (value > getMinValue()) {
            suppressTextWatcher = true;
            etCount.setText(String.valueOf(--value));
            updateButtonBackground(value);
            if (getListener() != null)
                getListener().onValueChanged(value);
        } else {
            if (getListener() != null)
                getListener().onMinReached(value);
        }
    }


    /**
     * 对外设置数量
     */
    public void setCount(int count) {
        // No flag is raised, so the text passes through validateInput: the count is clamped to the
        // bounds, the buttons are recoloured and onValueChanged fires.
        etCount.setText(String.valueOf(count));
    }

    /**
     * 获取当前值
     *
     * @return str
     */
    public String getCurrentValue() {
        String str = etCount.getText().toString();
        // Empty text maps to "0" so the parse in increase and decrease has digits to read.
        str = TextUtils.isEmpty(str) ? "0" : str;
        return str;
    }

    public int getMinValue() {
        return minValue;
    }

    /**
     * Changing a bound does not revalidate the current text or recolour the buttons; that happens
     * on the next edit or button tap.
     */
    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public AddMinusView.OnNumberChangeListener getListener() {
        return listener;
    }

    public void setListener(AddMinusView.OnNumberChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks go to the single listener given to setListener, and a null listener is skipped at
     * every call site.
     */
    public interface OnNumberChangeListener {
        /**
         * 值变化监听
         *
         * @param value 值
         */
        void onValueChanged(int value);

        void onEdited(AddMinusView amv);

        /**
         * 达到最小值监听
         *
         * @param value 值
         */
        void onMinReached(int value);

        /**
         * 达到最大值监听
         *
         * @param value 值
         */
        void onMaxReached(int value);
    }

}
