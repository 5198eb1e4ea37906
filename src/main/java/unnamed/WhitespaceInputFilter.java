package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public final class WhitespaceInputFilter implements InputFilter {
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // rejects input made only of whitespace at the start of the field
        while (start < end) {
            // Drops the insert only at position 0 when the whole source text trims to empty.
            // Returning null keeps the input unchanged.
            if (Character.isWhitespace(source.charAt(start)) && dstart == 0 && source.toString().trim().length() == 0) {
                return "";
            }
            start++;
        }
        return null;
    }
}
