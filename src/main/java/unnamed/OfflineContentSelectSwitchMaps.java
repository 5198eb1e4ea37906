/*
 * Builds two static lookup tables that turn a content type or an item view type, by its ordinal,
 * into a small case number. Each table is sized to its enum's constant count and is filled once
 * during class initialization.
 */
package unnamed;

import com.melnofen.android.offlinecontentselect.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

public abstract class OfflineContentSelectSwitchMaps {
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType;
    public static final int[] $SwitchMap$com$blackboard$android$offlinecontentselect$viewdata$ItemViewType;

    static {
        int[] contentTypes = new int[ContentType.values().length];
        $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = contentTypes;
        try {
            // Each entry sits in its own try, so a constant missing at run time leaves only its
            // slot at 0 instead of failing class initialization; constants that aren't listed also
            // read as 0.
            contentTypes[ContentType.LEARNINGMODULE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.FOLDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        int[] itemViewTypes = new int[ItemViewType.values().length];
        $SwitchMap$com$blackboard$android$offlinecontentselect$viewdata$ItemViewType = itemViewTypes;
        try {
            // Item view types map to 1, 2 and 3; for example, the slot at DISABLED_ITEM's ordinal
            // holds 2.
            itemViewTypes[ItemViewType.NORMAL_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$blackboard$android$offlinecontentselect$viewdata$ItemViewType[ItemViewType.DISABLED_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$blackboard$android$offlinecontentselect$viewdata$ItemViewType[ItemViewType.PARTIAL_CHECKED_ITEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
