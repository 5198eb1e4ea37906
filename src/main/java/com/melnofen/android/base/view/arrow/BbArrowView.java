/*
 * Hosts a BbArrowDrawable and draws it centred in the view's layout-params size, shifted sideways
 * by the UI parameter's padding for left and right arrows. initAttributes builds the drawable and
 * reads the state colours from XML, or falls back to defaults. update sizes the drawable as the
 * layout size divided by the ratio and applies the head offset. onDraw picks the pressed or
 * default colour from isPressed, and drawableStateChanged forces a redraw when that state changes.
 */
package com.melnofen.android.base.view.arrow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

@Deprecated
public class BbArrowView extends View
{
    /**
     * Created in initAttributes, so non-null after construction; its width and height stay 0 until
     * update runs.
     */
    public BbArrowDrawable drawable;
    /**
     * This value is in dp and is converted to pixels in initAttributes and in setStrokeWidth.
     */
    public int strokeWidth = 2;
    public ArrowDirection direction;
    public BbArrowUIParameter uiParameter;

    public enum ArrowDirection
    {
        up, down, left, right
    }

    /**
     * Display settings read by the view. ratio divides the layout size into the arrow size,
     * stateColors gives the pressed and default colours, and padding shifts left and right arrows;
     * backgroundColor and totalSize are only stored and returned here.
     */
    public static class BbArrowUIParameter
    {
        public ColorStateList stateColors;
        public float ratio;
        public int backgroundColor;
        public int padding; // for arrow position, not layout
        public final int totalSize;
        public static final float ARROW_SIZE_RATIO = 3.5f;

        public BbArrowUIParameter(ColorStateList stateColors, float ratio, int backgroundColor,
                                  int totalSize)
        {
            this.ratio = ratio;
            this.backgroundColor = backgroundColor;
            this.totalSize = totalSize;
            this.stateColors = stateColors;
        }

        public int getPadding()
        {
            return padding;
        }

        public void setPadding(int padding)
        {
            this.padding = padding;
        }

        public float getRatio()
        {
            return ratio;
        }

        public void setRatio(float ratio)
        {
            this.ratio = ratio;
        }

        public int getBackgroundColor()
        {
            return backgroundColor;
        }

        public int getTotalSize()
        {
            return totalSize;
        }

        public void setBackgroundColor(int backgroundColor)
        {
            this.backgroundColor = backgroundColor;
        }

        public int getDefaultColor()
        {
            // With the fallback list, the empty state set fails the pressed spec and matches the
            // empty spec, which gives the default arrow colour.
            return stateColors.getColorForState(new int[]{android.R.attr.state_empty}, stateColors.getDefaultColor());
        }

        public int getPressedColor()
        {
            // With the same list, state_pressed matches the first spec and gives magenta; if no
            // spec matches, the list's default colour is returned.
            return stateColors.getColorForState(new int[]{android.R.attr.state_pressed}, stateColors.getDefaultColor());
        }

        public void setStateColors(ColorStateList stateColors) {
            this.stateColors = stateColors;
        }
    }

    public BbArrowView(Context context)
    {
        super(context);
        initAttributes(null);
    }

    public BbArrowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BbArrowView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs)
    {
        drawable = new BbArrowDrawable();
        drawable.setStrokeWidth(PixelUtil.getPXFromDIP(getContext(), strokeWidth));
        drawable.setOffset(1);

        ColorStateList stateColors = null;
        if (attrs != null)
        {
            // Recycled in finally, so the array goes back to the pool even if reading the colour
            // throws.
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BbArrowView, 0, 0);
            try
            {
                stateColors = attributes.getColorStateList(R.styleable.BbArrowView_arrowColor);
            }
            finally
            {
                attributes.recycle();
            }
        }
        if (stateColors == null)
        {
            int arrowColor = getContext().getResources().getColor(R.color.arrow_default_color);
            stateColors = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{
                    getContext().getResources().getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_magenta), arrowColor});
        }
        // Without XML attributes the state colours use the default arrow colour, magenta when pressed. totalSize
        // starts at 0 and the background is white.
        uiParameter = new BbArrowUIParameter(stateColors, BbArrowUIParameter.ARROW_SIZE_RATIO,
                getContext().getResources().getColor(R.color.white), 0);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (drawable == null)
        {
            return;
        }

        // Only left and right arrows move: right by +padding, left by -padding; up, down and a
        // null direction stay centred.
        int translateX = 0;
        if (uiParameter != null)
        {
            if (direction == ArrowDirection.left)
            {
                translateX = -uiParameter.getPadding();
            } else if (direction == ArrowDirection.right)
            {
                translateX = uiParameter.getPadding();
            }
        }

        if (isPressed())
        {
            drawable.setPaintColor(uiParameter.getPressedColor());
        }
        else
        {
            drawable.setPaintColor(uiParameter.getDefaultColor());
        }

        canvas.save();
        // Centres on the layout-params size, not the measured size: width 70, drawable width 20
        // and right padding 4 give x = (70 - 20) / 2 + 4 = 29.
        canvas.translate((getLayoutParams().width - drawable.getWidth()) / 2 + translateX,
                (getLayoutParams().height - drawable.getHeight()) / 2);
        drawable.draw(canvas);	
        canvas.restore();
    }

    @Override
    public void drawableStateChanged()
    {
        super.drawableStateChanged();

        invalidate();
    }

    /**
     * Layout params must be set before this runs. For example, 70 by 70 with ratio 3.5 gives a 20
     * by 20 arrow, and a null parameter or a ratio of 0 or less falls back to ARROW_SIZE_RATIO.
     * setOffset then recomputes the points, which also applies any direction or stroke change made
     * since.
     */
    public void update(float offset)
    {
        int width = getLayoutParams().width;
        int height = getLayoutParams().height;
        if (uiParameter != null && uiParameter.getRatio() > 0)
        {
            drawable.setWidth(width / uiParameter.getRatio());
            drawable.setHeight(height / uiParameter.getRatio());

        }
        else
        {
            drawable.setWidth(width / BbArrowUIParameter.ARROW_SIZE_RATIO);
            drawable.setHeight(height / BbArrowUIParameter.ARROW_SIZE_RATIO);
        }

        drawable.setOffset(offset);
        postInvalidate();
    }

    /**
     * The drawable's points are not recomputed here, so the new direction shows after the next
     * update call.
     */
    public void setDirection(ArrowDirection direction)
    {
        this.direction = direction;
        switch(direction){
            case up:
            case down:
                // Vertical directions leave the drawable's direction unchanged
                break;
            case left:
                drawable.setDirection(true);
                break;
            case right:
                drawable.setDirection(false);
                break;
            default:
                drawable.setDirection(false);
                break;

        }
    }

    public void setBbArrowUIParameter(BbArrowUIParameter para)
    {
        uiParameter = para;
        // Resizes with the new ratio and resets the head to fully open.
        update(1);
    }

    public BbArrowUIParameter getBbArrowUIParameter()
    {
        return uiParameter;
    }

    public void setStrokeWidth(int strokeWidth)
    {
        this.strokeWidth = strokeWidth;
        // The redraw uses the new paint width at once; the point positions, which also depend on
        // stroke width, change only at the next update.
        drawable.setStrokeWidth(PixelUtil.getPXFromDIP(getContext(), strokeWidth));
        invalidate();
    }

    public int getStrokeWidth()
    {
        return this.strokeWidth;
    }

}
