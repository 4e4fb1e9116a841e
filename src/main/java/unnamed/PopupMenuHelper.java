/*
 * Adds nothing to PopupMenu; it anchors a framework popup menu to the given view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The framework PopupMenu under this name.
 */
public class PopupMenuHelper extends PopupMenu {
    public PopupMenuHelper(Context context, View anchor) {
        super(context, anchor);
    }
}
