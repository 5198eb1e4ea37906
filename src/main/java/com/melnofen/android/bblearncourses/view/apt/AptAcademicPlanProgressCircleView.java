/*
 * Draws one marker of a vertical plan timeline: a circle whose size and colours follow its
 * progress state, optionally with line segments above and below it. Geometry comes from styled XML
 * attributes read once in the constructor. onMeasure sizes the width to the circle plus padding,
 * and writes a left margin into the parent's layout params so the circle's centre lands at the
 * configured centre position. Drawing then subtracts that margin. Callers set the list position
 * and state through setCircleAndProgressType, which measures and draws again, and turn the line on
 * with setDrawLine.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;

public class AptAcademicPlanProgressCircleView extends View {
    private static final String TAG = "ProgressCircleView";

    /**
     * One Paint is shared by the stroke and fill passes, and each pass resets it first.
     */
    private Paint paint;

    /**
     * dimension: px
     */
    private float centerPos;
    private Drawable lineBackground;
    private int lineWidth;
    private int lineTopPadding;
    private int lineBottomPadding;
    private int strokeWidth;

    /**
     * Computed in onMeasure and subtracted in getCenterPos to turn the parent-space centre into a
     * local x.
     */
    private int leftMargin;

    private CircleType circleType;
    private PlanProgressState planProgressState;

    /**
     * Starts false, so no line segments are drawn until setDrawLine(true).
     */
    private boolean drawLine;

    public static enum PlanProgressState {
        COMPLETED, IN_PROGRESS, FUTURE
    }

    public static enum CircleType {
        FIRST, MIDDLE, LAST, BOTH;

        /**
         * A list with one item gets BOTH, which drawLine treats as needing no segment above or
         * below.
         */
        public static CircleType getAcademicPlanCircleViewCircleType(boolean isFirstItem, boolean isLastItem) {
            if (isFirstItem && isLastItem) {
                return BOTH;
            }
            if (isFirstItem) {
                return FIRST;
            }
            if (isLastItem) {
                return LAST;
            }

            return MIDDLE;
        }
    }

    public AptAcademicPlanProgressCircleView(Context context) {
        this(context, null);
    }

    public AptAcademicPlanProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptAcademicPlanProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Defaults before any attribute is read. Numeric fields whose attributes are absent stay 0
        // and lineBackground stays null, which makes drawLine return early.
        planProgressState = PlanProgressState.FUTURE;
        circleType = CircleType.FIRST;
        paint = new Paint();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AptAcademicPlanProgressCircleView);

        final int indexCount = typedArray.getIndexCount();
        // Only the attributes actually set are visited by getIndexCount and getIndex.
        for (int i = 0; i < indexCount; i++) {
            final int attr = typedArray.getIndex(i);

            if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_pos) {
                centerPos = typedArray.getDimension(attr, 0);
            } else if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_line_background) {
                lineBackground = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_line_width) {
                lineWidth = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_line_top_padding) {
                lineTopPadding = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_line_bottom_padding) {
                lineBottomPadding = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.AptAcademicPlanProgressCircleView_circle_centre_stroke_width){
                strokeWidth = typedArray.getDimensionPixelSize(attr, 0);
            }
        }

        // The TypedArray must be recycled once read, so every value is copied into fields before
        // this.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the circle diameter plus a fixed 4 plus horizontal padding. For example, a
        // circle of 20 with no padding gives 24.
        int width = getCircleSize() + 4 + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Integer division on width / 2. Example: centerPos 40 and width 24 give margin 28, so
            // the view spans 28 to 52 in its parent and getCenterPos returns 40 - 28 = 12, the
            // middle of the view.
            leftMargin = (int)(centerPos - width / 2);
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = leftMargin;
        } else {
            // In this branch leftMargin keeps its earlier value (0 at first), so getCenterPos
            // returns the full centerPos.
            Log.e(TAG, "BbPlanProgressCircleView LayoutParams should be MarginLayoutParams!");
        }
    }

    /**
     * UNSPECIFIED keeps the passed size (here the suggested minimum height). EXACTLY and AT_MOST
     * take the spec size, so the view fills the height it is offered.
     */
    public static int getDefaultSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * Returns the diameter in pixels for the current state. The default branch logs and falls back
     * to the completed size.
     */
    private int getCircleSize() {
        int sizeId;
        switch (planProgressState) {
            case COMPLETED:
                sizeId = R.dimen.bb_plan_progress_complete_circle_size;
                break;
            case IN_PROGRESS:
                sizeId = R.dimen.bb_plan_progress_in_progress_circle_size;
                break;
            case FUTURE:
                sizeId = R.dimen.bb_plan_progress_future_circle_size;
                break;
            default:
                sizeId = R.dimen.bb_plan_progress_complete_circle_size;
                Log.e(TAG, "mState not matched, error");
                break;
        }

        return getResources().getDimensionPixelSize(sizeId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line goes down first, then the stroke, then the fill. The fill covers the inner half
        // of the centred stroke, and both cover any line under the circle.
        if (isDrawLine()) {
            drawLine(canvas);
        }
        drawCircleStroke(canvas);
        drawCircleFill(canvas);
    }

    private void drawLine(Canvas canvas) {
        // Skips when there is no drawable, or when the width is zero, negative or wider than the
        // view.
        if (lineBackground == null || lineWidth <= 0 || lineWidth > getWidth()) {
            Logr.debug(TAG, "no need to draw line bg");
            return;
        }

        boolean needDrawUp = true;
        boolean needDrawDown = true;

        // FIRST has no segment above, LAST none below, and BOTH neither. MIDDLE draws both.
        switch (circleType) {
            case FIRST:
                needDrawUp = false;
                break;
            case MIDDLE:
                //no control needed
                break;
            case LAST:
                needDrawDown = false;
                break;
            case BOTH:
                needDrawDown = false;
                needDrawUp = false;
                break;
        }

        final int height = getHeight();
        int saveCount = canvas.save();
        // Shifts the canvas so the line of lineWidth is centred on the circle's x position.
        canvas.translate(getCenterPos() - lineWidth / 2.0f, 0);
        if (needDrawUp) {
            // The upper segment ends lineTopPadding above the circle. Example: height 100, circle
            // 20 and padding 5 give a bottom of (100 - 20 - 10) / 2 = 35, while the circle top is
            // at 40. Math.max keeps the height from going negative in a short view.
            lineBackground.setBounds(0, 0, lineWidth, Math.max(0, height - getCircleSize() - 2 * lineTopPadding) / 2);
            lineBackground.draw(canvas);
        }
        if (needDrawDown) {
            // The lower segment starts lineBottomPadding below the circle. With height 100, circle
            // 20 and padding 5 it starts at (100 + 20 + 10) / 2 = 65, against a circle bottom at
            // 60. Math.min keeps the start within the view.
            lineBackground.setBounds(0, Math.min(height, (height + getCircleSize() + 2 * lineBottomPadding) / 2), lineWidth, height);
            lineBackground.draw(canvas);
        }
        // Undoes the translate so later drawing uses the view's own origin.
        canvas.restoreToCount(saveCount);
    }

    private void drawCircleStroke(Canvas canvas) {
        paint.reset();
        int color;
        Resources r = getResources();
        switch (planProgressState) {
            case COMPLETED:
                color = r.getColor(R.color.bb_plan_list_progress_circle_stroke_complete_color);
                break;
            case IN_PROGRESS:
                color = r.getColor(R.color.bb_plan_list_progress_circle_stroke_in_progress_color);
                break;
            case FUTURE:
                color = r.getColor(R.color.bb_plan_list_progress_circle_stroke_future_color);
                break;
            default:
                Log.e(TAG, "drawCircleStroke, mState not matched, error");
                color = r.getColor(R.color.bb_plan_list_progress_circle_stroke_complete_color);
                break;
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);

        int saveCount = canvas.save();
        canvas.translate(getCenterPos(), 0);
        // The circle is centred vertically, and its radius is half the state's diameter.
        canvas.drawCircle(0, getHeight() / 2.0f, getCircleSize() / 2.0f, paint);
        canvas.restoreToCount(saveCount);
    }

    private void drawCircleFill(Canvas canvas) {
        paint.reset();
        int color;
        Resources r = getResources();
        switch (planProgressState) {
            case COMPLETED:
                color = r.getColor(R.color.bb_plan_list_progress_circle_fill_complete_color);
                break;
            case IN_PROGRESS:
                color = r.getColor(R.color.bb_plan_list_progress_circle_fill_in_progress_color);
                break;
            case FUTURE:
                color = r.getColor(R.color.bb_plan_list_progress_circle_fill_future_color);
                break;
            default:
                Log.e(TAG, "drawCircleFill, mState not matched, error");
                color = r.getColor(R.color.bb_plan_list_progress_circle_fill_complete_color);
                break;
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        int saveCount = canvas.save();
        canvas.translate(getCenterPos(), 0);
        canvas.drawCircle(0, getHeight() / 2.0f, getCircleSize() / 2.0f, paint);
        canvas.restoreToCount(saveCount);
    }

    private float getCenterPos() {
        // Converts the centre from parent coordinates into this view's coordinates using the
        // margin from the last onMeasure.
        return centerPos - leftMargin;
    }

    public void setCircleAndProgressType(CircleType circleType, PlanProgressState planProgressState) {
        this.circleType = circleType;
        this.planProgressState = planProgressState;
        // requestLayout is needed because the state changes the circle size, and with it the
        // measured width and the margin. invalidate redraws with the new colours.
        requestLayout();
        invalidate();
    }

    public boolean isDrawLine() {
        return drawLine;
    }

    public void setDrawLine(boolean drawLine) {
        // Nothing is invalidated here, so the change appears on the next draw.
        this.drawLine = drawLine;
    }
}
