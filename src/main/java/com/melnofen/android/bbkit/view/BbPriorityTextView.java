package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A TextView which shows a few Strings, each with a priority, joined by a separator.
 * <p>
 * 1. It can specify priorities for each String.<p>
 * 2. It can specify the separator placed between the Strings.<p>
 * 3. When text exceeds line count limitation, the text with the smallest priority value
 * will be truncated first. <p>
 */
public class BbPriorityTextView extends BbTextView {

    /**
     * The line limit kept by this view. setMaxLines stores it here and does not pass it to
     * TextView.
     */
    public int maxLines = 2;

    public List<TextData> items;
    public List<TextData> prioritized;

    public String ellipsis = "...";
    /**
     * Computed once in the constructor. Assigning ellipsis later does not update it.
     */
    public int ellipsisLength;
    public String separator = " - ";

    public BbPriorityTextView(Context context) {
        this(context, null);
    }

    public BbPriorityTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BbPriorityTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.BbPriorityTextView);
        for (int i = 0, count = ta.getIndexCount(); i < count; ++i) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.BbPriorityTextView_separator) {
                this.separator = ta.getString(attr);
            } else if (attr == R.styleable.BbPriorityTextView_ellipsis) {
                this.ellipsis = ta.getString(attr);
            }
        }
        ta.recycle();

        ellipsisLength = ellipsis.length();

        // The TextView itself never ellipsizes or caps its lines, so the layout reports the full
        // line count and trimming here can enforce maxLines.
        setEllipsize(null);
        super.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Load data and display into TextView
     *
     * @param isDescending if set to true, will automatically set the priority by order, otherwise the priority will be reverse order
     * @param texts        to display in a single line
     */
    public void setDataText(boolean isDescending, CharSequence... texts) {
        setDataText(isDescending, Arrays.asList(texts));
    }

    /**
     * Load data and display into TextView
     *
     * @param isDescending    if set to true, will automatically set the priority by order, otherwise the priority will be reverse order
     * @param singleLineItems items to display in a single line
     */
    public void setDataText(boolean isDescending, List<CharSequence> singleLineItems) {
        // An empty list leaves the previous data and text in place.
        if (CollectionUtil.isEmpty(singleLineItems)) {
            return;
        }

        List<BbPriorityTextView.TextData> dataList = new ArrayList<>();
        int singleLineItemsSize = singleLineItems.size();
        for (int i = 0; i < singleLineItemsSize; i++) {
            // Descending gives priorities 0,1,2 for three items, so the first item is trimmed
            // first. Otherwise they get 3,2,1, so the last item is trimmed first.
            dataList.add(new BbPriorityTextView.TextData(singleLineItems.get(i), isDescending ? i : singleLineItemsSize - i));
        }
        setDataTextPriority(dataList);
    }

    /**
     * Load data and display into TextView
     *
     * @param textList text data to display, in display order
     */
    public void setDataTextPriority(List<TextData> textList) {
        if (CollectionUtil.isEmpty(textList)) {
            return;
        }
        clearData();
        // Only the lists are copied. Both lists and the caller share the same TextData objects, so
        // trim and newline state written later shows in all of them.
        this.items = new ArrayList<>(textList);
        this.prioritized = new ArrayList<>(this.items);
        sortByPriority();

        CharSequence text = getAllDataTextString();
        setText(text);
    }

    private CharSequence getAllDataTextString() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        int itemsSize = items.size();
        for (int i = 0; i < itemsSize; i++) {
            TextData data = items.get(i);
            if (TextData.isNewLine(data)) {
                // The separator goes after the previous item, so a wrapped item renders as "A -
                // \nB".
                builder.append('\n');
            }

            builder.append(TextData.getVisibleTextOf(data));
            //append the ellipsis to truncated text data
            if (!data.notTruncated) {
                builder.append(ellipsis);
            }
            //separate text data from the next one
            if (i < itemsSize - 1) {
                builder.append(separator);
            }
        }

        return builder;
    }


    private int getMaxCharCount() {
        // This needs a layout and must not be called before one exists.
        Layout layout = getLayout();
        int count = layout.getLineEnd(maxLines - 1);
        return count;
    }

    /**
     * Move every eligible text data onto a new line.
     *
     * @param clearKeepInOneLine whether moved text data stop being kept in one line
     * @return true if any text data was moved
     */
    public final boolean hideOverflowSegments(boolean clearKeepInOneLine) {
        boolean wrappedAnything = false;
        // Walks from the highest priority down. An item is moved if it must stay in one line,
        // neither fits in its starting line nor starts at a line start, and is not already on a
        // new line.
        for (int i = prioritized.size() - 1; i >= 0; i--) {
            TextData data = prioritized.get(i);
            //make every eligible data as a single line
            if (!TextData.isKeepInOneLine(data) || isSegmentWrapped(data) || TextData.isNewLine(data))
                continue;

            // Clearing keepInOneLine makes an item eligible only once, so repeated passes stop
            // moving it.
            if (clearKeepInOneLine) {
                TextData.setKeepInOneLine(data, false);
            }
            TextData.setNewLine(data, true);
            wrappedAnything = true;
        }
        return wrappedAnything;
    }

    /**
     * Trim text data with two method(trim or wrap) according to lines.
     *
     * @return true, if the changes will occur if you reset text.
     */
    public final boolean fitTextToLayout() {
        // When nothing can be trimmed further, only the line breaks are left to adjust. A true
        // result makes onMeasure rebuild the text and measure again.
        if (allSegmentsFit()) {
            //nothing is left to trim, only adjust the line breaks
            return hideOverflowSegments(true);
        }

        if (getLayout() == null) {
            return false;
        }

        // If line count is larger than the limit, the lowest priority data segment will be trimmed. Otherwise segments
        // which do not fit into their line will be wrapped onto a new line.
        if (getLineCount() > maxLines) {
            // Each call removes one step from one segment. onMeasure keeps calling until the text
            // fits or every segment is settled.
            return trimLowestPriority();
        }

        return hideOverflowSegments(false);
    }

    /**
     * Trim characters from the end of one text data, one per step.
     *
     * @param data    text data to trim
     * @param maxChar number of characters to remove
     */
    public final void trimSegment(TextData data, int maxChar) {
        // maxChar must not be negative, because the recursion stops only at exactly zero. Each
        // level removes one character, or two for a surrogate pair.
        if (maxChar == 0) return;

        // First clamps the visible length to the room left after the earlier items, then removes
        // from the end.
        TextData.setVisibleLength(data, Math.min(TextData.getVisibleLength(data), getAvailableLength(data)));
        if (endsWithSurrogate(TextData.getVisibleTextOf(data).toString().toCharArray())) {
            // Drops the whole surrogate pair so the visible text never ends in half a character.
            TextData.setVisibleLength(data, TextData.getVisibleLength(data) - 2);
        } else {
            TextData.decrementVisibleLength(data);
        }
        TextData.setVisibleLength(data, Math.max(TextData.getVisibleLength(data), 0));
        // Shorter text changes where lines break, so all newline decisions are recomputed from
        // scratch.
        clearNewLineFlags();
        trimSegment(data, maxChar - 1);
    }

    public final int getAvailableLength(TextData data) {
        // Only the visible lengths of earlier items, in display order, are subtracted. Separators
        // and ellipses are not. For example, a count of 40 with earlier lengths 10 and 15 leaves
        // 15. The result is never below 0.
        int result = getMaxCharCount();
        int itemsSize = items.size();
        for (int i = 0; i < itemsSize; i++) {
            if (items.get(i) == data) {
                break;
            }
            result -= TextData.getVisibleLength(items.get(i));
        }
        return result >= 0 ? result : 0;
    }

    public final boolean endsWithSurrogate(char[] array) {
        int length = array.length;
        // A single char cannot end a pair.
        if (length < 2) {
            return false;
        }
        return array[length - 1] >= Character.MIN_SURROGATE && array[length - 1] <= Character.MAX_LOW_SURROGATE;
    }

    //
    // Return: true if trimmed anything
    // Description: trim the first unsettled data in priority order (the ellipsis length on its first trim, otherwise one char)
    //
    public final boolean trimLowestPriority() {
        int segmentSize = prioritized.size();
        for (int i = 0; i < segmentSize; ++i) {
            TextData data = prioritized.get(i);
            if (!isSegmentSettled(data)) {
                // prioritized is sorted ascending, so the smallest priority is trimmed first. The
                // first trim removes as many chars as the ellipsis that will replace them, for
                // example 3 for "...". Later trims remove 1.
                trimSegment(data, data.notTruncated ? ellipsisLength : 1);
                data.notTruncated = false;
                return true;
            }
        }
        return false;
    }

    public final boolean allSegmentsFit() {
        // With no data there is nothing to trim.
        if (items == null) {
            return true;
        }
        int size = items.size();

        for (int i = 0; i < size; ++i) {
            if (!isSegmentSettled(items.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final boolean isSegmentSettled(TextData data) {
        // The TextData constructor turns null text into "", so this only fires if the public field
        // was set to null later.
        if (TextData.getText(data) == null) {
            throw new IllegalArgumentException("str can not null");
        }
        //priority is maximum value or visible length is 0, which means that no longer need to trim
        return TextData.getPriority(data) == Integer.MAX_VALUE || TextData.getVisibleLength(data) <= 0;
    }

    public final boolean isSegmentWrapped(TextData data) {
        // This mirrors getAllDataTextString: one separator after each earlier item, plus the
        // ellipsis for truncated ones. Newline characters are not counted.
        int charsCount = 0;
        //get the total length of all previous texts, including their ellipsis and separator
        int itemsSize = items.size();
        for (int i = 0; i < itemsSize; ++i) {
            if (items.get(i) != data) {
                charsCount += separator.length();
                if (TextData.getPriority(items.get(i)) != Integer.MAX_VALUE && !items.get(i).notTruncated) {
                    //append ellipsis to the truncated text data
                    charsCount += ellipsis.length();
                }
                charsCount += TextData.getVisibleLength(items.get(i));
            } else {
                break;
            }
        }

        int availableLines = getLineCount();
        Layout layout = getLayout();
        boolean fromBeginning = false;
        boolean inOneLine = false;
        for (int line = 0; line < availableLines; ++line) {
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            // True when the segment ends within the line where it starts. fromBeginning is true
            // when it starts exactly at a line start. Either way, moving it to a new line would
            // not help.
            if (charsCount >= lineStart && TextData.getVisibleLength(data) <= lineEnd - charsCount) {
                inOneLine = true;
            }
            if (!fromBeginning) {
                fromBeginning = lineStart == charsCount;
            }
        }

        return (inOneLine || fromBeginning);
    }

    /**
     * Only the internal copies are cleared. The caller's list is untouched.
     */
    public final void clearData() {
        if (items != null) {
            items.clear();
            prioritized.clear();
            items = null;
            prioritized = null;
        }
    }

    public final void clearNewLineFlags() {
        int itemsSize = items.size();

        for (int i = 0; i < itemsSize; ++i) {
            TextData.setNewLine(items.get(i), false);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (items != null) {
            // setText runs inside measurement, and the recursion repeats until fitTextToLayout
            // reports no change.
            if (fitTextToLayout()) {
                setText(getAllDataTextString());
                onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        this.maxLines = maxlines;
    }

    public final void sortByPriority() {
        // Collections.sort is stable, so equal priorities keep their display order.
        Collections.sort(this.prioritized, new Comparator<TextData>() {
            @Override
            public int compare(TextData lhs, TextData rhs) {
                return TextData.getPriority(lhs) - TextData.getPriority(rhs);
            }
        });
    }

    public static class TextData {

        public CharSequence text;
        public int priority;
        // false once the text data was truncated
        public boolean notTruncated = true;
        // length of the text which is visible in the TextView
        public int visibleLength;
        /**
         * if this item is never broken up
         */
        public boolean keepInOneLine;
        //if text data starts on a new line
        public boolean newLine;

        public TextData(CharSequence text, int priority) {
            this(text, priority, false);
        }

        /**
         * One piece of text that will be displayed in the optional size
         *
         * @param text          Text to display
         * @param priority      Smaller value is truncated first; Integer.MAX_VALUE is never truncated.
         * @param keepInOneLine If no more lines accept, it should be truncated instead of letting it line breaks.
         */
        public TextData(CharSequence text, int priority, boolean keepInOneLine) {
            if (text == null)
                text = "";
            this.text = text;
            this.priority = priority;
            // Starts fully visible. getVisibleText needs this to stay within 0 and text.length().
            this.visibleLength = text.length();

            this.keepInOneLine = keepInOneLine;
        }

        public final CharSequence getVisibleText() {
            return this.text.subSequence(0, this.visibleLength);
        }

        public static int getPriority(TextData data) {
            return data.priority;
        }

        public static boolean isNewLine(TextData data) {
            return data.newLine;
        }

        public static boolean setNewLine(TextData data, boolean newLine) {
            return data.newLine = newLine;
        }

        public static CharSequence getVisibleTextOf(TextData data) {
            return data.getVisibleText();
        }

        public static CharSequence getText(TextData data) {
            return data.text;
        }

        public static int getVisibleLength(TextData data) {
            return data.visibleLength;
        }

        public static int setVisibleLength(TextData data, int value) {
            return data.visibleLength = value;
        }

        public static int decrementVisibleLength(TextData data) {
            // Returns the value before the decrement.
            return data.visibleLength--;
        }

        public static boolean isKeepInOneLine(TextData data) {
            return data.keepInOneLine;
        }

        public static boolean setKeepInOneLine(TextData data, boolean value) {
            return data.keepInOneLine = value;
        }

        @Override
        public String toString() {
            return String.format("TextData: { mStr = %s,mIndex= %d,mPriority = %d,isFirst = %b, mKeepInOneLine = %b, mNewLine = %b }", text, visibleLength, priority, notTruncated, keepInOneLine, newLine);
        }
    }
}
