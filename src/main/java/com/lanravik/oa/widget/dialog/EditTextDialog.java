/*
 * Reuses CommonDialog with a layout that holds an edit field, hides the message view, and sends
 * the positive tap to onConfirm with the typed text.
 */
package com.lanravik.oa.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.lanravik.oa.R;

/**
 * 带编辑框的对话框
 */
public class EditTextDialog extends CommonDialog {

    private String hint;
    private EditText inputEdit;

    public EditTextDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_et;
    }

    @Override
    protected void findViews() {
        super.findViews();
        inputEdit = (EditText) findViewById(R.id.et);
        // Runs inside CommonDialog.onCreate before updateViews, so the edit field exists by the
        // time its hint is set.
        messageView.setVisibility(View.GONE);
    }

    /**
     * Returns CommonDialog so a call chain can continue with the inherited setters.
     */
    public CommonDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        inputEdit.setHint(hint);
    }

    @Override
    protected void bindButtons() {
        super.bindButtons();
        // Replaces the positive click handler set by super. A non-null listener must implement
        // OnEditConfirmListener because it is cast here, and the negative button still calls
        // onNegativeClick.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) ((OnEditConfirmListener) listener)
                        .onConfirm(inputEdit.getText().toString());
            }
        });
    }

    /**
     * 编辑确定按钮
     */
    public interface OnEditConfirmListener extends OnDialogButtonClickListener {
        void onConfirm(String editText);
    }
}
