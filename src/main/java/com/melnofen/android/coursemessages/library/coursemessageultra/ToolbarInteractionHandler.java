/*
 * Handles toolbar events for a detail fragment. The menu opens the fragment's popup menu,
 * navigation goes back, and a single tap on the toolbar opens the recipient list. Each handler
 * returns true.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.coursemessages.library.eventbusmodel.RefreshNewMessage;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public final class ToolbarInteractionHandler extends BbToolbar.ToolbarInteractionListenerAdapter
{
    public final CourseMessageDetailsUltraFragment fragment;

    @Override
    public final boolean onMenuClick()
    {
        CourseMessageDetailsUltraFragment fragment = this.fragment;
        fragment.popupMenu();
        return true;
    }

    public ToolbarInteractionHandler(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override
    public final boolean onNavigationClick()
    {
        CourseMessageDetailsUltraFragment fragment = this.fragment;
        // With a reply pending, a RefreshNewMessage event is posted on the default EventBus before
        // going back.
        if (fragment.replyPending) {
            EventBus.getDefault().post(new RefreshNewMessage());
        }
        // Back is dispatched only while attached to an activity, but the refresh event above is
        // posted either way.
        if (fragment.getActivity() != null)
        {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public final boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter)
    {
        CourseMessageDetailsUltraFragment fragment = this.fragment;
        // Taps that the checker reports as a multiple tap are ignored.
        if (!fragment.mDoubleTapChecker.isMultipleTap())
        {
            // With an empty participants title there is no recipient list to open.
            if (!StringUtil.isEmpty(fragment.participantsTitle))
            {
                fragment.openRecipientList();
            }
        }
        return true;
    }
}
