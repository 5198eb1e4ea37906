package unnamed;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.data.pojo.LoginErrorInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar;

/**
 * Login error used when nothing more specific is known, shown in the critical error bar style.
 */
public final class GenericErrorInfo extends LoginErrorInfo
{
    @Override
    public final String getMessage() {
    	return LoginErrorInfo.getStringResource(R.string.bblogin_error_generic);
    }

    @Override
    public final BbKitErrorBar.ErrorStyle getStyle() {return BbKitErrorBar.ErrorStyle.CriticalError; }
}
