// Plain stand-in for PermissionsDispatcher (permissions.dispatcher, not served by Maven Central): only the members this app calls.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that explains why the permissions are needed, given a PermissionRequest to go on or stop. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    /** The permissions, e.g. Manifest.permission.CAMERA. */
    String[] value();
}
