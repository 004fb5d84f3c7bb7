/*
 * Shows a full-screen dialog with a QR code image generated from a string passed in the fragment
 * arguments. The static showScancodeDialog packs the string under ARG_MSG and shows the fragment
 * with the activity's fragment manager. onCreateDialog reads the string back, renders a square
 * bitmap through QrCodeUtil and places it in the image view. Tapping the ll_submit_fail view
 * closes the dialog.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanravik.oa.R;
import com.lanravik.oa.utils.DensityUtils;
import com.lanravik.oa.utils.QrCodeUtil;

public class ScancodeDialogFragment extends DialogFragment {
    // the fragment initialization parameters
    public static final String ARG_MSG = "PARAM_MSG";

    /**
     * Shows the fragment under the tag "ScancodeFragment" in the activity's fragment manager.
     */
    public static void showScancodeDialog(Activity activity, String content) {
        ScancodeDialogFragment dialogFragment = new ScancodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_MSG, content);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(activity.getFragmentManager(), "ScancodeFragment");
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Depends on the Bundle set by showScancodeDialog. Creating the fragment any other way
        // requires setting the same key first.
        String content = getArguments().getString(ARG_MSG);
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_scancode);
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
        // The single value from DensityUtils.dp2px for 160 is used as both width and height, so
        // the QR bitmap is square.
        int qrSize = DensityUtils.dp2px(getActivity(), 160.0F);
        Bitmap qrCode = QrCodeUtil.createQrCode(content, qrSize, qrSize);
        ImageView ivScancode = (ImageView) dialog.findViewById(R.id.iv_scancode);
        ivScancode.setImageBitmap(qrCode);
        return dialog;
    }
}
