/*
 * Runs Android's runtime permission flow for coarse and fine location on behalf of
 * AttendanceClockActivityNew. requestLocationWithCheck starts locating at once when both
 * permissions are held. Otherwise it shows a rationale or asks the system directly. The system's
 * answer must be passed to handleRequestResult, which starts locating or reports a denial. The
 * rationale's proceed and cancel lead back into the same request code and the same denial handler.
 */
package com.lanravik.oa.view.activity.word.newIntelligence;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/** Runtime location permission handling for AttendanceClockActivityNew. */
final class AttendanceClockPermissions {
    /**
     * Tags the system request; handleRequestResult ignores any other code, so every request site
     * must use this value.
     */
    private static final int REQUEST_CODE = 0;
    private static final String[] LOCATION_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private AttendanceClockPermissions() {
    }

    /**
     * The rationale branch is taken only after an earlier refusal that did not choose never ask
     * again; the final branch covers both the first request and a permanent refusal.
     */
    static void requestLocationWithCheck(AttendanceClockActivityNew target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.startLocating();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
            target.showLocationRationale(new AttendanceLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * Every entry in grantResults must be granted for verifyPermissions to pass; for example,
     * coarse granted but fine denied counts as a denial.
     */
    static void handleRequestResult(AttendanceClockActivityNew target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLocating();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION_PERMISSIONS)) {
                    // No rationale after a denial means the user chose never ask again, so the
                    // system dialog will not appear again.
                    target.onLocationNeverAskAgain();
                } else {
                    target.onLocationPermissionDenied();
                }
                break;
            default:
                break;
        }
    }

    private static final class AttendanceLocationPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive; both
         * callbacks do nothing once the activity has been collected.
         */
        private final WeakReference<AttendanceClockActivityNew> weakTarget;

        private AttendanceLocationPermissionRequest(AttendanceClockActivityNew target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            AttendanceClockActivityNew target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, AttendanceClockPermissions.LOCATION_PERMISSIONS,
                        AttendanceClockPermissions.REQUEST_CODE);
            }

        }

        @Override
        public void cancel() {
            AttendanceClockActivityNew target = this.weakTarget.get();
            if (target != null) {
                target.onLocationPermissionDenied();
            }
        }
    }
}
