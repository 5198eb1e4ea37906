/*
 * Handles the toolbar of a CourseMessageDetailsFragment: navigation clicks close the keyboard and
 * go back, and menu clicks open the fragment's popup menu.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

public final class CourseMessageDetailsToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final CourseMessageDetailsFragment fragment;

    public CourseMessageDetailsToolbarListener(CourseMessageDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        KeyboardUtil.hideKeyboard(this.fragment.getContext(), this.fragment.replyEditText);
        this.fragment.onBackEvent();
        // Guards against requireActivity throwing IllegalStateException once the fragment is
        // detached; onBackEvent has already run by then.
        if(this.fragment.getActivity() != null) {
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public final boolean onMenuClick() {
        // While skeletonLayout is visible or invisible, the click is still consumed but no menu
        // opens.
        if(this.fragment.skeletonLayout.getVisibility() == View.GONE) {
            fragment.popupMenu();
        }
        return true;
    }
}
