package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The case numbers ConfirmDialogListener switches on for the announcement submit dialog's state:
 * 1 SUCCESS (its close button), 3 ERROR (try again, or close), and 2 CUSTOM_ERROR, which that
 * dialog's modal map never holds. Unlisted constants stay 0.
 */
public abstract class AlertDialogSwitchMaps {
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState = new int[BbKitAlertDialog.DialogState.values().length];

    static {
        $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.CUSTOM_ERROR.ordinal()] = 2;
        $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.ERROR.ordinal()] = 3;
    }
}
