/*
 * Shows a titleless notice from dialog_forget_password that closes on its confirm button or on a
 * touch outside.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lanravik.oa.R;

/**
 * 忘记密码提示：登录前无法验证身份，密码由企业管理员重置。点“知道了”或点外面关闭。
 */
public class ForgetPasswordDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the anonymous click listener below can capture it and dismiss it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forget_password);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.tv_forget_password_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
