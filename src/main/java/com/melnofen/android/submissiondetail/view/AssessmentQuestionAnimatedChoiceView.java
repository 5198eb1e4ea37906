/*
 * Draws one checkable multiple-choice option: a filled background path, a circle at the start edge
 * holding the option label (or, in TITLE mode, a result icon), and the TextView text placed after
 * the circle. ViewType selects editable, read-only or result display, and StateType selects the
 * result colour and icon used in TITLE mode. A click toggles the checked state through the view's
 * own listener before forwarding to a caller's listener; setChecked and setStateType re-run
 * updateState, which sets colours and enablement. onSizeChanged lays out the circle and ten
 * outline points, then posts a ChoiceAnimationRunnable; onDraw joins those points into a closed
 * cubic path filled with gradientPaint.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAnimatedPoint;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;

import unnamed.ChoiceAnimationRunnable;

public class AssessmentQuestionAnimatedChoiceView extends BbKitTextView
        implements View.OnClickListener, Checkable {

    public static final int DEFAULT_STATE_FLAG = 0;

    public int id;
    public String optionText;

    /**
     * ovalPaint strokes the circle and textPaint draws the label inside it; both are recoloured by
     * updateColors, while gradientPaint fills the background path.
     */
    public Paint ovalPaint, textPaint, gradientPaint;
    public int unselectedColor, selectedColor;
    /**
     * Added to the circle's x position so that in RTL layouts it sits at the right end; it is 0
     * otherwise and is set in onSizeChanged.
     */
    public float rtlOffset;

    /**
     * Set in onSizeChanged and 0 before the first layout.
     */
    public float viewWidth, viewHeight;

    public Paint outlinePaint;
    public RectF ovalRect, innerRect;
    /**
     * Vertical inset of the outline's top and bottom edges, in pixels.
     */
    public int pointInset;
    /**
     * Ten points laid out in onSizeChanged; their positions and control points define the
     * background path drawn in onDraw.
     */
    public ArrayList<BbKitAnimatedPoint> points;
    /**
     * Reused and reset on every onDraw, so no path object is allocated while drawing.
     */
    public final Path path = new Path();
    /**
     * Built by updateState in TITLE mode and drawn in place of the label in that mode, so
     * updateState must run in TITLE mode before a draw.
     */
    public Bitmap checkBitmap;
    // diameter of the choice oval
    public float ovalSize;
    public int paddingHorizontal, paddingVertical;

    /**
     * Fill colour of the background path; read from XML (default white) and overwritten by every
     * setBackgroundColor call.
     */
    public int gradientColor;

    public int getPressedShaderStartColor() {
        return pressedShaderStartColor;
    }

    public void setPressedShaderStartColor(int pressedShaderStartColor) {
        this.pressedShaderStartColor = pressedShaderStartColor;
    }

    /**
     * Read from the background start colour attribute, falling back to the selected background
     * colour.
     */
    public int pressedShaderStartColor;

    public boolean checked;
    /**
     * The caller's listener, kept here because the platform listener slot holds this view itself.
     */
    public View.OnClickListener clickListener;

    /**
     * Without attributes parseAttributes is skipped, so optionText stays null until setOptionText
     * is called.
     */
    public AssessmentQuestionAnimatedChoiceView(Context context) {
        super(context);
        initView();
    }

    public AssessmentQuestionAnimatedChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
        initView();
    }

    public AssessmentQuestionAnimatedChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses ARGB_8888 when the drawable is not opaque, so transparency is kept, and RGB_565
     * otherwise; the drawable is scaled to fill the bitmap. For example, TITLE mode passes
     * ovalSize for both sides, giving a square icon the size of the circle.
     */
    public static Bitmap createBitmapFromDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);

        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Sizes and paints are set up before the final updateState call, because updateColors and
     * setBackgroundColor use ovalPaint, textPaint and gradientPaint.
     */
    public final void initView() {

        ovalRect = new RectF();
        innerRect = new RectF();
        ovalSize = (float) getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_oval_height);
        paddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_padding_horizontal);
        paddingVertical = getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_padding_vertical);

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));


        if (textPaint == null) {
            textPaint = new Paint();
        }
        // The label inside the circle uses the same text size as the TextView.
        textPaint.setTextSize(this.getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        if (gradientPaint == null) {
            gradientPaint = new Paint();
        }
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);
        Paint itemView = gradientPaint;
        int viewColor = gradientColor;
        if (gradientPaint != null) {
            // Start and end colours are equal, so the shader is a solid fill whatever viewWidth
            // is, including 0 before layout.
            Shader shader = new LinearGradient(-viewWidth + 0, 0, 0, 0, viewColor, viewColor, Shader.TileMode.MIRROR);
            itemView.setShader(shader);
        }

        if (ovalPaint == null) {
            ovalPaint = new Paint();
        }
        ovalPaint.setAntiAlias(true);
        ovalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        ovalPaint.setTextAlign(Paint.Align.CENTER);
        ovalPaint.setStyle(Paint.Style.STROKE);
        ovalPaint.setStrokeWidth((float) getResources().getDimensionPixelOffset(R.dimen.bbassessment_submission_animated_choice_oval_stroke_width));
        ovalPaint.setAntiAlias(true);
        // The view takes its drawable state, such as pressed, from its parent.
        this.setDuplicateParentStateEnabled(true);


        unselectedColor = AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_middle_grey);
        selectedColor = AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_white);

        // Registers this view as its platform click listener; the overridden setOnClickListener
        // stores callers' listeners separately, so this registration is never replaced.
        super.setOnClickListener(this);
        checked = false;

        setGravity(Gravity.CENTER_VERTICAL);
        viewType = ViewType.EDIT;
        stateType = StateType.CORRECT;
        points = new ArrayList<>();

        // The start padding leaves room for the circle: for example, with 8px padding and a 24px
        // circle the text starts at 8*2+24 = 40px, 8px after the circle's right edge at 32px.
        this.setPaddingRelative(paddingHorizontal * 2 + (int) ovalSize, paddingVertical,
                paddingHorizontal, paddingVertical);
        this.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        updateState(checked);
    }


    /**
     * The TypedArray is recycled after all values are read.
     */
    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BbAssessmentQuestionAnimatedChoiceView);
        gradientColor = array.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_initial_color, Color.WHITE);
        pressedShaderStartColor = array.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_start_color,
                AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        array.getColor(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_background_end_color,
                AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        optionText = array.getString(R.styleable.BbAssessmentQuestionAnimatedChoiceView_bbassessment_choice_option_text);

        array.recycle();
    }

    /**
     * The circle and label turn white when checked and middle grey otherwise, and the text turns
     * white or dark grey; the background goes through the overridden setBackgroundColor, so it
     * changes the path fill rather than the platform background.
     */
    public final void updateColors(boolean isPressed) {
        int color = isPressed ? selectedColor : unselectedColor;
        ovalPaint.setColor(color);
        textPaint.setColor(color);
        setTextColor(isPressed ? selectedColor : AssessmentResUtil.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_dark_grey));
        if (isPressed) {
            setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
        } else {
            setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_normal));
        }
    }

    /**
     * EDIT is clickable and coloured by the checked state, VIEW is disabled but still shows the
     * checked colours, and TITLE ignores isPressed and takes its background and icon from
     * stateType, building a new bitmap on each call.
     */
    public final void updateState(boolean isPressed) {
        switch (viewType) {
            case EDIT:
                setEnabled(true);
                setClickable(true);
                updateColors(isPressed);
                if (isPressed) {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_selected));
                } else {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_normal));
                }
                break;
            case VIEW:
                setEnabled(false);
                setClickable(false);
                updateColors(isPressed);
                break;
            case TITLE:
                setEnabled(false);
                setClickable(false);
                if (stateType == StateType.CORRECT) {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_correct));
                    Drawable drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_check);
                    checkBitmap = createBitmapFromDrawable(drawable,
                            (int) ovalSize,
                            (int) ovalSize);
                } else if (stateType == StateType.INCORRECT) {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_wrong));
                    Drawable drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_uncheck);
                    checkBitmap = createBitmapFromDrawable(drawable,
                            (int) ovalSize,
                            (int) ovalSize);
                } else if (stateType == StateType.ALMOST) {
                    setBackgroundColor(AssessmentResUtil.getColor(R.color.bbassessment_multi_choice_bg_almost));
                    Drawable drawable = AssessmentResUtil.getDrawable(R.drawable.bbassessment_submission_question_choice_almost);
                    checkBitmap = createBitmapFromDrawable(drawable,
                            (int) ovalSize,
                            (int) ovalSize);
                }
                break;
        }
    }

    /**
     * Does not call super, so the platform background is left unchanged; the colour goes into
     * gradientPaint's shader, which onDraw uses to fill the path. It returns early while
     * gradientPaint is null, so earlier calls only record the colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.gradientColor = color;

        if (this.gradientPaint == null) {
            return;
        }

        Shader shader = new LinearGradient(-viewWidth + 0, 0, 0, 0, color, color, Shader.TileMode.MIRROR);
        this.gradientPaint.setShader(shader);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = (float) w;
        this.viewHeight = (float) h;

        // For example, with width 300, a 24px circle and 8px padding, rtlOffset = 300-24-16 = 260,
        // giving a circle spanning 268 to 292 with 8px left on the right.
        this.rtlOffset = BbRtlUtil.isRtl(this) ? this.viewWidth - this.ovalSize - paddingHorizontal * 2 : 0;
        // The product is truncated to an int before the cap is applied.
        pointInset = (int) (.8333333F * viewHeight / 20); // the point inset is 1/24 of the view height, at most 5dp
        if (pointInset >= PixelUtil.getPXFromDIP(getContext(), 5))
            pointInset = PixelUtil.getPXFromDIP(getContext(), 5);
        float viewCenterY = viewHeight / 2;
        ovalRect.set(paddingHorizontal + this.rtlOffset,
                viewCenterY - ovalSize / 2,
                paddingHorizontal + ovalSize + this.rtlOffset,
                viewCenterY + ovalSize / 2);

        // In TITLE mode the circle is pinned 2dp below the top padding instead of being centred
        // vertically.
        if (viewType == ViewType.TITLE) {
            int topOffset = PixelUtil.getPXFromDIP(getContext(), 2);
            ovalRect.set(ovalRect.left,
                    paddingVertical + topOffset,
                    ovalRect.right,
                    paddingVertical + topOffset + ovalSize);
        }

        // The inner rect is inset from the circle by the stroke width plus 4dp on each side.
        int distToBorder = PixelUtil.getPXFromDIP(getContext(), 4);
        innerRect.set(ovalRect.left + ovalPaint.getStrokeWidth() + distToBorder,
                ovalRect.top + ovalPaint.getStrokeWidth() + distToBorder,
                ovalRect.right - ovalPaint.getStrokeWidth() - distToBorder,
                ovalRect.bottom - ovalPaint.getStrokeWidth() - distToBorder);

        // Each point's control points equal its own position, so every segment is straight. Point
        // 0 is at the top-left, points 1 to 4 at the bottom-left, 5 at the bottom-right, 6 at the
        // top-right and 7 to 9 back at the top-left. Since onDraw skips repeated points, the
        // result is a full-width rectangle inset by pointInset at the top and bottom.
        points.clear();
        for (int count = 0; count < 10; count++) {
            BbKitAnimatedPoint point = new BbKitAnimatedPoint();
            points.add(point);
        }

        points.get(0).setXY(0, pointInset);
        // set the curve at the start position
        points.get(0).setCP(
                points.get(0).x,
                points.get(0).y,
                points.get(0).x,
                points.get(0).y
        );

        // points 1-4 at the bottom left
        points.get(1).setXY(0, viewHeight - pointInset);
        points.get(1).setCP(
                points.get(1).x,
                points.get(1).y,
                points.get(1).x,
                points.get(1).y
        );

        points.get(2).setXY(0, viewHeight - pointInset);
        points.get(2).setCP(
                points.get(2).x,
                points.get(2).y,
                points.get(2).x,
                points.get(2).y
        );

        points.get(3).setXY(0, viewHeight - pointInset);
        points.get(3).setCP(
                points.get(3).x,
                points.get(3).y,
                points.get(3).x,
                points.get(3).y
        );

        points.get(4).setXY(0, viewHeight - pointInset);
        points.get(4).setCP(
                points.get(4).x,
                points.get(4).y,
                points.get(4).x,
                points.get(4).y
        );

        // set the next two points at the rect right
        points.get(5).setXY(viewWidth, viewHeight - pointInset);
        points.get(5).setCP(
                points.get(5).x,
                points.get(5).y,
                points.get(5).x,
                points.get(5).y
        );
        points.get(6).setXY(viewWidth, pointInset);
        points.get(6).setCP(
                points.get(6).x,
                points.get(6).y,
                points.get(6).x,
                points.get(6).y
        );

        // set last three at the start position
        points.get(7).setXY(0, pointInset);
        points.get(7).setCP(
                points.get(7).x,
                points.get(7).y,
                points.get(7).x,
                points.get(7).y
        );
        points.get(8).setXY(0, pointInset);
        points.get(8).setCP(
                points.get(8).x,
                points.get(8).y,
                points.get(8).x,
                points.get(8).y
        );
        points.get(9).setXY(0, pointInset);
        points.get(9).setCP(
                points.get(9).x,
                points.get(9).y,
                points.get(9).x,
                points.get(9).y
        );

        // Reapplies colours and, in TITLE mode, rebuilds the icon after the geometry is reset.
        updateState(checked);

        // Posted to the UI thread's queue, so it runs after this layout pass finishes.
        this.post(new ChoiceAnimationRunnable(5, this));
    }

    @Override
    public void toggle() {
        this.setChecked(!this.checked);
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    /**
     * Redraws through postInvalidate and tells accessibility services that the content changed.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateState(checked);
        this.postInvalidate();
        this.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    /**
     * Stores the id in this class's own field and in the platform field; getId returns this
     * class's field.
     */
    @Override
    public void setId(int id) {
        super.setId(id);
        this.id = id;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path starts at the first point, and each later point adds a cubic from the previous
        // point's right control point to its own left control point; a point equal to the previous
        // one adds nothing.
        path.reset();
        ArrayList<BbKitAnimatedPoint> dotsAnimated = points;

        boolean first = true;
        for (int i = 0; i < dotsAnimated.size(); i++) {

            BbKitAnimatedPoint point = dotsAnimated.get(i);
            if (first) {
                first = false;
                path.moveTo(point.x, point.y);
            } else {
                BbKitAnimatedPoint prevPoint = dotsAnimated.get(i - 1);
                if ((prevPoint.x != point.x) || (prevPoint.y != point.y)) {
                    path.cubicTo(prevPoint.rCPx, prevPoint.rCPy, point.lCPx, point.lCPy, point.x, point.y);
                }
            }
        }

        // Closes the shape with a cubic from the last point back to the first.
        path.cubicTo(dotsAnimated.get(dotsAnimated.size() - 1).rCPx, dotsAnimated.get(dotsAnimated.size() - 1).rCPy,
                dotsAnimated.get(0).lCPx, dotsAnimated.get(0).lCPy, dotsAnimated.get(0).x, dotsAnimated.get(0).y);

        // Drawn in this order: the fill, then the circle outline, then the label or icon, and
        // super.onDraw draws the TextView text on top last.
        canvas.drawPath(path, this.gradientPaint);
        canvas.drawOval(this.ovalRect, this.ovalPaint);

        switch (viewType) {
            case EDIT:
            case VIEW:
                textPaint.setTextAlign(Paint.Align.CENTER);
                // Centres the baseline on the circle: ascent is negative, so with ascent -20 and
                // descent 5 the baseline lies 7.5px below centerY.
                float verticalCenter = ovalRect.centerY() - (this.textPaint.descent() + this.textPaint.ascent()) / 2;
                canvas.drawText(optionText,
                        ovalRect.left + ovalSize / 2,
                        verticalCenter,
                        this.textPaint);
                break;
            case TITLE:
                // The icon is placed at the circle's left and centred vertically in it; since the
                // bitmap is ovalSize square, the offset is normally 0.
                canvas.drawBitmap(this.checkBitmap,
                        ovalRect.left,
                        ovalRect.top + (ovalRect.height() - checkBitmap.getHeight()) / 2,
                        null);
                break;
        }

        super.onDraw(canvas);
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * Toggles first, so the caller's listener sees the new isChecked value; the click event for
     * accessibility is sent only when a caller's listener is set.
     */
    @Override
    public void onClick(View v) {
        this.toggle();
        if (this.clickListener != null) {
            this.clickListener.onClick(this);
            this.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);
        }
    }

    //***********************************************************
    // adding customized logic ...
    // the three modes need the choice view adopt to are
    // EditMode, ViewMode and TitleMode
    // default is edit mode
    // in titleMode, the text means state type correct, wrong or half correct
    // the color of background and icon will change accordingly.
    public ViewType viewType;
    public StateType stateType;

    /**
     * Does not call updateState or invalidate, so the new mode shows after the next setChecked,
     * setStateType or size change; onSizeChanged also reads it to place the circle.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public StateType getStateType() {
        return stateType;
    }

    /**
     * Only affects colours and the icon while in TITLE mode, but refreshes the state and redraws
     * in every mode.
     */
    public void setStateType(StateType stateType) {
        this.stateType = stateType;
        updateState(checked);
        this.postInvalidate();
    }

    public String getOptionText() {
        return optionText;
    }

    /**
     * Does not redraw; the new label appears on the next draw.
     */
    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }


    public enum ViewType {
        EDIT,
        VIEW,
        TITLE
    }

    public enum StateType {
        CORRECT,
        INCORRECT,
        ALMOST
    }


    /**
     * TITLE mode is reported as enabled despite setEnabled(false), and not as checkable; the other
     * modes are reported as checkable with the current checked state.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (viewType == ViewType.TITLE) {
            info.setEnabled(true);
        } else {
            info.setCheckable(true);
            info.setChecked(checked);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (viewType == ViewType.TITLE) {
            event.setEnabled(true);
        } else {
            event.setChecked(checked);
        }
    }
}
