package unnamed;

import android.widget.CompoundButton;

import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;

/**
 * Forwards the switches of the new announcement page to its presenter. The index picks the
 * switch: 0 is display after, 1 is keep until, 2 is send email.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CourseAnnouncementNewFragment fragment;
    public final int index;

    public CheckedChangeListener(CourseAnnouncementNewFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (index) {
            case 0:
                fragment.presenter.onDisplayAfterStatusChanged(isChecked);
                break;
            case 1:
                fragment.presenter.onDisplayUntilStatusChanged(isChecked);
                break;
            case 2:
                fragment.presenter.onSendEmailStatusChanged(isChecked);
                break;
            default:
                break;
        }
    }
}
