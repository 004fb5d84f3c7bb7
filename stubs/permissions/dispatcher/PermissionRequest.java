// Plain stand-in for PermissionsDispatcher (permissions.dispatcher, not served by Maven Central): only the members this app calls.
package permissions.dispatcher;

/** Handed to the rationale method: the user's answer to the explanation. */
public interface PermissionRequest {
    /** Ask the system for the permissions. */
    void proceed();

    /** Do not ask; treated as a refusal. */
    void cancel();
}
