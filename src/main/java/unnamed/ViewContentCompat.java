/*
 * Routes a view's content-receiving calls to the platform API. It converts between the compat and
 * platform content types in both directions and wraps a compat listener in an adapter the platform
 * can call.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Content-receiving calls on {@link View} made through the platform API.
 */
public abstract class ViewContentCompat {

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    /**
     * The platform returns the content the view left unconsumed, or null when it consumed
     * everything, and this method passes that result back as a compat object.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        ContentInfo info = payload.toContentInfo();
        ContentInfo result = view.performReceiveContent(info);
        if (result == null) {
            return null;
        }
        // the platform handed back the same content, so the original wrapper stays valid
        if (result == info) {
            return payload;
        }
        return ContentInfoCompat.toContentInfoCompat(result);
    }

    public static void setReceiveContentListener(View view, String[] strArr,
            OnReceiveContentListener onReceiveContentListener) {
        // A null listener clears the view's listener for these MIME types instead of being wrapped
        // in an adapter.
        if (onReceiveContentListener == null) {
            view.setOnReceiveContentListener(strArr, null);
            return;
        }
        view.setOnReceiveContentListener(strArr, new OnReceiveContentListenerAdapter(onReceiveContentListener));
    }
}
