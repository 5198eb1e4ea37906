package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bblearnshared.collaborate.adapter.CollabDashboardAdapter;

/**
 * The dashboard's recording row was tapped: as its fade starts, the switch shows the opposite of the current recording state; when it ends, the dashboard's listener starts or stops the recording.
 */
public final class RecordingAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {
    public final CollabDashboardAdapter adapter;
    public final CollabDashboardAdapter.SpecialActionViewHolder holder;

    public RecordingAnimatedViewListener(CollabDashboardAdapter adapter, CollabDashboardAdapter.SpecialActionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
        if (CollabDashboardAdapter.isRecording(adapter)) {
            holder.mToggle.setToggledOff();
        } else {
            holder.mToggle.setToggledOn();
        }
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        if (CollabDashboardAdapter.getClickListener(adapter) != null) {
            CollabDashboardAdapter.getClickListener(adapter).onRecordingClicked();
        }
    }
}
