/*
 * A character source over a given sequence, with a shared empty instance and a fixed toString
 * label.
 */
package unnamed;

public final class EmptyCharSource extends CharSequenceSource {
    public static final EmptyCharSource EMPTY = new EmptyCharSource("");

    public EmptyCharSource(CharSequence charSequence) {
        super(charSequence);
    }

    @Override
    public final String toString() {
        return "CharSource.empty()";
    }
}
