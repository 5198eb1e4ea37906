/*
 * Reads characters in one of two modes fixed by the constructor. Mode 0 wraps a single reader, and
 * its single-character read drops every character found in the skip string, while bulk reads are
 * refused. Mode 1 walks an iterator of character sources and opens each stream in turn, so callers
 * see one continuous stream. source holds the skip string in mode 0 and the iterator in mode 1; in
 * mode 1 current becomes null once the sources run out.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.CharSource;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

public final class ConcatenatedReader extends Reader
{

    public final int              mode;

    public final Object           source;

    public Reader                 current;

    /**
     * Closes the stream in use before opening the next one, so at most one is open at a time; if
     * the iterator has nothing left, current stays null, and read and skip then report end of
     * input.
     */
    public void openNextReader()
    throws IOException
    {
        close();
        final Iterator<? extends CharSource> i =
                (Iterator<? extends CharSource>) source;
        if (i.hasNext()) {
            current = i.next().openStream();
        }
    }

    public ConcatenatedReader(Reader current, String skipChars)
    {
        this.mode = 0;
        this.current = current;
        this.source = skipChars;
    }

    public ConcatenatedReader(Iterator<? extends CharSource> readers)
    throws IOException
    {
        this.mode = 1;
        this.source = readers;
        openNextReader();
    }

    @Override
    public int read()
    throws IOException
    {
        switch(mode) {

            case 0: {
                int c;
                // With skip string "\r", the input "a\r\nb" comes out as 'a', '\n', 'b'; the -1
                // check ends the loop at end of input.
                do {
                    c = current.read();
                } while (c != -1 && (((String) source).indexOf((char) c) >= 0));
                return c;
            }

            default: {
                return super.read();
            }
        }
    }

    @Override
    public final int read(final char[] cbuf, final int off, final int len)
    throws IOException
    {
        switch(mode) {

            case 0: {
                throw new UnsupportedOperationException();
            }

            default: {
                Preconditions.checkNotNull(cbuf);
                int result = -1;
                if (current != null) {
                    result = current.read(cbuf, off, len);
                    // An exhausted stream returns -1, so the next source is opened and the read is
                    // retried recursively; once no source is left, current is null and -1 is
                    // returned.
                    if (result == -1) {
                        openNextReader();
                        result = read(cbuf, off, len);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final void close()
    throws IOException
    {
        switch(mode) {

            case 0: {
                current.close();
                break;
            }

            default: {
                if (current != null) {
                    try {
                        current.close();
                    } finally {
                        current = null;
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean ready()
    throws IOException
    {
        switch(mode) {

            case 1: {
                return current != null && current.ready();
            }

            default: {
                return super.ready();
            }
        }
    }

    @Override
    public long skip(long n)
    throws IOException
    {
        switch(mode) {

            case 1: {
                Preconditions.checkArgument(n >= 0, "n is negative");
                if (n > 0) {
                    while (current != null) {
                        long amt = current.skip(n);
                        if (amt > 0) {
                            return amt;
                        }
                        openNextReader();
                    }
                }
                return 0;
            }

            default: {
                return super.skip(n);
            }
        }
    }
}
