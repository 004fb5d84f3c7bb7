// Plain stand-in for Android-PickerView (com.contrarywind, not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * A picker shown as a dialog with a confirm and a cancel button. show(View) remembers the view,
 * which the select listener gets back on confirm.
 */
public abstract class BasePickerView {

    protected final Context context;
    protected int submitColor;
    protected int cancelColor;
    protected View clickView;
    private AlertDialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The dialog's content. */
    protected abstract View createContentView();

    /** Confirm was pressed. */
    protected abstract void returnData();

    public void show(View v) {
        this.clickView = v;
        dialog = new AlertDialog.Builder(context)
                .setView(createContentView())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        returnData();
                    }
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(BasePickerView.this);
                        }
                    }
                })
                .create();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submitColor != 0 && submit != null) {
            submit.setTextColor(submitColor);
        }
        if (cancelColor != 0 && cancel != null) {
            cancel.setTextColor(cancelColor);
        }
    }

    public void show() {
        show(null);
    }

    /** Told (with this picker) whenever the shown picker closes, by confirm, cancel or back. */
    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
