/*
 * Extends a seek bar with a text view that follows the thumb, and replaces the thumb with a white,
 * stroked drawable sized to fit that text. A caller sets the text view with setSliderTextView;
 * setSliderText then updates the text and marks the thumb for rebuilding. On each draw, onDraw
 * places the text view centred on the thumb position, keeps it within half the padding of each
 * edge, and rebuilds the thumb when it is marked, using the width and offset it has just measured.
 * Left padding is stored once and used for both the thumb position and the edge limits.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.R;

public class SeekBarWithSliderText extends SeekBar {

	protected int mSeekbarPadding;
	protected boolean mSliderNeedsResize;
	protected CharSequence mSliderText;
	public TextView sliderTextView;
	public int thumbStrokeColor;
	public int thumbMinSize;
	public int thumbTextSize;

	public SeekBarWithSliderText(Context context) {
		super(context);
		initDefaults();
	}

	public SeekBarWithSliderText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	public SeekBarWithSliderText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initDefaults();
	}

	/**
	 * Padding is set through setSecondProgressPadding so that mSeekbarPadding records the left
	 * value, and the resize flag starts true so the first draw builds the thumb.
	 */
	public final void initDefaults() {
		mSliderText = "";
		mSliderNeedsResize = true;
		setSecondProgressPadding(getResources().getDimensionPixelSize(
				R.dimen.bb_seek_bar_padding), 0, 
				getResources().getDimensionPixelSize(
						R.dimen.bb_seek_bar_padding), 0);
		thumbStrokeColor = getResources().getColor(R.color.middle_light_grey);
		thumbMinSize = getResources().getDimensionPixelSize(
				R.dimen.bb_seek_bar_min_slider_size);
		thumbTextSize = getResources().getDimensionPixelSize(
				R.dimen.bb_seek_bar_thumb_text_size);
	}

	// Subclasses may override to customize the slider drawable.
	public GradientDrawable getNewSliderDrawable() {
		return new GradientDrawable();
	}

	public CharSequence getSliderText() {
		return mSliderText;
	}

	/**
	 * Maps progress onto the padded track; for example, progress 25 of max 100 with width 200 and
	 * padding 20 gives 0.25 * 160 + 20 = 60, which becomes 200 - 60 = 140 in right-to-left
	 * layouts.
	 */
	public float getSliderX() {
		float posPercent = (float) getProgress() / (float) getMax();
		float pos = posPercent * (getWidth() - 2 * mSeekbarPadding)
				+ mSeekbarPadding;
		if (DeviceUtil.isRtl(getContext())) {
			pos = getWidth() - pos;
		}
		return pos;
	}

	public float getThumbSize() {
		return thumbMinSize;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float x = getSliderX();
		int width = 0;
		int offset = 0;
		// With no text view, width and offset stay 0, so resizeSlider falls back to the minimum
		// round thumb.
		if (sliderTextView != null) {
			// draw the text view centered on the slider, kept within the bar.
			width = sliderTextView.getWidth();
			offset = width / 2;

			// After the branches below, this variable holds the left x at which the text view is
			// drawn rather than a padding.
			float seekbarHalfPadding = 0.5f * mSeekbarPadding;
			float xRightMax = getWidth() - seekbarHalfPadding - width;
			float xSliderLeft = x - 0.5f * width;
			// Example: width 60, padding 20 (half 10) and thumb x 30 give xSliderLeft 0, which is
			// below 10, so offset becomes 30 + (0 - 10) = 20 and the text is drawn at x 10.
			if (xSliderLeft < seekbarHalfPadding)
				offset += (int) (xSliderLeft - seekbarHalfPadding);
			else if (xSliderLeft > xRightMax) {
				offset += (int) (xSliderLeft - xRightMax);
				seekbarHalfPadding = xRightMax;
			} else
				seekbarHalfPadding = xSliderLeft;
			float yTop = 0.5f * (getHeight() - sliderTextView.getHeight());
			// The translation is undone right after drawing, so the canvas is left as super.onDraw
			// left it.
			canvas.translate(seekbarHalfPadding, yTop);
			sliderTextView.draw(canvas);
			canvas.translate(-seekbarHalfPadding, -yTop);
		}
		// The thumb is rebuilt only once for each time the flag is set, using the measurements
		// from this pass.
		if (mSliderNeedsResize) {
			mSliderNeedsResize = false;
			resizeSlider(width, offset);
		}
	}

	public void resizeSlider(int width, int offset) {
		// With no text, or with a text view narrower than thumbMinSize, the thumb becomes a circle
		// of thumbMinSize with no offset.
		if (mSliderText == null
				|| StringUtil.isEmpty(mSliderText.toString())
				|| width < thumbMinSize) {
			width = thumbMinSize;
			offset = 0;
		}
		// The shape is chosen by comparing widths, so a text view exactly thumbMinSize wide also
		// gives an oval.
		int shape = width == thumbMinSize ? GradientDrawable.OVAL
				: GradientDrawable.RECTANGLE;
		GradientDrawable drawable = getNewSliderDrawable();
		drawable.setShape(shape);
		if (shape == GradientDrawable.RECTANGLE) {
			float rectRadius = 40.0f;
			// The eight values are x and y radius pairs for the four corners, so every corner is
			// rounded by 40 pixels.
			drawable.setCornerRadii(new float[] { rectRadius, rectRadius,
					rectRadius, rectRadius, rectRadius, rectRadius, rectRadius,
					rectRadius });
		}
		drawable.setSize(width, thumbMinSize);
		drawable.setColor(Color.WHITE);
		// The stroke is one density-independent pixel, converted to pixels for this screen.
		drawable.setStroke(PixelUtil.getPXFromDIP(getContext(), 1),
				thumbStrokeColor);
		setMinimumWidth(drawable.getMinimumWidth());

		setThumb(drawable);
		setThumbOffset(offset);
	}

	/**
	 * Only the left padding is kept, and getSliderX and onDraw apply it to both sides.
	 */
	public void setSecondProgressPadding(int left, int top, int right,
			int bottom) {
		setPadding(left, top, right, bottom);
		mSeekbarPadding = left;
	}

	/**
	 * The call does nothing when no text view is set, when the text is null, or when it equals the
	 * current text, so repeating the same text causes no redraw.
	 */
	public void setSliderText(CharSequence sliderText) {
		if (sliderTextView != null && sliderText != null
				&& !sliderText.equals(mSliderText)) {
			mSliderText = sliderText;
			mSliderNeedsResize = true;
			sliderTextView.setText(sliderText);
			invalidate();
		}
	}

	public void setSliderTextView(TextView tv) {
		sliderTextView = tv;
	}

	/**
	 * A missing resource is logged and leaves the size unchanged; the new size does not set the
	 * resize flag, so the thumb keeps its old drawable until the text changes.
	 */
	public void setThumbSize(@DimenRes int id) {
		try {
			this.thumbMinSize = getResources()
					.getDimensionPixelSize(id);
			invalidate();
			requestLayout();
		} catch (Resources.NotFoundException e) {
			Logr.error("Unable to find resource.", e);
		}
	}
	
	public void setThumbStrokeColor(@ColorRes int id) {
		try {
			this.thumbStrokeColor = getResources().getColor(id);
			invalidate();
			requestLayout();
		} catch (Resources.NotFoundException e) {
			Logr.error("Unable to find resource.", e);
		}
	}
	
	public void setThumbTextSize(@DimenRes int id) {
		try {
			this.thumbTextSize = getResources().getDimensionPixelSize(
					id);
			invalidate();
			requestLayout();
		} catch (Resources.NotFoundException e) {
			Logr.error("Unable to find resource.", e);
		}
	}
}
