/*
 * Fills an HTTP basic-auth dialog's custom view when it is attached, and clears the handler's view
 * reference when it is detached. On attach, it wraps the view in BasicAuthViewHolder, stores it on
 * the shared handler, then sets the title and the username hint. Saved credentials are restored
 * only when the saved host and realm both match this request. The handler then remembers this host
 * and realm, so a later dialog for the same pair gets the same prefill, and after detachment the
 * handler holds no views.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class HttpAuthListener
    implements BbKitAlertDialog.CustomViewStateChangeListener
{

    public final BbKitWebViewHttpAuthHandler handler;
    public final String realm;
    public final String hostName;

    public HttpAuthListener(BbKitWebViewHttpAuthHandler authHandler, String authRealm, String authHost)
    {
        handler = authHandler;
        realm = authRealm;
        hostName = authHost;
    }

    @Override
    public final void onViewAttached(View view)
    {
        BasicAuthViewHolder viewHolder = new BasicAuthViewHolder(view);
        BbKitWebViewHttpAuthHandler authHandler = handler;
        // The holder is stored before the title and fields are set, because the code below reaches
        // them through handler.authViews.
        authHandler.authViews = viewHolder;
        String host = hostName;
        String authRealm = realm;
        String title = host;
        // The title uses the realm field when it is non-blank and otherwise the host name. That
        // same field is stored as savedRealm below.
        if (authRealm != null && TextUtils.getTrimmedLength(authRealm) != 0)
        {
            title = authRealm;
        }
        TextView titleView = authHandler.authViews.titleView;
        titleView.setText(titleView.getContext().getString(R.string.bbkit_web_view_http_basic_auth_dialog_title, title));
        BasicAuthViewHolder authViews = authHandler.authViews;
        String usernameHint = authHandler.usernameHint;
        // A null, empty or whitespace-only hint is skipped, so the layout's own hint stays in
        // place.
        if (!TextUtils.isEmpty(usernameHint) && TextUtils.getTrimmedLength(usernameHint) != 0)
        {
            authViews.usernameHintView.setText(usernameHint);
            authViews.usernameField.setHint(usernameHint);
        }
        // TextUtils.equals treats two nulls as equal, so a null realm matches a saved null realm.
        if (TextUtils.equals(authHandler.savedHost, host) && TextUtils.equals(authHandler.savedRealm, authRealm))
        {
            authHandler.authViews.usernameField.setText(authHandler.savedUsername);
            authHandler.authViews.passwordField.setText(authHandler.savedPassword);
        }
        // Host and realm are updated even when nothing was prefilled; the saved username and
        // password are not changed here.
        authHandler.savedHost = host;
        authHandler.savedRealm = authRealm;
    }

    @Override
    public final void onViewDetached(View view)
    {
        handler.authViews = null;
    }

}
