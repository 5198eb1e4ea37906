/*
 * Declares a single lookup over a character sequence that takes a start position and a count and
 * returns an int.
 */
package unnamed;

public interface IndexFinder {
    int indexIn(CharSequence sequence, int start, int count);
}
