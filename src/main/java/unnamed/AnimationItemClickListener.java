/*
 * Click handler that, while the main fragment is still attached, pushes a new Discover layer built
 * from the shared planner preference data onto the layer conductor.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bbplanner.UserPreferenceHandler;
import com.melnofen.android.bbplanner.discover.DiscoverMainFragment;
import com.melnofen.android.bbplanner.main.MainFragment;

/**
 * Tap on the planner main page's animation: opens Discover with the user's planner preferences.
 */
public final class AnimationItemClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public AnimationItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A tap that arrives after the fragment has been removed does nothing, so no layer opens
        // over a page that is gone.
        if (!fragment.isAdded()) {
            return;
        }
        LayerConductor.getInstance().addLayer(DiscoverMainFragment.createFragment(UserPreferenceHandler.getUserPreferenceDataInstance()));
    }
}
