/*
 * Chainable setters of a permission request; each returns the builder for the next call.
 */
package unnamed;

public interface PermissionRequestBuilder {
    PermissionRequestBuilder rationale(String rationale);

    PermissionRequestBuilder listener(PermissionListener listener);

    PermissionRequestBuilder permissions(String... permissions);
}
