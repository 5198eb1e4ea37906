/*
 * Draws a circular avatar inside the view's padding from two layers of state: the data (urls,
 * initials and end count) and InternalState (the bitmaps held so far for the single, start and end
 * parts). Setters change the data, drop the matching bitmap and start a load through the universal
 * image loader, giving a BbAvatarImageListener this view and the part. setBitmap stores a bitmap
 * per part and redraws with postInvalidate. onDraw clips to the circle and chooses the split
 * layout first, then a single picture or initial, then the default look, and strokes the border
 * last. Subclasses supply the data type through getNewDefaultData and getCopyOf.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnofen.android.bbkit.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Objects;

/**
 * A round avatar of the older kit. It shows one person (a picture, or the initials when there is
 * no picture) or two people side by side: a start half and an end half, where the end half may
 * show how many more people there are ("+2"). Pictures are loaded from their urls by the image
 * loader; what the avatar shows is kept in its data (T), which subclasses extend.
 */
public abstract class AbstractBbAvatar<T extends AbstractBbAvatar.BbAvatarData> extends View {

    /**
     * What the avatar shows when it has neither a picture nor initials: the default person picture
     * (PHOTO) or an empty circle (NOT_ASSIGNED).
     */
    public enum AvatarStyle {
        PHOTO, NOT_ASSIGNED
    }

    /**
     * The part of the avatar a picture belongs to.
     */
    public enum BbAvatarType {
        /**
         * setBitmap stores SINGLE through its default branch, so any part other than START or END
         * lands in singleBitmap.
         */
        SINGLE, START, END
    }

    /**
     * Fill of any part drawn without a picture, whether or not initials or a "+count" are written
     * over it.
     */
    private static final int INITIALS_BACKGROUND = 0xFF8C8C8C;
    /**
     * Fill of the default look; with the PHOTO style the default picture is drawn over it.
     */
    private static final int EMPTY_BACKGROUND = 0xFFE5E5E5;

    /**
     * Construction and setData replace a null with getNewDefaultData(), so the setters below write
     * into it without a null check.
     */
    public T mAvatarData;
    /**
     * setData replaces this object instead of clearing it; the part setters reset only their own
     * bitmap and flag.
     */
    public InternalState mInternalState = new InternalState();
    public AvatarStyle mDefaultAvatarStyle = AvatarStyle.PHOTO;

    public int mBorderColor = Color.WHITE;
    /**
     * Zero unless bb_border_width sets it, and onDraw draws no border at zero.
     */
    public int mBorderWidth;
    /**
     * The paints are made once in init and reused on every draw; drawPart changes the fill colour
     * and text size in place.
     */
    public Paint mFillPaint;
    public Paint mTextPaint;
    public Paint mBorderPaint;

    public AbstractBbAvatar(Context context) {
        this(context, (AttributeSet) null);
    }

    public AbstractBbAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractBbAvatar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, null);
    }

    public AbstractBbAvatar(Context context, T data) {
        this(context, null, 0, data);
    }

    /**
     * A null data gets the subclass's default data. init runs before the xml attributes are read,
     * so readParamAttribute already finds the paints and the data.
     */
    public AbstractBbAvatar(Context context, AttributeSet attrs, int defStyle, T data) {
        super(context, attrs, defStyle);
        mAvatarData = data != null ? data : getNewDefaultData();
        init();
        // Without attrs, as when built from code, the border keeps its white colour and zero
        // width.
        if (attrs != null) {
            readParamAttribute(context, attrs);
        }
    }

    /**
     * A new data object with nothing set.
     */
    public abstract T getNewDefaultData();

    /**
     * A new data object equal to the one given.
     */
    public abstract T getCopyOf(T previousData);

    /**
     * White, centred text makes drawText's x the middle of a part, and the stroke-only border
     * paint makes drawOval draw a ring.
     */
    public void init() {
        mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Reads the border (bb_border_color, bb_border_width) from xml.
     */
    public void readParamAttribute(Context context, AttributeSet attrs) {
        // The current field values are the fallbacks for attributes the xml leaves out, and
        // finally recycles the TypedArray even when reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BbAvatar);
        try {
            mBorderColor = a.getColor(R.styleable.BbAvatar_bb_border_color, mBorderColor);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.BbAvatar_bb_border_width, mBorderWidth);
        } finally {
            a.recycle();
        }
    }

    public InternalState getInternalState() {
        return mInternalState;
    }

    public T getData() {
        return mAvatarData;
    }

    /**
     * Shows a copy of the data, loading its pictures again.
     */
    public void setData(T data) {
        mAvatarData = data == null ? getNewDefaultData() : getCopyOf(data);
        // A fresh state drops every bitmap of the old data before loadPictures asks for the new
        // urls; a part with an empty url stays without a picture.
        mInternalState = new InternalState();
        loadPictures();
        invalidate();
    }

    public void setDefaultAvatarStyle(AvatarStyle style) {
        mDefaultAvatarStyle = style == null ? AvatarStyle.PHOTO : style;
        invalidate();
    }

    // region single avatar

    public void setSingleAvatar(String url) {
        // Keeps the current single initial while swapping the url.
        setSingleAvatar(url, mAvatarData.singleInitial);
    }

    public void setSingleAvatar(String url, String initial) {
        // Clearing the split fields makes isSplit false so onDraw uses the single layout; the old
        // bitmap is dropped first, so the initial or the default shows until a SINGLE bitmap is
        // set.
        mAvatarData.clearSplit();
        mAvatarData.singleUrl = url;
        mAvatarData.singleInitial = initial;
        mInternalState.singleBitmap = null;
        load(url, BbAvatarType.SINGLE);
        invalidate();
    }

    public void setSingleInitial(String initial) {
        // Keeps singleUrl and any single bitmap, and drawPart prefers a bitmap over the initial.
        mAvatarData.clearSplit();
        mAvatarData.singleInitial = initial;
        invalidate();
    }

    public void setSingleBitmapAvatar(Bitmap bitmap) {
        mAvatarData.clearSplit();
        mAvatarData.singleUrl = null;
        // With autoRecycle false the view holds the caller's own bitmap; if it is recycled,
        // drawPart falls back to the grey fill.
        setBitmap(bitmap, BbAvatarType.SINGLE, true, false);
    }

    // endregion

    // region split avatar

    public void setStartAvatar(String url) {
        setStartAvatar(url, mAvatarData.startInitials);
    }

    public void setStartAvatar(String url, String initials) {
        // Setting any start field makes isSplit true, so the two halves are drawn even while the
        // single fields are still set.
        mAvatarData.startUrl = url;
        mAvatarData.startInitials = initials;
        mInternalState.startBitmap = null;
        mInternalState.mIsStartBitmapAvailable = false;
        load(url, BbAvatarType.START);
        invalidate();
    }

    public void setStartInitials(String initials) {
        mAvatarData.startInitials = initials;
        invalidate();
    }

    public void setEndAvatar(String url) {
        setEndAvatar(url, mAvatarData.endInitials);
    }

    public void setEndAvatar(String url, String initials) {
        mAvatarData.endUrl = url;
        mAvatarData.endInitials = initials;
        mInternalState.endBitmap = null;
        mInternalState.mIsEndBitmapAvailable = false;
        load(url, BbAvatarType.END);
        invalidate();
    }

    public void setEndInitials(String initials) {
        mAvatarData.endInitials = initials;
        invalidate();
    }

    /**
     * How many people the end half stands for; above one, the end half shows "+count".
     */
    public void setEndCount(int count) {
        // Any count above zero makes isSplit true. With 0 or 1 the end half shows endInitials or
        // the end picture; with 3 it shows "+3" on grey and ignores the end picture.
        mAvatarData.endCount = count;
        invalidate();
    }

    // endregion

    /**
     * Keeps the bitmap for the given part and redraws. forceRound is always honoured (the avatar
     * is round); with autoRecycle the bitmap is copied, so the caller may recycle it.
     */
    public void setBitmap(Bitmap bitmap, BbAvatarType type, boolean forceRound, boolean autoRecycle) {
        // With autoRecycle a non-null bitmap is stored as an immutable ARGB_8888 copy, so the
        // caller recycling its own bitmap afterwards leaves the avatar intact.
        Bitmap kept = bitmap != null && autoRecycle ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : bitmap;
        switch (type) {
            case START:
                mInternalState.startBitmap = kept;
                // A null bitmap marks the part unavailable, and the part falls back to its
                // initials.
                mInternalState.mIsStartBitmapAvailable = kept != null;
                break;
            case END:
                mInternalState.endBitmap = kept;
                mInternalState.mIsEndBitmapAvailable = kept != null;
                break;
            default:
                mInternalState.singleBitmap = kept;
                break;
        }
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    private void loadPictures() {
        load(mAvatarData.singleUrl, BbAvatarType.SINGLE);
        load(mAvatarData.startUrl, BbAvatarType.START);
        load(mAvatarData.endUrl, BbAvatarType.END);
    }

    private void load(String url, BbAvatarType type) {
        // A null or empty url, or an image loader not yet initialised, starts no load; a part
        // whose bitmap a setter just dropped then shows its initials or the default.
        if (TextUtils.isEmpty(url) || !ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoader.getInstance().loadImage(url, new BbAvatarImageListener(this, type));
    }

    // region drawing

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is a square of the smaller padded side at the padded top-left. For example,
        // 100x60 with 10 padding all round gives size 40 and the circle (10,10)-(50,50).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn before layout, or when padding takes all the space.
        if (size <= 0) {
            return;
        }
        RectF circle = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + size, getPaddingTop() + size);
        Path clip = new Path();
        clip.addOval(circle, Path.Direction.CW);
        canvas.save();
        // Everything up to restore is clipped to the circle, so the rectangles filled by drawPart
        // and drawDefault come out round.
        canvas.clipPath(clip);
        // Split wins over single, so data with both single and split fields shows two halves.
        if (mAvatarData.isSplit()) {
            RectF start = new RectF(circle.left, circle.top, circle.centerX(), circle.bottom);
            RectF end = new RectF(circle.centerX(), circle.top, circle.right, circle.bottom);
            drawPart(canvas, start, mInternalState.startBitmap, mAvatarData.startInitials);
            // For example, endCount 3 gives "+3" with no end picture, while endCount 1 gives
            // endInitials, or the end bitmap when there is one.
            String endText = mAvatarData.endCount > 1 ? "+" + mAvatarData.endCount : mAvatarData.endInitials;
            drawPart(canvas, end, mAvatarData.endCount > 1 ? null : mInternalState.endBitmap, endText);
        } else if (mInternalState.singleBitmap != null || !TextUtils.isEmpty(mAvatarData.singleInitial)) {
            drawPart(canvas, circle, mInternalState.singleBitmap, mAvatarData.singleInitial);
        } else {
            drawDefault(canvas, circle);
        }
        canvas.restore();
        // The border is drawn after restore, so the clip does not cut it; the stroke is centred on
        // the oval, so half its width falls outside the circle.
        if (mBorderWidth > 0) {
            mBorderPaint.setColor(mBorderColor);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawOval(circle, mBorderPaint);
        }
    }

    private void drawPart(Canvas canvas, RectF area, Bitmap bitmap, String text) {
        // A recycled bitmap cannot be drawn, so it falls through to the grey fill like a missing
        // one.
        if (bitmap != null && !bitmap.isRecycled()) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The larger scale makes the bitmap cover the whole part. For example, a 200x100
            // bitmap in a 50x50 half scales by max(0.25, 0.5) = 0.5 to 100x50, and the translate
            // starts it 25 px left of the part so both middles match.
            float scale = Math.max(area.width() / bitmap.getWidth(), area.height() / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            matrix.postTranslate(area.centerX() - bitmap.getWidth() * scale / 2f,
                    area.centerY() - bitmap.getHeight() * scale / 2f);
            shader.setLocalMatrix(matrix);
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setShader(shader);
            canvas.drawRect(area, bitmapPaint);
            return;
        }
        mFillPaint.setColor(INITIALS_BACKGROUND);
        canvas.drawRect(area, mFillPaint);
        if (!TextUtils.isEmpty(text)) {
            // Text size follows the part: a 40 px single circle gets 16 px text, and a 20x40 half
            // of that circle gets 8 px.
            mTextPaint.setTextSize(Math.min(area.width(), area.height()) * 0.4f);
            // ascent is negative, so subtracting half of descent plus ascent from centerY puts the
            // glyphs' vertical middle on the centre.
            float baseline = area.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(text, area.centerX(), baseline, mTextPaint);
        }
    }

    private void drawDefault(Canvas canvas, RectF circle) {
        mFillPaint.setColor(EMPTY_BACKGROUND);
        canvas.drawRect(circle, mFillPaint);
        if (mDefaultAvatarStyle == AvatarStyle.PHOTO) {
            // The drawable is fetched on every draw; if it comes back null, only the light fill
            // shows.
            Drawable picture = ContextCompat.getDrawable(getContext(), R.drawable.default_avatar);
            if (picture != null) {
                // The bounds are the circle's square, which the clip in onDraw cuts round.
                picture.setBounds((int) circle.left, (int) circle.top, (int) circle.right, (int) circle.bottom);
                picture.draw(canvas);
            }
        }
    }

    // endregion

    /**
     * What the avatar shows: one person (url, initial) or two (start and end, with how many people
     * the end stands for).
     */
    public static class BbAvatarData {
        public String singleUrl;
        public String singleInitial;
        public String startUrl;
        public String startInitials;
        public String endUrl;
        public String endInitials;
        public int endCount;

        public BbAvatarData() {
        }

        /**
         * A null source leaves every field null and endCount 0, the same as the empty constructor.
         */
        public BbAvatarData(BbAvatarData other) {
            if (other != null) {
                singleUrl = other.singleUrl;
                singleInitial = other.singleInitial;
                startUrl = other.startUrl;
                startInitials = other.startInitials;
                endUrl = other.endUrl;
                endInitials = other.endInitials;
                endCount = other.endCount;
            }
        }

        public void setStartUrl(String startUrl) {
            this.startUrl = startUrl;
        }

        /**
         * Two people are shown once a start or an end person is set.
         */
        public boolean isSplit() {
            // endCount alone is enough: data holding only endCount 2 is split and draws a grey
            // start half and a "+2" end half.
            return startUrl != null || startInitials != null || endUrl != null || endInitials != null || endCount > 0;
        }

        /**
         * The single fields are left unchanged.
         */
        public void clearSplit() {
            startUrl = null;
            startInitials = null;
            endUrl = null;
            endInitials = null;
            endCount = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Using getClass rather than instanceof means a subclass's data never equals a plain
            // BbAvatarData with the same fields.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            BbAvatarData that = (BbAvatarData) o;
            return endCount == that.endCount
                    && Objects.equals(singleUrl, that.singleUrl)
                    && Objects.equals(singleInitial, that.singleInitial)
                    && Objects.equals(startUrl, that.startUrl)
                    && Objects.equals(startInitials, that.startInitials)
                    && Objects.equals(endUrl, that.endUrl)
                    && Objects.equals(endInitials, that.endInitials);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields equals compares, so equal data hash alike.
            return Objects.hash(singleUrl, singleInitial, startUrl, startInitials, endUrl, endInitials, endCount);
        }

        @Override
        public String toString() {
            return "BbAvatarData{singleUrl=" + singleUrl + ", singleInitial=" + singleInitial
                    + ", startUrl=" + startUrl + ", startInitials=" + startInitials
                    + ", endUrl=" + endUrl + ", endInitials=" + endInitials + ", endCount=" + endCount + "}";
        }
    }

    /**
     * The pictures loaded so far, and whether the start and end pictures are there.
     */
    public static class InternalState {
        /**
         * Set by setBitmap for START and END; the setters of those parts reset them to false
         * before loading.
         */
        public boolean mIsStartBitmapAvailable;
        public boolean mIsEndBitmapAvailable;
        /**
         * onDraw reads these bitmaps directly; the single part has no availability flag.
         */
        public Bitmap singleBitmap;
        public Bitmap startBitmap;
        public Bitmap endBitmap;
    }
}
