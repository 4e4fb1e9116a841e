/*
 * Runs one runtime permission request at a time. with starts a Builder, and the builder's methods
 * set the rationale, listener and permissions. request either calls onGranted at once when nothing
 * is missing, or stores itself in the static pending field and asks Android for the missing
 * permissions. BaseActivity forwards the answer to onRequestPermissionsResult, which clears
 * pending and calls the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions and tells the listener the outcome. The answer arrives
 * through BaseActivity.onRequestPermissionsResult.
 */
public class PermissionManager {

    /**
     * Checked on each answer, so results for other request codes are passed over.
     */
    public static final int REQUEST_CODE = 7001;

    /** The request that waits for Android's answer. */
    private static Builder pending;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Builder request = pending;
        // A second request before the first answer replaces pending, and an answer for another
        // activity is ignored, so each stored request is answered at most once.
        if (requestCode != REQUEST_CODE || request == null || request.activity != activity) {
            return;
        }
        pending = null;
        List<String> denied = new ArrayList<>();
        // grantResults is read in step with permissions. With read granted and write denied,
        // denied is [write] and onDenied runs.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty answer means the request was cancelled: nothing was granted.
        if (permissions.length > 0 && denied.isEmpty()) {
            request.listener.onGranted();
        } else {
            request.listener.onDenied(denied);
        }
    }

    public static class Builder implements PermissionRequestBuilder {
        private final Activity activity;
        private String rationale;
        private PermissionListener listener;
        private String[] permissions = new String[0];

        Builder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Builder rationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        @Override
        public Builder listener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public Builder permissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /** The asked permissions that are not granted yet. */
        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        /**
         * The listener must be set before this call, since it can be called directly.
         */
        public void request() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                listener.onGranted();
                return;
            }
            for (String permission : missing) {
                // Shows at most one toast, and only when some missing permission wants a
                // rationale.
                if (activity.shouldShowRequestPermissionRationale(permission)) {
                    Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
                    break;
                }
            }
            // Stored before asking, so that the answer can find this builder.
            pending = this;
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
