/*
 * Click handler that reads the course's collaborate session from the outline fragment, turns its
 * launch URL into an intent through the shared collaborate feature, and starts that intent from
 * the fragment.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineFragment;
import com.melnofen.android.bblearnshared.util.FeatureFactorySharedBase;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

/**
 * The virtual classroom entry of a course outline: joins the course's collaborate session through
 * its launch URL.
 */
public final class VirtualClassroomClickListener implements View.OnClickListener {
    public final CourseOutlineFragment fragment;
    public final BbCustomAnimationView view;

    public VirtualClassroomClickListener(CourseOutlineFragment fragment, BbCustomAnimationView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        CollabSessionBean session = fragment.mCourseBean == null ? null : fragment.mCourseBean.getCollabSession();
        // Stops quietly when there is no course, no session, no launch URL or no activity (the
        // fragment is detached), because building the intent needs each of them.
        if (session == null || session.getLaunchUrl() == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = FeatureFactorySharedBase.getSharedInstance().getCollaborateFeature()
                .createLaunchIntent(fragment.getActivity(), Uri.parse(session.getLaunchUrl()));
        // The feature may return no intent; then nothing starts.
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
