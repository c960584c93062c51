// Stand-in for PermissionsDispatcher 2.x's PermissionRequest (permissions.dispatcher).
package permissions.dispatcher;

/**
 * A pending permission request, carried on after a rationale is shown.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
