package unnamed;

import android.view.View;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabDashboardAdapter;

/**
 * A tap on one of the dashboard's action rows (recording, whiteboard, shared files) starts the
 * row's fade; the row's animation listener acts when it ends.
 */
public final class SpecialActionClickListener implements View.OnClickListener {
    public final CollabDashboardAdapter adapter;
    public final CollabDashboardAdapter.SpecialActionViewHolder holder;

    public SpecialActionClickListener(CollabDashboardAdapter adapter, CollabDashboardAdapter.SpecialActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.mAnimatedView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
    }
}
