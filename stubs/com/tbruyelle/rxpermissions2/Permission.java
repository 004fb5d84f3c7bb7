// Plain stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served by Maven Central): only the members this app calls.
package com.tbruyelle.rxpermissions2;

/** The answer for one permission (or, combined, for several). */
public class Permission {
    public final String name;
    public final boolean granted;
    /** After a refusal: true when the user may still be asked, false when they chose not to be asked again. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
