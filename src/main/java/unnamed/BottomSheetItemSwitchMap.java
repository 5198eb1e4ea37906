/*
 * Holds a lookup array that turns each BottomSheetItem.ItemTypeEnum constant's ordinal into a
 * fixed case number from 1 to 7, so a switch on the enum can branch on that number; the array is
 * filled once, when the class initializes.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;

public abstract class BottomSheetItemSwitchMap {
    /**
     * Sized by the enum's constant count at run time, so a lookup by any ordinal stays in range; a
     * slot that is not set below keeps 0, which matches no case number.
     */
    public static final int[] $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum = new int[BottomSheetItem.ItemTypeEnum.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time, which
        // raises NoSuchFieldError, leaves only that slot at 0 while the rest still fill, e.g.
        // ALL_RESPONSES maps to 1 and MENU_CANCEL to 7.
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.ALL_RESPONSES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.NO_RESPONSES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.NEEDS_GRADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_SETTINGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_DELETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$coursediscussionresponsethread$discussiondetail$viewdata$BottomSheetItem$ItemTypeEnum[BottomSheetItem.ItemTypeEnum.MENU_CANCEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
