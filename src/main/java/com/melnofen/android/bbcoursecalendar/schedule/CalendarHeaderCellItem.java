/*
 * Draws one calendar header cell: a rounded box with a short day label on the upper line and a
 * date label below, both centered. Constructors read the background color attribute first and then
 * call initialize, which needs that color for the fill paint. initialize also switches to larger
 * sizes and regular-weight fonts on tablets. onDraw picks box and text colors from the selected
 * and today flags on every draw. A click hands the cell itself to the registered listener, so the
 * listener can read its index and strings.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;

public class CalendarHeaderCellItem extends View implements View.OnClickListener{

	public Paint selectedFillPaint;
	public Paint selectedStrokePaint;
	public Paint fillPaint;
	public Paint datePaint;
	public Paint dayPaint;
	public Paint todayStrokePaint;

	public boolean selected;
	public boolean today;

	public int backgroundColor;
	public int textColor;
	public int strokeColor;
	public int selectedColor;
	public int highlightColor;
	public int todayColor;

	/**
	 * Static, so the tablet sizes set in initialize apply to every cell created afterward, not
	 * only this one.
	 */
	public static int dayTextSize = 10;
	public static int dateTextSize = 14;

	/**
	 * Field initializers run after the View constructor, so getContext() is already available
	 * here.
	 */
	public final float strokeWidth = PixelUtil.getPXFromDIP(getContext(), 1);
	public float cornerRadius = PixelUtil.getPXFromDIP(getContext(), 2);
	public final float leftOffset = PixelUtil.getPXFromDIP(getContext(), 1);
	public final float topOffset = PixelUtil.getPXFromDIP(getContext(), 1);

	public int cellWidth = PixelUtil.getPXFromDIP(getContext(), 38);
	public int cellHeight = PixelUtil.getPXFromDIP(getContext(), 49);

	public FontStyle dateFontStyle = FontStyle.SEMI_BOLD;
	public FontStyle dayFontStyle = FontStyle.BOLD;

	public String dateString = "";
	public String dayString = "";
	public String contentDescriptionDay = "";

	public CalendarHeaderCellItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		parseAttributes(context, attrs, defStyle);

		initialize();
	}

	public CalendarHeaderCellItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		parseAttributes(context, attrs, 0);
		
		initialize();
	}

	public CalendarHeaderCellItem(Context context) {
		super(context);
		
		parseAttributes(context, null, 0);
		
		initialize();
	}

	public int index;

	/**
	 * index is only stored and returned here; the cell's own drawing and click code do not read
	 * it.
	 */
	public OnCalendarHeaderItemClickListener itemClickListener;

	public final void initialize(){
		today=false;
		// Cells start out selected; callers use setIsSelected or reset to change that.
		selected=true;
		strokeColor = getResources().getColor(R.color.bbkit_chip_view_stroke);
		textColor = getResources().getColor(R.color.bbkit_dark_grey);
		selectedColor = getResources().getColor(R.color.bbkit_focus_purple);
		highlightColor = getResources().getColor(R.color.bbkit_light_purple);
		todayColor = getResources().getColor(R.color.bbkit_black);

		if (DeviceUtil.isTablet(getContext())) {
			cornerRadius = PixelUtil.getPXFromDIP(getContext(), 6);
			cellWidth = PixelUtil.getPXFromDIP(getContext(), 54);
			cellHeight = PixelUtil.getPXFromDIP(getContext(), 108);
			dayTextSize = 18;
			dateTextSize = 24;

			dateFontStyle = FontStyle.REGULAR;
			dayFontStyle = FontStyle.REGULAR;
		}

        fillPaint = new Paint();
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColor);

        selectedFillPaint = new Paint();
        selectedFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        selectedFillPaint.setStyle(Paint.Style.FILL);
        selectedFillPaint.setColor(highlightColor);

        selectedStrokePaint = new Paint();
        selectedStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        selectedStrokePaint.setStyle(Paint.Style.STROKE);
        selectedStrokePaint.setStrokeWidth(strokeWidth);
        selectedStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        selectedStrokePaint.setColor(selectedColor);

        todayStrokePaint = new Paint();
        todayStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        todayStrokePaint.setStyle(Paint.Style.STROKE);
        todayStrokePaint.setStrokeWidth(strokeWidth);
        selectedStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        todayStrokePaint.setColor(todayColor);

		// initialize the paint used for drawing the date string
		Typeface dateTypeface = BbFontTypeFaceUtil.getTypeFace(this.getContext(),
				FontFamily.OPEN_SANS, dateFontStyle);
		datePaint = new Paint();
		datePaint.setAntiAlias(true);
		datePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		datePaint.setSubpixelText(true);
		datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setColor(textColor);
		datePaint.setTextSize(PixelUtil.getPXFromDIP(getContext(), dateTextSize));
		datePaint.setTypeface(dateTypeface);

		// initialize the paint used for drawing the day string
		Typeface dayTypeface = BbFontTypeFaceUtil.getTypeFace(this.getContext(),
				FontFamily.OPEN_SANS, dayFontStyle);
		dayPaint = new Paint();
		dayPaint.setAntiAlias(true);
		dayPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		dayPaint.setSubpixelText(true);
		dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setColor(strokeColor);
		dayPaint.setTextSize(PixelUtil.getPXFromDIP(getContext(), dayTextSize));
		dayPaint.setTypeface(dayTypeface);
		setOnClickListener(this);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The box uses the fixed cell size rather than the measured view size. On phones it spans
		// from 1 dp to 38 dp across and from 1 dp to 49 dp down, inset only on the top and left.
		float actualWidth = cellWidth;
		float actualHeight = cellHeight;

		RectF drawRect = new RectF(leftOffset, topOffset, actualWidth, actualHeight);

        // Fill the background with current backgroundColor
        if (this.selected) {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, selectedFillPaint);
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, selectedStrokePaint);
        } else {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, fillPaint);
        }

        // Selected wins over today: a today cell gets the plain fill with a today border only when
        // it is not selected.
        if (this.today && !this.selected) {
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, fillPaint);
            canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, todayStrokePaint);
        }

        // Text colors are reset on every draw. A selected cell uses the selected color for both
        // lines. Otherwise the day line uses strokeColor and the date uses textColor, and an
        // unselected today cell uses textColor for both.
        if (this.selected == true) {
            dayPaint.setColor(selectedColor);
            datePaint.setColor(selectedColor);
        } else {
            dayPaint.setColor(strokeColor);
            datePaint.setColor(textColor);
		}

        if (this.today && !this.selected) {
            dayPaint.setColor(textColor);
            datePaint.setColor(textColor);
        }

		//draw date string
		if(dayString.equalsIgnoreCase("") || dateString.equalsIgnoreCase("")){
			// Reached when either string is empty, and fixed text then replaces both lines.
			// Baselines sit at the cell height divided by 3.2 and by 1.2, about 15.3 dp and 40.8
			// dp for a 49 dp cell.
			canvas.drawText("M",cellWidth/2.0f,cellHeight/3.2f, dayPaint);
			canvas.drawText("07",cellWidth/2.0f,cellHeight/1.2f, datePaint);
		}else{
			canvas.drawText(dayString,cellWidth/2.0f,cellHeight/3.2f, dayPaint);
			canvas.drawText(dateString,cellWidth/2.0f,cellHeight/1.2f, datePaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		Bitmap viewBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	public void parseAttributes(Context context, AttributeSet attrs, int defStyle) {
		// Only the background color is read, defaulting to white; the TypedArray is recycled right
		// after.
		TypedArray a = context.obtainStyledAttributes(attrs,
				com.melnofen.android.bbcoursecalendar.R.styleable.BbCalendarHeaderCellView);

		backgroundColor = a.getColor(com.melnofen.android.bbcoursecalendar.R.styleable.BbCalendarHeaderCellView_cell_view_background_color,
				getResources().getColor(R.color.bbkit_white));

		a.recycle();
	}

	public boolean getSelected(){
		return selected;
	}

	public boolean isToday(){
		return today;
	}

	/**
	 * Does not redraw; the new state shows on the next invalidate, for example from setIsSelected
	 * or reset.
	 */
	public void setIsToday(boolean isToday) {
		this.today = isToday;

	}

	@Override
	public CharSequence getContentDescription() {
		// An explicitly set description wins. Otherwise the day name and date are joined, so
		// Tuesday and 12 give "Tuesday 12". If either of those is empty, the short day string is
		// returned.
		CharSequence charSequence = super.getContentDescription();
		String descriptionDay = contentDescriptionDay;
		String day = dayString;
		String date = dateString;

		if (charSequence != null) {
			return charSequence;
		} else if (!descriptionDay.isEmpty() && !date.isEmpty()) {
			return descriptionDay + " " + date;
		} else {
			return day;
		}
	}

	public String getDateString(){
		return this.dateString;
	}

	public String getDayString(){
		return this.dayString;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setItemClickListener(OnCalendarHeaderItemClickListener listener){
		this.itemClickListener = listener;
	}

	public void setContentDescriptionDay(String day) {
		contentDescriptionDay = day;
	}

	public void setDateString(String date){
		this.dateString = date;
	}

	public void setDayString(String day){
		this.dayString = day;
	}

	public void setIsSelected(boolean selected) {
		// Setting the same value returns early, so no redraw is queued.
		if (selected == this.selected)
			return;
		this.selected = selected;

		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		// For a non-today cell the framework receives the opposite of the argument, so
		// setEnabled(true) leaves it disabled; a today cell is always enabled.
		if (!this.today) {
			super.setEnabled(!enabled);
		} else {
			super.setEnabled(true);
		}

	}

	/**
	 * Because today is cleared first, the setEnabled(false) call below ends up enabling the cell;
	 * invalidate redraws even when the selection did not change.
	 */
	public void reset(){
		today=false;
		setIsSelected(false);
		setEnabled(false);
		invalidate();
	}

	@Override
	public void onClick(View view) {
		// Clicks with no listener set do nothing.
		if (this.itemClickListener != null) {
			this.itemClickListener.onCalendarHeaderItemOnClick(this);
		}
	}

	public static interface OnCalendarHeaderItemClickListener {
		void onCalendarHeaderItemOnClick(CalendarHeaderCellItem item);
	}
}
