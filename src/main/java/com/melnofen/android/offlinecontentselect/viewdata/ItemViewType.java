package com.melnofen.android.offlinecontentselect.viewdata;

/**
 * How a row of the offline content list is drawn; the adapter uses the ordinal as its view type.
 */
public enum ItemViewType {
    NORMAL_ITEM,
    DISABLED_ITEM,
    PARTIAL_CHECKED_ITEM
}
