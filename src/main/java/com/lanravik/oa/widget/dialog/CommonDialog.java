/*
 * Builds a reusable confirm dialog from the layout returned by getLayoutId, stores its texts
 * through chainable setters and pushes them into the views in updateViews. onCreate looks up the
 * views, fills them and wires the buttons, in that order. show calls updateViews again, so setters
 * used after the first display still take effect. Button taps go to the public listener, and
 * subclasses can replace that wiring by overriding bindButtons.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanravik.oa.R;

/**
 * 统一对话框封装
 */
public class CommonDialog extends Dialog {

    private TextView titleView;
    protected TextView messageView;
    private Button negativeButton;
    protected Button positiveButton;
    private View divider;

    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    public OnDialogButtonClickListener listener;

    /**
     * Uses the CommonDialog style; texts stay null until set, and updateViews treats null like an
     * empty string.
     */
    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before updateViews and bindButtons because both dereference the
        // fields it fills; subclasses rely on this order to reach their extra views.
        setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        findViews();
        updateViews();
        bindButtons();
    }

    protected void bindButtons() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set a tap does nothing, and neither button dismisses the dialog
                // here, so closing it is left to the listener.
                if (listener != null) listener.onPositiveClick();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onNegativeClick();
            }
        });
    }

    protected void updateViews() {
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) messageView.setText(title);

        // An empty or null positive label falls back to the default text.
        if (!TextUtils.isEmpty(positiveText)) positiveButton.setText(positiveText);
        else positiveButton.setText("确定");

        // The divider and the negative button are shown or hidden together, so a dialog without
        // negative text shows a single button with no separator.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
            divider.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * 每次显示时刷新文字
     */
    @Override
    public void show() {
        // On the first call super.show runs onCreate, which already filled the views; this repeat
        // picks up setter changes made between later shows.
        super.show();
        updateViews();
    }

    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    protected void findViews() {
        negativeButton = (Button) findViewById(R.id.negative);
        positiveButton = (Button) findViewById(R.id.positive);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        divider = findViewById(R.id.v_line);
    }

    public CommonDialog setListener(OnDialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public CommonDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public CommonDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    /**
     * 对话框按钮点击
     */
    public interface OnDialogButtonClickListener {
        void onPositiveClick();
        void onNegativeClick();
    }
}
