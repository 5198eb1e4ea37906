/*
 * Listens to the fade of the dashboard's shared-files row. When the fade finishes, it forwards the
 * tap to the adapter's click listener, so the files open only after the fade.
 */
package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabDashboardAdapter;

/**
 * The dashboard's shared files row was tapped: when its fade ends, the dashboard's listener opens the shared files.
 */
public final class SharedFilesAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {
    public final CollabDashboardAdapter adapter;
    public final CollabDashboardAdapter.SpecialActionViewHolder holder;

    public SharedFilesAnimatedViewListener(CollabDashboardAdapter adapter, CollabDashboardAdapter.SpecialActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Nothing happens at the start; only the end of the animation counts.
     */
    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {

    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        // If no click listener is set, the finished fade opens nothing. The listener is read again
        // for the call.
        if (CollabDashboardAdapter.getClickListener(adapter) != null) {
            CollabDashboardAdapter.getClickListener(adapter).onSharedFilesClicked();
        }
    }
}
