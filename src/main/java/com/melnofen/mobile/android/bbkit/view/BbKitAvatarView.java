/*
 * Draws an avatar inside an image view and lets an AvatarHelper decide on each draw whether to
 * show text, a default drawable or the view's own image. Every onDraw recomputes the shared bounds
 * rectangle from the view size, padding and border width. drawBackground, drawableToBitmap and
 * setBitmapShader all read that rectangle, so they give sensible results only after onDraw has
 * filled it. Colors are kept both as ColorStateLists and as the current resolved ints, and
 * drawableStateChanged keeps the ints and paints in step with the view's state. A split mode draws
 * only the left or right half, and a positive custom radius replaces the circle with a rounded
 * rectangle.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;
import com.melnofen.mobile.android.bbkit.util.AvatarHelper;

/**
 * Circular avatar image view; when the circular transformation is off or no helper is set, it
 * draws like a plain AppCompatImageView.
 */
public class BbKitAvatarView
    extends AppCompatImageView
    implements BbKitTypefaceInfo
{
    /**
     * Runs once when the class loads and turns on AppCompat's process-wide support for vector
     * drawables loaded from resources.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Extra drawable state that onCreateDrawableState merges in whenever the helper says text is
     * shown, so selectors can match on it.
     */
    public static final int[] stateShowText = {R.attr.bbkit_state_show_text};

    public static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    /**
     * State list that borderColor is resolved from; borderColor holds the value for the current
     * drawable state, and a value of 0 skips the border.
     */
    public ColorStateList borderColors;

    public int borderColor;

    @Px
    public int borderWidth;

    /**
     * Resolved into fillColor; a fillColor of 0 means no background fill is drawn.
     */
    public ColorStateList fillColors;

    public int fillColor;

    /**
     * Chooses full, left-half or right-half drawing, and also decides whether setRawTextSize
     * writes textSize or splitTextSize.
     */
    public SplitMode splitImage = SplitMode.IMAGE_SPLIT_NONE;

    public ColorStateList textColors;

    public int textColor;

    /**
     * Text size in px for full mode; splitTextSize is used instead whenever splitImage is not
     * IMAGE_SPLIT_NONE.
     */
    public float textSize;

    public float splitTextSize;

    /**
     * Drawn when the helper asks for the default drawable, and in the rounded-rectangle branch
     * when no remove-profile image is shown.
     */
    public Drawable defaultSingleDrawable;

    public Drawable defaultMultipleDrawable;

    /**
     * The data used for display the avatar
     */
    public Avatar avatar;

    /**
     * The helper used for display the avatar
     */
    public AvatarHelper helper;

    public TextPaint textPaint;

    public Paint borderPaint;

    public Paint fillPaint;

    public Paint imagePaint;

    /**
     * Reused by setBitmapShader and reset to identity before each use.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Image area inside the padding and border, rewritten at the start of every onDraw.
     */
    public Rect bounds;

    public boolean enableCircularTransformation = true;

    public boolean forceRefresh = false;

    /**
     * Any value above 0 makes onDraw draw a rounded rectangle with this corner radius instead of a
     * circle, and it then draws no border or text.
     */
    public int customRadius = 0;

    /////////////////////////////////////////////////////////////////////
    // Constructor methods
    /////////////////////////////////////////////////////////////////////

    public BbKitAvatarView(Context context)
    {
        super(context);
        // Every constructor ends in init, which builds the paints and reads the attributes.
        init(context, null, 0);
    }

    public BbKitAvatarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BbKitAvatarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /////////////////////////////////////////////////////////////////////
    // Override methods
    /////////////////////////////////////////////////////////////////////

    @Override
    public void drawableStateChanged()
    {
        super.drawableStateChanged();

        // Pushes the new drawable state into both default drawables and re-resolves the three
        // color lists, invalidating only when something changed. The fill color is not copied into
        // fillPaint here because it is set on the paint just before each fill.
        if (defaultSingleDrawable != null && defaultSingleDrawable.isStateful()) {
            final boolean changed = defaultSingleDrawable.setState(getDrawableState());
            if (changed) {
                invalidate();
            }
        }

        if (defaultMultipleDrawable != null && defaultMultipleDrawable.isStateful()) {
            final boolean changed = defaultMultipleDrawable.setState(getDrawableState());
            if (changed) {
                invalidate();
            }
        }

        if (borderColors != null && borderColors.isStateful()) {
            // 0 (transparent) is used when no entry matches the state.
            final int newPressedColor = borderColors.getColorForState(getDrawableState(), 0);
            if (newPressedColor != borderColor) {
                borderColor = newPressedColor;
                borderPaint.setColor(borderColor);
                invalidate();
            }
        }

        if (fillColors != null && fillColors.isStateful()) {
            final int newPressedColor = fillColors.getColorForState(getDrawableState(), 0);
            if (newPressedColor != fillColor) {
                fillColor = newPressedColor;
                invalidate();
            }
        }

        if (textColors != null && textColors.isStateful()) {
            final int newPressedColor = textColors.getColorForState(getDrawableState(), 0);
            if (newPressedColor != textColor) {
                textColor = newPressedColor;
                textPaint.setColor(textColor);
                invalidate();
            }
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace)
    {
        // Asks for one more slot than the caller needs; mergeDrawableStates fills that slot with
        // stateShowText.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // helper is null until init sets it, so the extra state is skipped before then.
        if (helper != null && helper.shouldShowText(avatar, this)) {
            mergeDrawableStates(drawableState, stateShowText);
        }
        return drawableState;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        if (!enableCircularTransformation || helper == null) {
            super.onDraw(canvas);
            return;
        }

        final int paddingStart = getPaddingStart();
        final int paddingEnd = getPaddingEnd();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        // Worked example: a 120x100 view with no padding and borderWidth 2 gives contentWidth 120,
        // contentHeight 100 and radius 100, which is the side of the largest square, not half of
        // it.
        final int contentWidth = getWidth() - paddingStart - paddingEnd;
        final int contentHeight = getHeight() - paddingTop - paddingBottom;
        final int radius = Math.min(contentWidth, contentHeight);

        // In right-to-left layouts the start padding sits on the right, so the left offset is the
        // end padding.
        final int leftOffsetX = BbRtlUtil.isRtl(getContext()) ? paddingEnd : paddingStart;
        // Continuing the example: startX = 0 + (120 - 100) / 2 + 2 = 12 and startY = 2. That gives
        // bounds 12,2 to 108,98, a 96px square centred in the view with room left around it for
        // the border.
        final int startX = leftOffsetX + ((contentWidth - radius) / 2) + borderWidth;
        final int startY =
            paddingTop + ((contentHeight - radius) / 2) + borderWidth;

        bounds.left = startX;
        bounds.top = startY;
        bounds.right = startX + radius - borderWidth * 2;
        bounds.bottom = startY + radius - borderWidth * 2;

        // Rounded-rectangle branch: it draws only fill and image, with no border or text, then
        // returns.
        if (customRadius > 0) {
            Drawable drawable;

            // When the helper reports the remove-profile case, the view's own image is drawn
            // without fill; otherwise the default single drawable is drawn over the fill.
            if (helper.shouldShowRemoveProfile(avatar)) {
                drawable = getDrawable();
            } else {
                drawable = defaultSingleDrawable;

                if (fillColor != 0) {
                    fillPaint.setColor(fillColor);
                    fillPaint.setAlpha(getEnableAlpha());
                    canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, customRadius, customRadius,
                        fillPaint);
                }
            }

            if (drawable != null) {
                // Draw Image
                imagePaint.setColor(fillColor);
                // The shader, not the paint color, supplies the pixels, scaled to cover bounds.
                setBitmapShader(drawableToBitmap(drawable));
                imagePaint.setAlpha(getEnableAlpha());
                canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, customRadius,
                    customRadius,
                    imagePaint);
            }

            return;
        }

        // Max circle radius
        final int drawRadius = Math.min(bounds.width(), bounds.height()) / 2;

        // drawRadius is half the smaller side of bounds; in the 96px example it is 48, around the
        // centre 60,50.
        final int centerX = bounds.centerX();
        final int centerY = bounds.centerY();

        // Draw Border
        if (borderWidth > 0 && borderColor != 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so a radius of drawRadius + borderWidth / 2 puts
            // the stroke's inner edge at drawRadius, touching the image: 48 + 1 = 49 with width 2
            // covers 48 to 50.
            canvas.drawCircle(centerX, centerY, drawRadius + borderWidth * 0.5f, borderPaint);
        }

        // Draw Text
        if (helper.shouldShowText(avatar, this)) {
            // Precedence is text first, then the default drawable, then the image, and each branch
            // returns.
            drawBackground(centerX, centerY, drawRadius, canvas);

            if (splitImage == SplitMode.IMAGE_SPLIT_NONE) {
                textPaint.setTextSize(textSize);
            } else {
                textPaint.setTextSize(splitTextSize);
            }
            CharSequence rawText = helper.getText(avatar, this);
            final String text;
            // An empty or null text from the helper is drawn as a question mark.
            if (TextUtils.isEmpty(rawText)) {
                text = "?";
            } else {
                text = rawText.toString();
            }
            // A disabled view tints the text; an enabled view clears any earlier filter by setting
            // null.
            textPaint.setColorFilter(getEnableColorFilter());
            // Divisor for the horizontal text offset, depending on the split mode
            final float textPercentage;
            if (splitImage == SplitMode.IMAGE_SPLIT_NONE) {
                textPercentage = 2.00f;
            } else if (splitImage == SplitMode.IMAGE_SPLIT_LEFT) {
                textPercentage = 3.90f;
            } else {
                textPercentage = 1.25f;
            }
            // With bounds 100 wide and text 20 wide, the free 80px gives offsets of 40 (centred),
            // about 20.5 for the left split and 64 for the right split.
            final float textX = bounds.left + (bounds.width() - textPaint.measureText(text)) / textPercentage;
            // Ascent is negative, so subtracting descent + ascent centres the glyph box
            // vertically; with height 100, ascent -30 and descent 8 the baseline lands at top +
            // (100 + 22) / 2 = top + 61.
            final float textY = bounds.top + (bounds.height() - (textPaint.descent() + textPaint.ascent())) / 2;
            canvas.drawText(text, textX, textY, textPaint);
            return;
        }

        // Draw default drawable if necessary
        if (helper.shouldShowDefaultDrawable(avatar, this)) {
            drawBackground(centerX, centerY, drawRadius, canvas);

            // The drawable is centred on the bounds centre and given the full bounds size in every
            // mode; only the clip limits it to one half.
            float left = centerX;
            float top = centerY;

            Drawable drawable = defaultSingleDrawable;
            if (drawable != null) {
                // Split modes clip to half the bounds width, measured from the bounds' left edge;
                // the right half also leaves a 3dp gap.
                canvas.save();
                if (splitImage == SplitMode.IMAGE_SPLIT_LEFT) {
                    canvas.clipRect(this.bounds.left, this.bounds.top, this.bounds.left + this.bounds.width() / 2, this.bounds.bottom);
                } else if (splitImage == SplitMode.IMAGE_SPLIT_RIGHT) {
                    // The 3dp gap is converted to pixels on each draw, so it scales with screen
                    // density.
                    int padding = PixelUtil.getPXFromDIP(getContext(), 3);
                    canvas.clipRect(this.bounds.left + this.bounds.width() / 2 + padding, this.bounds.top, this.bounds.right, this.bounds.bottom);
                }
                drawable.setBounds((int) (left - this.bounds.width() * 0.5f), (int) (top - this.bounds.height() * 0.5f),
                    (int) (left + this.bounds.width() * 0.5f), (int) (top + this.bounds.height() * 0.5f));
                drawable.setColorFilter(getEnableColorFilter());
                drawable.draw(canvas);
                // This restore pairs with the save above, so the clip does not carry over into
                // later drawing.
                canvas.restore();
            }
            return;
        }

        // Draw Image
        Drawable drawable = getDrawable();

        // With no drawable, nothing is drawn in this last case.
        if (drawable != null) {
            setBitmapShader(drawableToBitmap(drawable));
            imagePaint.setAlpha(getEnableAlpha());

            if (splitImage == SplitMode.IMAGE_SPLIT_NONE) {
                canvas.drawCircle(centerX, centerY, drawRadius, imagePaint);
            } else {
                // Angles are in degrees, clockwise from three o'clock. The left half starts at 92
                // and sweeps 176 to 268, and the right half runs from 272 to 88, leaving a
                // 2-degree gap at top and bottom. With useCenter false, the filled arc is closed
                // by its chord, which gives a half disc.
                canvas.drawArc(new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom),
                    splitImage == SplitMode.IMAGE_SPLIT_LEFT ? 92 : 272, 176, false, imagePaint);
            }
            return;
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (helper != null) {
            // Stops pending display work while the view is off screen; onAttachedToWindow restarts
            // it.
            helper.cancelDisplay();
        }
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Only a display cancelled by detaching is restarted, by passing the same avatar in again.
        if (helper != null && helper.isDisplayCanceled()) {
            setAvatar(avatar);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast expects the state produced by onSaveInstanceState.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Null color lists fall back to the resource defaults inside the setters.
        setBorderColor(ss.borderColors);
        setBorderWidth(ss.borderWidth);
        setFillColor(ss.fillColors);
        setTextColor(ss.textColors);
        // The saved size is the normal text size, so it is restored to textSize in every mode.
        textSize = ss.textSize;
        invalidate();
        setEnableCircularTransformation(ss.enableCircularTransformation);
        setForceRefresh(ss.forceRefresh);
        // The avatar goes last, so the helper displays it with the restored colors and flags
        // already in place.
        setAvatar(ss.avatar);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Only the fields below are saved; split mode, split text size and custom radius come back
        // from the layout attributes in init.
        Parcelable superState = super.onSaveInstanceState();

        SavedState ss = new SavedState(superState);

        ss.borderColors = borderColors;
        ss.borderWidth = borderWidth;
        ss.fillColors = fillColors;
        ss.textColors = textColors;
        ss.textSize = textSize;
        ss.enableCircularTransformation = enableCircularTransformation;
        ss.forceRefresh = forceRefresh;
        ss.avatar = avatar;

        return ss;
    }

    /////////////////////////////////////////////////////////////////////
    // Other methods
    /////////////////////////////////////////////////////////////////////

    public Avatar getAvatar()
    {
        if (avatar != null) {
            // Returns clone() of the stored avatar, or null when none is set.
            return avatar.clone();
        }
        return null;
    }

    public void setAvatar(@Nullable Avatar avatar)
    {
        this.avatar = avatar;
        // During init the avatar is set before any helper exists, so at that point it is only
        // stored.
        if (helper != null) {
            helper.setAvatar(this.avatar, this);
        }
    }

    @ColorInt
    public int getBorderColor()
    {
        return borderColor;
    }

    public void setBorderColor(final ColorStateList colors)
    {
        ColorStateList resetColors = colors;
        // Null falls back to the bbkit_avatar_border color list.
        if (resetColors == null) {
            resetColors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_avatar_border);
        }
        borderColors = resetColors;

        // 0 is the fallback when no state matches; init never calls this setter, so borderColor
        // stays 0, and no border is drawn, until a color is set or restored.
        final int newColor = borderColors.getColorForState(getDrawableState(), 0);

        if (newColor != borderColor) {
            borderColor = newColor;
            borderPaint.setColor(borderColor);
            invalidate();
        }
    }

    public void setBorderColor(@ColorInt final int aColor)
    {
        // A single color becomes a state list that returns it for every state.
        setBorderColor(ColorStateList.valueOf(aColor));
    }

    public ColorStateList getBorderColors()
    {
        return borderColors;
    }

    @Px
    public int getBorderWidth()
    {
        return borderWidth;
    }

    public void setBorderWidth(@Px final int aBorderWidth)
    {
        if (borderWidth == aBorderWidth) {
            return;
        }

        borderWidth = aBorderWidth;
        invalidate();
    }

    @ColorInt
    public int getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(final ColorStateList colors)
    {
        ColorStateList resetColors = colors;
        if (resetColors == null) {
            // Null falls back to the bbkit_white color list.
            resetColors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_white);
        }
        fillColors = resetColors;

        final int newColor = fillColors.getColorForState(getDrawableState(), 0);

        if (newColor != fillColor) {
            // fillPaint is not touched here; its color is applied just before each fill.
            fillColor = newColor;
            invalidate();
        }
    }

    public void setFillColor(@ColorInt final int aColor)
    {
        setFillColor(ColorStateList.valueOf(aColor));
    }

    public ColorStateList getFillColors()
    {
        return fillColors;
    }

    @ColorInt
    public int getTextColor()
    {
        return textColor;
    }

    public void setTextColor(final ColorStateList colors)
    {
        ColorStateList resetColors = colors;
        if (resetColors == null) {
            // Null falls back to bbkit_white here as well.
            resetColors = ContextCompat.getColorStateList(getContext(), R.color.bbkit_white);
        }
        textColors = resetColors;

        final int newColor = textColors.getColorForState(getDrawableState(), 0);

        if (newColor != textColor) {
            textColor = newColor;
            textPaint.setColor(textColor);
            invalidate();
        }
    }

    public void setTextColor(@ColorInt final int aColor)
    {
        setTextColor(ColorStateList.valueOf(aColor));
    }

    public ColorStateList getTextColors()
    {
        return textColors;
    }

    public float getTextSize()
    {
        return textSize;
    }

    public void setTextSize(int unit, float size)
    {
        Context c = getContext();
        Resources r;

        // Without a context, the system resources and their display metrics are used for the
        // conversion.
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }

        // Example: 14 sp at a scaled density of 3 becomes 42 px.
        setRawTextSize(TypedValue.applyDimension(unit, size, r.getDisplayMetrics()));

    }

    public void setTextSize(float size)
    {
        // A plain float is taken as sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AvatarHelper getHelper()
    {
        return helper;
    }

    public void setHelper(@NonNull final AvatarHelper aHelper)
    {
        // Null and the current helper are ignored; a new helper is handed the current avatar
        // straight away.
        if (aHelper == null || helper == aHelper) {
            return;
        }

        helper = aHelper;
        setAvatar(avatar);
    }

    private int getEnableAlpha()
    {
        // 102 out of 255 is 40 percent opacity, used for the disabled look.
        return isEnabled() ? 255 : 102;
    }

    private ColorFilter getEnableColorFilter()
    {
        // SRC_ATOP paints the filter color over the drawn pixels and keeps their alpha; a new
        // filter is built on each call.
        return isEnabled() ? null : new PorterDuffColorFilter(getResources().getColor(R.color.bbkit_avatar_text_filter_color), PorterDuff.Mode.SRC_ATOP);
    }

    public boolean getEnableCircularTransformation()
    {
        return enableCircularTransformation;
    }

    public void setEnableCircularTransformation(boolean enableCircularTransformation)
    {
        if (this.enableCircularTransformation == enableCircularTransformation) {
            return;
        }

        this.enableCircularTransformation = enableCircularTransformation;
        invalidate();
    }

    public final void init(Context context, AttributeSet attrs, int defStyle)
    {
        // In the layout editor nothing is built, helper stays null and onDraw falls back to plain
        // image view drawing.
        if (isInEditMode()) {
            return;
        }

        bounds = new Rect();

        // The paints are built before any setter runs, because setTextColor writes to textPaint.
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // The avatar is set to null before the helper, so setHelper passes that null avatar on.
        setAvatar(null);
        setHelper(new AvatarHelper());

        // Load attributes
        final TypedArray a =
            context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitAvatarView, defStyle,
                R.style.BbKit_AvatarViewStyle);
        try {
            borderWidth = a.getDimensionPixelSize(R.styleable.BbKitAvatarView_bbkitBorderWidth, 0);
            // The attribute integer indexes SplitMode by ordinal, so attribute values must follow
            // the enum order 0, 1, 2.
            splitImage = SplitMode.values()[a.getInt(R.styleable.BbKitAvatarView_bbkitSplitImage, 0)]; // default is IMAGE_SPLIT_NONE(0)
            setFillColor(a.getColorStateList(R.styleable.BbKitAvatarView_bbkitFillColor));
            setTextColor(a.getColorStateList(R.styleable.BbKitAvatarView_android_textColor));
            // The default is 14sp, rounded to the nearest pixel by adding 0.5 before truncating.
            textSize = a.getDimensionPixelSize(R.styleable.BbKitAvatarView_android_textSize,
                (int) (PixelUtil.getPxFromSP(context, 14) + 0.5f));

            // The typeface methods below all go through this helper, so they need init to have
            // run.
            mTypefaceHelper = new BbKitTypefaceHelper(context, new TypefaceRunnable(this, 1));
            mTypefaceHelper.setTypefaceFromAttrs(a, R.styleable.BbKitAvatarView_bbkitFontFamily,
                R.styleable.BbKitAvatarView_bbkitFontStyle);

            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null) {
                Logr.debug("AvatarView", "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }

            // Missing attributes fall back to the kit's own default drawables.
            defaultSingleDrawable =
                ContextCompat.getDrawable(context, a.getResourceId(R.styleable.BbKitAvatarView_bbkitSrcDefaultSingle,
                    R.drawable.bbkit_avatar_new_default));
            defaultMultipleDrawable =
                ContextCompat.getDrawable(context, a.getResourceId(R.styleable.BbKitAvatarView_bbkitSrcDefaultMultiple,
                    R.drawable.bbkit_avatar_multiple_default));

            enableCircularTransformation = a.getBoolean(R.styleable.BbKitAvatarView_bbkitEnableCircularTransformation, enableCircularTransformation);

            customRadius = a.getInt(R.styleable.BbKitAvatarView_bbkitCustomRadius, customRadius);
        } finally {
            // recycle sits in finally, so the typed array is returned even if reading an attribute
            // throws.
            a.recycle();
        }

    }

    public final Bitmap drawableToBitmap(Drawable drawable)
    {
        // A bitmap drawable's own bitmap is used as it is, without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        Bitmap bitmap;

        if (drawable instanceof ColorDrawable) {
            // A color drawable is one flat color, so a 2x2 bitmap is enough; the shader's scale
            // and CLAMP mode spread it over the whole shape.
            bitmap = Bitmap.createBitmap(2, 2, bitmapConfig);
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            // Drawables without an intrinsic size report -1, so the current bounds size is used
            // instead; this depends on onDraw having set bounds, and createBitmap rejects a zero
            // width or height.
            intrinsicWidth = intrinsicWidth > 0 ? intrinsicWidth : bounds.width();
            intrinsicHeight = intrinsicHeight > 0 ? intrinsicHeight : bounds.height();

            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, bitmapConfig);
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public final void setBitmapShader(Bitmap bitmap)
    {
        Shader imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale;
        float dx = 0;
        float dy = 0;

        // Clears the previous transform, so scale and translate start from identity.
        matrix.set(null);

        float bitmapBoundsHeight = bounds.height();
        float bitmapBoundsWidth = bounds.width();

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Scales the bitmap so it covers bounds and centres the overflow. Example: a 200x100
        // bitmap in 96x96 bounds gives 200*96 > 96*100, so scale = 0.96 and dx = (96 - 192) / 2 =
        // -48, cropping 48px from each side.
        if (bitmapWidth * bitmapBoundsHeight > bitmapBoundsWidth * bitmapHeight) {
            scale = bitmapBoundsHeight / (float) bitmapHeight;
            dx = (bitmapBoundsWidth - bitmapWidth * scale) * 0.5f;
        } else {
            scale = bitmapBoundsWidth / (float) bitmapWidth;
            dy = (bitmapBoundsHeight - bitmapHeight * scale) * 0.5f;
        }

        matrix.setScale(scale, scale);
        // The translation is applied after scaling and includes bounds.left and top, because the
        // shader works in canvas coordinates.
        matrix.postTranslate(dx + bounds.left, dy + bounds.top);

        imageShader.setLocalMatrix(matrix);

        // Each call builds a new shader and replaces the old one on imagePaint.
        imagePaint.setShader(imageShader);
    }

    public final void drawBackground(int centerX, int centerY, int drawRadius,
        final Canvas canvas)
    {
        // Nothing is filled for a zero radius or a fully transparent fill color; split modes fill
        // the same half-disc segments as the image arcs.
        if (drawRadius > 0 && fillColor !=  0) {
            fillPaint.setColor(fillColor);
            fillPaint.setAlpha(getEnableAlpha());
            if (splitImage == SplitMode.IMAGE_SPLIT_NONE) {
                canvas.drawCircle(centerX, centerY, drawRadius, fillPaint);
            } else {
                canvas.drawArc(new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom),
                    splitImage == SplitMode.IMAGE_SPLIT_LEFT ? 92 : 272, 176, false, fillPaint);
            }
        }
    }

    public void setDefaultMultipleDrawable(Drawable defaultMultipleDrawable)
    {
        // Only stores the drawable; no redraw happens, and its state is synced at the next
        // drawableStateChanged.
        this.defaultMultipleDrawable = defaultMultipleDrawable;
    }

    public boolean shouldShowRemoveProfile()
    {
        // Needs helper to be set, which init does outside edit mode.
        return helper.shouldShowRemoveProfile(avatar);
    }

    public void setRawTextSize(float textSize)
    {
        // Which size is written depends on the current split mode, so a size set before splitImage
        // changes ends up in the other field.
        if (splitImage != SplitMode.IMAGE_SPLIT_NONE) {
            if (this.splitTextSize == textSize) {
                return;
            }
            this.splitTextSize = textSize;
        } else {
            if (this.textSize == textSize) {
                return;
            }
            this.textSize = textSize;
        }
        invalidate();
    }

    public void setSplitTextSize(int splitTextSize) {
        // Stores the size without invalidating; the next draw picks it up.
        this.splitTextSize = splitTextSize;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        // Only stored and carried through saved state; it triggers no redraw.
        this.forceRefresh = forceRefresh;
    }

    /////////////////////////////////////////////////////////////////////
    // Implements interfaces of
    // com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo
    /////////////////////////////////////////////////////////////////////

    protected BbKitTypefaceHelper mTypefaceHelper;

    @Override
    public void setTypeface(@Nullable BbKitFontFamily family, @Nullable BbKitFontStyle style)
    {
        mTypefaceHelper.setTypeface(family, style);
    }

    @Nullable
    @Override
    public BbKitFontFamily getFontFamily()
    {
        return mTypefaceHelper.getFontFamily();
    }

    @Override
    public void setFontFamily(@Nullable BbKitFontFamily family)
    {
        mTypefaceHelper.setFontFamily(family);
    }

    @Nullable
    @Override
    public BbKitFontStyle getFontStyle()
    {
        return mTypefaceHelper.getFontStyle();
    }

    @Override
    public void setFontStyle(@Nullable BbKitFontStyle style)
    {
        mTypefaceHelper.setFontStyle(style);
    }

    @Nullable
    @Override
    public Typeface getTypeface()
    {
        // The typeface is read from textPaint, not from the typeface helper.
        return textPaint.getTypeface();
    }

    /////////////////////////////////////////////////////////////////////
    // Inner classes
    /////////////////////////////////////////////////////////////////////

    public static class SavedState
        extends BaseSavedState
    {
        public static final Creator<SavedState> CREATOR = new AvatarSavedStateCreator();

        /**
         * Mirrors the view fields copied in onSaveInstanceState.
         */
        public ColorStateList borderColors;

        public int borderWidth;

        public ColorStateList fillColors;

        public ColorStateList textColors;

        public float textSize;

        public boolean enableCircularTransformation;

        public Avatar avatar;

        public boolean forceRefresh;

        public SavedState(Parcel source)
        {
            super(source);
        }

        public SavedState(Parcelable state)
        {
            super(state);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags)
        {
            // The field order here fixes the order any reader of the parcel must follow; each
            // boolean is written as one byte, 1 for true.
            super.writeToParcel(out, flags);

            out.writeParcelable(borderColors, flags);
            out.writeInt(borderWidth);
            out.writeParcelable(fillColors, flags);
            out.writeParcelable(textColors, flags);
            out.writeFloat(textSize);
            out.writeByte((byte) (enableCircularTransformation ? 0x01 : 0x00));
            out.writeByte((byte) (forceRefresh ? 0x01 : 0x00));
            out.writeParcelable(avatar, flags);
        }
    }

    /**
     * init picks the mode by the ordinal of the bbkitSplitImage attribute, so the order of the
     * constants matters.
     */
    public enum SplitMode {
        IMAGE_SPLIT_NONE,
        IMAGE_SPLIT_LEFT,
        IMAGE_SPLIT_RIGHT,
    }
}
