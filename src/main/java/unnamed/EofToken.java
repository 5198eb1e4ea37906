/*
 * End-of-file parser token: reset sets its inherited cursor and mark to -1, and toString gives an
 * empty string.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public final class EofToken extends ParserToken {
    public EofToken() {
        super(Token$TokenType.EOF);
    }

    @Override
    public final void reset() {
        this.cursor = -1;
        this.mark = -1;
    }

    @Override
    public final String toString() {
        return "";
    }
}
