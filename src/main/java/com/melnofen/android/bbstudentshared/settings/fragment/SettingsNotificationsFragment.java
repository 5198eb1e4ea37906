/*
 * Shows the notification settings screen as a list fragment. onViewCreated builds the single
 * entry, reads its on/off state from a stored preference that records the opposite, and hands the
 * list to SettingsNotificationsListAdapter. toggleNotificationPreference writes an entry's state
 * back under the same key.
 */
package com.melnofen.android.bbstudentshared.settings.fragment;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.settings.adapter.SettingsNotificationsListAdapter;
import com.melnofen.android.bbstudentshared.settings.util.SettingsUtil;

import java.util.ArrayList;

public class SettingsNotificationsFragment extends ListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.shared_settings_notifications_list, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        ArrayList<SettingsNotificationsFragment$NavigationNotificationsSettingsItem> items = new ArrayList<SettingsNotificationsFragment$NavigationNotificationsSettingsItem>();

        /// item for tests and assignments due
        SettingsNotificationsFragment$NavigationNotificationsSettingsItem item1 = new SettingsNotificationsFragment$NavigationNotificationsSettingsItem();
        item1.title = getString(R.string.settings_notifications_items_tests_assignments);
        // The preference records that the notification is off, so its value is inverted: stored
        // true shows the toggle off, and stored false shows it on.
        item1.toggledOn = (SettingsUtil.getSettingPreference("SETTING_PREFERENCE_NOTIFICATIONS_TEST_ASSIGN_DUE_OFF"))? false : true;
        item1.type = SettingsNotificationsFragment$NavigationNotificationsSettingsItemType.ITEMS_DUE_TODAY;
        items.add(item1);

        SettingsNotificationsListAdapter adapter = new SettingsNotificationsListAdapter(inflater.getContext(), items);
        // getListView needs the inflated layout to contain a ListView with ListFragment's standard
        // list id, otherwise it throws.
        ListView lv = getListView();
        lv.setAdapter(adapter);
        SettingsUtil.setupHeaderForSettingFragment(this, getString(R.string.settings_notifications_title));
    }

    /**
     * Stores if notifications should be shown or not, based on the given item's type and new toggle state
     * @param _item the toggled item
     */
    public static void toggleNotificationPreference(SettingsNotificationsFragment$NavigationNotificationsSettingsItem _item) {
        // Expects _item.toggledOn to already hold the new state. It is written inverted, so
        // switching the toggle off (toggledOn false) stores true under the off key.
        switch(_item.type) {
            case ITEMS_DUE_TODAY:
                SettingsUtil.setSettingPreference("SETTING_PREFERENCE_NOTIFICATIONS_TEST_ASSIGN_DUE_OFF", !_item.toggledOn);
                break;
            // Any other type is logged and nothing is stored.
            default:
                Logr.error("Unknown item type = "+_item.type.name());
                break;
        }
    }

}
