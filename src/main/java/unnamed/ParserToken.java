/*
 * Base for parser tokens that stores the token type, offers one check per type, and keeps cursor
 * and mark positions; subclasses define reset.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

/**
 * Parse tokens.
 */
public abstract class ParserToken
{
    public final Token$TokenType type;

    public int cursor;
    public int mark = -1;

    public ParserToken(Token$TokenType type)
    {
        this.type = type;
    }

    /**
     * Each check compares enum constants by identity, which is exact for enums.
     */
    public final boolean isDoctype() {
        return type == Token$TokenType.Doctype;
    }

    public final boolean isStartTag() {
        return type == Token$TokenType.StartTag;
    }

    public final boolean isEndTag() {
        return type == Token$TokenType.EndTag;
    }

    public final boolean isComment() {
        return type == Token$TokenType.Comment;
    }

    public final boolean isEof() {
        return type == Token$TokenType.EOF;
    }

    public abstract void reset();
}
