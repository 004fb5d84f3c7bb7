// Plain stand-in for PermissionsDispatcher (permissions.dispatcher, not served by Maven Central): only the members this app calls.
package permissions.dispatcher;

/** A request that also carries the work to do once the permissions are granted. */
public interface GrantableRequest extends PermissionRequest {
    /** Do the work that needed the permissions. */
    void grant();
}
