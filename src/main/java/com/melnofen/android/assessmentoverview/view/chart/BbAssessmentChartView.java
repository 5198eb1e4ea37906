/*
 * Draws a chart of x/y points with three labelled horizontal guide lines, optional coloured x
 * ranges whose names label the x axis, the two axis lines, and a curve drawn by BezierDrawer.
 * Styling comes from XML attributes read once in initAttributes into fields and Paints.
 * CoordinatesProxy is sized in layout and turns data values into pixels for onDraw. Most mutators
 * end in notifyDataSetChange, which only invalidates, so all drawing happens in the next onDraw.
 * Direction is coded as 1 for left-to-right and 2 for right-to-left throughout, and SavedState
 * carries the scalar style fields across instance-state saves.
 */
package com.melnofen.android.assessmentoverview.view.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.view.chart.data.ChartData;
import com.melnofen.android.assessmentoverview.view.chart.data.Point;
import com.melnofen.android.assessmentoverview.view.chart.drawer.BezierDrawer;
import com.melnofen.android.assessmentoverview.view.chart.drawer.CoordinatesProxy;
import com.melnofen.android.assessmentoverview.view.chart.drawer.Shade;
import com.melnofen.android.assessmentoverview.view.chart.utils.LabelUtils;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Locale;

import unnamed.ChartTapListener;

/**
 * The view is its own NotifyCallback; ChartData and BezierDrawer receive this instance when
 * initAttributes builds them.
 */
@Instrumented
public class BbAssessmentChartView extends View implements NotifyCallback {


    /*图表间隔宽度*/
    public int gapWidth;

    /**
     * Stroke width in pixels for the three guide lines; the default of 0 gives Paint's hairline
     * stroke.
     */
    public int guideLineWidth;

    /*Y轴、横轴的宽度*/
    public int xAxisWidth, yAxisWidth;

    /** 横轴柱状名称的颜色 */
    public int xAxisValueNameColor, yAxisValueNameColor;
    /** 横轴柱状名称的大小 */
    public int xAxisValueNameTextSize, yAxisValueNameTextSize;
    /** 横轴、纵轴的颜色 */
    public int xAxisColor, yAxisColor;
    /**
     * Colour of the guide lines; falls back to the shared divider grey resource when the attribute
     * is absent.
     */
    public int guideLineColor;

    /** 横轴、纵轴文字与轴的距离 */
    public int xAxisTextOffset,yAxisTextOffset;
    /** 设置x、y轴向原点偏移 */
    public int originXOffset, originYOffset;
    /** 设置x、y轴向起点偏移 */
    public int axisOffsetX,axisOffsetY;

    /**
     * Read from attributes and saved with the instance state; setMaxValue writes maxXValue and
     * passes both values to CoordinatesProxy. onDraw declares its own local maxXValue from the
     * data, which shadows this field.
     */
    public float maxXValue, maxYValue;

    /**
     * When positive, these multiply the data maximum before onDraw hands it to CoordinatesProxy;
     * at 0, the default, the maximum is used unscaled. Example: a data maximum x of 50 with
     * maxXPercent 1.2 passes 60.
     */
    public float maxXPercent, maxYPercent;

    /** x、y轴画笔 */
    public Paint xAxisPaint, yAxisPaint;
    /** 横轴柱状名称的画笔 */
    public Paint xAxisValueNamePaint, yAxisValueNamePaint;
    /** 坐标系横线画笔 */
    public Paint guideLinePaint;
    /** 图表画笔 */
    public Paint bezierPaint;
    /**
     * Holds origin and axis offsets, view size and direction, and maps data values to pixel
     * positions through getX and getY.
     */
    public CoordinatesProxy coordinatesProxy;
    /**
     * Draws the curve; it receives gapWidth at construction and again through setGapWidth.
     */
    public BezierDrawer bezierDrawer;
    /**
     * Null until the first addColorFilter call; onDraw draws the x-axis labels only once it
     * exists.
     */
    public Shade shade;
    /**
     * 图表的数据
     */
    public ChartData chartData;

    /**
     * Code-only constructor; delegates so the same default style attribute applies.
     */
    public BbAssessmentChartView(Context context) {
        this(context, null);
    }

    /**
     * Inflation constructor; R.attr.BbChartViewAppearance lets the theme supply a default style.
     */
    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.BbChartViewAppearance);
    }

    /**
     * R.style.BbAssessmentChartViewStyle is used by obtainStyledAttributes only when the theme
     * does not resolve defStyleAttr.
     */
    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr,
                R.style.BbAssessmentChartViewStyle);
    }

    /**
     * Constructor available from API 21, where the caller supplies both default-style sources.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BbAssessmentChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Double overload that narrows both bounds to float and adds an unnamed shaded range.
     */
    public void addColorFilter(double fromX, double toX, @ColorInt int color) {
        addColorFilter((float) fromX, (float) toX, color);
    }

    /**
     * Creates the Shade holder on first use, records the range from fromX to toX with its colour,
     * and redraws.
     */
    public void addColorFilter(float fromX, float toX, @ColorInt int color) {
        if (shade == null) {
            shade = new Shade();
        }
        shade.add(fromX, toX, color);
        notifyDataSetChange();
    }

    /**
     * Named variant; onDraw draws each area's name under the x axis at the end of its range.
     */
    public void addColorFilter(float fromX, float toX, @ColorInt int color, String name) {
        if (shade == null) {
            shade = new Shade();
        }
        shade.add(fromX, toX, color, name);
        notifyDataSetChange();
    }

    /**
     * Anti-aliased Paint with a hairline stroke and rounded joins; callers set stroke width or
     * text size afterwards.
     */
    public static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0f);
        paint.setColor(color);
        paint.setStrokeJoin(Paint.Join.ROUND);

        return paint;
    }

    /**
     * Reads the layout direction from the current configuration, returning 2 for RTL and 1
     * otherwise; only used when CoordinatesProxy is first built.
     */
    private int getDirection() {
        Configuration configuration = getResources().getConfiguration();
        // 1: 从左到右, 2: 从右到左
        int direction = 1;

        if (configuration.getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            direction = 2;
        }
        return direction;
    }

    /**
     * Appends a point to the current ChartData and redraws; initAttributes creates chartData, so
     * this works straight after construction.
     */
    public void addData(float x, float y) {
        chartData.add(x, y);
        notifyDataSetChange();
    }

    /**
     * 获取属性
     */
    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyle) {
        // Values resolve in obtainStyledAttributes order: the XML attributes, then the theme style
        // named by defStyleAttr, then defStyle. The TypedArray must be recycled once every value
        // is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbAssessmentChartView,
                defStyleAttr, defStyle);

        //获取横轴属性
        xAxisColor = a.getColor(R.styleable.BbAssessmentChartView_bb_chart_x_axis_color, getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        // Dimensions come back as whole pixels; an absent width is 0, which later makes onDraw
        // skip this axis line entirely.
        xAxisWidth = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_x_axis_width, 0);
        xAxisPaint = createPaint(xAxisColor);
        xAxisPaint.setStrokeWidth(xAxisWidth);
        xAxisPaint.setColor(xAxisColor);

        xAxisValueNameColor = a.getColor(R.styleable.BbAssessmentChartView_bb_chart_x_axis_value_name_color, getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        xAxisValueNameTextSize = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_x_axis_value_name_text_size, 0);
        xAxisTextOffset = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_x_axis_text_offset, 0);
        xAxisValueNamePaint = createPaint(xAxisValueNameColor);
        // The text size is set in pixels on the Paint; setXAxisValueNameTextSize later overrides
        // it directly.
        xAxisValueNamePaint.setTextSize(xAxisValueNameTextSize);

        //获取y轴的属性
        yAxisColor = a.getColor(R.styleable.BbAssessmentChartView_bb_chart_y_axis_color, getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        yAxisWidth = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_y_axis_width, 0);
        yAxisPaint = createPaint(yAxisColor);
        yAxisPaint.setStrokeWidth(yAxisWidth);
        yAxisPaint.setColor(yAxisColor);

        yAxisValueNameColor = a.getColor(R.styleable.BbAssessmentChartView_bb_chart_y_axis_value_name_color, getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        yAxisValueNameTextSize = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_y_axis_value_name_text_size, 0);
        yAxisTextOffset = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_y_axis_text_offset, 0);
        yAxisValueNamePaint = createPaint(yAxisValueNameColor);
        yAxisValueNamePaint.setTextSize(yAxisValueNameTextSize);

        //获取轴原点偏移量
        originXOffset = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_x_axis_origin_offset, 0);
        originYOffset = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_y_axis_origin_offset, 0);

        //获取轴起点偏移量
        axisOffsetX = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_x_axis_offset, 0);
        axisOffsetY = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_y_axis_offset, 0);

        //获取图表属性
        gapWidth = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_gap_width, 0);
        guideLineColor = a.getColor(R.styleable.BbAssessmentChartView_bb_chart_guide_line_color, getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        guideLineWidth = a.getDimensionPixelSize(R.styleable.BbAssessmentChartView_bb_chart_guide_line_width, 0);
        guideLinePaint = BbAssessmentChartView.createPaint(guideLineColor);
        guideLinePaint.setStrokeWidth(guideLineWidth);
        // bezierPaint gets no colour here; it is handed to BezierDrawer on every draw.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0f);
        paint.setStrokeJoin(Paint.Join.ROUND);
        bezierPaint = paint;

        // Read as raw floats with a default of 0, so an absent percent means no scaling in onDraw.
        maxXValue = a.getFloat(R.styleable.BbAssessmentChartView_bb_chart_max_x_value, 0);
        maxXPercent = a.getFloat(R.styleable.BbAssessmentChartView_bb_chart_max_x_percent, 0);
        maxYValue = a.getFloat(R.styleable.BbAssessmentChartView_bb_chart_max_y_value, 0);
        maxYPercent = a.getFloat(R.styleable.BbAssessmentChartView_bb_chart_max_y_percent, 0);

        a.recycle();

        // The helpers are built last because their constructors take the offsets, gapWidth and
        // direction resolved above.
        chartData = new ChartData(this);
        coordinatesProxy =
                new CoordinatesProxy(axisOffsetX, axisOffsetY,
                        originXOffset, originYOffset, getDirection());
        bezierDrawer = new BezierDrawer(this, gapWidth);

        // A click listener is attached only when Logr.isEnabled() returns true; otherwise the view
        // has none.
        if (Logr.isEnabled()) {
            setOnClickListener(new ChartTapListener(this));
        }
    }

    /**
     * Empties the data and shaded ranges, then redraws; clearData alone does not redraw.
     */
    public void clear() {
        clearData();
        notifyDataSetChange();
    }

    /**
     * The null checks let this run when chartData was replaced by null-free data or no shaded
     * range was ever added.
     */
    public void clearData() {
        if (chartData != null) {
            chartData.clear();
        }
        if (shade != null) {
            shade.clear();
        }
    }

    /**
     * Converts density-independent pixels with the display metrics; e.g. 8dp at density 2.0 gives
     * 16px.
     */
    public float dp2Px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Overrides the configuration-derived direction; a later onConfigurationChanged resets it from
     * the new configuration.
     */
    public void forceLtr() {
        coordinatesProxy.setDirection(1);
        notifyDataSetChange();
    }

    public void forceRtl() {
        coordinatesProxy.setDirection(2);
        notifyDataSetChange();
    }

    public ChartData getChartData() {
        return this.chartData;
    }

    /**
     * Resolves the colour against the view's theme, so themed colour resources are honoured.
     */
    public int getColor(@ColorRes int id) {
        return ResourcesCompat.getColor(getResources(), id, getContext().getTheme());
    }

    public CoordinatesProxy getCoordinatesProxy() {
        return coordinatesProxy;
    }

    public Point getData(int index) {
        return chartData.get(index);
    }

    public Shade getShade() {
        return shade;
    }

    /**
     * Returns the size actually on the Paint, which can differ from the xAxisValueNameTextSize
     * field after a setter call.
     */
    public float getXAxisValueNameTextSize() {
        return xAxisValueNamePaint.getTextSize();
    }

    public float getYAxisValueNameTextSize() {
        return yAxisValueNamePaint.getTextSize();
    }

    /**
     * When bezierDrawer is absent this does nothing, not even a redraw.
     */
    public void hidePoint() {
        if (bezierDrawer != null) {
            bezierDrawer.showHidePoint(false);
            notifyDataSetChange();
        }
    }

    /**
     * Direction code 2 means right-to-left; onDraw asks this repeatedly to mirror label and axis
     * placement.
     */
    public boolean isRtl() {
        return coordinatesProxy.getDirection()
                == 2;
    }

    public boolean isShowingPoint() {
        if (bezierDrawer != null) {
            return bezierDrawer.isShowingPoint();
        }
        return false;
    }

    /**
     * CoordinatesProxy takes its size from the final bounds, e.g. l=0, r=1080 gives width 1080,
     * before any onDraw uses it.
     */
    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        coordinatesProxy.setWidth(r - l);
        coordinatesProxy.setHeight(b - t);
    }

    @Override
    public void notifyDataSetChange() {
        // Only schedules a redraw; onDraw recomputes everything from chartData and shade.
        invalidate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps CoordinatesProxy in step with a runtime layout direction change, discarding any
        // forceLtr or forceRtl choice; no redraw is requested here.
        int direction = newConfig.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                ? 2 : 1;

        coordinatesProxy.setDirection(direction);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float maxY = chartData.getMaxY();
        float minY = Math.min(0.0f, chartData.getMinY());
        // gap is the value step between guide lines, from LabelUtils given the integer part of the
        // data's maximum y.
        float gap = LabelUtils.getYLabel((int)(maxY), 2);

        //根据设置的最大值及最大值百分比计算纵轴密度
        if (maxYPercent > 0) {
            // The y scale spans two steps, up to the top guide line; e.g. gap 50 passes 100, or
            // 120 with maxYPercent 1.2.
            coordinatesProxy.setDensityYByMaxValue(gap*2 * maxYPercent);
        }else{
            coordinatesProxy.setDensityYByMaxValue(gap*2);
        }

        /******** draw 坐标系横线 ********/
        int originX = coordinatesProxy.getOriginX();
        int originY = coordinatesProxy.getOriginY();
        int maxX = coordinatesProxy.getEndX();
        //绘制三条横线
        for (int index = 0; index < 3; index++) {
            // Guide lines sit at 0, gap and twice gap, e.g. 0, 50 and 100; the value is cast to
            // int before mapping, dropping any fraction.
            float value = gap * index;
            float y = coordinatesProxy.getY((int) value);
            canvas.drawLine(originX, y, maxX, y, guideLinePaint);

            // Labels show the value with no decimals, formatted for the default locale.
            String content = String.format(Locale.getDefault(),"%.0f", value);
            Rect rect = new Rect();
            // Measured bounds place the text against the axis; adding half its height to the line
            // y roughly centres the glyphs on it.
            yAxisValueNamePaint.getTextBounds(content, 0, content.length(), rect);
            if(isRtl()){
                // In RTL the label starts yAxisTextOffset pixels past originX; in LTR its right
                // edge ends yAxisTextOffset pixels before originX.
                canvas.drawText(content, originX + yAxisTextOffset, y + rect.height()/2f, yAxisValueNamePaint);
            }else{
                canvas.drawText(content, originX - rect.right - yAxisTextOffset, y + rect.height()/2f, yAxisValueNamePaint);
            }
        }


        /******** 计算  横轴值 ********/
        originX = coordinatesProxy.getOriginX();
        // Positions are read again after the y density has been set above.
        originY = coordinatesProxy.getOriginY();
        maxX = coordinatesProxy.getEndX();

        // Data maximum x, which also becomes the x scale unless maxXPercent is positive.
        float maxXValue = chartData.getMaxX();
        //根据设置的最大值及最大值百分比计算横轴密度
        if (maxXPercent > 0) {
            coordinatesProxy.setDensityXByMaxValue(maxXValue * maxXPercent);
        }else{
            coordinatesProxy.setDensityXByMaxValue(maxXValue);
        }

        Rect rect = new Rect();
        // Draws "0" at the origin, then each area's name; without a Shade the x axis has no
        // labels.
        if (shade != null) {  //特别处理横轴第一位, 不需要做颜色. 只需要写数字
            String content = String.valueOf(0);
            xAxisValueNamePaint.getTextBounds(content, 0, content.length(),rect);
            if(isRtl()){
                // In RTL "0" shifts left by its width so its right edge meets the origin; text
                // sits below the axis by its height plus xAxisTextOffset.
                canvas.drawText(content, originX - rect.width(), originY + rect.height() + xAxisTextOffset, xAxisValueNamePaint);
            }else
            {
                canvas.drawText(content, originX, originY + rect.height() + xAxisTextOffset, xAxisValueNamePaint);
            }

            for (Shade.Area area : shade) {
                String name = area.name;
                xAxisValueNamePaint.getTextBounds(name, 0, name.length(),rect);

                // Each name is centred on the pixel x of its range end; e.g. end at pixel 500 with
                // a width of 40 gives 480.
                float x = coordinatesProxy.getX(area.end) - rect.width() / 2f;
                if(isRtl()){
                    // In RTL the position is clamped to no less than maxX, the far end of the
                    // axis.
                    canvas.drawText(name, Math.max(maxX, x), originY + rect.height() + xAxisTextOffset, xAxisValueNamePaint);
                }else
                {
                    // In LTR the right edge is kept at or before maxX; e.g. maxX 1000, width 40, x
                    // 990 becomes 960.
                    canvas.drawText(name, Math.min(x, maxX - rect.width()), originY + rect.height() + xAxisTextOffset, xAxisValueNamePaint);
                }
            }
        }


        /******** draw Y/横轴 ********/
        originX = coordinatesProxy.getOriginX();
        originY = coordinatesProxy.getOriginY();
        maxX = coordinatesProxy.getEndX();
        int maxY2 = coordinatesProxy.getEndY();

        // Paint strokes are centred on the line, so shifting by half the width puts the whole
        // stroke on one side of the origin.
        float halfAxisX = xAxisWidth / 2f;
        float halfAxisY = yAxisWidth / 2f;
        //画横轴与纵轴
        if(isRtl()){
            // A width of 0 skips the line, because a 0 stroke would still draw a hairline.
            if (xAxisWidth > 0){
                canvas.drawLine(originX - halfAxisY, originY + halfAxisX, maxX, originY + halfAxisX, xAxisPaint);
            }
            if (yAxisWidth > 0){
                canvas.drawLine(originX + halfAxisY, originY + halfAxisX, originX + halfAxisY, maxY2, yAxisPaint);
            }
        }else{
            if (xAxisWidth > 0){
                // In LTR the x axis starts yAxisWidth left of the origin so it runs under the y
                // axis and closes the corner.
                canvas.drawLine(originX - yAxisWidth, originY + halfAxisX, maxX, originY + halfAxisX, xAxisPaint);
            }
            if (yAxisWidth > 0){
                // The y axis starts xAxisWidth below originY, meeting the lower edge of the x-axis
                // stroke, and runs up to the end y.
                canvas.drawLine(originX - halfAxisY, originY + xAxisWidth, originX - halfAxisY, maxY2, yAxisPaint);
            }
        }


        // The curve is drawn last so it sits over the guide lines and axes.
        bezierDrawer.draw(chartData, bezierPaint, canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Height is always 30% of the resolved width, whatever the height spec; e.g. width 1000
        // gives 300.
        int h = (int)(w * 0.3f);

        setMeasuredDimension(w, h);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes straight to the superclass.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState)state;
        // The superclass must get back the state it wrapped in onSaveInstanceState.
        super.onRestoreInstanceState(savedState.getSuperState());

        // Only the scalar fields are assigned; the Paints and CoordinatesProxy keep what
        // initAttributes gave them.
        gapWidth = savedState.gapWidth;
        guideLineColor = savedState.guideLineColor;
        guideLineWidth = savedState.guideLineWidth;

        maxXValue = savedState.xAxisValue;
        maxYValue = savedState.yAxisValue;
        xAxisWidth = savedState.xAxisWidth;
        yAxisWidth = savedState.yAxisWidth;
        xAxisValueNameColor = savedState.xAxisValueNameColor;
        yAxisValueNameColor = savedState.yAxisValueNameColor;
        xAxisValueNameTextSize = savedState.xAxisValueNameTextSize;
        yAxisValueNameTextSize = savedState.yAxisValueNameTextSize;
        xAxisColor = savedState.xAxisColor;
        yAxisColor = savedState.yAxisColor;
        xAxisTextOffset = savedState.xAxisTextOffset;
        yAxisTextOffset = savedState.yAxisTextOffset;

    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is wrapped so onRestoreInstanceState can unwrap it with
        // getSuperState.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.gapWidth = this.gapWidth;
        savedState.guideLineColor = this.guideLineColor;
        savedState.guideLineWidth = this.guideLineWidth;
        // maxXValue and maxYValue are stored in xAxisValue and yAxisValue; the SavedState fields
        // named maxXValue and maxYValue stay 0.
        savedState.xAxisValue = this.maxXValue;
        savedState.yAxisValue = this.maxYValue;
        savedState.xAxisWidth = this.xAxisWidth;
        savedState.yAxisWidth = this.yAxisWidth;
        savedState.xAxisValueNameColor = this.xAxisValueNameColor;
        savedState.yAxisValueNameColor = this.yAxisValueNameColor;
        savedState.xAxisValueNameTextSize = this.xAxisValueNameTextSize;
        savedState.yAxisValueNameTextSize = this.yAxisValueNameTextSize;
        savedState.xAxisColor = this.xAxisColor;
        savedState.yAxisColor = this.yAxisColor;
        savedState.xAxisTextOffset = this.xAxisTextOffset;
        savedState.yAxisTextOffset = this.yAxisTextOffset;

        return savedState;
    }

    /**
     * Replaces the data object wholesale and redraws.
     */
    public void setChartData(@NonNull ChartData chartData) {
        this.chartData = chartData;
        notifyDataSetChange();
    }

    /**
     * Keeps the field and the drawer in step; no redraw is requested.
     */
    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
        if (bezierDrawer != null) {
            bezierDrawer.setGapWidth(gapWidth);
        }
    }

    /**
     * The current maxYValue goes to CoordinatesProxy alongside the new x maximum.
     */
    public void setMaxValue(float x) {
        maxXValue = x;
        coordinatesProxy.setDensityByMaxValue(x, maxYValue);
        notifyDataSetChange();
    }

    /**
     * setOriginOffsetX and setOriginOffsetY below change the axis offsets in CoordinatesProxy, not
     * these origin offsets.
     */
    public void setOriginOffset(int offsetX, int offsetY) {
        coordinatesProxy.setOriginOffset(offsetX, offsetY);
        notifyDataSetChange();
    }

    public void setOriginOffsetX(int offsetX) {
        coordinatesProxy.setAxisOffsetX(offsetX);
        notifyDataSetChange();
    }

    public void setOriginOffsetY(int offsetY){
        coordinatesProxy.setAxisOffsetY(offsetY);
        notifyDataSetChange();
    }

    /**
     * Changes only the Paint, not the saved size field, and does not redraw.
     */
    public void setXAxisValueNameTextSize(float textsize) {
        xAxisValueNamePaint.setTextSize(textsize);
    }

    public void setYAxisValueNameTextSize(float textsize) {
        yAxisValueNamePaint.setTextSize(textsize);
    }

    public void showPoint() {
        if (bezierDrawer != null) {
            bezierDrawer.showHidePoint(true);
            notifyDataSetChange();
        }
    }

    /**
     * Converts scaled pixels with the display metrics; e.g. 10sp at a scaled density of 3 gives
     * 30px.
     */
    public float sp2Px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * Carries seventeen values after the superclass state.
     */
    public static class SavedState extends BaseSavedState {
        public int gapWidth;
        public int guideLineColor;
        public int guideLineWidth;
        public float xAxisValue, yAxisValue;
        public float maxXValue, maxYValue;
        public int xAxisWidth, yAxisWidth;
        public int xAxisValueNameColor, yAxisValueNameColor;
        public int xAxisValueNameTextSize, yAxisValueNameTextSize;
        public int xAxisColor, yAxisColor;
        public int xAxisTextOffset,yAxisTextOffset;

        /**
         * Fields are read in exactly the order writeToParcel writes them; adding or reordering one
         * needs the same change in both places.
         */
        public SavedState(Parcel source)
        {
            super(source);
            gapWidth = source.readInt();
            guideLineColor = source.readInt();
            guideLineWidth = source.readInt();
            xAxisValue = source.readFloat();
            yAxisValue = source.readFloat();
            maxXValue = source.readFloat();
            maxYValue = source.readFloat();
            xAxisWidth = source.readInt();
            yAxisWidth = source.readInt();
            xAxisValueNameColor = source.readInt();
            yAxisValueNameColor = source.readInt();
            xAxisValueNameTextSize = source.readInt();
            yAxisValueNameTextSize = source.readInt();
            xAxisColor = source.readInt();
            yAxisColor = source.readInt();
            xAxisTextOffset = source.readInt();
            yAxisTextOffset = source.readInt();
        }

        /**
         * Used when saving, wrapping the superclass state.
         */
        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public int describeContents()
        {
            // No file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The superclass state goes first so that super(source) in the Parcel constructor
            // reads it back first.
            super.writeToParcel(dest, flags);
            dest.writeInt(this.gapWidth);
            dest.writeInt(this.guideLineColor);
            dest.writeInt(this.guideLineWidth);
            dest.writeFloat(this.xAxisValue);
            dest.writeFloat(this.yAxisValue);
            dest.writeFloat(this.maxXValue);
            dest.writeFloat(this.maxYValue);
            dest.writeInt(this.xAxisWidth);
            dest.writeInt(this.yAxisWidth);
            dest.writeInt(this.xAxisValueNameColor);
            dest.writeInt(this.yAxisValueNameColor);
            dest.writeInt(this.xAxisValueNameTextSize);
            dest.writeInt(this.yAxisValueNameTextSize);
            dest.writeInt(this.xAxisColor);
            dest.writeInt(this.yAxisColor);
            dest.writeInt(this.xAxisTextOffset);
            dest.writeInt(this.yAxisTextOffset);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new SavedStateCreator();
    }
}
