/*
 * Login error for an invalid institution license, shown with the critical error style, with its
 * text read from a string resource on each getMessage call.
 */
package unnamed;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

public final class LicenseInvalidErrorInfo extends LoginErrorInfo
{
    @Override
    public final String getMessage() {
    	return LoginErrorInfo.getStringResource(R.string.bblogin_error_institution_license_invalid);
    }

    @Override
    public final BbKitErrorBar.ErrorStyle getStyle() {return BbKitErrorBar.ErrorStyle.CriticalError; }
}
