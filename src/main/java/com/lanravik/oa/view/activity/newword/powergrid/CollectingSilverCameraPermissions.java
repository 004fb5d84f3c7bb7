/*
 * Gates opening the camera for CollectingSilverActivity on the CAMERA runtime permission.
 * startCameraWithCheck opens the camera at once if the permission is held, shows a rationale
 * carrying a CameraPermissionRequest, or asks the system directly. The activity must pass its
 * permission result to onRequestPermissionsResult, which acts only on this class's request code.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CollectingSilverCameraPermissions {
  private static final String[] PERMISSIONS = new String[] {"android.permission.CAMERA"};

  /**
   * Both request paths use this code, so the result handler can tell this request apart from
   * others; any other code is ignored.
   */
  private static final int REQUEST_CODE = 5;

  private CollectingSilverCameraPermissions() {
  }

  static void startCameraWithCheck(CollectingSilverActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.openCamera();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
      target.showRationaleForCamera(new CameraPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }
  }

  static void onRequestPermissionsResult(CollectingSilverActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
          target.showNeverAskForCamera();
        } else {
          target.showDeniedForCamera();
        }
        break;
      default:
        break;
    }
  }

  private static final class CameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog left open does not keep a finished activity alive.
     */
    private final WeakReference<CollectingSilverActivity> weakTarget;

    private CameraPermissionRequest(CollectingSilverActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CollectingSilverActivity target = weakTarget.get();
      // The activity may have been collected while the rationale was shown; then the user's choice
      // is dropped.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
      CollectingSilverActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
