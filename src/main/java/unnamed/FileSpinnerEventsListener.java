/*
 * Bridges the spinner's open and close events to the activity's animRotate. The arrow image is
 * looked up by id on each event rather than kept in a field, so each rotation acts on whatever
 * view the activity's layout holds at that moment.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewTabletActivity;
import com.melnofen.android.bbmultiattachment.view.MultiAttachSpinner;

/**
 * Turns the dropdown indicator of the tablet spinner: to 180 degrees when the list opens, back to
 * 0 when it closes.
 */
public final class FileSpinnerEventsListener implements MultiAttachSpinner.OnSpinnerEventsListener {
    public final MultiAttachFileViewTabletActivity activity;

    public FileSpinnerEventsListener(MultiAttachFileViewTabletActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSpinnerOpened(AppCompatSpinner spinner) {
        activity.animRotate(activity.findViewById(R.id.file_view_dropdown_indicator_img), 0.0f, 180.0f);
    }

    @Override
    public final void onSpinnerClosed(AppCompatSpinner spinner) {
        // Runs the opening rotation in reverse, from 180 back to 0 degrees, so an open followed by
        // a close leaves the arrow where it started.
        activity.animRotate(activity.findViewById(R.id.file_view_dropdown_indicator_img), 180.0f, 0.0f);
    }
}
