package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.melnofen.android.bbplanner.interest.adapter.BaseSwipeAdapter;

/**
 * Posted when an interest option's image and text do not both fit in the item: the image gives
 * way so the text is shown whole.
 */
public final class LayoutFixRunnable implements Runnable {
    public final BaseSwipeAdapter adapter;
    public final ImageView imageView;

    public LayoutFixRunnable(BaseSwipeAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        imageView.setVisibility(View.GONE);
    }
}
