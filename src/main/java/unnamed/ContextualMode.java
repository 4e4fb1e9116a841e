/*
 * Declares the callback contract of a contextual mode: create and prepare fill or update the
 * mode's menu, item clicks are reported, and destroy ends the mode.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

/**
 * A contextual mode over a list; its callback takes the mode's menu.
 */
public abstract class ContextualMode {

    public interface Callback {
        boolean onCreateMode(ContextualMode mode, Menu menu);

        boolean onPrepareMode(ContextualMode mode, Menu menu);

        boolean onModeItemClicked(ContextualMode mode, MenuItem item);

        void onDestroyMode(ContextualMode mode);
    }
}
