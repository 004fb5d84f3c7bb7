/*
 * Bottom sheet holding a SignaturePad with clear, cancel and confirm buttons, all routed through
 * onClick by view id. The pad reference is stored in onCreateDialog so that onClick can read or
 * clear it. Confirm writes the drawn bitmap to a file named after the current millisecond count,
 * dismisses the sheet, then passes the result to the hosting activity.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lanravik.oa.R;
import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.utils.AppUtils;
import com.lanravik.oa.utils.FileUtils;

import java.io.File;

/**
 * 手写签名: a signature pad; confirm saves the signature as a PNG under Download/OA/Sign and hands
 * the file (null when it could not be written) to the activity, which must implement
 * OnSignatureSavedListener.
 */
public class HandSignDialog extends DialogFragment implements View.OnClickListener {

    private final BaseActivity activity;
    private SignaturePad signaturePad;

    /**
     * The framework rebuilds fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public HandSignDialog() {
        this.activity = null;
    }

    public HandSignDialog(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hand_sign);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Pinned to the bottom, full width, and only as tall as the layout needs.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        signaturePad = (SignaturePad) dialog.findViewById(R.id.signature_pad);
        dialog.findViewById(R.id.tv_clear).setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                // Erases the strokes but keeps the sheet open.
                signaturePad.clear();
                break;
            case R.id.tv_cancel:
                // Closes without calling the listener, so the activity gets no callback.
                dismiss();
                break;
            case R.id.tv_confirm:
                // An empty pad shows a toast and breaks out before any file is written or the
                // sheet closes.
                if (signaturePad.isEmpty()) {
                    AppUtils.showToast("请先签名");
                    break;
                }
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "OA/Sign");
                // The file name is the count of milliseconds since the epoch, so two saves made a
                // millisecond or more apart get different names.
                File file = FileUtils.saveBitmap(signaturePad.getSignatureBitmap(), dir, String.valueOf(System.currentTimeMillis()));
                // The activity is cast to OnSignatureSavedListener after dismissing; a host that
                // does not implement it throws ClassCastException.
                dismiss();
                ((OnSignatureSavedListener) getActivity()).onSignatureSaved(file);
                break;
            default:
                break;
        }
    }

    public interface OnSignatureSavedListener {
        void onSignatureSaved(File file);
    }
}
