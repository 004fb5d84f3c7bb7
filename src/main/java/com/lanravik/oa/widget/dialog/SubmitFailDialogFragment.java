/*
 * Shows a full-screen failure notice whose text comes from the ARG_FAIL_MSG argument. If that
 * argument is null or empty, it falls back to a default failure string. Tapping the ll_submit_fail
 * view, or outside the dialog, closes it.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.oa.R;

public class SubmitFailDialogFragment extends DialogFragment {

    // the fragment initialization parameters
    public static final String ARG_FAIL_MSG = "PARAM_FAIL_MSG";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A Bundle must be set before the dialog is shown. The message inside it may be absent,
        // which the fallback below covers.
        String failMsg = getArguments().getString(ARG_FAIL_MSG);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_fail);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.FILL_VERTICAL;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        dialog.findViewById(R.id.ll_submit_fail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tvHint = (TextView) dialog.findViewById(R.id.tv_hint);
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the default
        // text.
        tvHint.setText(TextUtils.isEmpty(failMsg) ? "提交失败" : failMsg);
        return dialog;
    }
}
