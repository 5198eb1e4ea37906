/*
 * When the more-options dialog is dismissed, clears the menu's alertDialog reference. Only when
 * the action is "upload", in any letter case, it also resets the presenter to the profile base
 * layout.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;

public final class MoreOptionsDismissListener2 implements DialogInterface.OnDismissListener
{
    public final BbKitBottomMoreOptionsMenu tempMoreOptionMenu;
    public final String action;

    public MoreOptionsDismissListener2(BbKitBottomMoreOptionsMenu menu, String string)
    {
        tempMoreOptionMenu = menu;
        action = string;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        tempMoreOptionMenu.alertDialog = null;

        if (action.equalsIgnoreCase("upload"))
        {
            tempMoreOptionMenu.mPresenter.resetToProfileBaseLayout();
        }
    }
}
