// Stand-in for the DuoNavigationDrawer library's layout, which is not served under these member
// names: a small working drawer. Its last child is the drawer menu, shown over the content when open.
package nl.psdcompany.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DuoDrawerLayout extends FrameLayout {

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        B();
    }

    private View menu() {
        return getChildAt(getChildCount() - 1);
    }

    /** Opens the drawer. */
    public void H() {
        // This only toggles visibility; the library slides the content aside instead.
        menu().setVisibility(VISIBLE);
    }

    /** Closes the drawer. */
    public void B() {
        menu().setVisibility(GONE);
    }

    /** Whether the drawer is open. */
    public boolean F() {
        return menu().getVisibility() == VISIBLE;
    }
}
