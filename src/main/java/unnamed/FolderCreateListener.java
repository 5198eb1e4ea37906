/*
 * Builds the arguments of a new StartDiscussionFragment from the course fragment's course id and
 * the tapped folder's id, marks it modal, and pushes it onto the student navigation's layer stack
 * for a result.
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
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

/**
 * The create button of an open discussion folder: opens the modal start-discussion layer for that
 * folder, for a result under START_DISCUSSION.
 */
public final class FolderCreateListener implements View.OnClickListener {
    public final CourseBaseFragment fragment;
    public final FolderBean folder;

    public FolderCreateListener(CourseBaseFragment fragment, FolderBean folder) {
        this.fragment = fragment;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        DiscussionBaseEditFragment startFragment = new StartDiscussionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_course_id", fragment.mCourseId);
        bundle.putString("extra_discussion_folder_id", folder.getId());
        // The title is read through the fragment, which must still be attached when the button is
        // tapped, or getString throws.
        bundle.putString("extra_layer_title", fragment.getString(R.string.student_course_discussions_start_discussion_title));
        bundle.putBoolean("EXTRA_IS_MODAL", true);
        startFragment.setArguments(bundle);
        // The request code is the ordinal of START_DISCUSSION, so reordering that enum changes the
        // code the result comes back with.
        NavigationActivityStudent.getLayerConductor().addLayerForResult(startFragment, FeatureFactoryStudentBase.FeatureRequestCode.START_DISCUSSION.ordinal());
    }
}
