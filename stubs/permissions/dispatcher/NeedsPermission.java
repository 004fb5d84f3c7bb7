// Plain stand-in for PermissionsDispatcher (permissions.dispatcher, not served by Maven Central): only the members this app calls.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that needs the permissions; the app's hand-written *Permissions helpers call it once they are granted. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /** The permissions, e.g. Manifest.permission.CAMERA. */
    String[] value();
}
