/*
 * Composite row that inflates a layout with a text view and an image view under a root constraint
 * layout, and exposes text, colour, size and selection as one widget. The constructor inflates the
 * layout, looks up the children by id and, when XML attributes are given, copies text, text
 * colour, background colour, text size and the font family and style attributes onto them.
 * Selection shows or hides the image and leaves the text unchanged. All font getters and setters
 * go through mTypefaceHelper, which both constructor paths create and hand a TypefaceRunnable
 * built from this view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;

public class BBKitSelectorTextView extends LinearLayout implements BbKitTypefaceInfo
{
    public ConstraintLayout rootLayout;
    public ImageView imageView;
    public BbKitTextView textView;
    public static final String TAG = "BBKitSelectorTextView";

    public BBKitSelectorTextView(Context paramContext)
    {
        this(paramContext, null);
    }

    public BBKitSelectorTextView(Context paramContext, AttributeSet paramAttributeSet)
    {
        // Passes the platform text view style as the default style attribute, so themed text view
        // defaults also feed the styled attributes read below.
        this(paramContext, paramAttributeSet, android.R.attr.textViewStyle);
    }

    public BBKitSelectorTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);

        // Inflation must come first, because the children only exist for findViewById once the
        // layout is attached to this view.
        inflate(getContext(), R.layout.bbkit_selector_text, this);
        // Without attributes the constructor stops here, after finding the child views and
        // creating mTypefaceHelper.
        if (paramAttributeSet == null){
            this.rootLayout = findViewById(R.id.root_layout);
            this.textView = findViewById(R.id.text_selector);
            this.imageView = findViewById(R.id.image_selector);
            mTypefaceHelper = new BbKitTypefaceHelper(paramContext, new TypefaceRunnable(this, 0));
            return;
        }
        // Resolves the attributes against the theme, with paramInt as default style attribute and
        // no default style resource.
        TypedArray array = paramContext.getTheme().obtainStyledAttributes(paramAttributeSet, R.styleable.BBKitSelectorTextView, paramInt, 0);
        // Any exception while applying attributes is logged and swallowed, so the view is still
        // built; if it is thrown before the helper is created, mTypefaceHelper stays null.
        try {
            //  初始化视图

            this.rootLayout = findViewById(R.id.root_layout);
            this.textView = findViewById(R.id.text_selector);
            this.imageView = findViewById(R.id.image_selector);

            //	读取文字
            textView.setText(array.getString(R.styleable.BBKitSelectorTextView_android_text));

            //	读取字体颜色
            if (array.hasValue(R.styleable.BBKitSelectorTextView_android_textColor)){
                // The current colour of the text view is the fallback; hasValue has already
                // confirmed the attribute is present.
                setTextColor(array.getColor(R.styleable.BBKitSelectorTextView_android_textColor, getTextColor()));
            }

            //	读取背景颜色
            if (array.hasValue(R.styleable.BBKitSelectorTextView_android_background)){
                // Goes through the overridden setBackgroundColor, so the colour lands on
                // rootLayout rather than on this LinearLayout.
                setBackgroundColor(array.getColor(R.styleable.BBKitSelectorTextView_android_background,Color.WHITE));
            }
            if (array.hasValue(R.styleable.BBKitSelectorTextView_android_textSize)){
                // getDimension returns pixels, hence COMPLEX_UNIT_PX; the one-argument setTextSize
                // would read the same number as scaled pixels and enlarge it on dense screens.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,array.getDimension(R.styleable.BBKitSelectorTextView_android_textSize, getTextSize()));
            }

            //读取font family
            mTypefaceHelper = new BbKitTypefaceHelper(paramContext, new TypefaceRunnable(this, 0));
            mTypefaceHelper.setTypefaceFromAttrs(array, R.styleable.BBKitSelectorTextView_bbkitFontFamily, R.styleable.BBKitSelectorTextView_bbkitFontStyle);
            // A missing family or style is not an error; the view keeps the system typeface and
            // only a debug line is logged.
            if (mTypefaceHelper.getFontFamily() == null || mTypefaceHelper.getFontStyle() == null){
                Logr.debug(TAG, "bbkitFontFamily or bbkitFontStyle not set. fallback to default Typeface of OS");
            }
        } catch (Exception e){
            Logr.error(TAG, e.getMessage());
        } finally {
            // The TypedArray is recycled on every path out of the try, including after a logged
            // exception.
            array.recycle();
        }
    }

    /**
     * Returns white while no text view has been found.
     */
    @ColorInt
    public final int getTextColor(){
        if (textView != null) {
            return textView.getCurrentTextColor();
        } else {
            return Color.WHITE;
        }
    }

    /**
     * Pixel size as reported by the text view, or -1 before the child is found; the constructor
     * uses it as the default for the textSize attribute.
     */
    public float getTextSize(){
        if (textView != null){
            return textView.getTextSize();
        } else {
            return -1.0F;
        }
    }

    @Override
    public void setBackgroundColor(int color){
        // Paints the inner root layout instead of this LinearLayout; rootLayout must already have
        // been found.
        this.rootLayout.setBackgroundColor(color);
    }

    @Override
    public void setSelected(boolean paramBoolean)
    {
        // Selection is shown only by the image: VISIBLE when selected, GONE otherwise so it takes
        // no space in the row.
        if (paramBoolean){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void setText(int paramInt)
    {
        // paramInt is a string resource id, passed to the resource overload of the text view.
        this.textView.setText(paramInt);
    }

    public void setTextColor(int paramInt)
    {
        this.textView.setTextColor(paramInt);
    }

    /**
     * Unlike the constructor, this uses the default unit of TextView.setTextSize, which is scaled
     * pixels.
     */
    public void setTextSize(float paramFloat){ this.textView.setTextSize(paramFloat);}

    /**
     * Assigned in the constructor; every font getter and setter below depends on it.
     */
    protected BbKitTypefaceHelper mTypefaceHelper;

    /**
     * BbKitFontFamily getter.
     *
     * @return BbKitFontFamily
     */
    @Nullable
    @Override
    public BbKitFontFamily getFontFamily(){
        return mTypefaceHelper.getFontFamily();
    }

    /**
     * BbKitFontStyle getter.
     *
     * @return BbKitFontStyle
     */
    @Nullable
    @Override
    public BbKitFontStyle getFontStyle(){
        return mTypefaceHelper.getFontStyle();
    }

    /**
     * android Typeface getter.
     *
     * @return Typeface
     */
    @Nullable
    @Override
    public Typeface getTypeface(){
        return mTypefaceHelper.getTypeface();
    }

    /**
     * setFontFamily with BbKitFontFamily class.
     *
     * @param family BbKitFontFamily
     */
    @Override
    public void setFontFamily(@Nullable BbKitFontFamily family){
        mTypefaceHelper.setFontFamily(family);
    }

    /**
     * setFontStyle with BbKitFontStyle class.
     *
     * @param style BbKitFontStyle
     */
    @Override
    public void setFontStyle(@Nullable BbKitFontStyle style){
        mTypefaceHelper.setFontStyle(style);
    }

    /**
     * Set the font family and font style of the Bb font
     *
     * @param family the font family of the Bb font
     * @param style  the font style of the Bb font
     */
    @Override
    public void setTypeface(@Nullable BbKitFontFamily family, @Nullable BbKitFontStyle style){
        mTypefaceHelper.setTypeface(family, style);
    }

}
