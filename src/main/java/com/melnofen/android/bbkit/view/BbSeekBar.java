/*
 * A LinearLayout that inflates a seek bar, a row of option labels and an optional bubble above the
 * thumb, and keeps all three in step. setOptions copies the options and either spaces their
 * fractions evenly or sorts them. It then builds one hidden label per option, tagged with its
 * index, and sets a flag so that onLayout posts updateOptionChildMaxWidth once the view has a real
 * size. Seek bar callbacks come back to this view: progress changes refresh the slider and bubble
 * texts, and stopping a drag resolves the nearest option, reports it, colors its label and can
 * snap to it. The options list, the last marked label and the wrapped progress layers are shared
 * by these paths.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.drawable.BbSeekBarProgressScaleDrawable;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.function.BiConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BbSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * A color resource id, not a color value. Both resetSelectedOptionColor and
     * updateOptionTextColor resolve it.
     */
    public static final int selectedOptionColor = R.color.dark_grey;

    /**
     * One option point: fraction is its place on the bar as a share of the seek bar max, text is
     * its label, and sliderText is shown on the thumb and bubble. The natural order is by
     * fraction, then by text.
     */
    public static class BbSeekBarOptionData implements Comparable<BbSeekBarOptionData> {
        /**
         * When autoScale is on and there is more than one option, setOptions overwrites this on
         * the caller's own objects.
         */
        public float fraction;
        public String text;
        public String sliderText;
        public String selectedText;

        public BbSeekBarOptionData() {
            // empty constructor
        }

        public BbSeekBarOptionData(float fraction, String text) {
            this.fraction = fraction;
            this.text = text;
        }

        public static float fractionOf(BbSeekBarOptionData data) {
            return data.fraction;
        }

        public static String textOf(BbSeekBarOptionData data) {
            return data.text;
        }

        public float getFraction() {
            return fraction;
        }

        public String getText() {
            return text;
        }

        public String getSliderText() {
            return sliderText;
        }

        public String getSelectedText() {
            return selectedText;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSliderText(String sliderText) {
            this.sliderText = sliderText;
        }

        public void setSelectedText(String selectedText) {
            this.selectedText = selectedText;
        }

        @Override
        public String toString() {
            return "OptionData{" +
                    getFraction() + "," + getText() +
                    "}";
        }

        @Override
        public int compareTo(BbSeekBarOptionData o) {
            if (this == o) { return 0; }

            final int fractionRes = Float.compare(getFraction(), o.getFraction());
            if (fractionRes != 0) {
                return fractionRes;
            }

            // A null text sorts after any non-null text at the same fraction, and two nulls are
            // equal. For example, (0.5, "b") against (0.5, null) gives -1.
            if (getText() == null) {
                return o.getText() == null ? 0 : 1;
            }
            return o.getText() == null ? -1 : getText().compareTo(o.getText());
        }
    }

    /**
     * When true, onStopTrackingTouch moves the progress exactly onto the nearest option's
     * fraction.
     */
    public boolean autoJumpToNearestOption = false;
    /**
     * When true, setOptions discards given fractions and spaces options evenly, but only if there
     * are at least two.
     */
    public boolean autoScale = true;
    /**
     * Kept so that onLayout can push it again to every scale drawable, including newly wrapped
     * ones.
     */
    public int scaleColor;
    public int scaleWidth;
    public ViewGroup optionContainer;
    /**
     * -1 means the label layout's own text size is kept; any other value is applied in pixels by
     * makeTextViewContainer.
     */
    public int optionLabelTextSize = -1;
    public boolean optionColorUpdateDisabled;
    /**
     * Zero or negative means getAutoScaleFirstLevelValue picks a default from the option count.
     */
    public float autoScaleFirstLevelValue = -1;
    public boolean useSliderBubble;

    /**
     * Set when options arrive. onLayout clears it after queuing the label update.
     */
    public boolean requestingOptionUpdate;
    /**
     * The same list instance is reused: setOptions clears and refills it. Label i in
     * optionContainer matches options.get(i), and updateOptionChildMaxWidth and onClick rely on
     * that.
     */
    public List<BbSeekBarOptionData> options = new ArrayList<>();
    public LayoutInflater layoutInflater;
    public OnBbSeekBarChangeListener onBbSeekBarChangeListener;
    public FontFamily optionsFontFamily = FontFamily.OPEN_SANS;
    public FontStyle optionsFontStyle = FontStyle.ITALIC;
    /**
     * The label most recently marked by updateOptionTextColor. Later calls and
     * resetSelectedOptionColor recolor it.
     */
    protected TextView mSelectedOptionTextView;
    /**
     * When set, updateSlider takes all three texts from it instead of from the nearest option.
     */
    public CustomTextOnBbSeekBarChangeListener customTextListener;

    public SeekBarWithSliderText seekBar;
    public int progressColor;

    /**
     * Without attributes, useSliderBubble stays false and optionLabelTextSize stays -1.
     */
    public BbSeekBar(Context context) {
        super(context);
        initView();
    }

    public BbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes must come first, because initView calls updateBubblePadding, which reads
        // useSliderBubble.
        readAttributes(context, attrs);
        initView();
    }

    public BbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView();
    }

    /**
     * Inflates the container layout straight into this view and registers this view as the seek
     * bar's change listener. It then replaces every progress layer with a scale drawable that
     * wraps the original under the same layer id, so later lookups by id find the wrapper.
     */
    public final void initView() {
        layoutInflater = LayoutInflater.from(getContext());
        View seekViewContainerView = layoutInflater.inflate(R.layout.bb_seek_view_container, this);
        optionContainer = seekViewContainerView.findViewById(R.id.bb_seek_bar_option_container);
        setSeekBar((SeekBarWithSliderText) seekViewContainerView.findViewById(R.id.bb_seek_bar));
        getSeekBar().setSliderTextView((TextView) seekViewContainerView.findViewById(R.id.bb_seek_bar_slider_text));
        getSeekBar().setOnSeekBarChangeListener(this);
        // Reusing the layer id keeps findDrawableByLayerId(android.R.id.progress) working for
        // setProgressColorValue and setBackgroundProgressColor.
        forEachProgressLayer(new BiConsumer<Integer, LayerDrawable>() {
            @Override
            public void apply(Integer layerIndex, LayerDrawable layerDrawable) {
                Drawable drawable = layerDrawable.getDrawable(layerIndex);
                int drawableId = layerDrawable.getId(layerIndex);
                BbSeekBarProgressScaleDrawable seekBarProgressScaleDrawable = getNewSeekBarProgressScaleDrawable();
                seekBarProgressScaleDrawable.setNativeDrawable(drawable);
                layerDrawable.setDrawableByLayerId(drawableId, seekBarProgressScaleDrawable);
            }
        });
        updateBubblePadding();
    }

    /**
     * With null attrs it returns early and the field defaults stay. The TypedArray is recycled
     * once both values are read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.BbSeekBar);
        useSliderBubble = styledAttributes.getBoolean(R.styleable.BbSeekBar_use_slider_bubble, false);
        optionLabelTextSize = styledAttributes.getDimensionPixelSize(R.styleable.BbSeekBar_optionLabelTextSize, -1);
        styledAttributes.recycle();
    }

    /**
     * The padding from this dimension must match the one getSliderX subtracts, or the bubble
     * drifts off the thumb. The else branch only zeroes padding; it does not change the bubble's
     * visibility.
     */
    public final void updateBubblePadding() {
        if (useSliderBubble) {
            int padding = getResources().getDimensionPixelSize(R.dimen.bb_seek_bar_container_padding_for_bubble_slider);
            ((FrameLayout)findViewById(R.id.bb_seek_bar_container)).setPadding(padding, 0, padding, 0);
            findViewById(R.id.bb_seek_bar_slider_bubble).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout)findViewById(R.id.bb_seek_bar_container)).setPadding(0, 0, 0, 0);
        }

    }
    /**
     * A missing resource id is logged and nothing changes: the stored progressColor and the tint
     * both stay as before.
     */
    public void setProgressColor(@ColorRes int progressColor) {
        int colorValue;
        try {
            colorValue = getResources().getColor(progressColor);
        } catch (Resources.NotFoundException ex) {
            Logr.error("Invalid color resource id", ex);
            return;
        }

        setProgressColorValue(colorValue);
    }

    public void setSliderBubbleColor(@ColorRes int sliderBubbleColor) {
        int colorValue;
        try {
            colorValue = getResources().getColor(sliderBubbleColor);
        } catch (Resources.NotFoundException ex) {
            Logr.error("Invalid color resource id", ex);
            return;
        }

        setSliderBubbleColorValue(colorValue);
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a known color name. Any
     * other string throws IllegalArgumentException, which is logged before returning.
     */
    public void setProgressColor(String progressColor) {
        int colorValue;
        try {
            colorValue = Color.parseColor(progressColor);
        } catch (IllegalArgumentException ex) {
            Logr.error("Invalid color string", ex);
            return;
        }

        setProgressColorValue(colorValue);
    }

    public void setSliderBubbleColor(String sliderBubbleColor) {
        int colorValue;
        try {
            colorValue = Color.parseColor(sliderBubbleColor);
        } catch (IllegalArgumentException ex) {
            Logr.error("Invalid color string", ex);
            return;
        }

        setSliderBubbleColorValue(colorValue);
    }

    /**
     * Requires the progress drawable to be a LayerDrawable with an android.R.id.progress layer.
     * SRC_IN keeps that layer's shape and alpha but paints it in the given color.
     */
    public void setProgressColorValue(final @ColorInt int progressColor) {
        this.progressColor = progressColor;

        LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress);
        progressDrawable.setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The bubble background and its triangle pointer get the same color so they read as one shape.
     */
    public void setSliderBubbleColorValue(final @ColorInt int sliderBubbleColor) {
        findViewById(R.id.bb_seek_bar_slider_bubble_layout).getBackground().setColorFilter(sliderBubbleColor, PorterDuff.Mode.SRC_IN);
        ((TriangleShapeView)findViewById(R.id.bb_seek_bar_slider_triangle)).setTriangleColor(sliderBubbleColor);
    }

    public void setSecondProgressPadding(int left, int top, int right, int bottom) {
        getSeekBar().setSecondProgressPadding(left, top, right, bottom);
    }

    /**
     * Takes a fraction, not a raw value. With max 100, 0.375 becomes 37 after truncation. The
     * label of the option nearest that value is then marked.
     */
    public void setProgress(float progress) {
        int progressIntValue = (int) (seekBar.getMax() * progress);
        getSeekBar().setProgress(progressIntValue);

        BbSeekBarOptionData option = getNearestOption(progressIntValue);
        int indexOfOption = getOptions().indexOf(option);
        updateOptionTextColor(indexOfOption);
    }

    /**
     * Tints the android.R.id.background layer; an unknown color id is logged and skipped.
     */
    public void setBackgroundProgressColor(@ColorRes int backgroundProgressColor) {
        try {
            LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            Drawable progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.background);
            progressDrawable.setColorFilter(getResources().getColor(backgroundProgressColor), PorterDuff.Mode.SRC_IN);
        } catch (Resources.NotFoundException ex) {
            Logr.error("Invalid color resource id", ex);
        }
    }

    private void setSeekBar(SeekBarWithSliderText seekBar) {
        this.seekBar = seekBar;
    }

    /**
     * SeekBar does not call its listener when the value is unchanged, so this calls
     * onProgressChanged itself. That way slider text and listeners still refresh when a label at
     * the current position is tapped.
     */
    public void setSliderProgress(int progress) {
        if (getSeekBar() != null) {

            if (progress == getSeekBar().getProgress()) {
                onProgressChanged(getSeekBar(), progress, false);
            } else {
                getSeekBar().setProgress(progress);
            }
        }
    }

    public void setSliderText(String sliderText) {
        if (getSeekBar() != null) {
            getSeekBar().setSliderText(sliderText);
        }
    }

    public float getSliderHeight() {
        return getSeekBar().getThumbSize();
    }

    public void setSliderHeight(int sliderHeight) {
        getSeekBar().setThumbSize(sliderHeight);
    }

    /**
     * Factory for the layer wrapper, called from initView and onLayout; a subclass can return its
     * own scale drawable.
     */
    public BbSeekBarProgressScaleDrawable getNewSeekBarProgressScaleDrawable() {
        return new BbSeekBarProgressScaleDrawable();
    }

    /**
     * setProgress(0) first marks the label nearest 0. resetSelectedOptionColor then recolors that
     * same label with selectedOptionColor.
     */
    public void clearSelection() {
        setProgress(0);
        setSliderText("");
        resetSelectedOptionColor();
    }

    /**
     * Does nothing if the progress drawable is not a LayerDrawable. Otherwise the action gets each
     * layer index together with the drawable.
     */
    public final void forEachProgressLayer(BiConsumer<Integer, LayerDrawable> action) {
        Drawable drawable = getSeekBar().getProgressDrawable();
        if (!(drawable instanceof LayerDrawable)) {
            return;
        }

        LayerDrawable layerDrawable = (LayerDrawable) drawable;
        for (int i = 0; i < layerDrawable.getNumberOfLayers(); i++) {
            action.apply(i, layerDrawable);
        }
    }

    /**
     * Inflated with no parent, so the option container's default layout params apply when
     * setOptions adds it.
     */
    public ViewGroup makeTextViewContainer() {
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.bb_seek_view_option, null);
        if (optionLabelTextSize != -1) {
            TextView optionTextView = viewGroup.findViewById(R.id.bb_seek_view_option_text);
            optionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, optionLabelTextSize);
        }
        return viewGroup;
    }

    public ViewGroup getOptionContainer() {
        return optionContainer;
    }

    public int getOptionLabelTextSize() {
        return optionLabelTextSize;
    }

    public List<BbSeekBarOptionData> getOptions() {
        return options;
    }

    public SeekBarWithSliderText getSeekBar() {
        return seekBar;
    }

    public OnBbSeekBarChangeListener getOnBbSeekBarChangeListener() {
        return onBbSeekBarChangeListener;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public boolean isUseSliderBubble() {
        return useSliderBubble;
    }

    /**
     * Reads the progress drawable's bounds, which stay empty until the seek bar has been laid out.
     */
    public int getTotalSeekBarWidth() {
        return getSeekBar().getProgressDrawable().getBounds().width();
    }

    public boolean isAutoJumpToNearestOption() {
        return autoJumpToNearestOption;
    }

    public float getAutoScaleFirstLevelValue() {
        // An explicit positive value wins. Otherwise more than 20 options give 0.03 and up to 20
        // give 0.05: 21 options use 0.03, and 5 options use 0.05.
        return autoScaleFirstLevelValue > 0 ? autoScaleFirstLevelValue : getOptions().size() > 20 ? 0.03f : 0.05f;
    }

    public void setAutoJumpToNearestOption(boolean autoJumpToNearestOption) {
        this.autoJumpToNearestOption = autoJumpToNearestOption;
    }

    /**
     * Padding and bubble visibility are reapplied at once, not at the next layout.
     */
    public void setUseSliderBubble(boolean useSliderBubble) {
        this.useSliderBubble = useSliderBubble;
        updateBubblePadding();
    }

    public void setOnBbSeekBarChangeListener(OnBbSeekBarChangeListener onBbSeekBarChangeListener) {
        this.onBbSeekBarChangeListener = onBbSeekBarChangeListener;
    }

    public void setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
    }

    public void setAutoScaleFirstLevelValue(float firstLevelValue) {
        this.autoScaleFirstLevelValue = firstLevelValue;
    }

    public void setRequestingOptionUpdate(boolean requestingOptionUpdate) {
        this.requestingOptionUpdate = requestingOptionUpdate;
    }

    /**
     * Only labels built by a later setOptions call get these; existing labels keep their font.
     */
    public void setOptionsTextFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle) {
        this.optionsFontFamily = fontFamily;
        this.optionsFontStyle = fontStyle;
    }

    /**
     * A null list is ignored and the current options stay. An empty list clears the labels and
     * stops before the drawables or the layout flag are touched.
     */
    public void setOptions(List<BbSeekBarOptionData> options) {
        if (options == null) {
            return;
        }

        getOptions().clear();
        getOptions().addAll(options);

        if (CollectionUtil.isEmpty(getOptions())) {
            getOptionContainer().removeAllViews();
            return;
        }
        // automatically scale based on the count and set fraction among the options
        if (autoScale && getOptions().size() > 1) {
            // 1st point has a fraction of 0.05 / 0.03 and the last point has the fraction 0.95 / 0.97, if the option is larger than 20
            final float firstPointAndLastPointFraction = autoScale ? getAutoScaleFirstLevelValue() : 0;
            // The step between inner points. With 5 options and 0.05 it is (1 - 0.1) / 4 = 0.225,
            // giving fractions 0.05, 0.275, 0.5, 0.725 and 0.95.
            final float remainingPoints = (1 - 2 * firstPointAndLastPointFraction) / (getOptions().size() - 1);
            float newFraction = 0;
            for (int i = 0; i < getOptions().size(); i++) {
                BbSeekBarOptionData option = getOptions().get(i);
                if (i == 0) {
                    option.setFraction(firstPointAndLastPointFraction);
                } else {
                    option.setFraction(newFraction + remainingPoints);
                }
                newFraction = option.getFraction();
            }
        } else {
            // Sorting makes label index follow bar order. The auto-scaled branch keeps the
            // caller's order instead, since it assigns rising fractions by position.
            Collections.sort(getOptions());
        }

        // create and add text view for option
        getOptionContainer().removeAllViews();
        // Labels start INVISIBLE, so they take space but are not shown until
        // updateOptionChildMaxWidth places them. The index tag is what onClick reads back.
        for (int i = 0; i < getOptions().size(); i++) {
            ViewGroup optionTextContainer = makeTextViewContainer();
            optionTextContainer.setVisibility(View.INVISIBLE);
            getOptionContainer().addView(optionTextContainer);

            BbTextView optionText = optionTextContainer.findViewById(R.id.bb_seek_view_option_text);
            optionText.setFontFamilyAndStyle(optionsFontFamily, optionsFontStyle);
            optionText.setText(BbSeekBarOptionData.textOf(getOptions().get(i)));
            optionText.setOnClickListener(this);
            optionText.setTag(i);
        }

        // Only layers that were already wrapped get the new list; onLayout later covers any that
        // were not.
        forEachProgressLayer(new BiConsumer<Integer, LayerDrawable>() {
            @Override
            public void apply(Integer layerIndex, LayerDrawable layerDrawable) {
                Drawable drawable = layerDrawable.getDrawable(layerIndex);
                if (drawable instanceof BbSeekBarProgressScaleDrawable) {
                    BbSeekBarProgressScaleDrawable seekBarProgressScaleDrawable = (BbSeekBarProgressScaleDrawable) drawable;
                    seekBarProgressScaleDrawable.setBbSeekBarOptionData(getOptions());
                }
            }
        });
        // Labels cannot be positioned with zero size, and the new labels are not measured yet.
        // The flag makes onLayout do it once a real size exists and the labels are measured.
        requestingOptionUpdate = true;
        requestLayout();
    }

    /**
     * Stored for onLayout and pushed at once to the current scale drawables.
     */
    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
        forEachProgressLayer(new BiConsumer<Integer, LayerDrawable>() {
            @Override
            public void apply(Integer layerIndex, LayerDrawable layerDrawable) {
                Drawable drawable = layerDrawable.getDrawable(layerIndex);
                if (drawable instanceof BbSeekBarProgressScaleDrawable) {
                    BbSeekBarProgressScaleDrawable seekBarProgressScaleDrawable = (BbSeekBarProgressScaleDrawable) drawable;
                    seekBarProgressScaleDrawable.setScaleColor(scaleColor);
                }
            }
        });
    }

    /**
     * Stored for onLayout and pushed at once to the current scale drawables.
     */
    public void setScaleWidth(int scaleWidth) {
        this.scaleWidth = scaleWidth;
        forEachProgressLayer(new BiConsumer<Integer, LayerDrawable>() {
            @Override
            public void apply(Integer layerIndex, LayerDrawable layerDrawable) {
                Drawable drawable = layerDrawable.getDrawable(layerIndex);
                if (drawable instanceof BbSeekBarProgressScaleDrawable) {
                    BbSeekBarProgressScaleDrawable seekBarProgressScaleDrawable = (BbSeekBarProgressScaleDrawable) drawable;
                    seekBarProgressScaleDrawable.setScaleWidth(scaleWidth);
                }
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getWidth() == 0 || getHeight() == 0) {
            // abandon, layout has not been done yet
            return;
        }

        if (CollectionUtil.isNotEmpty(getOptions())) {
            if (changed || requestingOptionUpdate) {
                // for the case of auto scaling,
                // if we update without waiting we get a bad result since the bar width hasn't been recalculated yet
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateOptionChildMaxWidth();
                    }
                });
                // Cleared right after posting, so one setOptions call leads to one queued
                // placement, plus any placement caused by later size changes.
                requestingOptionUpdate = false;
            }
        }

        // Runs on every layout. Any layer that is not yet a scale drawable is wrapped, and every
        // wrapper gets the current options, scale color and width again.
        forEachProgressLayer(new BiConsumer<Integer, LayerDrawable>() {
            @Override
            public void apply(Integer layerIndex, LayerDrawable layerDrawable) {
                Drawable drawable = layerDrawable.getDrawable(layerIndex);
                int drawableId = layerDrawable.getId(layerIndex);
                BbSeekBarProgressScaleDrawable seekBarProgressScaleDrawable;
                if (!(drawable instanceof BbSeekBarProgressScaleDrawable)) {
                    seekBarProgressScaleDrawable = getNewSeekBarProgressScaleDrawable();
                    seekBarProgressScaleDrawable.setNativeDrawable(drawable);
                } else {
                    seekBarProgressScaleDrawable = (BbSeekBarProgressScaleDrawable) drawable;
                }

                seekBarProgressScaleDrawable.setBbSeekBarOptionData(getOptions());
                seekBarProgressScaleDrawable.setScaleColor(scaleColor);
                seekBarProgressScaleDrawable.setScaleWidth(scaleWidth);

                layerDrawable.setDrawableByLayerId(drawableId, seekBarProgressScaleDrawable);
            }
        });
    }

    /**
     * Centers each label under its option's point and caps its width at twice the gap to the
     * previous shown option. Empty labels are hidden, and lastFraction only moves past labels that
     * are shown.
     */
    public void updateOptionChildMaxWidth() {
        float lastFraction = 0;
        // The seek bar's left padding plus its parent's left padding, which includes the bubble
        // padding. The same offset is assumed on the right.
        final int seekBarLeft = getSeekBar().getPaddingLeft() + ((ViewGroup) getSeekBar().getParent()).getPaddingLeft();
        final int optionLayoutWidth = getOptionContainer().getWidth() - 2 * seekBarLeft;

        // Loops by child count and reads options by the same index, so the label count must not
        // exceed the option count; setOptions keeps them equal.
        for (int i = 0; i < getOptionContainer().getChildCount(); i++) {
            BbSeekBarOptionData data = getOptions().get(i);
            final ViewGroup childView = (ViewGroup) getOptionContainer().getChildAt(i);
            if (StringUtil.isEmpty(BbSeekBarOptionData.textOf(data))) {
                childView.setVisibility(View.GONE);
            } else {
                childView.setVisibility(View.VISIBLE);
                // update the max width to align well with the seekbar's scales
                // the label for the 0 fraction point only gets the left padding as its max width

                int newMaxWidth = data.getFraction() == 0 ? seekBarLeft :
                        (int) (optionLayoutWidth * (data.getFraction() - lastFraction)) * 2;
                ((TextView) childView.findViewById(R.id.bb_seek_view_option_text)).setMaxWidth(newMaxWidth);
                // With a child 80 wide at fraction 0.275, x is 0.275 × 960 - 40 + 20 = 244 left to
                // right. Right to left it mirrors to 960 - 264 - 40 + 20 = 676.
                if (DeviceUtil.isRtl(getContext())) {
                    childView.setX(optionLayoutWidth
                            - data.getFraction() * optionLayoutWidth
                            - childView.getWidth() / 2f
                            + seekBarLeft);
                } else {
                    childView.setX(data.getFraction() * optionLayoutWidth - childView.getWidth() / 2f + seekBarLeft);
                }

                lastFraction = data.getFraction();
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        updateSlider(progress, fromUser);
        if (onBbSeekBarChangeListener != null) {
            onBbSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    /**
     * With no custom listener, the nearest option's sliderText fills both the thumb text and the
     * left bubble text, and the right bubble stays empty. With no options, all three are empty.
     */
    public void updateSlider(int progress, boolean fromUser) {
        if (getSeekBar() != null) {
            CharSequence sliderText;
            CharSequence bubbleLeftText;
            CharSequence bubbleRightText;

            if (customTextListener != null) {
                sliderText = customTextListener.onProgressChangedSliderText(this, progress);
                bubbleLeftText = customTextListener.onProgressChangedBubbleText(this, progress);
                bubbleRightText = customTextListener.onProgressChangedBubbleTextRight(this, progress);
            } else {
                BbSeekBarOptionData option = getNearestOption(progress);
                sliderText = "";
                bubbleLeftText = "";
                bubbleRightText = "";
                if (option != null) {
                    sliderText = option.getSliderText() == null ? "" : option.getSliderText();
                    bubbleLeftText = option.getSliderText() == null ? "" : option.getSliderText();
                }
            }

            updateSliderBubble(sliderText, bubbleLeftText, bubbleRightText, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (onBbSeekBarChangeListener != null) {
            onBbSeekBarChangeListener.onStartTrackingTouch(this);
        }

        if (useSliderBubble) {
            final View sliderBubbleView = findViewById(R.id.bb_seek_bar_slider_bubble);
            if (sliderBubbleView != null) {
                sliderBubbleView.setPivotY(sliderBubbleView.getMeasuredHeight());
                sliderBubbleView.setScaleY(0);
                sliderBubbleView.animate()
                        .alpha(1)
                        .scaleY(1)
                        .setDuration(250)
                        .setStartDelay(50);

                sliderBubbleView.setY((getSeekBar().getHeight() - getSliderHeight()) / 2);
            }
        }
        // fromUser true hides the thumb text while the bubble is shown.
        updateSlider(this.seekBar.getProgress(), true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no options it returns at once, so neither the outside listener nor the bubble hide
        // animation runs.
        if (CollectionUtil.isEmpty(getOptions())) { return; }

        int seekBarProgress = seekBar.getProgress();
        // Cannot be null here because the list is not empty, so the snap below can read its
        // fraction.
        BbSeekBarOptionData selectedOption = getNearestOption(seekBarProgress);
        if (onBbSeekBarChangeListener != null) {
            onBbSeekBarChangeListener.onStopTrackingTouch(this, selectedOption);
        }

        int indexOfOption = getOptions().indexOf(selectedOption);
        updateOptionTextColor(indexOfOption);

        if (useSliderBubble) {
            findViewById(R.id.bb_seek_bar_slider_bubble).animate()
                    .scaleY(0)
                    .alpha(0)
                    .setDuration(200);
        }

        if (autoJumpToNearestOption) {
            setProgress(selectedOption.getFraction());
        }

        // Uses the progress read before any snap. fromUser false puts the text back on the thumb.
        updateSlider(seekBarProgress, false);
    }

    /**
     * Centers the bubble over the thumb. Width 400 and padding 30 give a 340 track; progress 50 of
     * 100 gives 170, and a 60-wide bubble yields 170 + 30 - 30 = 170. Right to left gives 340 -
     * 170 + 30 - 30 = 170.
     */
    public float getSliderX(View sliderBubbleView) {
        int widthBubble = sliderBubbleView.getWidth();
        int padding = getSeekBar().getPaddingLeft() + getResources().getDimensionPixelSize(R.dimen.bb_seek_bar_container_padding_for_bubble_slider);
        float seekBarWidth = getWidth() - padding * 2;
        float seekBarProgressWidth = seekBarWidth * ((float)getSeekBar().getProgress() / (float)getSeekBar().getMax());
        if (DeviceUtil.isRtl(getContext())) {
            return seekBarWidth - seekBarProgressWidth + padding - widthBubble / 2f;
        } else {
            return seekBarProgressWidth + padding - widthBubble / 2f;
        }
    }

    /*
     * Returns the option whose fraction is closest to the given progress,
     * so the user does not have to hit an option exactly for it to be selected.
     */
    public BbSeekBarOptionData getNearestOption(int seekBarProgress) {
        // Example: max 100 and progress 60 give 0.6. Options at 0.5 and 0.725 are 0.1 and 0.125
        // away, so 0.5 wins. Ties keep the earlier option because the test is strict, and empty
        // options give null.
        float fraction = seekBarProgress * 1f / seekBar.getMax();
        float distance = Integer.MAX_VALUE;
        BbSeekBarOptionData nearestOption = null;
        for (BbSeekBarOptionData option : getOptions()) {
            float dist = Math.abs(option.getFraction() - fraction);
            if (dist < distance) {
                nearestOption = option;
                distance = dist;
            }
        }
        return nearestOption;
    }

    /**
     * Does nothing if no label has been marked yet.
     */
    public void resetSelectedOptionColor() {
        if (mSelectedOptionTextView != null) {
            mSelectedOptionTextView.setTextColor(getResources().getColor(selectedOptionColor));
        }
    }

    /**
     * Sets whether the option text should change color depending on the option that is selected.
     *
     * @param isDisabled True if the color should not change, false otherwise
     */
    public void setIsOptionColorUpdateDisabled(boolean isDisabled) {
        // The new setting is applied at once to the label nearest the current progress.
        optionColorUpdateDisabled = isDisabled;
        BbSeekBarOptionData selectedOption = getNearestOption(getSeekBar().getProgress());
        int indexOfOption = getOptions().indexOf(selectedOption);
        updateOptionTextColor(indexOfOption);
    }

    /**
     * Out-of-range indexes are ignored, including -1 from indexOf on a null option. The previous
     * label goes to selectedOptionColor. The new label gets selectedOptionColor when updates are
     * disabled, and seekbar_progress_default otherwise.
     */
    public void updateOptionTextColor(int selectPosition) {
        if (selectPosition < 0 || selectPosition > getOptionContainer().getChildCount() - 1) {
            return;
        }

        Resources resources = getResources();
        int accentColor = resources.getColor(selectedOptionColor);
        int unselectedColor = resources.getColor(R.color.seekbar_progress_default);

        if (mSelectedOptionTextView != null) {
            mSelectedOptionTextView.setTextColor(accentColor);
        }

        TextView selectOption = getOptionContainer().getChildAt(selectPosition).findViewById(R.id.bb_seek_view_option_text);
        mSelectedOptionTextView = selectOption;

        if (optionColorUpdateDisabled) {
            selectOption.setTextColor(accentColor);
        } else {
            selectOption.setTextColor(unselectedColor);
        }
    }

    /**
     * With the bubble on, the bubble moves to getSliderX and gets the left and right texts, and
     * the thumb text is cleared while the user drags. If the bubble view is not found, nothing
     * changes, not even the thumb text.
     */
    public final void updateSliderBubble(@NonNull CharSequence sliderText, CharSequence bubbleLeftText, CharSequence bubbleRightText, boolean fromUser) {


        if (useSliderBubble) {
            View sliderBubbleView = findViewById(R.id.bb_seek_bar_slider_bubble);
            if (sliderBubbleView != null) {
                sliderBubbleView.setX(getSliderX(sliderBubbleView));
                TextView sliderTextView = findViewById(R.id.bb_seek_bar_slider_bubble_text);
                if (sliderTextView != null) { sliderTextView.setText(bubbleLeftText); }
                sliderTextView = findViewById(R.id.bb_seek_bar_slider_bubble_text_right);
                if (sliderTextView != null) { sliderTextView.setText(bubbleRightText); }

                if (fromUser) {
                    getSeekBar().setSliderText("");
                } else {
                    getSeekBar().setSliderText(sliderText);
                }
            }
        } else {
            // If slider bubble not use, use slider text only
            getSeekBar().setSliderText(sliderText);
        }
    }

    public void setCustomTextOnBbSeekBarChangeListener(CustomTextOnBbSeekBarChangeListener customTextListener) {
        this.customTextListener = customTextListener;
    }

    /**
     * The three texts go to the thumb, the bubble's left text and the bubble's right text, in that
     * order.
     */
    public interface CustomTextOnBbSeekBarChangeListener {
        @NonNull
        CharSequence onProgressChangedSliderText(BbSeekBar seekBar, int progress);

        @NonNull
        CharSequence onProgressChangedBubbleText(BbSeekBar seekBar, int progress);

        @NonNull
        CharSequence onProgressChangedBubbleTextRight(BbSeekBar seekBar, int progress);
    }

    /**
     * The first three calls come from the seek bar callbacks. onOptionSelected is only called when
     * an option label is tapped.
     */
    public interface OnBbSeekBarChangeListener {
        void onProgressChanged(BbSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(BbSeekBar seekBar);

        void onStopTrackingTouch(BbSeekBar seekBar, BbSeekBarOptionData option);

        void onOptionSelected(BbSeekBarOptionData selectedOption, int progress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bb_seek_view_option_text) {
            if (getSeekBar() == null) {
                return;
            }

            // The tag is the option index set in setOptions, not a progress value. An option at
            // 0.275 with max 100 gives round(27.5) = 28. setSliderProgress still notifies when
            // that value is already current.
            final int progress = (int) v.getTag();
            final BbSeekBarOptionData option = getOptions().get(progress);
            int scaledProgress = Math.round(BbSeekBarOptionData.fractionOf(option) * seekBar.getMax());
            setSliderProgress(scaledProgress);

            if (onBbSeekBarChangeListener != null) {
                onBbSeekBarChangeListener.onOptionSelected(option, scaledProgress);
            }

            updateOptionTextColor(progress);
        }
    }

}
