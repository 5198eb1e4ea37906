package unnamed;

import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;
import com.melnofen.android.bbplanner.event.DiscoverInterestsUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Once the saved interests' loading view has slid away, the planner is told the interests changed and the update screen closes.
 */
public final class UpdateCommitFinishedListener implements BbBottomSlidingLoadingView.LoadingFinishedListener {
    public final UpdateInterestFragment fragment;

    public UpdateCommitFinishedListener(UpdateInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadingFinished(boolean successful) {
        if (!fragment.isAdded()) {
            return;
        }
        // The main page replays its ship animation on this event.
        EventBus.getDefault().post(new DiscoverInterestsUpdatedEvent());
        fragment.finish();
    }
}
