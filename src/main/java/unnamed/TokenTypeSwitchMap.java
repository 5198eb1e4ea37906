/*
 * Maps each jsoup token type's ordinal to a small case number for switch statements over
 * Token.TokenType: Comment 1, Doctype 2, StartTag 3, EndTag 4, Character 5 and EOF 6. The array is
 * sized from the enum when the class loads, so any constant not listed reads as 0.
 */
package unnamed;

import org.jsoup.parser.Token$TokenType;

public abstract class TokenTypeSwitchMap {
    public static final int[] $SwitchMap$org$jsoup$parser$Token$TokenType = new int[Token$TokenType.values().length];

    static {
        try {
            // Each entry is guarded separately, so if a constant is missing from the enum at
            // runtime, its NoSuchFieldError is swallowed and the remaining entries are still
            // filled.
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Comment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Doctype.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.StartTag.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EndTag.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.Character.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$jsoup$parser$Token$TokenType[Token$TokenType.EOF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
