package unnamed;

import com.google.common.base.Splitter;

import java.util.Iterator;

/**
 * Strategy that turns input text into an iterator using the given Splitter.
 */
public interface SplitIteratorFactory {
    Iterator split(Splitter splitter, CharSequence charSequence);
}
