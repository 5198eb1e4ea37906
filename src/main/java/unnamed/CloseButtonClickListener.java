package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * The course picker's close button leaves the picker without a result.
 */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final CoursePickerFragment fragment;

    public CloseButtonClickListener(CoursePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.getActivity().finish();
    }
}
