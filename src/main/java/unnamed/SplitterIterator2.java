package unnamed;

import com.google.common.base.CharMatcher;
import com.google.common.base.Splitter;

/**
 * Yields one piece per computeNext. Trimming, omitEmptyStrings and limit are copied from the
 * Splitter at construction.
 */
public abstract class SplitterIterator2 extends AbstractSplitIterator {

  public SplitterIterator2(Splitter splitter, CharSequence toSplit) {
    this.trimmer = splitter.trimmer;
    this.omitEmptyStrings = splitter.omitEmptyStrings;
    this.limit = splitter.limit;
    this.sequence = toSplit;
  }

  public final CharSequence sequence;
  public final boolean omitEmptyStrings;
  public final CharMatcher trimmer;
  /**
   * Pieces still allowed before the remainder is returned whole. It is decremented on each natural
   * split.
   */
  public int limit;

  @Override
  public final Object computeNext() {
    /*
     * The returned string will be from the end of the last match to the beginning of the next
     * one. nextStart is the start position of the returned substring, while position is the place
     * to start looking for a separator.
     */
    int nextStart = position;
    while (position != -1) {
      int start = nextStart;
      int end = separatorStart(position);
      // No further separator, so this piece runs to the end and iteration stops after it.
      if (end == -1) {
        end = sequence.length();
        position = -1;
      } else {
        position = separatorEnd(end);
      }
      if (position == nextStart) {
        /*
         * This occurs when some pattern has an empty match, even if it doesn't match the empty
         * string -- for example, if it requires lookahead or the like. The position must be
         * increased to look for separators beyond this point, without changing the start position
         * of the next returned substring -- so nextStart stays the same.
         */
        position++;
        if (position > sequence.length()) {
          position = -1;
        }
        continue;
      }

      // start never passes end, so a piece made only of trimmed characters becomes empty.
      while (start < end && trimmer.matches(sequence.charAt(start))) {
        start++;
      }
      while (end > start && trimmer.matches(sequence.charAt(end-1))) {
        end--;
      }

      // E.g. "a,,b" split on ',' gives "a", "b".
      if (omitEmptyStrings && start == end) {
        // Don't include the (unused) separator in next split string.
        nextStart = position;
        continue;
      }

      // E.g. limit 2 on "a,b,c" gives "a", then "b,c".
      if (limit == 1) {
        // The limit has been reached, return the rest of the sequence.
        // This is the final string.
        end = sequence.length();
        position = -1;
        // Only the tail needs trimming again; the head was trimmed above.
        while (end > start && trimmer.matches(sequence.charAt(end -1))) {
          end--;
        }
      } else {
        // Natural split
        limit--;
      }
      return sequence.subSequence(start, end).toString();
    }
    // Reached once position is -1 and no piece is left to return.
    state = SplitterState.DONE;
    return null;
  }

  public abstract int separatorStart(int start);

  public abstract int separatorEnd(int separatorPosition);

  /**
   * The index at which to look for the next separator, or -1 once the sequence is exhausted.
   */
  public int position = 0;
}
