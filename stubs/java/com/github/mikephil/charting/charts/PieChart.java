// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves (JitPack only): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;

/** A pie (or ring, with a hole) of one slice per entry, each as wide as its share of the total. */
public class PieChart extends PieRadarChartBase<PieData> {
    private RectF mCircleBox;
    private float[] mDrawAngles;
    private boolean mDrawHole;
    private boolean mHoleTransparent;
    private int mTransparentCircleColor;
    private float mHoleRadius;
    private float mTransparentCircleRadius;
    private boolean mDrawSliceText;
    private boolean mDrawCenterText;
    private String mCenterText;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Everything is set here rather than in field initialisers, which would run only after the
    // base constructor has called init().
    @Override
    protected void init() {
        super.init();
        mCircleBox = new RectF();
        mDrawAngles = new float[0];
        mDrawHole = true;
        mHoleTransparent = false;
        mTransparentCircleColor = Color.WHITE;
        mHoleRadius = 50f;
        mTransparentCircleRadius = 55f;
        mDrawSliceText = true;
        mDrawCenterText = true;
        mCenterText = "";
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    /** Each entry's angle: its share of the sum of all absolute values, of 360 degrees. */
    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        int count = 0;
        for (PieDataSet set : mData.getDataSets()) {
            count += set.getEntryCount();
        }
        mDrawAngles = new float[count];
        float sum = mData.getYValueSum();
        int i = 0;
        for (PieDataSet set : mData.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                mDrawAngles[i++] = sum == 0f ? 0f : Math.abs(entry.getVal()) / sum * 360f;
            }
        }
    }

    /** After the offsets, the circle box is the largest square centred in the content area. */
    @Override
    public void calculateOffsets() {
        super.calculateOffsets();
        if (mDataNotSet) {
            return;
        }
        float radius = getDiameter() / 2f;
        PointF c = getCenterOffsets();
        mCircleBox.set(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasDrawableData()) {
            return;
        }
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public PointF getCenterCircleBox() {
        return new PointF(mCircleBox.centerX(), mCircleBox.centerY());
    }

    @Override
    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isHoleTransparent() {
        return mHoleTransparent;
    }

    /** A transparent hole shows what lies behind the chart. */
    public void setHoleColorTransparent(boolean enabled) {
        mHoleTransparent = enabled;
    }

    public int getTransparentCircleColor() {
        return mTransparentCircleColor;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** Hole radius in percent of the chart's radius. */
    public float getHoleRadius() {
        return mHoleRadius;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public boolean isDrawSliceTextEnabled() {
        return mDrawSliceText;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public String getCenterText() {
        return mCenterText;
    }

    public void setCenterText(String text) {
        mCenterText = text;
    }
}
