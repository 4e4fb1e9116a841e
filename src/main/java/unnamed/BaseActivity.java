/*
 * Base activity of every screen: it exposes the fragment back stack as a FragmentStack and
 * forwards every permission answer to PermissionManager, which ignores answers it did not ask for.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of every screen. It keeps the stack of folder levels that FileBrowser opens and hands
 * permission answers to PermissionManager.
 */
public class BaseActivity extends Activity {

    private final FragmentStack fragmentStack = new FragmentStack();

    public FragmentStack getFragmentStack() {
        return fragmentStack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, no PermissionManager listener is ever called.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The levels stacked on the first list, kept in the activity's fragment back stack.
     */
    public class FragmentStack {
        /**
         * The first list is not on the back stack, so one level down gives 1.
         */
        public int size() {
            return getFragmentManager().getBackStackEntryCount();
        }

        public void pop() {
            getFragmentManager().popBackStack();
        }
    }
}
