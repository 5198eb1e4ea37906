/*
 * Appendable that forwards single characters to a delegate and writes the continuation string
 * before each further run of maxColumns characters. Both CharSequence overloads throw
 * UnsupportedOperationException, so callers must append one char at a time.
 */
package unnamed;

import java.io.IOException;

public final class LineWrappingAppendable implements Appendable {
    public final String continuation;
    public final Appendable delegate;
    public final int maxColumns;
    public int remaining;

    @Override
    public final Appendable append(CharSequence charSequence) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Appendable append(CharSequence charSequence, int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Appendable append(char c) throws IOException {
        // Example: with maxColumns 3, the input abcdefg comes out as abc, continuation, def,
        // continuation, g. The continuation is written only before a character, never at the end.
        if (this.remaining == 0) {
            this.delegate.append(this.continuation);
            this.remaining = this.maxColumns;
        }
        this.delegate.append(c);
        this.remaining--;
        return this;
    }

    public LineWrappingAppendable(int i, Appendable appendable, String str) {
        this.maxColumns = i;
        this.delegate = appendable;
        this.continuation = str;
        this.remaining = i;
    }
}
