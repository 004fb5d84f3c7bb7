/*
 * Runs Android's runtime permission flow for coarse location only, on behalf of
 * GoOutSignInActivity, using its own request code 9. requestLocationWithCheck locates at once when
 * the permission is held; otherwise it shows a rationale or asks the system. The answer must be
 * passed to handleRequestResult, which locates or reports either a denial or a never-ask-again
 * refusal.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Runtime location permission handling for GoOutSignInActivity. */
final class GoOutSignInPermissions {

    /**
     * The result handler acts only on this code.
     */
    private static final int REQUEST_CODE = 9;

    /**
     * Only coarse location is requested here, so locate runs without fine location ever being
     * granted.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    private GoOutSignInPermissions() {

    }

    /**
     * Three-way choice: locate when the permission is already granted, show a rationale after an
     * earlier refusal, or make a direct system request.
     */
    static void requestLocationWithCheck(GoOutSignInActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.locate();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.showLocationRationale(new GoOutLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE);
        }
    }

    static void handleRequestResult(GoOutSignInActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // With a single permission, grantResults holds one entry, so that grant alone
                    // decides the branch.
                    target.locate();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    target.onLocationPermissionNeverAskAgain();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class GoOutLocationPermissionRequest implements PermissionRequest {

        /**
         * The weak hold lets the activity be collected while the rationale is showing; proceed and
         * cancel then do nothing.
         */
        private final WeakReference<GoOutSignInActivity> weakTarget;

        private GoOutLocationPermissionRequest(GoOutSignInActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            GoOutSignInActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE);
            }

        }

        @Override
        public void cancel() {
            GoOutSignInActivity target = this.weakTarget.get();
            if (target != null) {
                target.onLocationPermissionDenied();
            }
        }
    }

}
