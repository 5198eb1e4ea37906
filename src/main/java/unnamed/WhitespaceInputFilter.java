package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // rejects input made only of whitespace at the start of the field
        while (i < i2) {
            // Drops the insert only at position 0 when the whole source text trims to empty.
            // Returning null keeps the input unchanged.
            if (Character.isWhitespace(charSequence.charAt(i)) && i3 == 0 && charSequence.toString().trim().length() == 0) {
                return "";
            }
            i++;
        }
        return null;
    }
}
