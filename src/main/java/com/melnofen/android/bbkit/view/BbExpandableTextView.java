package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.BbTextWithTypeface;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.R;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.font.TypefaceHelper;
import com.melnofen.android.BbKit.text.BbUrlSpan;

/**
 * Text View that shows its content collapsed to a number of lines with a read more label,
 * and expands or collapses it again when the label is clicked.
 */
public class BbExpandableTextView extends RelativeLayout implements BbTextWithTypeface, View.OnClickListener, View.OnLayoutChangeListener
{
	protected BbTextView mContentTextView;
	protected BbTextView mReadMoreTextView;
	protected boolean mIsExpandNeeded;
	/**
	 * The callback touches the child views, so it relies on initViews having inflated them.
	 */
	protected TypefaceHelper mTypefaceHelper = new TypefaceHelper(getContext(), new Runnable() {
		@Override
		public void run() {
			refreshTypeface(BbExpandableTextView.this);
		}
	});

	/**
	 * <p>The identifier for the platform line separator.</p>
	 */
	public static final String lineSeparator = System.getProperty("line.separator", "\n");

	/**
	 * <p>Keep original string value.</p>
	 */
	public String text = "";

	/**
	 * <p>Whether the collapsed and expanded texts need to be computed again.</p>
	 */
	public boolean needsLayout;

	/**
	 * <p>The string value of collapsed text.</p>
	 */
	public String collapsedText;

	/**
	 * <p>The string value of expanded text.</p>
	 */
	public String expandedText;

	/**
	 * <p>The string value of collapsed text for read more label.</p>
	 */
	public String collapsedTextEnd;

	/**
	 * <p>The string value of expanded text for read more label.</p>
	 */
	public String expandedTextEnd;

	/**
	 * <p>Maximum lines in collapsed status.</p>
	 */
	public int collapsedMaxLines;

	/**
	 * <p>Max lines integer value.</p>
	 */
	protected static int INT_MAX = Integer.MAX_VALUE;

	/**
	 * <p>Keep current click status.</p>
	 */
	public ClickStatus clickStatus = ClickStatus.NOT_CLICKED;

	/**
	 * <p>Status change listener for customer</p>
	 */
	public OnExpandableTextViewStatusChangedListener statusChangedListener;

	/**
	 * <p>Tail text view right margin</p>
	 */
	public int readMoreLabelMarginRight;

	/**
	 * <p>Link-click listener to overload default behavior</p>
	 */
	public BbUrlSpan.OnSpanClickListener onLinkClickedListener;

	/**
	 * <p>Status enumeration.</p>
	 */
	public enum ClickStatus
	{
		NOT_CLICKED,
		EXPANDED_CLICKED,
		COLLAPSED_CLICKED
	}

	/**
	 * <p>Callback when text view status changed.</p>
	 */
	public interface OnExpandableTextViewStatusChangedListener
	{
		public void onExpandableTextViewStatusChanged(BbExpandableTextView v);
	}

	public BbExpandableTextView(final Context context)
	{
		super(context);
		// In the layout editor nothing is inflated, and the child views stay null.
		if (!isInEditMode()) { initViews(null); }
	}

	@SuppressWarnings("UnusedDeclaration")
	public BbExpandableTextView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		if (!isInEditMode()) { initViews(attrs); }
	}

	@SuppressWarnings("UnusedDeclaration")
	public BbExpandableTextView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
		if (!isInEditMode()) { initViews(attrs); }
	}

	/**
	 * Applies the current typeface of the TypefaceHelper to the given view.
	 */
	public static void refreshTypeface(final BbExpandableTextView me)
	{
		me.applyTypeface();
	}

	public static ClickStatus readClickStatus(final BbExpandableTextView me)
	{
		return me.clickStatus;
	}

	public static void applyClickStatusTo(final BbExpandableTextView me, final ClickStatus clickStatus)
	{
		me.applyClickStatus(clickStatus);
	}

	private void applyTypeface() {
		if (!isInEditMode()) {
			Typeface typeface = mTypefaceHelper.getTypeface();
			if (typeface != null) {
				mContentTextView.setTypeface(typeface);
				// Only the family is set on the label, so it keeps its own style.
				mReadMoreTextView.setFontFamily(getFontFamily());
				return;
			}
		}
		mContentTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		// The label's current style is kept while its face goes back to the default.
		mReadMoreTextView.setTypeface(Typeface.DEFAULT, mReadMoreTextView.getTypeface().getStyle());
	}

	/**
	 * Call when the text needs to be computed and displayed
	 */
	public final void computeExpansion()
	{
		// Uses the content view's current width, so results depend on the view having been laid
		// out.
		if (needsLayout)
		{
			// Create a static layout that allows to see the number of lines
			StaticLayout staticLayout =
				new StaticLayout(text, mContentTextView.getPaint(), mContentTextView.getWidth(),
					Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, true);

			// Remembered for onClick, which ignores label clicks when the text fits.
			mIsExpandNeeded = isCollapsedTextViewNeeded(staticLayout);
			if (mIsExpandNeeded)
			{
				mReadMoreTextView.setVisibility(View.VISIBLE);

				buildCollapsedText(text, staticLayout);
				buildExpandedText(text, staticLayout);

				// Reset the layout
				post(new Runnable() {
					@Override
					public void run() {
						applyClickStatusTo(BbExpandableTextView.this, readClickStatus(BbExpandableTextView.this));
					}
				});
			}
			else
			{
				mReadMoreTextView.setVisibility(View.GONE);
				// The text fits within collapsedMaxLines, so it is shown whole and the label is
				// hidden.
				setText(text);
			}

			// Cleared only after a full pass. Later calls do nothing until text, max lines or
			// bounds change.
			needsLayout = false;
		}

	}

	/**
	 * Replaces the linkify URL spans of the passed in {@link android.widget.TextView} with {@link BbUrlSpan}s.
	 * {@link #setText(String)} calls this automatically when an auto link mask is set.
	 *
	 * @param tv the {@link android.widget.TextView} to act on.
	 */
	public final void linkifySpans(TextView tv) {
		CharSequence srcText = tv.getText();
		SpannableString spannable = srcText instanceof SpannableString ? ((SpannableString) srcText) : new SpannableString(srcText);

		URLSpan spans[] = spannable.getSpans(0, spannable.length(), URLSpan.class);

		for (URLSpan span : spans) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);

			spannable.removeSpan(span);
			// Each URL span's URL is checked against a fresh linkify of the full original text. A
			// link cut short by the ellipsis then finds no match and keeps no span at all, since
			// the old span is removed above.
			Spannable spannableTemp = Spannable.Factory.getInstance().newSpannable(text);
			Linkify.addLinks(spannableTemp, mContentTextView.getAutoLinkMask());
			URLSpan[] urlSpans = spannableTemp.getSpans(0, spannableTemp.length(), URLSpan.class);
			for (URLSpan spanTemp : urlSpans) {
				if (spanTemp.getURL().equals(span.getURL())) {
					BbUrlSpan bbUrlSpan = new BbUrlSpan(span.getURL());
					if (onLinkClickedListener != null) {
						bbUrlSpan.setClickListener(onLinkClickedListener);
					}
					// Only the range of the original span is reused. The BbUrlSpan is built from
					// that span's URL, not from the matched one.
					spannable.setSpan(bbUrlSpan, start, end, 0);
				}
			}
		}
	}

	public final float measureTextWidth(Paint paint, String text) {
		// A null or empty label measures 0 px, so unset end texts take no width.
		return TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
	}

	public final void initViews(final AttributeSet attrs)
	{
		// Starts with no limit, so nothing collapses until setCollapsedMaxLines gets a positive
		// value.
		collapsedMaxLines = INT_MAX;

		inflate(getContext(), R.layout.bb_expandable_text_view, this);
		mContentTextView = (BbTextView) findViewById(R.id.bb_expandable_text_content);
		mReadMoreTextView = (BbTextView) findViewById(R.id.bb_expandable_text_more);


		final TypedArray typedArray =
			getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BbTextViewReadMore, 0, 0);

		try
		{
			//Get color value
			ColorStateList color =
				typedArray.getColorStateList(R.styleable.BbTextViewReadMore_text_color);
			if(color != null)
			{
				mContentTextView.setTextColor(color);
				mReadMoreTextView.setTextColor(color);
			}

			//Get size value
			float textSize = typedArray.getDimensionPixelSize(R.styleable.BbTextViewReadMore_text_size, 0);
			// A size of 0 means the attribute is absent, and the inflated views keep their own
			// size.
			if (textSize != 0f)
			{
				mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				mReadMoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}

			//Get read more label right margin value
			readMoreLabelMarginRight = typedArray.getDimensionPixelOffset(R.styleable.BbTextViewReadMore_text_read_more_marginRight, 0);
			// Applies the margin to the inflated label's layout params. It also feeds the width
			// budgets of both built texts.
			setReadMoreLabelMarginRight(readMoreLabelMarginRight);

			//Get collapsed text
			collapsedTextEnd = typedArray.getString(R.styleable.BbTextViewReadMore_text_read_more);
			expandedTextEnd = typedArray.getString(R.styleable.BbTextViewReadMore_text_read_less);

			// An absent attribute reads as null, so the bundled string resource is used instead.
			if (collapsedTextEnd == null)
			{
				collapsedTextEnd = getContext().getResources()
					.getString(R.string.bbexpandable_text_view_readmore);
			}

			if (expandedTextEnd == null)
			{
				expandedTextEnd = getContext().getResources()
					.getString(R.string.bbexpandable_text_view_readless);
			}
		}
		finally
		{
			// Recycled in finally so the TypedArray is returned even if reading an attribute
			// throws.
			typedArray.recycle();
		}

		mTypefaceHelper.initFromAttributes(getContext(), attrs);

		// Listens on the content view, not on this container, because the width used for measuring
		// is the content view's.
		mContentTextView.addOnLayoutChangeListener(this);

		mReadMoreTextView.setOnClickListener(this);
	}

	/**
	 * Evaluate the next text status that needs to be applied
	 * @return ClickStatus
	 */
	public ClickStatus generateNextClickStatus() {
		// NOT_CLICKED counts as collapsed, so the first click expands.
		ClickStatus nextClickStatus = this.clickStatus;
		switch (this.clickStatus) {
			case NOT_CLICKED:
			case COLLAPSED_CLICKED:
				nextClickStatus = ClickStatus.EXPANDED_CLICKED;
				break;
			case EXPANDED_CLICKED:
				nextClickStatus = ClickStatus.COLLAPSED_CLICKED;
				break;
		}
		return nextClickStatus;
	}

	/**
	 * <p>Get current click status.</p>
	 * @return current click status.
	 */
	public ClickStatus getClickStatus()
	{
		return clickStatus;
	}

	/**
	 * <p>Get maximum line number to display in collapsed status.</p>
	 * @return max lines
	 */
	public int getCollapsedMaxLines()
	{
		return collapsedMaxLines;
	}

	/**
	 * <p>Get collapsed text for read more label.</p>
	 * @return text
	 */
	public String getCollapsedTextEnd()
	{
		return collapsedTextEnd;
	}

	/**
	 * <p>Get expanded text for read more label.</p>
	 * @return text
	 */
	public String getExpandedTextEnd()
	{
		return expandedTextEnd;
	}

	@Override
	public FontFamily getFontFamily() {
		return mTypefaceHelper.getFontFamily();
	}

	@Override
	public FontStyle getFontStyle() {
		return mTypefaceHelper.getFontStyle();
	}

	/**
	 * <p>Get link click listener.</p>
	 * @return link click listener
	 */
	public BbUrlSpan.OnSpanClickListener getOnLinkClickedListener()
	{
		return onLinkClickedListener;
	}

	/**
	 * <p>Get right margin of read more label.</p>
	 * @return
	 * 		int		right margin of read more label.
	 */
	public int getReadMoreLabelMarginRight()
	{
		return readMoreLabelMarginRight;
	}

	@Override
	public Typeface getTypeface() {
		return mContentTextView.getTypeface();
	}

	/**
	 * <p>Change click status.</p>
	 */
	public final void toggleClickStatus()
	{
		clickStatus = generateNextClickStatus();
		applyClickStatus(clickStatus);
	}

	/**
	 * <p>Build the collapsed text: the original text is cut on the last collapsed line
	 * so that an ellipsis and the read more label fit on it.</p>
	 * @param originalText the original text.
	 * @param staticLayout {@link android.text.StaticLayout}
	 *                         to check lines in {@link #mContentTextView}
	 */
	public final void buildCollapsedText(final String originalText,
	                                final StaticLayout staticLayout)
	{
		StringBuilder builder = new StringBuilder(originalText);

		float tailLabelWidth = measureTextWidth(mReadMoreTextView.getPaint(), collapsedTextEnd);

		TextPaint contentTextPaint = mContentTextView.getPaint();
		// Width budget for the last collapsed line: the view width minus the label, the ellipsis
		// and the label's right margin. Example: 600 - 120 - 15 - 16 leaves 449 px.
		float textWidth = mContentTextView.getWidth()
			- tailLabelWidth
			- measureTextWidth(contentTextPaint, "…")
			- readMoreLabelMarginRight;

		// Only reached when the layout has more than collapsedMaxLines lines, so index
		// collapsedMaxLines - 1, the last visible line, exists.
		int lineStart = staticLayout.getLineStart(collapsedMaxLines - 1);
		int lineEnd = staticLayout.getLineEnd(collapsedMaxLines - 1);

		// The scan starts one character into the last visible line. If even that first character
		// overflows, the decrement below lands on lineStart and the line keeps only the ellipsis.
		final int TEXT_LENGTH_MIN = lineStart + 1;
		int startIndex = TEXT_LENGTH_MIN;

		// A "\n" separator makes StaticLayout end the line right after it. So when the last
		// visible line holds one, lineEnd - 1 is that break, and it is swapped for the ellipsis if
		// the line fits.
		boolean isSubString = originalText.substring(lineStart, lineEnd).contains(lineSeparator);

		if(isSubString && measureTextWidth(contentTextPaint, builder.substring(lineStart, lineEnd)) <= textWidth) {
			builder.replace(lineEnd - 1, builder.length(), "…");
		} else {
			// Find the first index at which the line no longer fits, then step back one character
			for (; startIndex < lineEnd
				&& measureTextWidth(contentTextPaint, builder.substring(lineStart, startIndex)) <= textWidth; startIndex++) {
			}
			// The loop stops on the first end index that no longer fits, or at lineEnd, so
			// stepping back one keeps the longest prefix that fits. Example: lineStart 40, lineEnd
			// 60; if substring(40, 50) fits and substring(40, 51) does not, the loop stops at 51
			// and the cut is made at 50.
			startIndex--;
			builder.replace(startIndex, builder.length(), "…");
		}

		// Recalculate lines count
		StaticLayout staticLayoutCollapsedText =
			new StaticLayout(builder, mContentTextView.getPaint(),
				mContentTextView.getWidth(), Layout.Alignment.ALIGN_NORMAL, 0.0F, 0.0F, true);
		// If the cut text now wraps to fewer than collapsedMaxLines lines, one empty line is
		// appended.
		if(staticLayoutCollapsedText.getLineCount() < collapsedMaxLines)
		{
			builder.append(lineSeparator);
		}

		collapsedText = builder.toString();
	}

	/**
	 * Whether collapsed TextView is needed or not
	 * @param staticLayout StaticLayout of text in current TextView
	 * @return {@link Boolean}
	 */
	public boolean isCollapsedTextViewNeeded(StaticLayout staticLayout)
	{
		// With no limit set (INT_MAX), collapsing is never needed, whatever the line count.
		return collapsedMaxLines != INT_MAX && staticLayout.getLineCount() > collapsedMaxLines;
	}

	public boolean isTextSelectable() {
		return mContentTextView.isTextSelectable();
	}

	/**
	 * Build the expanded text: a line break is appended when the last line leaves no room
	 * for the read less label.
	 * @param originalText the original text of {@link #mContentTextView}
	 * @param staticLayout StaticLayout of text in current TextView
	 */
	public final void buildExpandedText(final String originalText,
	                               final StaticLayout staticLayout)
	{
		StringBuilder builder = new StringBuilder();
		builder.append(originalText);

		float tailLabelWidth = measureTextWidth(mReadMoreTextView.getPaint(), expandedTextEnd);

		TextPaint contentTextPaint = mContentTextView.getPaint();
		// No ellipsis here. When the full last line is at least this wide, a separator is appended
		// (see 501).
		float textWidth = mContentTextView.getWidth()
			- tailLabelWidth
			- readMoreLabelMarginRight;

		// Start index of the last line of the full text. Only that line is measured against the
		// budget.
		int endIndex = staticLayout.getLineStart(staticLayout.getLineCount() - 1);
		if (measureTextWidth(contentTextPaint, originalText.substring(endIndex, originalText.length())) >= textWidth)
		{
			builder.append(lineSeparator);
		}

		expandedText = builder.toString();
	}

	/**
	 * <p>Show the text and the label that belong to the given click status.</p>
	 */
	public final void applyClickStatus(ClickStatus clickStatus)
	{
		switch (clickStatus) {
			// The initial state shows the collapsed text, the same as after a collapse click.
			case NOT_CLICKED:
			case COLLAPSED_CLICKED:
				// change text
				setText(collapsedText);
				mReadMoreTextView.setText(collapsedTextEnd);
				break;
			case EXPANDED_CLICKED:
				// change text
				setText(expandedText);
				mReadMoreTextView.setText(expandedTextEnd);
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		if (!mIsExpandNeeded)
		{
			return;
		}

		// Only clicks on the read more label toggle the state.
		if (v == mReadMoreTextView)
		{

			toggleClickStatus();

			if (statusChangedListener != null)
			{
				statusChangedListener.onExpandableTextViewStatusChanged(this);
			}
		}
	}

	@Override
	public void onLayoutChange(final View view, final int left, final int top, final int right,
	                           final int bottom, final int oldLeft, final int oldTop,
	                           final int oldRight, final int oldBottom)
	{
		if (isInEditMode()) { return; }

		// If no change, do nothing
		if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) { return; }

		needsLayout = true;
		computeExpansion();
	}

	public void setAutoLinkMask (int mask) {
		mContentTextView.setAutoLinkMask(mask);
	}

	/**
	 * <p>Change current click status.</p>
	 * @param clickStatus click status.
	 */
	public void setClickStatus(final ClickStatus clickStatus)
	{
		this.clickStatus = clickStatus;
	}

	/**
	 * <p>Set the text and the maximum lines text view keeps in collapsed status.</p>
	 * @param text new text to display
	 * @param collapsedMax the max lines count
	 */
	public void setExpandableText(final String text, int collapsedMax)
	{
		setExpandableText(text, collapsedMax, collapsedTextEnd, expandedTextEnd);
	}

	/**
	 * <p>Call when the text is set or needs to be changed as all Views can be recycling,
	 * previous collapsed/expanded text can exist.</p>
	 * @param text new text the {@link #mContentTextView} needs to display
	 * @param collapsedMax the max lines count in collapsed status
	 */
	public void setExpandableText(final String text, int collapsedMax, String collapsedTextEnd, String expandedTextEnd)
	{
		// Work is redone only when the text or the max line count changes. New end labels passed
		// with the same text and count are ignored.
		if (!StringUtil.equals(this.text, text) || collapsedMaxLines != collapsedMax)
		{
			setTextEnd(collapsedTextEnd, expandedTextEnd);
			setCollapsedMaxLines(collapsedMax);

			needsLayout = true;
			this.text = text;
			// The full text shows until computeExpansion runs: right away when the content view
			// already has a width, else from onLayoutChange when its bounds change.
			setText(text);
			if (mContentTextView.getWidth() > 0)
			{
				computeExpansion();
			}
		}
	}

	public void setCollapsedMaxLines(int collapsedMax)
	{
		// Zero or negative means never collapse. INT_MAX is the "no limit" marker checked in
		// isCollapsedTextViewNeeded.
		collapsedMaxLines = collapsedMax > 0 ? collapsedMax : INT_MAX;
	}

	/**
	 * <p>Set text font family.</p>
	 * @param fontFamily the font family
	 */
	@Override
	public void setFontFamily(FontFamily fontFamily)
	{
		mTypefaceHelper.setFontFamily(fontFamily);
	}

	@Override
	public void setFontFamilyAndStyle(FontFamily fontFamily, FontStyle fontStyle) {
		mTypefaceHelper.setFontFamilyAndStyle(fontFamily, fontStyle);
	}

	@Override
	public void setFontStyle(FontStyle fontStyle) {
		mTypefaceHelper.setFontStyle(fontStyle);
	}

	public void setLinksClickable (boolean whether) {
		mContentTextView.setLinksClickable(whether);
	}

	public void setMovementMethod (MovementMethod movementMethod) {
		mContentTextView.setMovementMethod(movementMethod);
	}

	/**
	 * <p>Set text view status listener.</p>
	 * @param statusChangedListener
	 */
	public void setOnExpandableTextViewStatusChangedListener(OnExpandableTextViewStatusChangedListener statusChangedListener)
	{
		this.statusChangedListener = statusChangedListener;
	}

	public void setOnLinkClickedListener (BbUrlSpan.OnSpanClickListener listener) {
		onLinkClickedListener = listener;
	}

	/**
	 * <p>Set read more label right margin in pixels.</p>
	 * @param margin right margin value
	 */
	public void setReadMoreLabelMarginRight(int margin)
	{
		readMoreLabelMarginRight = margin;

		if (mReadMoreTextView.getLayoutParams() instanceof MarginLayoutParams)
		{
			((MarginLayoutParams) mReadMoreTextView.getLayoutParams()).rightMargin =
				readMoreLabelMarginRight;
			// A new margin takes effect on the next layout. The built texts are not recomputed
			// here.
			mReadMoreTextView.requestLayout();
		}
	}

	/**
	 * <p>Set contents text.</p>
	 * @param text
	 */
	public void setText(String text)
	{
		mContentTextView.setText(text);
		// BbUrlSpan replacement runs only when an auto link mask is set on the content view.
		if(mContentTextView.getAutoLinkMask() != 0) {
			linkifySpans(mContentTextView);
		}
	}

	/**
	 * <p>Set read more tail text for collapsed/expanded status.</p>
	 * @param collapsedTextEnd the text to display on the collapsed status
	 * @param expandedTextEnd the text to display on the expanded status
	 */
	public void setTextEnd(String collapsedTextEnd, String expandedTextEnd)
	{
		this.collapsedTextEnd = collapsedTextEnd;
		this.expandedTextEnd = expandedTextEnd;
	}

	public void setTextIsSelectable(boolean selectableText)
	{
		mContentTextView.setTextIsSelectable(selectableText);
	}
}
