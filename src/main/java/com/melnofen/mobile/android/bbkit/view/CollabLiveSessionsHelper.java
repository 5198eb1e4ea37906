package com.melnofen.mobile.android.bbkit.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabLiveSessions;

/**
 * Wraps a single CollabLiveSessionsBar and forwards show, dismiss and collapse calls to it.
 */
public class CollabLiveSessionsHelper {

    public final CollabLiveSessionsBar collabBar;


    /**
     * Use when collab live is attaching to a view.
     */
    public CollabLiveSessionsHelper(@NonNull View targetParent, @Nullable View collabLiveSessionsView, FragmentActivity activity) {
        // If collabLiveSessionsView is null or not a ViewGroup, the bar's views stay null until
        // show is called with a ViewGroup.
        collabBar = new CollabLiveSessionsBar(collabLiveSessionsView, activity);
    }

    /**
     * Call this when need to remove collab live section.
     */
    public void dismissCollabLive() {
        if (collabBar != null) {
            // The bar is moved back to the target's parent before the target height is collapsed
            // and the bar hidden.
            collabBar.slideOut();
            collabBar.resetTargetParentView();
        }
    }

    /**
     * Try to show collab live view on top of targetView. Avoid re-adding to parent if already added.
     */
    public void showCollabLive(View liveSessionsView, CourseCollabLiveSessions liveSessions, FragmentActivity activity, CollabLiveSessionsBar.CollabLiveSessionsJoinListener joinListener) {
        if (collabBar != null) {
            collabBar.show(liveSessionsView, liveSessions, activity, joinListener);
        }
    }

    public boolean isCollabLiveBarShowing() {
        return collabBar != null && collabBar.isCollabLiveShowing();
    }

    public void setCollapseCollabLiveSessions() {
        // Collapsing only happens while the bar is visible.
        if (isCollabLiveBarShowing()) {
            collabBar.setCollapseCollabLiveSessions();
        }
    }
}
