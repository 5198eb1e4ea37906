/*
 * On click, builds a DatetimePickerDialog for the fragment's activity, starting from the
 * presenter's release-on time. It passes two zero long values and a DatetimePickedListener created
 * from this listener, which can reach the fragment through its fragment field.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

public final class ReleaseTimePickerListener implements View.OnClickListener {
    public final CourseAnnouncementNewFragment fragment;

    public ReleaseTimePickerListener(CourseAnnouncementNewFragment courseAnnouncementNewFragment) {
        this.fragment = courseAnnouncementNewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CourseAnnouncementNewFragment courseAnnouncementNewFragment = this.fragment;
        new DatetimePickerDialog(courseAnnouncementNewFragment.getActivity(), courseAnnouncementNewFragment.presenter.getReleaseOnTime(), 0L, 0L, new DatetimePickedListener(this));
    }
}
