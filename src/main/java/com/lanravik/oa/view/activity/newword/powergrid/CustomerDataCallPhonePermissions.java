/*
 * Gates placing a phone call from CustomerDataActivity on the CALL_PHONE runtime permission.
 * startCallWithCheck calls at once if granted, offers a rationale through a
 * CallPhonePermissionRequest, or asks the system. The activity must forward its result to
 * onRequestPermissionsResult, which matches request code 7 and chooses call, never-ask-again or
 * denied.
 */
package com.lanravik.oa.view.activity.newword.powergrid;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CustomerDataCallPhonePermissions {
  private static final String[] PERMISSIONS = new String[] {"android.permission.CALL_PHONE"};

  /**
   * Shared by the direct and rationale paths so one result branch serves both; other codes fall to
   * the no-op default.
   */
  private static final int REQUEST_CODE = 7;

  private CustomerDataCallPhonePermissions() {
  }

  static void startCallWithCheck(CustomerDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.callPhone();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
      target.showCallPhoneRationale(new CallPhonePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }
  }

  static void onRequestPermissionsResult(CustomerDataActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.callPhone();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
          target.onCallPhoneNeverAskAgain();
        } else {
          target.onCallPhoneDenied();
        }
        break;
      default:
        break;
    }
  }

  private static final class CallPhonePermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale from holding a destroyed activity in memory.
     */
    private final WeakReference<CustomerDataActivity> weakTarget;

    private CallPhonePermissionRequest(CustomerDataActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      CustomerDataActivity target = weakTarget.get();
      // Does nothing if the activity has been collected, so the request is never sent without a
      // live target.
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
      CustomerDataActivity target = weakTarget.get();
      if (target == null) return;
      // Declining the rationale is handled as an ordinary denial.
      target.onCallPhoneDenied();
    }
  }
}
