package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.util.AvatarHelper;
import com.melnofen.mobile.android.bbkit.util.AvatarLoadingListener;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import rx.functions.Action1;

/**
 * Merged callback chosen by a case number.
 * 4: the image loading of an avatar (AvatarHelper.setAvatar): a loaded image goes into the avatar
 * view, a failure is remembered so the view shows the initials instead, and the helper's listener
 * hears of each event. A result for a url the view no longer expects is dropped.
 * 28, 29: the error end of a navigation menu's click stream; the error is logged.
 */
public final class DispatchFunction implements ImageLoadingListener, Action1<Throwable> {
    public final int type;
    public final AvatarHelper helper;
    public final BbKitAvatarView view;
    public final AvatarLoadingListener listener;
    public final boolean flag;

    public DispatchFunction(int type) {
        this(null, null, null, type, false);
    }

    public DispatchFunction(AvatarHelper helper, BbKitAvatarView view, AvatarLoadingListener listener, int type, boolean flag) {
        this.type = type;
        this.helper = helper;
        this.view = view;
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public void call(Throwable throwable) {
        Logr.error("DispatchFunction", "Error in the menu click stream", throwable);
    }

    @Override
    public void onLoadingStarted(String imageUri, View loadingView) {
        if (listener != null) {
            listener.onLoadingStarted(imageUri, view);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View loadingView, FailReason failReason) {
        if (imageUri != null) {
            AvatarDownloadFailedCache.cache.put(imageUri, Long.toHexString(System.currentTimeMillis()));
        }
        if (AvatarHelper.shouldUpdateView(helper, imageUri, view)) {
            return;
        }
        view.invalidate();
        if (listener != null) {
            listener.onLoadingFailed(imageUri, view, failReason);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View loadingView, Bitmap loadedImage) {
        if (AvatarHelper.shouldUpdateView(helper, imageUri, view)) {
            return;
        }
        view.setImageBitmap(loadedImage);
        if (listener != null) {
            listener.onLoadingComplete(imageUri, view, loadedImage);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View loadingView) {
        if (listener != null) {
            listener.onLoadingCancelled(imageUri, view);
        }
    }
}
