package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;

/**
 * The course picker's device file button asks the caller for the local file picker instead.
 */
public final class ChooseDeviceFileClickListener implements View.OnClickListener {
    public final CoursePickerFragment fragment;

    public ChooseDeviceFileClickListener(CoursePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.returnLocalFilePickerRequest();
    }
}
