/*
 * A content frame that offers each key event to delegate.m first, falling back to normal dispatch
 * only when m returns false. On a touch-down well outside its own bounds, it calls delegate.k with
 * the result of s(0) and true, and consumes the gesture.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class DelegatedContentFrameLayout extends ContentFrameLayout {
    public final androidx.appcompat.app.e delegate;

    public DelegatedContentFrameLayout(androidx.appcompat.app.e delegate, ContextThemeWrapper contextThemeWrapper) {
        super(contextThemeWrapper);
        this.delegate = delegate;
    }

    @Override // android.view.View
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.delegate.m(keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override // androidx.appcompat.widget.ContentFrameLayout, android.view.ViewGroup, android.view.ViewParent
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        androidx.appcompat.app.e appDelegate;
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture is tested.
        if (motionEvent.getAction() == 0) {
            // There is a 5-pixel slack on every side. On a 100-pixel-wide view, x from -5 to 105
            // still counts as inside, and x = 106 triggers the close.
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // A touch outside the bounds closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                appDelegate = this.delegate;
                appDelegate.k(appDelegate.s(0), true);
                // Returning true intercepts the gesture, so child views receive none of it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final void setBackgroundResource(int resId) {
        // The resource id is resolved through AppCompatResources rather than the framework's own
        // lookup.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
