/*
 * Toolbar listener for a discussion response thread. The menu button picks between the options
 * menu and a presenter bottom sheet based on the course's Ultra status, the member's role and the
 * presenter's settings support. The navigation button hides the keyboard and performs a back
 * navigation. Both handlers return true, marking the click as consumed.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

public final class ResponseThreadToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseDiscussionResponseThreadFragment fragment;

    public ResponseThreadToolbarListener(CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment) {
        this.fragment = courseDiscussionResponseThreadFragment;
    }

    @Override
    public final boolean onMenuClick() {
        CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = this.fragment;
        // A non-instructor in an Ultra course gets the options menu.
        if (CommonUtil.isUltra(CourseDiscussionResponseThreadFragment.ultraStatusOf(courseDiscussionResponseThreadFragment)) && !CommonUtil.isInstructorRole(courseDiscussionResponseThreadFragment.membershipRole)) {
            CourseDiscussionResponseThreadFragment.showOptionsMenu(courseDiscussionResponseThreadFragment);
        } else if (CommonUtil.isInstructorRole(courseDiscussionResponseThreadFragment.membershipRole)) {
            if (courseDiscussionResponseThreadFragment.getPresenter().mIsContentSettingsSupported) {
                CourseDiscussionResponseThreadFragment.presenterOf(courseDiscussionResponseThreadFragment).showBottomSheetDialog();
            } else {
                CourseDiscussionResponseThreadFragment.showOptionsMenu(courseDiscussionResponseThreadFragment);
            }
        }
        return true;
    }

    @Override
    public final boolean onNavigationClick() {
        CourseDiscussionResponseThreadFragment courseDiscussionResponseThreadFragment = this.fragment;
        // The keyboard is hidden using the fragment's root view before the fragment handles its
        // own back event.
        KeyboardUtil.hideKeyboard(courseDiscussionResponseThreadFragment.getContext(), courseDiscussionResponseThreadFragment.rootView);
        courseDiscussionResponseThreadFragment.onBackEvent();
        // requireActivity() throws when the fragment is detached, so the dispatcher is reached
        // only while an activity is present.
        if (courseDiscussionResponseThreadFragment.getActivity() != null) {
            courseDiscussionResponseThreadFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }
}
