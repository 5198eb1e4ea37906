package com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata;

/**
 * One entry of a discussion or journal options sheet, and whether it can be chosen.
 */
public class BottomSheetItem {
    public enum ItemTypeEnum {
        ALL_RESPONSES,
        NO_RESPONSES,
        NEEDS_GRADING,
        COMPLETE,
        MENU_SETTINGS,
        MENU_DELETE,
        MENU_CANCEL,
        MENU_PARTICIPANT
    }

    public final ItemTypeEnum type;
    public final boolean enabled;

    public BottomSheetItem(ItemTypeEnum type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    public ItemTypeEnum getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
