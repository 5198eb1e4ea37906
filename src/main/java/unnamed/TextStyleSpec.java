/*
 * Immutable text style holding the text, a kind and a size. The two-argument constructor fixes
 * size at 3 and maxLines at 4. The three-argument constructor takes the size and sets maxLines to
 * -1.
 */
package unnamed;

public final class TextStyleSpec {
    public final String text;
    public final int size;
    public final int kind;
    public final int maxLines;

    public TextStyleSpec(String text, int kind) {
        this.text = text;
        this.kind = kind;
        this.size = 3;
        this.maxLines = 4;
    }

    public TextStyleSpec(String text, int kind, int size) {
        this.text = text;
        this.kind = kind;
        this.size = size;
        this.maxLines = -1;
    }
}
