/*
 * Checks and requests the camera runtime permission for a BaseHospVpActivity and routes each
 * outcome to a callback on that activity. requestCamera is the entry point: if the permission is
 * already held it calls startScan at once; if a rationale should be shown it gives
 * onCameraRationale a CameraPermissionRequest, so the activity can later proceed or cancel;
 * otherwise it asks the system directly. The activity must forward its own
 * onRequestPermissionsResult here, where only REQUEST_CAMERA results are acted on.
 */
package com.lanravik.oa.view.activity.word.hosp;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermission {

    /**
     * Request code sent with every camera request; results carrying any other code fall through
     * the switch and are ignored.
     */
    private static final int REQUEST_CAMERA = 1;

    private static final String[] PERMISSIONS = {"android.permission.CAMERA"};

    private CameraPermission() {
    }

    static void requestCamera(BaseHospVpActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
            target.startScan();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onCameraRationale(new CameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(BaseHospVpActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A denial where the rationale is no longer offered is treated as "never ask
                // again"; a denial where it still is goes to onCameraDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startScan();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                    target.onCameraNeverAskAgain();
                } else {
                    target.onCameraDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class CameraPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale prompt does not keep a destroyed activity alive;
         * proceed and cancel silently do nothing once it has been collected.
         */
        private final WeakReference<BaseHospVpActivity> weakTarget;

        private CameraPermissionRequest(BaseHospVpActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            BaseHospVpActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CAMERA);
        }

        @Override
        public void cancel() {
            BaseHospVpActivity target = weakTarget.get();
            if (target == null) return;
            target.onCameraDenied();
        }
    }
}
