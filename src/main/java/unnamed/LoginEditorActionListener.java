/*
 * Makes the soft keyboard's Done action submit the login form by clicking the layout's login
 * button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melnofen.android.bblogin.view.BbLoginNativeLayout;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final BbLoginNativeLayout layout;

    public LoginEditorActionListener(BbLoginNativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean activityDispatched = false;
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:{
                // handle done button on soft keyboard
                if(null!= layout.loginButton && layout.loginButton.isEnabled()) {
                    layout.loginButton.performClick();
                    activityDispatched = true;
                }
                break;
            }
            default:{

            }
        }
        // True only when the click was dispatched; false lets the TextView apply its default
        // handling for the action.
        return activityDispatched;
    }
}
