/*
 * Click listener that builds a DatetimePickerDialog for an announcement's keep-until time, seeded
 * with the presenter's current value.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

public final class KeepUntilClickListener implements View.OnClickListener {
    public final CourseAnnouncementNewFragment fragment;

    public KeepUntilClickListener(final CourseAnnouncementNewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The dialog is not kept; the KeepUntilDateListener is given this listener, through which
        // it reaches the fragment.
        new DatetimePickerDialog(this.fragment.getActivity(), fragment.presenter.getKeepUntilTime(), 0L, 0L, new KeepUntilDateListener(this));
    }
}
