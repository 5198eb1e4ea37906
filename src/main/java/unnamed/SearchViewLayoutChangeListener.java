package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.AptAddCourseFragment;

/**
 * Keeps the course list of the add-course page right below the search view: whenever the search
 * view is laid out, the list's top margin follows the search view's bottom.
 */
public final class SearchViewLayoutChangeListener implements View.OnLayoutChangeListener {
    private final AptAddCourseFragment fragment;

    public SearchViewLayoutChangeListener(AptAddCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View list = fragment.getContentView();
        if (list != null && list.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lps = (ViewGroup.MarginLayoutParams) list.getLayoutParams();
            if (lps.topMargin != bottom) {
                lps.topMargin = bottom;
                list.requestLayout();
            }
        }
    }
}
