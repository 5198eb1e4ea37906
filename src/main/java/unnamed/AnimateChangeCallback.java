package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;

/** When a changed file row has finished its fade, the list is refreshed to the cache's state. */
public class AnimateChangeCallback implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {

    private final CollabSharedFilesFragment fragment;

    public AnimateChangeCallback(CollabSharedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        fragment.mAdapter.notifyDataSetChanged();
    }
}
