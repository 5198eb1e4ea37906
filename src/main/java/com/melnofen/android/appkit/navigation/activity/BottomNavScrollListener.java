package com.melnofen.android.appkit.navigation.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the bottom navigation while the list scrolls down, and shows it again when the list
 * scrolls up.
 */
public final class BottomNavScrollListener extends RecyclerView.OnScrollListener {
    public final ComponentActivity activity;

    public BottomNavScrollListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && activity.isBottomBarVisible()) {
            activity.hideBottomNavigation();
        } else if (dy < 0 && !activity.isBottomBarVisible()) {
            activity.showBottomNavigation();
        }
    }
}
