/*
 * Looks up the title, username, username-hint and password views of an HTTP basic-auth prompt
 * layout once, so callers can read them as fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.DrawableUtil;

public final class BasicAuthViewHolder {
    public final TextView titleView;
    public final EditText usernameField;
    public final TextView usernameHintView;
    public final EditText passwordField;

    public BasicAuthViewHolder(View view) {
        titleView = (TextView) view.findViewById(R.id.bbkit_web_view_http_basic_auth_title_tv);
        usernameField = (EditText) view.findViewById(R.id.bbkit_web_view_http_basic_auth_usr_et);
        // Both input fields get the same fixed tint on their background drawable; change the two
        // calls together to keep them matching.
        DrawableUtil.applyTint(usernameField.getBackground(), -10066330);
        usernameHintView = (TextView) view.findViewById(R.id.bbkit_web_view_http_basic_auth_usr_hint_tv);
        passwordField = (EditText) view.findViewById(R.id.bbkit_web_view_http_basic_auth_pwd_et);
        DrawableUtil.applyTint(passwordField.getBackground(), -10066330);
    }
}
