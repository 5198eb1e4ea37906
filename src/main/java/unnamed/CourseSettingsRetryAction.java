/*
 * Adapts a course settings fragment to the offline-message retry hook, so that each retry asks the
 * fragment given at construction to reload its detail.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

public final class CourseSettingsRetryAction implements OfflineMsgViewer.RetryAction {
    public final CourseSettingsFragment fragment;

    public CourseSettingsRetryAction(CourseSettingsFragment courseSettingsFragment) {
        this.fragment = courseSettingsFragment;
    }

    @Override // com.melnofen.android.base.mvp.OfflineMsgViewer.RetryAction
    public final void retry() {
        this.fragment.reloadDetail();
    }
}
