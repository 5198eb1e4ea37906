package unnamed;

import android.view.View;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabSharedFilesAdapter;

/**
 * A tap on the shared file now shown to the room starts the row's fade; when it ends, the row's animation listener hands the file to the
 * shared files listener.
 */
public final class StopSharingClickListener implements View.OnClickListener {
    public final CollabSharedFilesAdapter adapter;
    public final CollabSharedFilesAdapter.ItemViewHolder holder;

    public StopSharingClickListener(CollabSharedFilesAdapter adapter, CollabSharedFilesAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.mAnimatedView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
    }
}
