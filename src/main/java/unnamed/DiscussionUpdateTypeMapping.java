/*
 * Supplies the lookup table that a switch on ContentDiscussionUpdateType uses, mapping each
 * constant's ordinal to a case number: TRUE to 1 and FALSE to 2. Any other slot stays 0, which
 * lands in the switch's default branch.
 */
package unnamed;

import com.melnofen.android.bbstudent.contentsettings.util.ContentDiscussionUpdateType;

public abstract class DiscussionUpdateTypeMapping {
    public static final int[] $SwitchMap$com$blackboard$android$bbstudent$contentsettings$util$ContentDiscussionUpdateType = new int[ContentDiscussionUpdateType.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // that leaves only its own slot at 0.
        try {
            $SwitchMap$com$blackboard$android$bbstudent$contentsettings$util$ContentDiscussionUpdateType[ContentDiscussionUpdateType.TRUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbstudent$contentsettings$util$ContentDiscussionUpdateType[ContentDiscussionUpdateType.FALSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
