/*
 * ofNormalized lowercases the name with jsoup's Normalizer before wrapping it. The constructor
 * keeps the string unchanged.
 */
package unnamed;

import org.jsoup.internal.Normalizer;

public final class NormalizedTag extends NameHolder {
    public NormalizedTag(String str) {
        super(str);
    }

    public static NormalizedTag ofNormalized(String str) {
        return new NormalizedTag(Normalizer.lowerCase(str));
    }
}
