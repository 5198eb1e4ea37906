/*
 * Coalesces offset updates for a bottom or side sheet behavior into one post per animation frame.
 * postOffset records the latest offset and, unless a post is already scheduled, posts
 * pendingRunnable with ViewCompat.postOnAnimation. The view it posts on is the object held by the
 * behavior's reference. Calls that arrive while scheduled is true only overwrite offset, so offset
 * holds the last value when the posted runnable runs. The constructor used fixes mode, which
 * decides the behavior's type and the runnable's type.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetScrollPoster {
    public int offset;
    public final Runnable pendingRunnable;
    public final CoordinatorLayout.Behavior<?> behavior;
    /**
     * Set true when a post is made. This class never sets it back to false, so another post
     * happens only after other code clears it.
     */
    public boolean scheduled;
    public final int mode;

    public SheetScrollPoster(BottomSheetBehavior<?> toBePosted) {
        mode = 0;
        behavior = toBePosted;
        pendingRunnable = new ChoiceAnimationRunnable(24, this);
    }

    public SheetScrollPoster(SideSheetBehavior<?> toBePosted) {
        mode = 1;
        behavior = toBePosted;
        pendingRunnable = new DispatchRunnable3(8, this);
    }

    public void postOffset(final int newOffset) {
        Reference newOffsetReference ;
        switch (mode) {
            case 0:
                final BottomSheetBehavior<?> bottomSheetBehavior = (BottomSheetBehavior<?>) behavior;
                // When the reference is null or cleared, the update is dropped and offset keeps
                // its previous value.
                if (bottomSheetBehavior.b0 != null && bottomSheetBehavior.b0.get() != null) {
                    offset = newOffset;
                    if (!scheduled) {
                        ViewCompat.postOnAnimation(
                                (View) bottomSheetBehavior.b0.get(),
                                (ChoiceAnimationRunnable) pendingRunnable);
                        scheduled = true;
                    }
                }
                break;
            default:
                final SideSheetBehavior<?> sideSheetBehavior = (SideSheetBehavior<?>) behavior;
                newOffsetReference = sideSheetBehavior.v;
                if (newOffsetReference != null && newOffsetReference.get() != null) {
                    offset = newOffset;
                    if (!scheduled) {
                        ViewCompat.postOnAnimation(
                                (View) sideSheetBehavior.v.get(),
                                (DispatchRunnable3) pendingRunnable);
                        scheduled = true;
                    }
                }
        }
    }
}
