/*
 * Slide child whose MID and END roles draw an arc above the content. Attributes read at
 * construction set its colours, stroke, arc bulge and height. updateAnimationLayout adds the arc
 * view and pushes the content down, and that push is the offset the base class uses to place the
 * slide. clearAnimatorYOffset undoes the push when the animation ends.
 */
package com.melnofen.android.bblearncourses.view.apt.slideview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bblearncourses.R;

public class BbSlideAnimationLineView extends BbSlideAnimationBaseView {
    /**
     * 每个LineView的高度
     */
    private int height;
    /**
     * line的背景色
     */
    private int fillColor;
    /**
     * line的边框色
     */
    private int borderColor;
    /**
     * line的边框宽度(dp)
     */
    private int strokeWidth;
    /**
     * cpYOffset arcView的突出高度
     */
    private float cpYOffset;
    /**
     * 弧形绘制View
     */
    private AptSlideViewLineArcView arcView;


    public BbSlideAnimationLineView(Context context) {
        this(context, null);
    }

    public BbSlideAnimationLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbSlideAnimationLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BbSlideAnimationLineView);
        fillColor = typedArray.getColor(R.styleable.BbSlideAnimationLineView_fill_color, getResources().getColor(R.color.background_grey));
        borderColor = typedArray.getColor(R.styleable.BbSlideAnimationLineView_border_color, getResources().getColor(R.color.grey));
        // The stroke width is read as an integer in dp and converted to pixels when the arc is
        // built; the line height defaults to 40 dp in pixels.
        strokeWidth = typedArray.getInteger(R.styleable.BbSlideAnimationLineView_stroke_width, 1);
        cpYOffset = typedArray.getFloat(R.styleable.BbSlideAnimationLineView_cp_y_offset, (float) 0.25);
        height = typedArray.getDimensionPixelSize(R.styleable.BbSlideAnimationLineView_slide_line_height, PixelUtil.getPXFromDIP(mContext, 40));
        typedArray.recycle();
    }


    @Override
    public void startAnimationView() {
        // arcView exists only after updateAnimationLayout, which runs for MID and END views.
        arcView.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT);
    }

    @Override
    protected void updateAnimationLayout() {
        LayoutInflater from = LayoutInflater.from(mContext);
        // The arc is inflated without attaching and then added through addView; the content child
        // must already be present, or the base addView would take the arc as the content view.
        arcView = (AptSlideViewLineArcView) from.inflate(R.layout.bb_slide_view_line_arc_view, this, false);
        arcView.setStrokeWidth(PixelUtil.getPXFromDIP(mContext, strokeWidth));
        arcView.setIsPaintFilled(true);
        arcView.setPaintBorderColor(borderColor);
        arcView.setPaintFillColor(fillColor);
        arcView.setCpYOffset(cpYOffset);
        arcView.setLayerType(View.LAYER_TYPE_SOFTWARE, new Paint());
        // The arc spans the full width at the line height, and with no BELOW rule it sits at the
        // top of this view.
        arcView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        arcView.setId(generateDefaultViewId());
        addView(arcView);
        if (null != mContentParams) {
            // The content moves down to half the line height minus the stroke; at density 2, a 40
            // dp line and 1 dp stroke give 80 / 2 - 2 = 38 px.
            mContentParams.topMargin = height / 2 - PixelUtil.getPXFromDIP(mContext, strokeWidth);
            mContentView.requestLayout();
        }
    }

    @Override
    protected int getAnimatorYOffset() {
        return null == mContentParams ? 0 : mContentParams.topMargin;
    }

    @Override
    protected void clearAnimatorYOffset() {
        if (null != mContentParams) {
            // Resets the margin to 0, not to any margin the content had from XML.
            mContentParams.topMargin = 0;
            mContentView.requestLayout();
        }
    }

}
