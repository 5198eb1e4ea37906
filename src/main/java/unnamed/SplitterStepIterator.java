/*
 * Splitting iterator that puts split points at a fixed step of separatorLength characters:
 * separatorStart returns n plus the step while that stays inside the text, otherwise -1, and
 * separatorEnd returns n unchanged.
 */
package unnamed;

import com.google.common.base.Splitter;

public final class SplitterStepIterator extends SplittingIterator
{
    public final int separatorLength;
    
    public SplitterStepIterator(final Splitter splitter, final CharSequence charSequence, final int separatorLength) {
        super(splitter, charSequence);
        this.separatorLength = separatorLength;
    }
    
    @Override
    public final int separatorEnd(final int n) {
        return n;
    }
    
    /**
     * Example: a step of 3 on "abcdefg" gives 3 from 0 and 6 from 3, then -1 from 6, since 9 is
     * not below 7.
     */
    @Override
    public final int separatorStart(final int n) {
        final int n2 = n + this.separatorLength;
        if (n2 < this.toSplit.length()) {
            return n2;
        }
        return -1;
    }
}
