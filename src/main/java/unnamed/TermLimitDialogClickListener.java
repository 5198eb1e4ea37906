package unnamed;

import com.melnofen.android.bblearncourses.fragment.apt.courseoutline.AptCourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.view.apt.coursemodal.AptTermLimitDialogHelper;

/**
 * OK on the term limit dialog of the course outline: the course cannot be added, so the page
 * closes, as the negative button of that dialog does.
 */
public final class TermLimitDialogClickListener implements AptTermLimitDialogHelper.ButtonClickListener {
    private final AptCourseOutlineViewPagerFragmentWithLoading fragment;

    public TermLimitDialogClickListener(AptCourseOutlineViewPagerFragmentWithLoading fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkButtonClicked() {
        fragment.onNegativeButtonClicked();
    }
}
