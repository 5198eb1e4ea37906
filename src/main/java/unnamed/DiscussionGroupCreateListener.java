/*
 * Builds the argument bundle for a new StartDiscussionFragment from the hosting course fragment
 * and the group. It then adds that fragment through the student navigation's layer conductor, so
 * the result returns under the START_DISCUSSION request code.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.CourseBaseFragment;
import com.melnofen.android.bblearncourses.fragment.DiscussionBaseEditFragment;
import com.melnofen.android.bblearncourses.fragment.StartDiscussionFragment;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;

/**
 * The create button of an open discussion group: opens the modal start-discussion layer for a
 * new thread in that group (anonymous posting as the group allows), for a result under
 * START_DISCUSSION.
 */
public final class DiscussionGroupCreateListener implements View.OnClickListener {
    public final CourseBaseFragment fragment;
    public final DiscussionGroupBean group;

    public DiscussionGroupCreateListener(CourseBaseFragment fragment, DiscussionGroupBean group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        // A new fragment is made on every click, so each click opens its own layer.
        DiscussionBaseEditFragment startFragment = new StartDiscussionFragment();
        Bundle bundle = new Bundle();
        // The course id comes from the hosting fragment, the group id from the group bean.
        bundle.putString("extra_course_id", fragment.mCourseId);
        bundle.putString("extra_discussion_group_id", group.getId());
        // The layer title is resolved from resources at click time.
        bundle.putString("extra_layer_title", fragment.getString(R.string.student_course_discussions_start_discussion_title));
        // A group without a settings object is treated as not allowing anonymous posts.
        bundle.putBoolean("extra_allow_anonymous_post", group.getDiscussionGroupSetting() != null
                && group.getDiscussionGroupSetting().isAllowAnonymousPosts());
        bundle.putBoolean("EXTRA_IS_MODAL", true);
        startFragment.setArguments(bundle);
        // The request code is the enum's ordinal, so reordering FeatureRequestCode changes the
        // code the result comes back with.
        NavigationActivityStudent.getLayerConductor().addLayerForResult(startFragment, FeatureFactoryStudentBase.FeatureRequestCode.START_DISCUSSION.ordinal());
    }
}
