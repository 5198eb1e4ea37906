package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.melnofen.mobile.android.bbkit.util.AvatarLoadingListener;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Base of the dispatch holders: it keeps the id it was made with, and as an avatar loading
 * listener it takes the loading events without further work (the avatar view has already shown
 * the result).
 */
public class BaseHolder implements AvatarLoadingListener {
    public final int titleId;

    public BaseHolder(int titleId) {
        this.titleId = titleId;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
