package unnamed;

import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bblogin.data.pojo.Institution;

import java.util.Locale;
import java.util.function.Predicate;

/**
 * Merged class chosen by a case number; a stream filter on a text.
 * 0 and 1: the term whose id is the text.
 * 4: a language key that begins with the text (a language code such as "fr" matches "fr_ca").
 * 6: an institution whose name contains the search text, ignoring case.
 */
public final class InstitutionPrefixFilter implements Predicate<Object> {
    public final String text;
    public final int type;

    public InstitutionPrefixFilter(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public boolean test(Object item) {
        switch (type) {
            case 0:
            case 1:
                return text != null && text.equals(((Term) item).getTermId());
            case 4:
                return ((String) item).startsWith(text);
            case 6: {
                String name = ((Institution) item).getName();
                return name != null && name.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
            }
            default:
                return false;
        }
    }
}
