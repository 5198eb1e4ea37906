/*
 * Abstract touch-driven button view: it keeps the shared text, colour, font and paint state, and
 * subclasses supply the hit test, the point reset and the per-x shape update. Each constructor
 * reads the XML attributes once and then calls init, which builds the text and background paints
 * and fits the text to the view width; onSizeChanged runs init again with the real size. onTouch
 * routes each gesture to onDown, onMove, onUp or onCancel. Pressing switches to the pressed
 * colours at 90% font size, and moving rebuilds the subclass points for the finger's x. Releasing
 * inside disables clicking and notifies the AnimationListener instead of calling the stored click
 * listener, which callClick invokes. reset restores the idle paints unless the keep-state
 * attribute is set.
 */
package com.melnofen.android.bbkit.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.annotation.StringRes;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

/**
 * Custom button with built-in animations.
 */
public abstract class BbAnimatedButton extends View implements View.OnTouchListener {

    protected static final int BACKGROUND_COLOR_DEFAULT = 0xFFFFFFFF;
    protected static final int FONT_COLOR_DEFAULT = 0xFF000000;
    protected static final int FONT_SIZE_DEFAULT = 12;
    /**
     * Fallback for the icon width and height attributes when they are absent from the layout.
     */
    protected static final int BUTTON_ICON_SIZE_UNSPECIFIED = -1;

    /**
     * Dash lengths read by the outlined subclass; that subclass passes the space length first in
     * its dash intervals.
     */
    protected static final int BUTTON_DASHED_LINE_LENGTH = 26;
    protected static final int BUTTON_DASHED_SPACE_LENGTH = 10;

    protected float mWidth;
    protected float mHeight;

    protected String mTextOriginal = "";
    /**
     * Derived from mTextOriginal fitted to mWidth by UiUtil.getMeasureText; recomputed by init and
     * every setText overload.
     */
    protected String mTextEllipsized = "";

    /**
     * A paint assigned to mBackgroundPaint or mTextPaint before init is kept and reconfigured;
     * these default instances are used only when the field is still null.
     */
    protected Paint mBackgroundPaintDefault = new Paint();
    protected Paint mBackgroundPaint;
    protected Paint mTextPaintDefault = new Paint();
    protected Paint mTextPaint;

    protected int mFontColor;
    /**
     * Snapshots of the font colours, taken each time init runs.
     */
    protected int mFontColorBackUp;
    protected int mFontPressedColor;
    protected int mFontPressedColorBackUp;

    protected int mBackgroundColor;
    protected int mBackgroundStartColorPressed;
    protected int mBackgroundEndColorPressed;

    protected float mButtonIconWidth;
    protected float mButtonIconHeight;

    protected FontFamily mFontFamily;
    protected FontStyle mFontStyle;
    protected int mFontSize;
    protected float mStrokeWidth;

    /**
     * When true, reset skips rebuilding the paints, so the pressed colours and shrunken text stay
     * after a cancel.
     */
    protected boolean mReleaseKeepState;
    protected static final boolean KEEP_STATE_ON_DEFAULT_DEFAULT = false;

    public AnimationListener animationListener;
    protected Drawable mButtonIconResDrawable;
    protected OnClickListener mOnClickListener;

    public interface AnimationListener {
        void onButtonAnimationStart();
    }

    public BbAnimatedButton(Context context) {
        super(context);
        // In the layout editor no attributes are read and no paints are built.
        if (isInEditMode()) {
            return;
        }
        parseAttributes(context, null, 0);
        init();
    }

    public BbAnimatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        parseAttributes(context, attrs, 0);
        init();
    }

    public BbAnimatedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) {
            return;
        }
        parseAttributes(context, attrs, defStyle);
        init();
    }

    /**
     * Calls the listener stored by setOnClickListener directly; does nothing when none was set.
     */
    public void callClick() {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services see this view as a standard Button.
        return Button.class.getName();
    }

    /**
     * The text paint must be configured before the ellipsis step, because the measurement uses its
     * size and typeface.
     */
    public void init() {
        setOnTouchListener(this);
        mFontColorBackUp = mFontColor;
        mFontPressedColorBackUp = mFontPressedColor;
        initTextPaint();
        initBackgroundPaint();
        // mWidth is 0 until onSizeChanged, so the first call measures against zero width; the call
        // from onSizeChanged measures again against the real width.
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextOriginal, mWidth);
    }

    public void initBackgroundPaint() {
        mBackgroundPaint = mBackgroundPaint == null ? mBackgroundPaintDefault : mBackgroundPaint;
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setAntiAlias(true);
        // Passing the same colour as both gradient ends gives a uniform fill.
        updatePainterShader(mBackgroundPaint, mBackgroundColor, mBackgroundColor, 0);
    }

    public void initTextPaint() {
        mTextPaint = mTextPaint == null ? mTextPaintDefault : mTextPaint;
        // init painter parameters
        mTextPaint.setTextSize(mFontSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mFontColor);
        // onSizeChanged runs init even in the layout editor, where the constructors skipped setup,
        // so the font lookup is guarded here. A null family or style falls back to OPEN_SANS and
        // REGULAR.
        if (!isInEditMode()) {
            mFontFamily = mFontFamily == null ? FontFamily.OPEN_SANS : mFontFamily;
            mFontStyle = mFontStyle == null ? FontStyle.REGULAR : mFontStyle;
            mTextPaint.setTypeface(BbFontTypeFaceUtil.getTypeFace(getContext(), mFontFamily, mFontStyle));
        }
    }

    /** if the point is in the button boundary. */
    public abstract boolean isInButton(float x, float y);

    public boolean isButtonIconSet() {
        return mButtonIconResDrawable != null;
    }

    public void onCancel(float x, float y) {
        reset();
    }

    public void onDown(float x) {
        // Pressed text shrinks to 90%; for example, a 20 px font is drawn at 18 px until reset
        // rebuilds the text paint.
        mTextPaint.setTextSize(mFontSize * 0.9f);
        mTextPaint.setColor(mFontPressedColor);
        updatePainterShader(mBackgroundPaint, mBackgroundStartColorPressed, mBackgroundEndColorPressed, 0);
        // Runs the move step so the subclass shape reacts to the first touch position.
        onMove(x);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClickable(true);
        final String text = mTextOriginal;
        if (!TextUtils.isEmpty(text)) {
            accessibilityNodeInfo.setText(text);
        }
    }

    public void onMove(float x) {
        // Points are reset first, so updateButton always starts from the rest positions rather
        // than from the previous move.
        resetPoints();
        updateButton(x);
    }

    @Override
    public void onPopulateAccessibilityEvent(final AccessibilityEvent accessibilityEvent) {
        super.onPopulateAccessibilityEvent(accessibilityEvent);
        final String text = mTextOriginal;
        if (!TextUtils.isEmpty(text)) {
            accessibilityEvent.getText().add(text);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        mWidth = width;
        mHeight = height;
        init();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int eventAction = event.getAction();
        float x = event.getX();
        float y = event.getY();
        // A non-clickable button declines the event. This includes the state after a successful
        // release, until setClickable or setEnabled(true) restores clicking.
        if (!isClickable()) {
            return false;
        }
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                onDown(x);
                break;
            case MotionEvent.ACTION_UP:
                onUp(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                onMove(x);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancel(x, y);
                break;
        }
        // Every action is consumed while clickable, including ones not handled by the switch
        // above.
        return true;
    }

    public void onUp(float x, float y) {
        // A release inside leaves the pressed paints in place and starts the animation. A release
        // outside restores the idle look through onCancel.
        if (isInButton(x, y)) {
            // disable the button clicking action
            setClickable(false);
            if (animationListener != null) {
                animationListener.onButtonAnimationStart();
            }
        } else {
            onCancel(x, y);
        }
    }

    public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbAnimatedButton);
        // Dimensions are read as whole pixel offsets; an absent font size yields 12 px.
        mFontSize = a.getDimensionPixelOffset(R.styleable.BbAnimatedButton_font_size, FONT_SIZE_DEFAULT);
        mReleaseKeepState = a.getBoolean(R.styleable.BbAnimatedButton_release_keep_state, KEEP_STATE_ON_DEFAULT_DEFAULT);
        mFontColor = a.getColor(R.styleable.BbAnimatedButton_font_color, FONT_COLOR_DEFAULT);
        mButtonIconResDrawable = a.getDrawable(R.styleable.BbAnimatedButton_button_icon_res_drawable);
        // Pressed colours fall back along a chain: the pressed font colour defaults to the font
        // colour, and the pressed background start defaults to the background colour. The pressed
        // end defaults to the pressed start, so a layout with no pressed attributes keeps a flat,
        // unchanged look when pressed.
        mFontPressedColor = a.getColor(R.styleable.BbAnimatedButton_font_color_pressed, mFontColor);
        mBackgroundColor = a.getColor(R.styleable.BbAnimatedButton_background_color, BACKGROUND_COLOR_DEFAULT);
        mBackgroundStartColorPressed = a.getColor(
                R.styleable.BbAnimatedButton_background_start_color_pressed, mBackgroundColor);
        mBackgroundEndColorPressed = a.getColor(
                R.styleable.BbAnimatedButton_background_end_color_pressed, mBackgroundStartColorPressed);
        mButtonIconWidth = a.getDimensionPixelOffset(R.styleable.BbAnimatedButton_button_icon_width, BUTTON_ICON_SIZE_UNSPECIFIED);
        mButtonIconHeight = a.getDimensionPixelOffset(R.styleable.BbAnimatedButton_button_icon_height, BUTTON_ICON_SIZE_UNSPECIFIED);
        mTextOriginal = a.getString(R.styleable.BbAnimatedButton_text);
        mFontFamily = TypefaceHelper.getFontFamilyFromAttributes(a, R.styleable.BbAnimatedButton_font_family);
        mFontStyle = TypefaceHelper.getFontStyleFromAttributes(a, R.styleable.BbAnimatedButton_font_style);
        a.recycle();
    }

    /**
     * Paints are rebuilt before the points are reset and the view is redrawn, so the next draw
     * uses the idle state.
     */
    public void reset() {
        if (!mReleaseKeepState) {
            initTextPaint();
            initBackgroundPaint();
        }
        resetPoints();
        invalidate();
    }

    public abstract void resetPoints();

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /** set the full backgound color. */
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Only the internal background paint changes, not the View background. If the paint does
        // not exist yet, updatePainterShader logs and returns, and init applies the colour later.
        mBackgroundColor = backgroundColor;
        updatePainterShader(mBackgroundPaint, mBackgroundColor, mBackgroundColor, 0);
        invalidate();
    }

    public void setBackgroundColorPressed(int backgroundColor) {
        // Only stored; it takes effect on the next onDown.
        mBackgroundStartColorPressed = backgroundColor;
        mBackgroundEndColorPressed = mBackgroundStartColorPressed;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Enabling also restores clicking and full opacity; disabling blocks touches through
        // onTouch and dims the view to 40% alpha.
        if (enabled) {
            setClickable(true);
            setAlpha(1f);
        } else {
            setClickable(false);
            setAlpha(0.4f);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // A local copy is kept so callClick can invoke it.
        mOnClickListener = l;
    }

    public void setText(String text) {
        mTextOriginal = text;
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextOriginal, mWidth);
        invalidate();
    }

    public void setText(CharSequence text) {
        mTextOriginal = text.toString();
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextOriginal, mWidth);
        invalidate();
    }

    public void setText(@StringRes int resId) {
        // The string is resolved now, and the ellipsis uses the current paint and width.
        mTextOriginal = getResources().getString(resId);
        mTextEllipsized = UiUtil.getMeasureText(mTextPaint, mTextOriginal, mWidth);
        invalidate();
    }

    public void setTextColor(int fontColor) {
        this.mFontColor = fontColor;
        // Unlike the pressed colour, the normal colour is applied to the paint immediately.
        mTextPaint.setColor(fontColor);
        invalidate();
    }

    public void setTextColorPressed(int fontColor) {
        this.mFontPressedColor = fontColor;
        invalidate();
    }

    public abstract void updateButton(float x);

    /**
     * The gradient runs from startAt - mWidth to startAt and repeats mirrored. With a width of 200
     * and startAt 0, it spans -200 to 0, so across the visible 0 to 200 it fades from colorEnd at
     * x = 0 back to colorStart at x = 200.
     */
    public void updatePainterShader(Paint painter, int colorStart, int colorEnd, float startAt) {
        if (painter == null) {
            Logr.debug("Button Painter is null");
            return;
        }
        painter.setShader(new LinearGradient(-mWidth + startAt, 0, startAt, 0,
                colorStart, colorEnd, Shader.TileMode.MIRROR));
    }

}
