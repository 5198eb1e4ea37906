package unnamed;

import android.widget.ImageView;

import com.melnofen.android.BbKit.util.ImageUtil;
import com.melnofen.android.bblearnassessments.view.AssessmentsQuestionPhotoView;

/**
 * Loads the photo of an image attachment (remote URL, or a local file checked to exist) into the
 * row's image view through the shared image loader.
 */
public final class ImageLoadRunnable implements Runnable {
    public final AssessmentsQuestionPhotoView view;
    public final String imageUri;
    public final ImageView imageView;

    public ImageLoadRunnable(AssessmentsQuestionPhotoView view, String imageUri, ImageView imageView) {
        this.view = view;
        this.imageUri = imageUri;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        String uri = ImageUtil.checkImageUri(imageUri);
        if (uri != null && !uri.isEmpty()) {
            ImageUtil.getImageLoaderInstance().displayImage(uri, imageView);
        }
    }
}
