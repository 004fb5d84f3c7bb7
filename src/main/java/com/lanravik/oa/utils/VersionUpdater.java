package com.lanravik.oa.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.lanravik.oa.base.BaseActivity;
import com.lanravik.oa.model.AppVersionBean;
import com.lanravik.oa.widget.dialog.CommonDialog;

/**
 * 版本更新: the update prompt and the download of the new APK.
 */
public class VersionUpdater {

    /**
     * Asks whether to update to the new version; "立即更新" hands the dialog and the APK URL to the
     * callback, "以后再说" closes.
     */
    public static void showUpdateDialog(BaseActivity activity, final AppVersionBean appVersion, final ConfirmCallback callback) {
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage("发现新版本")
                .setTitle("最新版本 " + appVersion.getNewVersion() + "，是否更新？")
                .setPositiveText("立即更新")
                .setNegativeText("以后再说")
                .setListener(new CommonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick() {
                        callback.onConfirm(dialog, appVersion.getApkUrl());
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Downloads the APK with the system download manager into Download/, showing its progress in
     * the notification bar.
     */
    public static void downloadApk(BaseActivity activity, String apkUrl) {
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            AppUtils.showToast("下载失败");
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setTitle("OA办公");
        request.setDescription("正在下载新版本");
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "HeYiOA.apk");
        downloadManager.enqueue(request);
        AppUtils.showToast("开始下载新版本");
    }

    public interface ConfirmCallback {
        void onConfirm(CommonDialog dialog, String apkUrl);
    }
}
