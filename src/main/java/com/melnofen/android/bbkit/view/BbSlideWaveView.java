package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.R;

/**
 * Hosts a wave view and, on top of it, a vertical container whose lower content frame holds one
 * child view supplied from XML or through setContent.
 */
public class BbSlideWaveView extends FrameLayout
{
    public BbSlideWaveOnlyView waveView;

    public FrameLayout contentFrame;
    public boolean centerContent = false;

    public BbSlideWaveView(Context context)
    {
        super(context);
        init(context, null);
    }

    public BbSlideWaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public BbSlideWaveView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BbSlideWaveView);

        //The wave view to add
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The wave view is built from the same XML attributes as this view.
        waveView = new BbSlideWaveOnlyView(context, attrs);
        addView(waveView, mainParams);

        //The view layout params to force the content to appear in the bottom four fifths of the view
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        // Weights 1 and 4 give the spacer one fifth and the content four fifths of the height;
        // with 500 px, 100 px is spacer and 400 px is content.
        LinearLayout.LayoutParams emptyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
        Space emptySpace = new Space(context);
        emptySpace.setVisibility(INVISIBLE);
        container.addView(emptySpace, emptyLayoutParams);

        contentFrame = new FrameLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 4.0f);
        container.addView(contentFrame, layoutParams);

        LinearLayout.LayoutParams mainContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(container, mainContainerParams);

        if(typedArray != null)
        {
            // The content attribute is required: without it, inflating this view from XML throws.
            // A view built in code has no attribute set and gets its content through setContent.
            int contentId = typedArray.getResourceId(R.styleable.BbSlideWaveView_content, -1);
            if(contentId >= 0)
            {
                centerContent = typedArray.getBoolean(R.styleable.BbSlideWaveView_centerContent, false);
                setContent(contentId);
            }
            else if(attrs != null)
            {
                throw new RuntimeException("Please provide content to be displayed in XML");
            }

            // The arrow is shown unless the XML turns it off.
            boolean shouldShowArrow = typedArray.getBoolean(R.styleable.BbSlideWaveView_showArrow, true);
            waveView.showArrow(shouldShowArrow);

            typedArray.recycle();
        }
    }

    /**
     * @return The actual content of this View, useful when a piece of this content must be manipulated
     */
    public View getContent()
    {
        // Returns null while no content has been set.
        return contentFrame.getChildAt(0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Relative horizontal padding that keeps the content clear of the arrow
        float padding = (waveView.isArrowBeingShown()) ? 0.14999998f : 0.0f;
        // 0.14999998 of the width is reserved on the right for the arrow; a 1000 px wide view
        // gives round(149.99998) = 150 px. When the content is centred the same amount is also put
        // on the left so both sides match.
        int paddingPx = Math.round(padding * getMeasuredWidth());

        contentFrame.setPadding(centerContent ? paddingPx : 0, 0, paddingPx, 0);
    }

    public void pause()
    {
        waveView.pause();
    }

    public void reset()
    {
        waveView.reset();
        // Also moves the content back to its resting horizontal position.
        getContent().setTranslationX(0f);
    }

    public void resume()
    {
        waveView.resume();
    }

    /**
     * Sets the content of this view, which can only be a single view
     * @param resId the identifier of the layout to set.
     */
    public void setContent(int resId)
    {
        if(resId <= 0)
        {
            Logr.error(getClass().getSimpleName(), "An invalid ID has been provided");
        }
        else
        {
            // The frame holds at most one child, so any earlier content is replaced.
            if(contentFrame.getChildCount() > 0)
            {
                contentFrame.removeAllViews();
            }

            View.inflate(getContext(), resId, contentFrame);
            // The wave view is given the whole frame, not the inflated child.
            waveView.setContentView(contentFrame);
        }
    }

    /**
     * Sets the content view which can only be a single view
     * @param contentView to be set. Null views are not accepted
     */
    public void setContent(View contentView)
    {
        if(contentView == null)
        {
            Logr.error(getClass().getSimpleName(), "Null View provided as a content");
        }
        else
        {
            if(contentFrame.getChildCount() > 0)
            {
                contentFrame.removeAllViews();
            }

            contentFrame.addView(contentView);
            waveView.setContentView(contentFrame);
        }
    }

    public void setContentCentered(boolean centered)
    {
        centerContent = centered;
        // The left padding follows this flag the next time the view is measured.
        invalidate();
    }

    public void setOnSlideFinishListener(BbSlideWaveOnlyView.IOnSlideFinishListener listener)
    {
        waveView.setOnSlideFinishListener(listener);
    }
}
