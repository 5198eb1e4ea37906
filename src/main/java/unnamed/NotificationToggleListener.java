/*
 * Handles a tap on one notification settings row. The row item's flag is flipped first, then the
 * toggle animation follows the new value, and last the static fragment method is called with the
 * updated item.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.BbKit.view.BbAnimatedToggle;
import com.melnofen.android.bbstudentshared.settings.adapter.SettingsNotificationsListAdapter;
import com.melnofen.android.bbstudentshared.settings.fragment.SettingsNotificationsFragment;
import com.melnofen.android.bbstudentshared.settings.fragment.SettingsNotificationsFragment$NavigationNotificationsSettingsItem;

/**
 * A notification setting row's toggle: a click flips the row's item, animates the toggle to the
 * new state and stores the setting.
 */
public final class NotificationToggleListener implements View.OnClickListener {
    public final SettingsNotificationsListAdapter adapter;
    public final SettingsNotificationsFragment$NavigationNotificationsSettingsItem item;
    public final BbAnimatedToggle toggle;

    public NotificationToggleListener(SettingsNotificationsListAdapter adapter,
                                      SettingsNotificationsFragment$NavigationNotificationsSettingsItem item,
                                      BbAnimatedToggle toggle) {
        this.adapter = adapter;
        this.item = item;
        this.toggle = toggle;
    }

    @Override
    public void onClick(View view) {
        // The flip comes before the branch, so the animation and the stored preference both see
        // the new value. For example, an item that was off becomes on, plays the on animation and
        // is saved as on.
        item.toggledOn = !item.toggledOn;
        if (item.toggledOn) {
            toggle.startToggleAnimationOn();
        } else {
            toggle.startToggleAnimationOff();
        }
        // This runs after the flag changes, so the stored setting matches what the toggle shows.
        SettingsNotificationsFragment.toggleNotificationPreference(item);
    }
}
