/*
 * Routes a storage-permission request for RulesSystemActivity to one of three outcomes: show the
 * hand-sign dialog when the permissions are already held, give the activity a rationale request to
 * present, or ask the system directly. The activity must pass its permission results to
 * onRequestPermissionsResult. That method matches them by request code and calls the granted,
 * never-ask-again or denied callback. The rationale object sends the same request with the same
 * code, so every path ends in that one result handler.
 */
package com.lanravik.oa.view.activity.news;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class RulesSystemActivityPermissions {
  /**
   * Both entries are checked and requested together as one group.
   */
  private static final String[] STORAGE_PERMISSIONS = { 
    "android.permission.WRITE_EXTERNAL_STORAGE",
    "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Must equal the code the activity passes to onRequestPermissionsResult; results with any other
   * code fall to the default branch and are ignored.
   */
  private static final int STORAGE_PERMISSION_REQUEST_CODE = 15;

  private RulesSystemActivityPermissions() {
  }

  static void requestStoragePermission(RulesSystemActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
      target.showHandSignDialog();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
      target.onShowRationale(new RulesSystemActivityPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST_CODE);
    }
  }

  static void onRequestPermissionsResult(RulesSystemActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case STORAGE_PERMISSION_REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showHandSignDialog();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
          target.onNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class RulesSystemActivityPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a closed activity alive; proceed and cancel
     * do nothing once the activity is gone.
     */
    private final WeakReference<RulesSystemActivity> weakTarget;

    private RulesSystemActivityPermissionRequest(RulesSystemActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      RulesSystemActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST_CODE);
    }

    @Override
    public void cancel() {
      RulesSystemActivity target = weakTarget.get();
      if (target == null) return;
      target.onPermissionDenied();
    }
  }
}
