/*
 * Tablet variant of the course-messages home screen. It hides the toolbar, shows the zero-state
 * view in an activity-level full-screen container instead of inside the fragment, and keeps the
 * floating action button hidden while the on-screen keypad is open. KeypadLayoutListener sets
 * isKeypadShown on layout changes, and both that listener and onCourseLevelCheck read the
 * availability, closed and read-only flags to decide whether the button appears. Read-only state
 * is only stored here, so it takes effect at the next course-level check or keypad change.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.eventbusmodel.CourseLevelCheck;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

import org.greenrobot.eventbus.Subscribe;

public class CourseMessagesTabletHomeFragment extends CourseMessagesHomeFragment {

    public boolean isKeypadShown;
    public KeypadLayoutListener keypadLayoutListener;
    public ZeroStateMessageView tabletZeroStateView;

    /**
     * The course id and organization flag go into the argument bundle under "course_id" and
     * "is_organization", so they are restored when the system re-creates the fragment.
     */
    public static CourseMessagesTabletHomeFragment createTabletHomeFragment(String courseId, boolean isOrganization) {
        CourseMessagesTabletHomeFragment fragment = new CourseMessagesTabletHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putBoolean("is_organization", isOrganization);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initToolBar(View view) {
        // The toolbar is hidden on tablet; the listener toggles the FAB while the keypad is shown
        mToolbar = (BbToolbar) view.findViewById(R.id.bb_toolbar);
        mToolbar.setVisibility(View.GONE);

        keypadLayoutListener = new KeypadLayoutListener(this);
        // Registration needs mMessagesHomeFragmentView to be set before initToolBar is called.
        mMessagesHomeFragmentView.getViewTreeObserver().addOnGlobalLayoutListener(keypadLayoutListener);
    }

    @Override
    public void exitZeroStateScreen() {
        FrameLayout zeroStateLayout = getActivity().findViewById(R.id.course_messages_full_screen_container);
        int childCount = zeroStateLayout.getChildCount();
        // The container is cleared and hidden only when it holds views, so a call with no
        // zero-state view shown leaves its visibility unchanged.
        if (childCount > 0) {
            zeroStateLayout.removeAllViews();
            zeroStateLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @Override
    public void onCourseLevelCheck(CourseLevelCheck courseLevelCheckBus) {
        showFolderSkeletonLoading(courseLevelCheckBus == null);
        mIsAvailable = courseLevelCheckBus.isAvailable();
        mIsClosed = courseLevelCheckBus.isClosed();
        // The button needs the keypad closed, the course available and open, and read-only mode
        // off; for example available, open and not read-only but with the keypad shown gives
        // false.
        showFabButton(!isKeypadShown && mIsAvailable && !mIsClosed && !mIsReadOnlyMode);

        // The zero-state button uses the same rule without the keypad condition, and it exists
        // only after showZeroStateScreen has run.
        if (tabletZeroStateView != null) {
            BbKitButton newMessageButton = tabletZeroStateView.getNewMessageButton();
            newMessageButton.setVisibility((mIsAvailable && !mIsClosed && !mIsReadOnlyMode) ?
                    View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keypadLayoutListener);
        super.onDestroy();
    }

    @Override
    public void showReadOnlyOptions(Boolean isReadOnlyMode) {
        mIsReadOnlyMode = isReadOnlyMode;
    }

    @Override
    public void showZeroStateScreen() {
        FrameLayout zeroStateLayout = getActivity().findViewById(R.id.course_messages_full_screen_container);
        zeroStateLayout.setVisibility(View.VISIBLE);
        tabletZeroStateView = new ZeroStateMessageView(getContext(), mIsOrganization);
        // Each call adds another view and replaces tabletZeroStateView. exitZeroStateScreen removes all
        // of them together.
        zeroStateLayout.addView(tabletZeroStateView);
        BbKitButton composeMessageButton = tabletZeroStateView.getNewMessageButton();
        // The button starts hidden; onCourseLevelCheck shows it once messaging is allowed.
        composeMessageButton.setVisibility(View.GONE);
        composeMessageButton.setOnClickListener(getZeroStateMessageClickListener(composeMessageButton));
    }
}
