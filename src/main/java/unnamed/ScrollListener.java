/*
 * Forwards each scroll change of the view tree to the stored slider object by calling its x
 * method, and does nothing else.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final com.google.android.material.slider.b slider;

    public ScrollListener(com.google.android.material.slider.b slider) {
        this.slider = slider;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.slider.x();
    }
}
