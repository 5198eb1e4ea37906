/*
 * On dismissal, calls dismiss again on the same dialog interface.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDialogListener7 implements DialogInterface.OnDismissListener {
    @Override
	public final void onDismiss(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
	}
}
