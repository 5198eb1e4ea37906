/*
 * Maps each BbKitAlertDialog.DialogState ordinal to a fixed case number, PREPARE 1 through
 * CUSTOM_ERROR 5, so a switch can branch on these numbers instead of on raw ordinals.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public abstract class BbKitAlertDialogStateMap {
    /**
     * Sized to the enum's value count when the class initializes; a slot for a state not assigned
     * below stays 0.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState = new int[BbKitAlertDialog.DialogState.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError that is swallowed, leaving that slot 0 while the other assignments
        // still run.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.PREPARE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.REPEAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.CUSTOM_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
