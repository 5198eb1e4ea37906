package com.melnofen.android.bbstudentshared.content.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melnofen.android.bbstudentshared.R;

/**
 * A view container that contains a image view and a progress bar.
 * We could use this in situations where we may want to display
 * Bitmap contents from an asynchronous task.
 * Caller could show/hide progress bar by calling {@link #toggleProgressBarVisibility(boolean)}
 */
public class AsyncImageViewContainer extends FrameLayout
{
    /**
     * Children are added in initViews, and FrameLayout draws them in that order, so the progress
     * bar always sits on top of this image.
     */
    private ImageView imageView;
    private ProgressBar progressBar;
    // By default progress bar is hidden. Caller could set it to be true.
    private boolean progressBarVisible;

    public AsyncImageViewContainer(Context context)
    {
        super(context);
        // Every constructor calls initViews, so both child views exist however the container is
        // created.
        initViews(context);
    }

    public AsyncImageViewContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public AsyncImageViewContainer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context);
    }

    //Initialize views.
    private void initViews(Context context)
    {
        imageView = new ImageView(context);
        //Use white as background.
        imageView.setBackgroundColor(Color.WHITE);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(context);
        // The bar starts hidden. Only setPlaceHolderDrawable or clearImageContent can show it, and
        // only while progressBarVisible is true.
        progressBar.setVisibility(GONE);

        //Explicitly center the progress bar.
        LayoutParams progressBarParams = new LayoutParams(context.getResources().getDimensionPixelSize(com.melnofen.android.bbkit.R.dimen.web_view_progress_bar_large_width),
                context.getResources().getDimensionPixelSize(com.melnofen.android.bbkit.R.dimen.web_view_progress_bar_large_width));
        progressBarParams.gravity = Gravity.CENTER;
        // The width dimension is used for both sides, so the bar is square.
        addView(progressBar, progressBarParams);

        //Force a black shadow for this container.
        setBackgroundColor(Color.BLACK);
        // The 3px bottom padding leaves a strip of the black background below the white image.
        // This is in raw pixels, not dp.
        setPadding(0, 0, 0, 3);
    }

    public ImageView getImageView()
    {
        return imageView;
    }

    /**
     * Sets a given bitmap as the image contents we're going to show.
     * If progress bar is needed to be visible, it would be hidden after actual image contents are set.
     */
    public void setImageBitmap(Bitmap bitmap)
    {
        imageView.setImageBitmap(bitmap);
        // The flag gates hiding as well as showing. While it is false, this never touches the bar.
        if (progressBarVisible)
        {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Sets a given drawable as a place holder for image contents.
     * If progress bar is visible, we would make it visible, telling user that the content
     * is loading.
     */
    public void setPlaceHolderDrawable(Drawable drawable)
    {
        imageView.setImageDrawable(drawable);
        if (progressBarVisible)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears and sets a null drawable as the image contents. If progress bar is visible, we would
     * make it visible, indicating the content is loading.
     */
    public void clearImageContent()
    {
        imageView.setImageDrawable(null);
        if (progressBarVisible)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void toggleProgressBarVisibility(boolean visible)
    {
        // This only records the flag and does not change the bar now. It takes effect on the next
        // set or clear call.
        this.progressBarVisible = visible;
    }

}
