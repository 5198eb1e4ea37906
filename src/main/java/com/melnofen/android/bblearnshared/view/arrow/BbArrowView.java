package com.melnofen.android.bblearnshared.view.arrow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbkit.R;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

/**
 * arrow view
 */

public class BbArrowView extends View {
    //arrow drawable
    public BbArrowDrawable drawable;
    //arrow direction
    public ArrowDirection direction;
    //arrow's color states
    public BbArrowUIParameter uiParameter;

    //the width of the shaft stroke
    public int strokeWidth=2;

    /**
     * constructor with default styles
     *
     * @param context the context of the view
     */
    public BbArrowView(Context context) {
        super(context);
        // Passing null skips reading styled attributes, so the default arrow color is used.
        applyAttributes(null);
    }

    /**
     * constructor with attributeSet
     *
     * @param context the context of the view
     * @param attrs the attribute set of the view, including the color states of the arrow
     */
    public BbArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    /**
     *constructor with attributeSet
     *
     * @param context the context of the view
     * @param attrs the attribute set of the view, including the color states of the arrow
     * @param defStyle the default style
     */
    public BbArrowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    /**
     * instantiate arrow drawable and apply attributes
     *
     * @param set the attribute set of the view
     */
    public final void applyAttributes(AttributeSet set) {
        // A new drawable is made on each call. strokeWidth is converted from dp to px here and in
        // setStrokeWidth.
        drawable = new BbArrowDrawable();
        drawable.setStrokeWidth(PixelUtil.getPXFromDIP(getContext(),
                strokeWidth));
        // This computes points while the drawable's size is still zero. update supplies the real
        // size.
        drawable.setOffset(1);
        ColorStateList stateList = null;
        if (set != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(set,
                    R.styleable.BbArrowView, 0, 0);

            // recycle sits in finally so the TypedArray is released even if reading the color
            // fails.
            try {
                stateList = typedArray.getColorStateList(R.styleable.BbArrowView_arrowColor);
            } finally {
                typedArray.recycle();
            }
        }
        if (stateList == null) {
            // Without the attribute the arrow is drawn in the default arrow color, magenta when pressed.
            stateList = new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{
                    getContext().getResources().getColor(com.melnofen.android.bblearnshared.R.color.magenta),
                    getContext().getResources().getColor(R.color.arrow_default_color)});
        }

        // The ratio defaults to ARROW_SIZE_RATIO, the background to white and totalSize to 0.
        // Padding stays 0 until setPadding is called.
        uiParameter = new BbArrowUIParameter(stateList, BbArrowUIParameter.ARROW_SIZE_RATIO,
            getContext().getResources().getColor(R.color.white), 0);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws on press changes so onDraw can switch between the pressed and default colors.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (drawable != null) {
            // Padding moves a left arrow left and a right arrow right. Up, down or an unset
            // direction get no shift.
            int phdings = 0;
            int offsets = 0;
            if (uiParameter != null) {
                if (direction == ArrowDirection.left) {
                    offsets = uiParameter.getPadding();
                } else if (direction == ArrowDirection.right) {
                    phdings = uiParameter.getPadding();
                }
            }

            // The color is chosen on every draw. This relies on uiParameter being set, which
            // applyAttributes always does.
            if (isPressed()) {
                drawable.setPaintColor(uiParameter.getPressedColor());
            } else {
                drawable.setPaintColor(uiParameter.getDefaultColor());
            }

            // save and restore keep the translation from affecting later drawing on this canvas.
            canvas.save();
            // Centers the arrow within the layout-params size. For example, width 70 with a
            // 20-wide arrow gives a shift of 25, plus or minus the padding.
            canvas.translate((getLayoutParams().width - drawable.getWidth()) / 2f + phdings - offsets,
                    (getLayoutParams().height - drawable.getHeight()) / 2f);
            drawable.draw(canvas);
            canvas.restore();
        }
    }


    /**
     * set the color of the arrow according to the states
     *
     * @param BbArrowUIParameter  the parameter
     */
    public void setBbArrowUIParameter( BbArrowUIParameter BbArrowUIParameter) {
        this.uiParameter = BbArrowUIParameter;
        // Resizes for the new ratio and fully opens the head.
        update(1);
    }

    /**
     * get the color state list of the arrow
     * @return the BbArrowUIParameter
     */
    public BbArrowUIParameter getBbArrowUIParameter() {
        return uiParameter;
    }

    /**
     * set the direction of the arrow
     * @param direction the direction of the arrow, including up, down, left, right
     */
    public void setDirection(ArrowDirection direction) {
        this.direction = direction;
        // direction must not be null, because a switch on a null enum throws NullPointerException.
        // Up and down leave the drawable's direction unchanged.
        switch (direction) {
            case up:
                break;
            case down:
                break;
            case left:
                drawable.setDirection(true);
                break;
            case right:
                drawable.setDirection(false);
                break;
        }
    }

    /**
     * update the size of the arrow according to the size of the view and the ratio
     * @param offSet the offset of the animatable point
     */
    public void update(float offSet) {
        // Layout params must already be set. The sizes come from them, not from the measured size.
        int w = getLayoutParams().width;
        int h = getLayoutParams().height;
        float ratio=BbArrowUIParameter.ARROW_SIZE_RATIO;
        if(uiParameter!=null) {
            // A ratio of zero or less falls back to ARROW_SIZE_RATIO. For example, a 70 by 70 view
            // gives a 20 by 20 arrow.
            if(uiParameter.getRatio()>0) {
                ratio = uiParameter.getRatio();
            }
        }
        drawable.setWidth(w / ratio);
        drawable.setHeight(h / ratio);
        // Offset is set last because setOffset is the only setter that recomputes points with the
        // new size.
        drawable.setOffset(offSet);
        // postInvalidate also works when update is called off the UI thread.
        postInvalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        drawable.setStrokeWidth(PixelUtil.getPXFromDIP(getContext(), strokeWidth));
        invalidate();
    }

    /**
     * constants for arrow direction
     */
    public enum ArrowDirection {
        up,
        down,
        left,
        right
    }

    /**
     * the color state list of the arrow, including default and pressed colors
     */
    public  static class BbArrowUIParameter {

        public ColorStateList stateColors;
        public static final float ARROW_SIZE_RATIO=3.5f;
        public float ratio;
        public int padding;
        public int backgroundColor;
        /**
         * totalSize is set only in the constructor.
         */
        public final int totalSize;
        /**
         * constructor
         *
         * @param stateColors the color state
         * @param ratio the size ratio of the arrow
         * @param backgroundColor the backgroundColor
         * @param totalSize the total size of the view
         */
        public BbArrowUIParameter(ColorStateList stateColors,  float ratio,int backgroundColor,  int totalSize) {
            this.ratio=ratio;
            this.backgroundColor = backgroundColor;
            this.totalSize=totalSize;
            this.stateColors = stateColors;
        }

        /**
         * get the default color
         *
         * @return the default color
         */
        public int getDefaultColor() {
            int[] state_pressed = {android.R.attr.state_empty};
            // Looks up the color for the plain state. stateColors must not be null.
            return stateColors.getColorForState(state_pressed, stateColors.getDefaultColor());
        }

        /**
         * get the pressed color
         *
         * @return the pressed color
         */
        public int getPressedColor() {
            int[] state_pressed = {android.R.attr.state_pressed};
            // Looks up the color for the pressed state.
            return stateColors.getColorForState(state_pressed, stateColors.getDefaultColor());
        }

        /**
         * get the padding of the arrow
         *
         * @return the padding
         */
        public int getPadding() {
            return padding;
        }

        /**
         * get the background color
         *
         * @return the background color
         */
        public int getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * set the padding of the arrow
         *
         * @param padding the padding
         */
        public void setPadding(int padding) {
            this.padding = padding;
        }

        /**
         * set the background color
         *
         * @param backgroundColor the background color
         */
        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        /**
         *get the size of the view
         *
         * @return the size of the view
         */
        public int getTotalSize() {
            return totalSize;
        }


        /**
         * set the colors
         *
         * @param stateColors the color state list
         */
        public void setStateColors(ColorStateList stateColors) {
            this.stateColors = stateColors;
        }

        public float getRatio() {
            return ratio;
        }

        public void setRatio(float radio) {
            this.ratio = radio;
        }

    }
}
