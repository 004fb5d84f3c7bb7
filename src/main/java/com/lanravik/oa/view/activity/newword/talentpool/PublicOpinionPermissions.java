/*
 * Runs the write-external-storage permission flow for PublicOpinionActivity and reports each
 * outcome through the activity's onWritePermission callbacks. requestPermission takes one of three
 * paths. If the permission is already granted, it reports the grant at once. If a rationale should
 * be shown, it hands the activity a StoragePermissionRequest so the rationale can come first.
 * Otherwise it asks the system directly. The system's answer must then be forwarded to
 * onRequestPermissionsResult, which matches it by REQUEST_WRITE_STORAGE.
 */
package com.lanravik.oa.view.activity.newword.talentpool;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests the storage write permission for PublicOpinionActivity and reports the outcome back to it.
 */

final class PublicOpinionPermissions {

    private static final String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Request code sent with every system request made here; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int REQUEST_WRITE_STORAGE = 14;

    private PublicOpinionPermissions() {
    }

    static void requestPermission(PublicOpinionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_STORAGE)) {

            target.onWritePermissionGranted();

        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_STORAGE)) {
            target.onWritePermissionRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS_STORAGE, REQUEST_WRITE_STORAGE);
        }
    }

    static void onRequestPermissionsResult(PublicOpinionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_WRITE_STORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onWritePermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_STORAGE)) {
                    target.onWritePermissionNeverAsk();
                } else {
                    target.onWritePermissionDenied();
                }
                break;
        }
    }

    /**
     * Lets the activity hold back the system dialog until its rationale has been shown. It holds
     * the activity weakly, so proceed and cancel do nothing once the activity has been collected.
     */
    private static final class StoragePermissionRequest implements PermissionRequest {
        private final WeakReference<PublicOpinionActivity> weakTarget;

        private StoragePermissionRequest(PublicOpinionActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PublicOpinionActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS_STORAGE, REQUEST_WRITE_STORAGE);
        }

        @Override
        public void cancel() {
            PublicOpinionActivity target = weakTarget.get();
            if (target == null) return;
            target.onWritePermissionDenied();
        }
    }
}
