/*
 * Checks and requests external storage read and write permission for a DocumentDetailActivity
 * before its hand-signature dialog is shown. requestStorage is the entry point: if both
 * permissions are held it calls showHandSignDialog; if a rationale is due it gives the activity a
 * StoragePermissionRequest to proceed or cancel; otherwise it asks the system. The activity must
 * forward its onRequestPermissionsResult here, where only REQUEST_STORAGE results are acted on.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermission {

    /**
     * Request code attached to every storage request; results with any other code are ignored by
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE = 8;

    /**
     * Both permissions are requested together, and verifyPermissions counts the request as granted
     * only if every entry in grantResults is granted.
     */
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    private StoragePermission() {
    }

    static void requestStorage(DocumentDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.showHandSignDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onStoragePermissionRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_STORAGE);
        }
    }

    static void onRequestPermissionsResult(DocumentDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showHandSignDialog();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onStoragePermissionNeverAsk();
                } else {
                    target.onStoragePermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class StoragePermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep the activity alive; both
         * callbacks become no-ops once it has been collected.
         */
        private final WeakReference<DocumentDetailActivity> weakTarget;

        private StoragePermissionRequest(DocumentDetailActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            DocumentDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            DocumentDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.onStoragePermissionDenied();
        }
    }
}
