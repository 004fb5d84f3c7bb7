/*
 * Shows a fixed-layout dialog that tapping outside cannot close, with two actions: one only closes
 * it, the other closes it and then notifies an optional ConfirmListener. onCreate sets the layout,
 * then calls initViews, then wires the two click handlers. Subclasses can change the layout and
 * the view lookups by overriding getLayoutResId and initViews.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanravik.oa.R;

public class PriceApprovalDialog extends Dialog {
    protected TextView messageView;

    protected Button positiveButton;
    private PriceApprovalDialog.ConfirmListener confirmListener;

    public PriceApprovalDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    public PriceApprovalDialog(@NonNull Context context,PriceApprovalDialog.ConfirmListener confirmListener) {
        super(context, R.style.CommonDialog);
        this.confirmListener=confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews and the findViewById calls below, because those
        // lookups search the content set here.
        setContentView(getLayoutResId());
        setCanceledOnTouchOutside(false);
        initViews();
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs while the dialog is already closing.
                // With the one-argument constructor the listener is null, so the tap just closes
                // the dialog.
                dismiss();
                if (confirmListener!=null){
                    confirmListener.onConfirm();
                }
            }
        });
    }

    protected int getLayoutResId() {
        return R.layout.dialog_price_approvel;
    }

    protected void initViews() {
        // Only valid after setContentView. A subclass layout without these ids leaves the fields
        // null.
        positiveButton = (Button) findViewById(R.id.positive);
        messageView = (TextView) findViewById(R.id.message);
    }
    public interface ConfirmListener{
        void onConfirm();
    }
}
