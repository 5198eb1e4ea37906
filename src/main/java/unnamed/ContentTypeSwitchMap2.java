/*
 * Maps content item type ordinals to small case numbers for a switch: the discussion-thread type
 * maps to 1, journal to 2, and every other ordinal stays 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;

public abstract class ContentTypeSwitchMap2 {

    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$contentsettings$ContentItemType = new int[ContentItemType.values().length];

    static {
        // Each entry is guarded separately, so a missing enum constant skips only that mapping
        // instead of failing class initialization.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$contentsettings$ContentItemType[ContentItemType.ULTRA_DISCUSSION_THREAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$contentsettings$ContentItemType[ContentItemType.JOURNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
