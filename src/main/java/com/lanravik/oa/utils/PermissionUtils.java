package com.lanravik.oa.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Helper Class for Runtime Permissions in Android 6.0</h1> <br/>
 */
public class PermissionUtils {
    /* Private Methods */
    private static boolean isAboveMarshmallow() {
        // API 23 is Android 6.0, where runtime permissions start. Below it, permissions granted at
        // install count as granted, so every check here passes.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    public static boolean requestStoragePermission(@NonNull Activity host, int requestCode) {
        return requestPermissions(host, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestCameraPermissions(@NonNull Activity host, int requestCode) {
        return requestPermissions(host, requestCode, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Request permission of RECORD_AUDIO, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE
     *
     * @param host        activity context
     * @param requestCode request code
     * @return true if permission is granted already.
     */
    public static boolean requestRecordPermissions(@NonNull Activity host, int requestCode) {
        return requestPermissions(host, requestCode, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean requestLocationPermission(@NonNull Activity host, int requestCode) {
        return requestPermissions(host, requestCode, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean requestContactsPermission(@NonNull Activity host, int requestCode){
        return requestPermissions(host, requestCode, Manifest.permission.READ_CONTACTS);
    }

    public static boolean requestSmsPermission(@NonNull Activity host, int requestCode){
        return requestPermissions(host, requestCode, Manifest.permission.SEND_SMS);
    }

    public static boolean requestCallPhonePermission(@NonNull Activity host, int requestCode){
        return requestPermissions(host, requestCode, Manifest.permission.CALL_PHONE);
    }

    /**
     * Get a list of permissions that have not been granted.
     *
     * @param host        the calling activity.
     * @param permissions the permissions to check.
     * @return a list of the `permissions` not yet granted, or null if all are granted
     * or the device is below Android 6.0.
     */
    public static List<String> getDeniedPermissions(@NonNull Activity host,
                                                    @NonNull String... permissions) {
        // Stays null, not empty, when nothing is denied or the device is below 6.0, so callers
        // must null-check before iterating.
        List<String> result = null;

        if (isAboveMarshmallow()) {
            List<String> tmp = new ArrayList<>();

            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(host, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    tmp.add(permission);
                }
            }

            if (!tmp.isEmpty()) {
                result = tmp;
            }
        }

        return result;
    }

    /**
     * Check if calling context has all permissions.
     *
     * @param host the context.
     * @param perm Manifest.permission.
     * @return false if any of the `permissions` has not been granted.
     */
    public static boolean hasAllPermissions(@NonNull Activity host,
                                            @NonNull String... perm) {
        // An empty permission list counts as all granted.
        boolean result = true;
        if (isAboveMarshmallow()) {
            for (String permission : perm) {
                if (ContextCompat.checkSelfPermission(host, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public static boolean isPermanentlyDenied(@NonNull Activity host,
                                              @NonNull String... permissions) {
        if (isAboveMarshmallow()) {
            List<String> deniedList = getDeniedPermissions(host, permissions);
            for (String permission : deniedList) {
                if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_DENIED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(host, permission)) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Open application settings for user's permission grant.
     *
     * @param host   Caller activity.
     * @param requestCode Identification number.
     */
    public static void openAppSettings(@NonNull Activity host, int requestCode) {
        Toast.makeText(host, "点击权限，并打开全部权限", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", host.getPackageName(), null);
        intent.setData(uri);
        host.startActivityForResult(intent, requestCode);
    }

    /**
     * Request the given permissions, or open the app settings if they can no longer be requested.
     *
     * @return true if all permissions are already granted.
     */
    /* Public Methods */
    public static boolean requestPermissions(Activity host, int requestCode, String... permissions) {
        boolean hasPerm = true;

        // Request permission if it has not been granted before.
        if (isAboveMarshmallow() && !hasAllPermissions(host, permissions)) {
            // hasAllPermissions just returned false, so the denied list fetched inside is non-null
            // here.
            if (isPermanentlyDenied(host, permissions)) {
                // Instead of showing the system dialog, this sends the user to the app's settings
                // page. The same code comes back through onActivityResult, not
                // onRequestPermissionsResult.
                openAppSettings(host, requestCode);
            } else {
                List<String> lstDenied = getDeniedPermissions(host, permissions);

                if (lstDenied != null) {
                    String[] unpermitted = new String[lstDenied.size()];
                    ActivityCompat.requestPermissions(host, lstDenied.toArray(unpermitted), requestCode);
                }
            }

            // return false if permission is absent.
            hasPerm = false;
        }

        return hasPerm;
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, @NonNull PermissionCallback callback) {
        List<String> lstGranted = new ArrayList<>();
        List<String> lstDenied = new ArrayList<>();

        // grantResults is read by the same index, so it must be at least as long as permissions.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String permission = permissions[i];

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                lstGranted.add(permission);
            } else {
                lstDenied.add(permission);
            }
        }

        // Both callbacks can fire for one request. Each "all" flag is true only when the other
        // list is empty. If permissions is empty, neither callback fires.
        if (callback != null) {
            if (!lstGranted.isEmpty()) {
                callback.onPermissionGranted(requestCode, lstGranted, lstDenied.isEmpty());
            }

            if (!lstDenied.isEmpty()) {
                callback.onPermissionDenied(requestCode, lstDenied, lstGranted.isEmpty());
            }
        }
    }

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms, boolean all);

        void onPermissionDenied(int requestCode, List<String> perms, boolean all);
    }
}
