package unnamed;

import android.database.DataSetObserver;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentTabletFragment;

/**
 * Watches the tablet course timeline's pager adapter. Case 0: when the terms' pages change, the
 * pager's side padding is set again for the current rotation.
 */
public final class TimelineDataSetObserver extends DataSetObserver {
    public final int caseId;
    public final CourseTimelineComponentTabletFragment fragment;

    public TimelineDataSetObserver(int caseId, CourseTimelineComponentTabletFragment fragment) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        switch (caseId) {
            case 0:
                fragment.setPaddingForTabletView(fragment.isLandscape());
                break;
            default:
                break;
        }
    }
}
