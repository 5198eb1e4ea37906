package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

/**
 * The settings button in the navigation menu header (shown when the planner is on): opens the
 * student factory's settings layer on top of the current layers; a factory without one opens
 * nothing.
 */
public final class NavigationSettingsClickListener implements View.OnClickListener {
    public final NavigationMenuFragmentStudent fragment;

    public NavigationSettingsClickListener(NavigationMenuFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Layer settings = FeatureFactoryStudentBase.getStudentInstance().getSettingsFragment();
        if (settings != null && NavigationActivityBase.getLayerConductor() != null) {
            NavigationActivityBase.getLayerConductor().addLayer(settings);
        }
    }
}
