/*
 * Factory that answers each split request with a new SplitterStepIterator, built from the
 * splitter, the text and the length fixed at construction.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

public final class SplitterIteratorFactory implements SplitIteratorFactory {
    public final int length;

    public SplitterIteratorFactory(int length){
        this.length = length;
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence toSplit) {
        return new SplitterStepIterator(splitter, toSplit, length);
    }
}
