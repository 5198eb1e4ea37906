package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.view.apt.slideview.BbSlideAnimationLayout;

/**
 * Posted by BbSlideAnimationLayout.startAnimation once the children have their animator types:
 * shows the layout again and starts the slide of each of the first childCount children.
 */
public final class ChildStartRunnable implements Runnable {
    private final BbSlideAnimationLayout layout;
    private final int childCount;

    public ChildStartRunnable(BbSlideAnimationLayout layout, int childCount) {
        this.layout = layout;
        this.childCount = childCount;
    }

    @Override
    public void run() {
        layout.setVisibility(View.VISIBLE);
        for (int i = 0; i < childCount && i < layout.getChildCount(); i++) {
            BbSlideAnimationLayout.startChildAnimation(layout, layout.getChildAt(i));
        }
    }
}
