/*
 * Keeps one shared horizontal ProgressDialog whose progress and maximum are counted in whole
 * megabytes. show must come first; every setter does nothing while no dialog exists, and the three
 * progress setters close and clear it once progress reaches the maximum.
 */
package com.lanravik.oa.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;

public class LoadingDialog {


    private LoadingDialog() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    private static ProgressDialog dialog;

    @SuppressLint("NewApi")
    public static void show(Activity context, String msg, boolean showProgress) {
        // Closes any current dialog first, so dialog is always null here and a new one is built
        // for this activity.
        dismiss();

        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCanceledOnTouchOutside(false);
            if (showProgress) {
                // The 2 and 1 are minimum widths, not argument positions; progress and max fill
                // them in order, so 3 of 10 shows " 3MB/10MB".
                dialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            dialog.setMessage(msg);
        }
        dialog.show();
    }


    public static void setMaxBytes(long maxBytes) {
        if (dialog != null) {
            // Integer division truncates: 5,500,000 bytes gives a max of 5, and anything under
            // 1,048,576 bytes gives 0.
            dialog.setMax((int) (maxBytes / (1024 * 1024)));
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void setProgressValue(int value) {
        if (dialog != null) {
            dialog.setProgress(value);
            // With a max of 0, the first update already meets it and closes the dialog.
            if (dialog.getProgress() >= dialog.getMax()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    public static void setProgressBytes(long bytes) {
        if (dialog != null) {
            dialog.setProgress((int) (bytes / (1024 * 1024)));
            if (dialog.getProgress() >= dialog.getMax()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    public static void updateProgress(long total, long progress) {
        if (dialog != null) {
            // The maximum is set on the first update, when no progress has been made yet
            if (progress == 0) {
                dialog.setMax((int) (total / (1024 * 1024)));
            }
            // Truncated the same way, so 2,000,000 bytes shows as 1.
            dialog.setProgress((int) (progress / (1024 * 1024)));
            if (dialog.getProgress() >= dialog.getMax()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }


}
