/*
 * Pager adapter for the live-sessions bar that groups sessions into pages of three. Each page
 * fragment is built on demand from the sessions whose getCollabLivePage equals that page's
 * position, together with the shared session type and join listener. FragmentStatePagerAdapter may
 * destroy these fragments and ask for them again as the user swipes.
 */
package com.melnofen.mobile.android.bbkit.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for the view pager used in the collab live now bar
 */
public class CollabLiveSessionViewPagerAdapter extends FragmentStatePagerAdapter
{
    public final int sessionType;
    public final List sessions;
    public final CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener;

    public CollabLiveSessionViewPagerAdapter(FragmentManager fragmentManager,
                                         final List<CourseCollabSessionItem> sessions,
                                         final int sessionType,
                                         final CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener)
    {
        super(fragmentManager);
        this.sessions = sessions;
        this.sessionType = sessionType;
        this.joinListener = joinListener;
    }

    @Override
    public int getCount()
    {
        /* As pages hold three sessions each, the number of pages is the number of sessions
           divided by three, rounded up */
        return (sessions.size() + 2) / 3;
    }

    @NotNull
    @Override
    public Fragment getItem(int position)
    {
        List<CourseCollabSessionItem> pageSessions = new ArrayList<>();

        // The page count comes from the list size, but page contents come from each item's page
        // number. Items therefore need page numbers from 0 to count - 1 in groups of three; an
        // item with any other number appears on no page.
        for (CourseCollabSessionItem sessionItem : (List<CourseCollabSessionItem>) sessions)
        {
            if (sessionItem.getCollabLivePage() == position)
            {
                pageSessions.add(sessionItem);
            }
        }

        // A new fragment is created on each call, so nothing is cached here between calls.
        CollabLiveSessionViewPagerFragment fragment = new CollabLiveSessionViewPagerFragment();
        fragment.setParameter(pageSessions, sessionType, joinListener, position);

        return fragment;
    }
}
