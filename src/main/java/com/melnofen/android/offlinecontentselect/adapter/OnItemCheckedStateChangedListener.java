package com.melnofen.android.offlinecontentselect.adapter;

import com.melnofen.android.offlinecontentselect.model.SyncItem;

import java.util.List;

/**
 * Told by the offline content list when the checked items change, and when a disabled item is
 * tapped.
 */
public interface OnItemCheckedStateChangedListener {

    void onItemsCheckStateChanged(List<SyncItem> list, boolean allItemsChecked);

    void onDisabledItemClicked(boolean isEmptyFolder);
}
