/*
 * Shows a block of text that, when its laid-out line count exceeds a collapsed line limit, is cut
 * to that many lines ending in an ellipsis, with a separate read-more label that switches between
 * the cut form and the full form. setExpandableText stores the text and flags a recalculation.
 * refreshText then lays the text out with StaticLayout at the content view's width, decides
 * whether cutting is needed, builds both forms, and posts the update for the current click status.
 * onLayoutChange repeats this whenever the content view's bounds change. setText swaps auto-linked
 * URL spans for BbUrlSpan so link clicks reach the link listener, and the typeface helper's
 * callback applies font changes to both child views.
 */
package com.melnofen.android.collaborate.view;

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
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbfoundation.util.BbUrlSpan;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceHelper;
import com.melnofen.mobile.android.bbkit.font.BbKitTypefaceInfo;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Custom view of expandable textview
 */

public class BbExpandableTextView extends RelativeLayout implements View.OnClickListener
               , View.OnLayoutChangeListener
               , BbKitTypefaceInfo {

   /**
    * Called after a read-more click has toggled the state, so getClickStatus already returns the
    * new status inside the callback.
    */
   public interface OnExpandableTextViewStatusChangedListener {
       void onExpandableTextViewStatusChanged(BbExpandableTextView textView);
   }

    /**
     * Platform line separator, or "\n" when the property is unset; appended to push the end label
     * onto its own line, and searched for in the last collapsed line.
     */
    private static final String lineSeparator = System.getProperty("line.separator","\n");

    /**
     * NOT_CLICKED and COLLAPSED_CLICKED both show the collapsed form; only EXPANDED_CLICKED shows
     * the full text.
     */
    public enum ClickStatus {
        NOT_CLICKED,
        EXPANDED_CLICKED,
        COLLAPSED_CLICKED
    }

    /** Line count meaning that the text content of this TextView is never collapsed. */
    protected static int INT_MAX = Integer.MAX_VALUE;

    /** Text to display when the text content of this TextView is expanded. */
    private String expandedText;
    /** Text to display when the text content of this TextView is collapsed. */
    private String collapsedText;
    /** Full text set on this view. */
    private String expandableText = "";
    /** Text to append to the expandableText when the text content of this TextView is collapsed. */
    private String collapsedTextEnd;
    /** Text to append to the expandableText when the text content of this TextView is expanded */
    private String expandedTextEnd;

    /** Maximum line count allowed when the text content of this TextView is collapsed. */
    private int collapsedMaxLines;

    /** Indicates whether expansion is currently needed. */
    protected boolean mIsExpandNeeded;
    /** Indicates whether the collapsed and expanded texts need to be recalculated. */
    private boolean pendingRecalculation;

    /** Status of this BbExpandableTextView. it's collapsed or expanded. It change after clicked + / - */
    private ClickStatus clickStatus = ClickStatus.NOT_CLICKED;

    /** Listener of text link clicking event. */
    private BbUrlSpan.OnSpanClickListener linkClickedListener;

    // Members corresponding to xml layout views
    protected BbKitTextView mContentTextView;
    protected BbKitTextView mReadMoreTextView;

    /**
     * Applied as the label's right margin and also subtracted from the content width when the
     * build methods decide how much text fits beside the label.
     */
    private int readMoreMarginRight;
    /** Change listener of status of expandableView. */
    private OnExpandableTextViewStatusChangedListener statusChangedListener;

    /**
     * Created in a field initializer; its Runnable calls updateTypeface, which writes to both
     * child views.
     */
    protected BbKitTypefaceHelper mTypefaceHelper = new BbKitTypefaceHelper(getContext(), new Runnable() {
        @Override
        public void run() {
            updateTypeface();
        }
    });

    /**
     * In layout-editor preview mode initViews is skipped, so the child views and default end
     * labels are never set up there.
     */
    public BbExpandableTextView(Context context) {
        super(context);

        if (!isInEditMode())
            initViews(null);
    }

    //for xml layout
    public BbExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode())
            initViews(attrs);
    }

    public BbExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!isInEditMode())
            initViews(attrs);
    }

    /**
     * Starts with no collapse limit, inflates the two child views, applies optional colour, size,
     * margin and end-label attributes, then font attributes, and finally wires the layout-change
     * and click listeners.
     */
    private void initViews(AttributeSet attrs){
        this.collapsedMaxLines = INT_MAX;

        inflate(getContext(), R.layout.collab_expandable_text_view, this);
        mContentTextView  = (BbKitTextView) findViewById(R.id.bb_expandable_text_content);
        mReadMoreTextView = (BbKitTextView) findViewById(R.id.bb_expandable_text_more);

        final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CollabTextViewReadMore, 0, 0);
        try {
            // Set text color
            ColorStateList textColor = attributes.getColorStateList(R.styleable.CollabTextViewReadMore_expand_text_color);
            if (null != textColor) {
                mContentTextView.setTextColor(textColor);
                mReadMoreTextView.setTextColor(textColor);
            }

            // Set text size
            float textSize = attributes.getDimensionPixelSize(R.styleable.CollabTextViewReadMore_expand_text_size, 0);
            // The size lookup defaults to 0, so 0 means the attribute was absent and both views
            // keep their own size.
            if (0 != textSize) {
                mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                mReadMoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // Set text end
            readMoreMarginRight = attributes.getDimensionPixelOffset(R.styleable.CollabTextViewReadMore_expand_text_read_more_marginRight, 0);
            setReadMoreLabelMarginRight(readMoreMarginRight);

            collapsedTextEnd = attributes.getString(R.styleable.CollabTextViewReadMore_expand_text_read_more);
            expandedTextEnd  = attributes.getString(R.styleable.CollabTextViewReadMore_expand_text_read_less);

            // Missing read-more and read-less attributes fall back to string resources, so both
            // end labels are non-null after construction.
            if (null == this.collapsedTextEnd) {
                this.collapsedTextEnd = getContext().getResources().getString(R.string.bbcollab_expandable_text_view_readmore);
            }
            if (null == this.expandedTextEnd) {
                this.expandedTextEnd = getContext().getResources().getString(R.string.bbcollab_expandable_text_view_readless);
            }
        }
        finally {
            // Recycled in finally so the TypedArray goes back to the pool even if a lookup throws.
            attributes.recycle();
        }

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BbKitTextView);
        mTypefaceHelper.setTypefaceFromAttrs(typedArray, R.styleable.BbKitTextView_bbkitFontFamily,
                R.styleable.BbKitTextView_bbkitFontStyle);
        typedArray.recycle();

        // Bounds changes of the content view drive the recalculation in onLayoutChange; clicks are
        // taken only from the read-more label.
        mContentTextView.addOnLayoutChangeListener(this);
        mReadMoreTextView.setOnClickListener(this);
    }

    /**
     * With a helper typeface, the content view gets it directly and the label gets only the font
     * family. Otherwise, including in edit mode, both fall back to the default typeface, and the
     * label keeps its current style.
     */
    private void updateTypeface() {
        if (!isInEditMode()) {
            Typeface tf = mTypefaceHelper.getTypeface();
            if (tf != null) {
                mContentTextView.setTypeface(tf);
                mReadMoreTextView.setFontFamily(getFontFamily());
                return;
            }
        }
        mContentTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mReadMoreTextView.setTypeface(Typeface.DEFAULT, mReadMoreTextView.getTypeface().getStyle());
    }

    @Override
    public BbKitFontFamily getFontFamily() {
        return mTypefaceHelper.getFontFamily();
    }

    @Override
    public void setFontFamily(BbKitFontFamily fontFamily) {
        mTypefaceHelper.setFontFamily(fontFamily);
    }

    @Override
    public BbKitFontStyle getFontStyle() {
        return mTypefaceHelper.getFontStyle();
    }

    @Override
    public void setFontStyle(BbKitFontStyle fontStyle) {
        mTypefaceHelper.setFontStyle(fontStyle);
    }

    @Override
    public void setTypeface(BbKitFontFamily fontFamily, BbKitFontStyle fontStyle){
        mTypefaceHelper.setTypeface(fontFamily, fontStyle);
    }

    /**
     * Reports the content view's typeface, not the helper's.
     */
    @Override
    public Typeface getTypeface() {
        return mContentTextView.getTypeface();
    }

    public void setOnExpandableTextViewStatusChangedListener(OnExpandableTextViewStatusChangedListener statusChangedListener) {
        this.statusChangedListener = statusChangedListener;
    }

    /**
     * A non-zero mask makes every later setText rebuild the link spans as BbUrlSpan.
     */
    public void setAutoLinkMask(int mask) {
        mContentTextView.setAutoLinkMask(mask);
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        mContentTextView.setMovementMethod(movementMethod);
    }

    public void setTextIsSelectable(boolean selectable) {
        mContentTextView.setTextIsSelectable(selectable);
    }

    public boolean isTextSelectable() {
        return mContentTextView.isTextSelectable();
    }

    public void setLinksClickable(boolean linksClickable) {
        mContentTextView.setLinksClickable(linksClickable);
    }

    public BbUrlSpan.OnSpanClickListener getOnLinkClickedListener() {
        return linkClickedListener;
    }

    /**
     * The listener is read when setText rebuilds the spans, so changing it does not affect spans
     * already on the displayed text.
     */
    public void setOnLinkClickedListener(BbUrlSpan.OnSpanClickListener onLinkClickedListener) {
        this.linkClickedListener = onLinkClickedListener;
    }

    /**
     * Only margin-capable layout params get the margin; the value is stored in every case and
     * still narrows the fitting width.
     */
    public void setReadMoreLabelMarginRight(int readMoreMarginRight) {
        this.readMoreMarginRight = readMoreMarginRight;

        if (mReadMoreTextView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)mReadMoreTextView.getLayoutParams();
            marginLayoutParams.rightMargin = this.readMoreMarginRight;
            mReadMoreTextView.requestLayout();
        }
    }

    public int getReadMoreLabelMarginRight() {
        return readMoreMarginRight;
    }

    /**
     * Zero or a negative value becomes INT_MAX, which turns collapsing off.
     */
    public void setCollapsedMaxLines(int collapsedMaxLines) {
        this.collapsedMaxLines = collapsedMaxLines <= 0 ? INT_MAX : collapsedMaxLines;
    }

    public int getCollapsedMaxLines() {
        return this.collapsedMaxLines;
    }

    /**
     * Reuses the current end labels.
     */
    public void setExpandableText(String expandableText, int collapsedMaxLines) {
        setExpandableText(expandableText, collapsedMaxLines, this.collapsedTextEnd, this.expandedTextEnd);
    }

    /**
     * The early return compares the raw argument with the stored, already normalised limit, and
     * when it returns, the new end labels are not stored either. The click status is left
     * unchanged, so a view last expanded shows new text expanded once recalculated.
     */
    public void setExpandableText(String expandableText, int collapsedMaxLines, String collapsedTextEnd, String expandedTextEnd) {
        if (StringUtil.equals(this.expandableText, expandableText) && this.collapsedMaxLines == collapsedMaxLines) {
            return;
        }

        setTextEnd(collapsedTextEnd, expandedTextEnd);
        setCollapsedMaxLines(collapsedMaxLines);

        this.expandableText = expandableText;
        // The collapsed and expanded forms are built in refreshText, right away when the content
        // view already has a width, else when its bounds next change. Until then the full text is
        // shown.
        this.pendingRecalculation = true;

        setText(this.expandableText);
        // With no width yet, the full text stays shown until onLayoutChange runs refreshText.
        if (mContentTextView.getWidth() > 0) {
            refreshText();
        }
    }

    /**
     * Only stores the status; the displayed text follows at the next refreshText or click.
     */
    public void setClickStatus(ClickStatus clickStatus) {
        this.clickStatus = clickStatus;
    }

    public ClickStatus getClickStatus() {
        return this.clickStatus;
    }

    /**
     * Only stores the labels; the read-more view's text changes the next time updateTextForStatus
     * runs.
     */
    public void setTextEnd(String collapsedTextEnd, String expandedTextEnd) {
        this.collapsedTextEnd = collapsedTextEnd;
        this.expandedTextEnd = expandedTextEnd;
    }

    public String getCollapsedTextEnd() {
        return this.collapsedTextEnd;
    }

    public String getExpandedTextEnd() {
        return this.expandedTextEnd;
    }

    /**
     * True only for a finite limit that the layout exceeds: with a limit of 3, a 5-line layout
     * gives true and a 3-line layout gives false.
     */
    public boolean isCollapsedTextViewNeeded(StaticLayout textViewLayout) {
        return collapsedMaxLines != INT_MAX  && textViewLayout.getLineCount() > collapsedMaxLines;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the text fits within the limit, since no collapsed or expanded
        // text has been built.
        if (mIsExpandNeeded && v == mReadMoreTextView) {
            toggleClickStatus();

            if (null != statusChangedListener) {
                statusChangedListener.onExpandableTextViewStatusChanged(BbExpandableTextView.this);
            }
        }
    }

    /**
     * Pure function of the current status: NOT_CLICKED counts as collapsed, so the first click
     * gives EXPANDED_CLICKED and the next gives COLLAPSED_CLICKED.
     */
    public ClickStatus generateNextClickStatus() {
        ClickStatus nextStatus = clickStatus;

        switch(clickStatus) {
            case EXPANDED_CLICKED:
                nextStatus = ClickStatus.COLLAPSED_CLICKED;
                break;
            case NOT_CLICKED:
            case COLLAPSED_CLICKED:
                nextStatus = ClickStatus.EXPANDED_CLICKED;
                break;
        }

        return nextStatus;
    }

    private void toggleClickStatus() {
        clickStatus = generateNextClickStatus();

        updateTextForStatus(clickStatus);
    }

    /**
     * Sets the content text and the label text together, so the label always names the action the
     * next click will take.
     */
    private void updateTextForStatus(ClickStatus status) {
        switch(status) {
            case EXPANDED_CLICKED:
                setText(expandedText);
                mReadMoreTextView.setText(expandedTextEnd);
                break;
            case NOT_CLICKED:
            case COLLAPSED_CLICKED:
                setText(collapsedText);
                mReadMoreTextView.setText(collapsedTextEnd);
                break;
        }
    }

    private void buildExpandedText(String currentText, StaticLayout textViewLayout) {
        StringBuilder tempBuilder = new StringBuilder();
        tempBuilder.append(currentText);

        float endWidth = measureTextWidth(mReadMoreTextView.getPaint(), this.expandedTextEnd);

        TextPaint valuePaint = mContentTextView.getPaint();
        float availableWidth = mContentTextView.getWidth();

        //current text width
        int lastLineStart = textViewLayout.getLineStart(textViewLayout.getLineCount()-1);
        float lastLineWidth = measureTextWidth(valuePaint, currentText.substring(lastLineStart, currentText.length()));
        float textViewDrawableWidth = availableWidth - endWidth - readMoreMarginRight;

        //same as calculate string and find the point which exceed the available width
        if (lastLineWidth >= textViewDrawableWidth) {
            //Add the new line
            tempBuilder.append(lineSeparator);
        }

        expandedText = tempBuilder.toString();
    }

    /**
     * Precondition: the layout has more than collapsedMaxLines lines (checked by
     * isCollapsedTextViewNeeded), so the line index collapsedMaxLines - 1 exists. Everything after
     * the last kept line is dropped and replaced by an ellipsis.
     */
    private void buildCollapsedText(String currentText, StaticLayout textViewLayout) {
        StringBuilder tempBuilder = new StringBuilder(currentText);

        float endWidth = measureTextWidth(mReadMoreTextView.getPaint(), this.collapsedTextEnd);
        TextPaint valuePaint = mContentTextView.getPaint();
        float availableWidth = mContentTextView.getWidth();

        //current text width
        int lastLineStart = textViewLayout.getLineStart(this.collapsedMaxLines - 1);
        int lastLineEnd = textViewLayout.getLineEnd(this.collapsedMaxLines - 1);

        float ellipsisWidth = measureTextWidth(valuePaint, "\u2026");
        // Room for text on the last kept line. Example: width 600, label 80, ellipsis 10 and
        // margin 20 leave 490.
        float textViewDrawableWidth = availableWidth - endWidth - ellipsisWidth - readMoreMarginRight;

        // getLineEnd includes the line's own break character, so for a hard-broken line that fits,
        // replacing from lastLineEnd - 1 swaps the separator and all later text for the ellipsis.
        if (currentText.substring(lastLineStart, lastLineEnd).contains(lineSeparator)
            && measureTextWidth(valuePaint, tempBuilder.substring(lastLineStart, lastLineEnd)) <= textViewDrawableWidth) {
            //replace the last two to three charactors in order to show ellipsis behind the last shown charactor
            tempBuilder.replace(lastLineEnd - 1, tempBuilder.length(), "\u2026");
        }
        else {
            // Grows the last line one character at a time until it is wider than the room, then
            // cuts from i - 1. Example: 7px characters and a room of 30 stop at five characters
            // (35px), so four are kept (28px) before the ellipsis. If nothing overflows, i reaches
            // lastLineEnd and only the line's final character is dropped.
            int i = lastLineStart + 1;

            for (; i < lastLineEnd; i++) {
                //same as calculate string and find the point which exceed the available width
                String substring = tempBuilder.substring(lastLineStart, i);

                if (measureTextWidth(valuePaint, substring) > textViewDrawableWidth) {
                    break;
                }
            }

            // reserve space for ellipsis
            tempBuilder.replace(i - 1, tempBuilder.length(), "\u2026");
        }

        //appears to be like this:"description\u2026 read more"
        // if content is less than max line, then the read more button would appear on beside the content
        // so this process is needed to check the content when build text
        StaticLayout tempLayout = new StaticLayout(tempBuilder, mContentTextView.getPaint(), mContentTextView.getWidth()
                                        , Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, true);
        // If cutting left fewer lines than the limit (for example 2 lines with a limit of 3), a
        // separator is appended to restore the extra line.
        if(tempLayout.getLineCount() < collapsedMaxLines) {
            tempBuilder.append(lineSeparator);
        }

        collapsedText = tempBuilder.toString();
    }

    /**
     * Null or empty text measures as 0, so a missing end label takes no width.
     */
    private float measureTextWidth(Paint paint, String text) {
        return TextUtils.isEmpty(text) ? 0.0f : paint.measureText(text);
    }

    /**
     * With an auto-link mask, the TextView has linkified the text by now, and rebuildUrlSpans
     * replaces those spans.
     */
    protected void setText(String text) {
        mContentTextView.setText(text);
        if(mContentTextView.getAutoLinkMask()!=0){
            rebuildUrlSpans(mContentTextView);
        }
    }

    /**
     * Uses the view's own SpannableString in place when it has one, so the span changes show on
     * screen.
     */
    private void rebuildUrlSpans(TextView textView) {
        CharSequence spannedText = textView.getText();

        SpannableString linkedText;

        if(spannedText instanceof SpannableString){
            linkedText = (SpannableString) spannedText;
        }else{
            linkedText = new SpannableString(spannedText);
        }

        URLSpan[] urlSpans = linkedText.getSpans(0, linkedText.length(), URLSpan.class);

        // Each URLSpan is removed and replaced by a BbUrlSpan over the same range only if
        // linkifying the full text finds the same URL. A link cut by the ellipsis to a different
        // URL therefore loses its span.
        for (URLSpan span : urlSpans) {
            int spanStart = linkedText.getSpanStart(span);
            int spanEnd = linkedText.getSpanEnd(span);

            linkedText.removeSpan(span);
            Spannable fixedText = Spannable.Factory.getInstance().newSpannable(expandableText);
            Linkify.addLinks(fixedText, mContentTextView.getAutoLinkMask());

            URLSpan[] fixedSpans = fixedText.getSpans(0, fixedText.length(), URLSpan.class);
            for (URLSpan fixedSpan: fixedSpans) {
                if (fixedSpan.getURL().equals(span.getURL())){
                    BbUrlSpan newSpan = new BbUrlSpan(span.getURL());
                    if (null != this.linkClickedListener){
                        newSpan.setClickListener(this.linkClickedListener);
                    }

                    linkedText.setSpan(newSpan, spanStart, spanEnd, 0);
                }
            }
        }
    }

    /**
     * Does nothing unless a recalculation is pending, and clears the flag at the end, so repeated
     * layout passes without a new flag do not rebuild.
     */
    private void refreshText() {
        if (pendingRecalculation) {
            // This needs the content view's real width, which is why it only runs from
            // onLayoutChange, or from setExpandableText once the view has a width.
            StaticLayout textViewLayout = new StaticLayout(expandableText, mContentTextView.getPaint(), mContentTextView.getWidth()
                    , Layout.Alignment.ALIGN_NORMAL, 0.0f, 0.0f, true);

            boolean readMoreNeeded = isCollapsedTextViewNeeded(textViewLayout);
            mIsExpandNeeded = readMoreNeeded;

            if (mIsExpandNeeded) {
                mReadMoreTextView.setVisibility(View.VISIBLE);

                buildCollapsedText(this.expandableText, textViewLayout);
                buildExpandedText(this.expandableText, textViewLayout);

                // Posted so the text swap happens on a later turn of the message loop, outside the
                // layout callback that may have called this.
                post(new Runnable() {
                    @Override
                    public void run() {
                        updateTextForStatus(clickStatus);
                    }
                });
            } else {
                // No collapse needed: the label is hidden and the full text shown, whatever the
                // click status.
                mReadMoreTextView.setVisibility(View.GONE);
                setText(expandableText);
            }

            pendingRecalculation = false;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any bounds change, including a pure move, flags and runs a recalculation; edit mode is
        // skipped because the child views were never set up.
        if (!isInEditMode() && (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
            pendingRecalculation = true;
            refreshText();
        }
    }
}
