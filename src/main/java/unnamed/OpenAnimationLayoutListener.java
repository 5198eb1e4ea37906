/*
 * Registered as a global layout listener on the popup's view tree, it waits for a layout pass and
 * then unregisters itself. It then gives the bump surface view the source rectangle and attaches
 * an end callback that forwards to the popup's dialog listener. Last, it sets a fade-in animation
 * type, after the rectangle and the callback are already in place.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.surfaceview.BbCustomAnimationSurfaceViewBump;
import com.melnofen.android.bblearncourses.view.CourseListItemOpenAnimationPopup;

/**
 * Once the course-open popup is laid out: the bump animation starts from the tapped item's
 * rectangle, and the popup's listener is told when it has ended. Runs once.
 */
public final class OpenAnimationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CourseListItemOpenAnimationPopup popup;
    public final BbCustomAnimationSurfaceViewBump animationView;

    public OpenAnimationLayoutListener(CourseListItemOpenAnimationPopup popup, BbCustomAnimationSurfaceViewBump animationView) {
        this.popup = popup;
        this.animationView = animationView;
    }

    @Override
    public final void onGlobalLayout() {
        View rootView = CourseListItemOpenAnimationPopup.getRootView(popup);
        if (rootView != null) {
            // Removing the listener on the first call keeps later layout passes from setting the
            // animation up again; when the root view is null, the listener stays registered.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        // Without a source rectangle, the view keeps whatever initial rectangle it already had.
        if (CourseListItemOpenAnimationPopup.getSourceRect(popup) != null) {
            animationView.setInitialRect(CourseListItemOpenAnimationPopup.getSourceRect(popup));
        }
        animationView.setAnimatedViewListener(new BbCustomAnimationHelper.IBbCustomAnimatedViewListener() {
            @Override
            public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
            }

            @Override
            public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
                CourseListItemOpenAnimationPopup.ICourseListItemOpenDialogListener listener =
                        CourseListItemOpenAnimationPopup.getDialogListener(popup);
                if (listener != null) {
                    listener.onDialogShown();
                }
            }
        });
        // Set last, so the rectangle and the end callback are in place before the animation type
        // is applied.
        animationView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
    }
}
