package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineFragment;

/**
 * The animation of the outline's virtual classroom entry: its start and end are handled by the
 * outline page as for its other animated items.
 */
public final class OutlineAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {
    public final CourseOutlineFragment fragment;

    public OutlineAnimatedViewListener(CourseOutlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
        fragment.onAnimatedStart(animationType);
    }

    @Override
    public final void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        fragment.onAnimatedEnd(animationType);
    }
}
