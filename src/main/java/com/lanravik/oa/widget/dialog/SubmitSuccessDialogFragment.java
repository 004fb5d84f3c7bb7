/*
 * Shows a full-screen success notice whose text is read from the ARG_SUCCESS_MSG argument. If that
 * argument is null or empty, a default success string is used instead. It registers no click
 * handler, so it closes through a touch outside or the back key.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.oa.R;

public class SubmitSuccessDialogFragment extends DialogFragment {
    // the fragment initialization parameters
    public static final String ARG_SUCCESS_MSG = "PARAM_SUCCESS_MSG";


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is used without a null check, so a Bundle must be set even when it carries
        // no message.
        String successMsg = getArguments().getString(ARG_SUCCESS_MSG);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_submit_success);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.FILL_VERTICAL;
        // 设置显示位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        TextView  tvSuccessMsg = (TextView) dialog.findViewById(R.id.tv_success_msg);
        // Passing "" and leaving out the key both show the same default text.
        tvSuccessMsg.setText(TextUtils.isEmpty(successMsg) ? "提交成功" :  successMsg);
        return dialog;
    }
}
