package com.melnofen.android.bbdebugsetting.mvp.model;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

/**
 * Data source of the debug settings screen: the setting groups with their current values, the
 * action behind a button item (its result message), and saving edited items.
 */
public abstract class DebugSettingDataProvider extends BaseDataProviderImpl {

    public abstract SettingGroup[] getCurrentSettingGroups();

    public abstract String handleItemClicked(SettingItem item) throws Exception;

    public abstract void saveSettingItems(SettingItem[] items);
}
