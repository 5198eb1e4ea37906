package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.melnofen.android.bbplanner.discover.view.DiscoverItemViewPeople;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Thumbnail load of a discover person row: once the image is in, the placeholder background goes
 * and the play icon shows; on failure the placeholder stays.
 */
public final class PeopleThumbnailLoadingListener extends SimpleImageLoadingListener {
    public final DiscoverItemViewPeople view;

    public PeopleThumbnailLoadingListener(DiscoverItemViewPeople view) {
        this.view = view;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
        if (loadedImage == null) {
            return;
        }
        DiscoverItemViewPeople.getThumbnailContainer(view).setBackground(null);
        DiscoverItemViewPeople.getPlayIconView(view).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View loadedView, FailReason failReason) {
        DiscoverItemViewPeople.getPlayIconView(view).setVisibility(View.GONE);
    }
}
