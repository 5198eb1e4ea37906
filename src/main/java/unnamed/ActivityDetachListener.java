/*
 * Reacts to the content frame leaving its window by winding down the appcompat delegate it holds;
 * being attached does nothing.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ContentFrameLayout;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class ActivityDetachListener implements ContentFrameLayout.OnAttachListener {
    public final androidx.appcompat.app.e activity;

	public ActivityDetachListener(androidx.appcompat.app.e delegate) {
        super();
        this.activity = delegate;
	}

    @Override
    public final void onAttachedFromWindow() {
    }

    @Override
    public final void onDetachedFromWindow() {
        ViewPropertyAnimatorCompat viewPropertyAnimatorCompat;
        androidx.appcompat.app.e delegate = this.activity;
        // Each step below checks its own field for null, so a delegate with none of them set
        // passes through without error.
        if (delegate.w != null) 
            delegate.w.dismissPopups();
        if (delegate.B != null) {
            // Drops any pending post of C from the decor view's queue before B is dismissed, so C
            // cannot run afterwards.
            delegate.q.getDecorView().removeCallbacks(delegate.C);
            if (delegate.B.isShowing()) 
                try {
                    // An IllegalArgumentException from dismiss is swallowed so that teardown still
                    // reaches the steps after it.
                    delegate.B.dismiss();
                }
                catch (IllegalArgumentException illegalArgumentException) {
                }
            delegate.B = null;
        }
        if ((viewPropertyAnimatorCompat = delegate.D) != null) 
            viewPropertyAnimatorCompat.cancel();
        // Closes the menu of whatever s(0) returns, if it has one.
        MenuBuilder menuBuilder = delegate.s(0).h;
        if (menuBuilder != null) 
            menuBuilder.close();
    }
}
