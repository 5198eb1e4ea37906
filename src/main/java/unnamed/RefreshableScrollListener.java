package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

/** A default implementation of on scroll listener. */
public final class RefreshableScrollListener extends RecyclerView.OnScrollListener {
  public final BbKitRefreshableRecyclerViewLayout layout;

  public RefreshableScrollListener(BbKitRefreshableRecyclerViewLayout layout) {
    this.layout = layout;
  }

  /**
   * Reacts every time the scroll state of the RecyclerView changes.
   *
   * @param rv The RecyclerView whose scroll state changed.
   * @param newState The RecyclerView's new scroll state.
   */
  @Override
  public final void onScrollStateChanged(RecyclerView rv, int newState) {
    // Keep the superclass call ahead of the bar handling.
    super.onScrollStateChanged(rv, newState);

    // SCROLL_STATE_SETTLING matches neither branch, so during a fling the bar is neither hidden
    // nor re-shown.
    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
      // Now the user is actually scrolling the RecyclerView, in this case we want to hide the new
      // content bar to prevent it from possibly obscuring the current adapter position.
      layout.hideNewContentBar();
    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      // The RecyclerView's scrolling has stopped, if the new content bar is visible we want it to
      // remain visible so we manually trigger it one more time.
      if (layout.newContentBar.getVisibility() == View.VISIBLE) {
        // Re-shows the bar at the stored position. A bar already hidden by a drag stays hidden.
        layout.showNewContentBar(layout.newContentPosition);
      }
    }
  }
}
