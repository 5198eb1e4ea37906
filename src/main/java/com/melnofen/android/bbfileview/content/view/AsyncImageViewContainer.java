/*
 * Shows an image that arrives later: a full-size image view on a white background, with a centered
 * spinner drawn over it, inside a black frame. Callers set a placeholder, which shows the spinner
 * if the flag is on, and later set the final bitmap, which always hides the spinner. AsyncDrawable
 * pairs a placeholder bitmap with the Future that is loading the real image.
 */
package com.melnofen.android.bbfileview.content.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melnofen.android.bbfileview.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public class AsyncImageViewContainer extends FrameLayout {

    /**
     * Lets an image view's current drawable report which pending load it belongs to. The reference
     * is weak, so the drawable does not keep the Future reachable, and getFuture returns null once
     * the Future is collected.
     */
    public static class AsyncDrawable extends BitmapDrawable {

        /**
         * Raw WeakReference type, so getFuture must cast what it reads.
         */
        public final WeakReference mFutureRef;

        public AsyncDrawable(Resources res, Bitmap bitmap, Future<?> future) {
            super(res, bitmap);
            mFutureRef = new WeakReference<Future<?>>(future);
        }

        @Deprecated
        public Object getAsyncTask() {
            return mFutureRef.get();
        }

        public Future<?> getFuture() {
            return (Future<?>) mFutureRef.get();
        }
    }

    public ImageView imageView;

    public ProgressBar progressBar;

    /**
     * Decides only whether clearImageContent and setPlaceHolderDrawable show the spinner; changing
     * it never alters the spinner's current visibility.
     */
    public boolean progressBarVisible;

    public AsyncImageViewContainer(Context context) {
        super(context);
        init(context);
    }

    public AsyncImageViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AsyncImageViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor calls this. The image view is added before the spinner so the FrameLayout
     * draws the spinner on top of it.
     */
    public final void init(Context context) {
        imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.WHITE);
        FrameLayout.LayoutParams param = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(imageView, param);

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        // Square spinner whose side length comes from a dimension resource.
        int progressSize = context.getResources()
                .getDimensionPixelSize(R.dimen.web_view_progress_bar_large_width);
        FrameLayout.LayoutParams progressParam =
                new LayoutParams(progressSize, progressSize);
        progressParam.gravity = Gravity.CENTER;
        addView(progressBar, progressParam);

        // Black background with a small bottom padding
        setBackgroundColor(Color.BLACK);
        // The 3-pixel bottom padding leaves a strip of the black background visible below the
        // image.
        setPadding(0, 0, 0, 3);
    }

    /**
     * Empties the image and shows the spinner when the flag is set; with the flag off, the spinner
     * keeps whatever visibility it had.
     */
    public void clearImageContent() {
        imageView.setImageDrawable(null);
        if (progressBarVisible) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);

        // After this the spinner is GONE whatever the flag says.
        if (progressBarVisible || progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setPlaceHolderDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);

        if (progressBarVisible) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only records the flag; it takes effect on the next clear or placeholder call.
     */
    public void toggleProgressBarVisibility(boolean visible) {
        progressBarVisible = visible;
    }
}
