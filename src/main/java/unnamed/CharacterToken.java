/*
 * Parser token of the Character type whose text lives in a ValueHolder. It can be cleared for
 * reuse, or built as a copy of another character token.
 */
package unnamed;

import org.jsoup.parser.Token;

public class CharacterToken extends ParserToken {

    public static final String NULL_CHAR_STRING = String.valueOf('\0');

    public final ValueHolder data = new ValueHolder(21);


    public CharacterToken() {
        super(Token.TokenType.Character);
    }

    /**
     * Copies cursor, mark and the held text. The holder is reset before the text is set, so no
     * other holder state comes from the source.
     */
    public CharacterToken(CharacterToken copy) {
        super(Token.TokenType.Character);
        this.cursor = copy.cursor;
        this.mark = copy.mark;
        String data2 = copy.data.getText();
        this.data.reset();
        this.data.text = data2;
    }

    @Override
    public final void reset() {
        this.cursor = -1;
        this.mark = -1;
        this.data.reset();
    }

    @Override
    public String toString() {
        return this.data.getText();
    }
}
