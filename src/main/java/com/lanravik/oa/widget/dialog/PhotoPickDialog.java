/*
 * Action sheet whose two option labels can be replaced before it is shown, and whose taps go to an
 * optional listener. The labels and the listener are plain fields. onCreateDialog copies the
 * labels into the TextViews once, while the click handlers read the listener field at tap time, so
 * a listener set after show still receives taps.
 */
package com.lanravik.oa.widget.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanravik.oa.R;

/**
 * Bottom sheet with two photo sources and a cancel button. The first text goes on the button that
 * calls onPhotographClick, the second on the one that calls onSelectPhotosClick; each closes the
 * sheet first.
 */
public class PhotoPickDialog extends DialogFragment {

    private String firstText = "拍照";
    private String secondText = "从相册选择";
    private PhotoPickListener listener;

    /**
     * Must be called before the dialog is created; labels changed later do not reach the views
     * already built.
     */
    public void setPhotoTexts(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Null is allowed; taps then only close the sheet.
     */
    public void setListener(PhotoPickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Final so the three anonymous listeners can capture it.
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_pick);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ProjectAnimation);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        TextView tvPhotograph = (TextView) dialog.findViewById(R.id.tv_photograph);
        TextView tvSelectPhotos = (TextView) dialog.findViewById(R.id.tv_select_photos);
        tvPhotograph.setText(firstText);
        tvSelectPhotos.setText(secondText);
        tvPhotograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the listener runs, so whatever the listener opens next
                // starts with the sheet already closed.
                dialog.dismiss();
                if (listener != null) listener.onPhotographClick();
            }
        });
        tvSelectPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onSelectPhotosClick();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes; neither listener method is called.
                dialog.dismiss();
            }
        });
        return dialog;
    }

    public interface PhotoPickListener {
        void onPhotographClick();

        void onSelectPhotosClick();
    }
}
