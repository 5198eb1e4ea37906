package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * The course picker's bottom error bar button loads the courses again.
 */
public final class ErrorViewListener implements BbBottomSlidingErrorView.ErrorButtonClickListener {
    public final CoursePickerFragment fragment;

    public ErrorViewListener(CoursePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick() {
        fragment.fetchData();
    }
}
