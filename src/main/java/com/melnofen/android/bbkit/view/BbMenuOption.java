/*
 * Provides a header menu entry that wraps one vertically centred ImageView and drives a frame
 * animation that subclasses store in mCurrentDrawable. Every constructor builds the image through
 * init(Context). Touch events show frame 1 while the entry is pressed and frame 0 otherwise, and
 * the end of an animation rewinds it to frame 0.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

/**
 *  Base class for header menu options that show an animated image
 */

public abstract class BbMenuOption extends FrameLayout implements BbAnimationDrawable.AnimationDrawableFinishedListener {

    protected static final int FRAME_RATE = 33;
    protected BbAnimationDrawable mCurrentDrawable = null;
    protected ImageView mImage;

    public BbMenuOption(Context context) {
        super(context);

        this.init(context);
    }

    public BbMenuOption(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init(context);
    }

    public BbMenuOption(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.init(context);
    }

    /**
     * Read from resources as a float and truncated to whole pixels.
     */
    public int getImagePadding() {
        return (int) getContext().getResources().getDimension(R.dimen.layer_header_menu_padding);
    }

    public void init(Context context) {

        mImage = new ImageView(context);
        FrameLayout.LayoutParams parameters = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        parameters.gravity = Gravity.CENTER_VERTICAL;
        mImage.setLayoutParams(parameters);

        this.addView(mImage);

        // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: as wide as the image plus its padding, and
        // as tall as the parent row.
        this.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
        this.setPadding(this.getImagePadding(), 0, this.getImagePadding(), 0);
    }

    /**
     * When the animation finishes, stop it and set the frame back to 0
     */
    @Override
    public void onAnimationFinished() {
        // Relies on a subclass having set mCurrentDrawable before any animation can finish.
        mCurrentDrawable.stop();
        mCurrentDrawable.selectDrawable(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // The mask drops the pointer-index bits before the action is compared.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // show the pressed frame
                if (mCurrentDrawable != null && mCurrentDrawable.getNumberOfFrames() > 1) {
                    mCurrentDrawable.selectDrawable(1);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCurrentDrawable != null) {
                    mCurrentDrawable.selectDrawable(0);
                }
                break;
            default:
                break;
        }

        // Passes the event on so normal click handling still runs.
        return super.onTouchEvent(ev);
    }
}
