package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHttpAuthHandler;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Fills the HTTP basic-auth dialog when its custom view attaches and clears the handler's view
 * reference on detach.
 */
public final class HttpAuthListener
    implements BbKitAlertDialog.CustomViewStateChangeListener
{

    public final BbKitWebViewHttpAuthHandler handler;
    public final String username;
    public final String hostName;

    public HttpAuthListener(BbKitWebViewHttpAuthHandler bbkitwebviewhttpauthhandler, String s, String s1)
    {
        handler = bbkitwebviewhttpauthhandler;
        username = s;
        hostName = s1;
    }

    @Override
    public final void onViewAttached(View view)
    {
        BasicAuthViewHolder viewHolder = new BasicAuthViewHolder(view);
        BbKitWebViewHttpAuthHandler bbkitwebviewhttpauthhandler = handler;
        bbkitwebviewhttpauthhandler.authViews = viewHolder;
        String s = hostName;
        String s1 = username;
        String title = s;
        // The title uses the username field when it is non-blank and otherwise the host name. That
        // same field is stored as savedRealm below.
        if (s1 != null && TextUtils.getTrimmedLength(s1) != 0)
        {
            title = s1;
        }
        TextView view1 = bbkitwebviewhttpauthhandler.authViews.titleView;
        view1.setText(view1.getContext().getString(R.string.bbkit_web_view_http_basic_auth_dialog_title, title));
        BasicAuthViewHolder authViews = bbkitwebviewhttpauthhandler.authViews;
        String usernameHint = bbkitwebviewhttpauthhandler.usernameHint;
        // A null or whitespace-only hint keeps the layout's own label and hint.
        if (!TextUtils.isEmpty(usernameHint) && TextUtils.getTrimmedLength(usernameHint) != 0)
        {
            authViews.usernameHintView.setText(usernameHint);
            authViews.usernameField.setHint(usernameHint);
        }
        // Saved credentials are prefilled only when both the host and the realm match the previous
        // prompt. TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(bbkitwebviewhttpauthhandler.savedHost, s) && TextUtils.equals(bbkitwebviewhttpauthhandler.savedRealm, s1))
        {
            bbkitwebviewhttpauthhandler.authViews.usernameField.setText(bbkitwebviewhttpauthhandler.savedUsername);
            bbkitwebviewhttpauthhandler.authViews.passwordField.setText(bbkitwebviewhttpauthhandler.savedPassword);
        }
        // These are stored after the comparison, so the next prompt is compared against this one.
        bbkitwebviewhttpauthhandler.savedHost = s;
        bbkitwebviewhttpauthhandler.savedRealm = s1;
    }

    @Override
    public final void onViewDetached(View view)
    {
        // Dropping the reference stops the handler from holding views of a detached dialog.
        handler.authViews = null;
    }

}
