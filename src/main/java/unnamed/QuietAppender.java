/*
 * Adapts an Appendable to jsoup's QuietAppendable in one of two ways, chosen by mode. Mode 0
 * writes to any Appendable and turns each IOException into an unchecked SerializationException.
 * Any other mode treats the target as a StringBuilder and appends to it directly. toString returns
 * the builder's text only in mode 1, and the superclass string otherwise.
 */
package unnamed;

import java.io.IOException;

import org.jsoup.SerializationException;
import org.jsoup.internal.QuietAppendable;

public final class QuietAppender extends QuietAppendable {
    public final int mode;
    public final Appendable appendable;

    @Override
    public String toString()
    {
        switch (this.mode)
        {
            default:
                return super.toString();
            case 1:
                break;
        }
        // Reached only in mode 1, where the target must be a StringBuilder for this cast to
        // succeed.
        return ((StringBuilder)this.appendable).toString();
    }

    public QuietAppender(Appendable appendable, int mode)
    {
        super();
        this.mode = mode;
        this.appendable = appendable;
    }

    @Override
    public final QuietAppendable append(char c)
    {
        switch (this.mode)
        {
            default:
                // Any mode other than 0 needs a StringBuilder target; otherwise the first append
                // fails with ClassCastException.
                StringBuilder builder = (StringBuilder)this.appendable;

                builder.append(c);
                return this;
            case 0:

                try
                {
                    this.appendable.append(c);
                    return this;
                }
                catch (IOException e)
                {
                    throw new SerializationException(e);
                }
        }
    }

    @Override
    public final QuietAppendable append(CharSequence sequence)
    {
        switch (this.mode)
        {
            default:
                StringBuilder builder = (StringBuilder)this.appendable;
                builder.append(sequence);
                return this;
            case 0:
                try
                {
                    this.appendable.append(sequence);
                    return this;
                }
                catch (IOException e)
                {

                    throw new SerializationException(e);
                }
        }

    }

    @Override
    public final QuietAppendable append(char[] chars, int offset, int length)
    {
        switch (this.mode)
        {
            default:
                StringBuilder builder = (StringBuilder)this.appendable;
                builder.append(chars, offset, length);
                return this;
            case 0:

                try
                {
                    // Appendable has no char-array overload, so the range is first copied into a
                    // String. Example: chars "abcd" with offset 1 and length 2 appends "bc".
                    this.appendable.append(new String(chars, offset, length));
                    return this;
                }
                catch (IOException e)
                {
                    throw new SerializationException(e);
                }
        }

    }
}
