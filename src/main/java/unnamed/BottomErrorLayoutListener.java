package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptCourseListViewPagerFragmentWithLoading;

/**
 * Once the bottom error bar is laid out over the cached timeline, the content keeps a bottom
 * margin of the bar's height so nothing hides under it. The listener removes itself after that.
 */
public final class BottomErrorLayoutListener implements View.OnLayoutChangeListener {
    private final AptCourseListViewPagerFragmentWithLoading fragment;

    public BottomErrorLayoutListener(AptCourseListViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int height = bottom - top;
        if (height > 0) {
            v.removeOnLayoutChangeListener(this);
            AptCourseListViewPagerFragmentWithLoading.applyContentMarginBottom(fragment, height);
        }
    }
}
