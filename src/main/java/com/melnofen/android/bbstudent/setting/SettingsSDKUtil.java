/*
 * Converts the settings module's stream notification items into SDK Settings objects for a
 * StreamRequest, one per item in input order.
 */
package com.melnofen.android.bbstudent.setting;

import com.melnofen.android.bbsettings.streamnotification.model.Items;
import com.melnofen.mobile.shared.model.profile.Settings;

import java.util.ArrayList;
import java.util.List;

public class SettingsSDKUtil {

    /**
     * Each field is copied as its getter returns it; the list must be non-null, and an empty list
     * gives an empty result.
     */
    public static ArrayList<Settings> getSettingsModel(List<Items> streamItems) {
        ArrayList<Settings> list = new ArrayList<>();
        for (Items streamItem : streamItems) {
            Settings item = new Settings();
            item.SetIsEnabled(streamItem.isEnabled());
            item.SetId(streamItem.getId());
            item.SetCanUserChange(streamItem.getCanUserChange());
            item.SetCategoryLabel(streamItem.getCategoryLabel());
            item.SetIsAvailable(streamItem.isAvailable());
            item.SetCategory(streamItem.getCategory());
            item.SetTitle(streamItem.getTitle());
            item.SetIsEditable(streamItem.isEditable());
            list.add(item);
        }

        return list;
    }
}
