package com.melnofen.mobile.android.bbkit.view;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shifts the image down by 4dp once the text wraps onto more than one line, then stops listening.
 */
public final class MultiLineTranslateListener implements View.OnLayoutChangeListener {

    /**
     * Only this view's line count is read; it must be the view this listener is registered on,
     * because that is the view it removes itself from.
     */
    public final TextView textView;
    public final ImageView imageView;

    public MultiLineTranslateListener(ImageView imageView, TextView textView) {
        this.textView = textView;
        this.imageView = imageView;
    }

    @Override
    public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // More than one line means the text wrapped. Zero or one line leaves the image where it
        // is.
        if (this.textView.getLineCount() > 1) {
            View view = imageView;
            // The 4 is in dp. At a density of 2.0 this gives 8px.
            view.setTranslationY(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, view.getResources().getDisplayMetrics()));
        }
        // This runs on the first layout change whether or not the text wrapped, so the check
        // happens at most once.
        this.textView.removeOnLayoutChangeListener(this);
    }
}
