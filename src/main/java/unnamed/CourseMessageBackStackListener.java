/*
 * On every back-stack change in the activity's support fragment manager, finds the fragment now on
 * top. If it is the course messages list, tells it that it has been returned to.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.coursemessages.library.host.CourseMessageActivity;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;

public final class CourseMessageBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final CourseMessageActivity activity;

    public CourseMessageBackStackListener(CourseMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        Fragment topFragment = this.activity.getCurrentTopFragment(this.activity.getSupportFragmentManager());
        // Any other top fragment, or none at all, is left alone.
        if (topFragment != null && (topFragment instanceof CourseMessagesListFragment)) {
            ((CourseMessagesListFragment) topFragment).onResumedFromBack();
        }
    }
}
