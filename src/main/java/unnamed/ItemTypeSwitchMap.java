/*
 * Lookup table from BottomSheetItem.ItemTypeEnum ordinals to fixed case numbers: MENU_PARTICIPANT
 * is 1, MENU_SETTINGS 2 and MENU_CANCEL 3. Every other constant stays 0. A switch over the enum
 * can index this table by ordinal and branch on the stable numbers.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;

public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum = new int[BottomSheetItem.ItemTypeEnum.values().length];

    static {
        // A NoSuchFieldError means the constant is missing from the enum at run time. Its slot
        // then stays 0 instead of breaking class initialization, and the remaining entries are
        // still filled.
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_PARTICIPANT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
