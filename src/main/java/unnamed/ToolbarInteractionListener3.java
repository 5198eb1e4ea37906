package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.pushnotificationsetting.ui.BaseAdditionalSettingsActivity;

/**
 * The navigation icon of an additional push setting screen acts as back, so the settings go back
 * to the caller as the result.
 */
public final class ToolbarInteractionListener3 extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final BaseAdditionalSettingsActivity activity;

    public ToolbarInteractionListener3(BaseAdditionalSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationClick() {
        activity.onBackPressed();
        return true;
    }
}
