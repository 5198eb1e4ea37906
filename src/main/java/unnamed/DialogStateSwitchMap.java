/*
 * Table from BbKitAlertDialog.DialogState ordinals to fixed case numbers: PREPARE is 1, SUCCESS 2
 * and ERROR 3, and every other constant stays 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public abstract class DialogStateSwitchMap
{
	public static final int[] $SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState = new int[BbKitAlertDialog.DialogState.values().length];

	static {
		// Each entry has its own try. If a constant is missing at run time, only that entry is
		// skipped.
		try {
			$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.PREPARE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.SUCCESS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$blackboard$mobile$android$bbkit$view$BbKitAlertDialog$DialogState[BbKitAlertDialog.DialogState.ERROR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
