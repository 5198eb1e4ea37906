/*
 * Adapts several kinds of matcher to the androidx Predicate interface. type, fixed at
 * construction, chooses how target is read and applied to each tested object.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int type;
    public final Object target;

    public PredicateAdapter(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        // type must match target's class: 0 a java.util.function.Predicate over ClipData.Item, 1 a
        // ComponentName, 2 any object compared with equals, 3 another androidx Predicate called
        // through a, anything else a UriMatcher. A mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                return ((java.util.function.Predicate) this.target).test((ClipData.Item) obj);
            case 1:
                return ((ComponentName) this.target).equals((ComponentName) obj);
            case 2:
                return this.target.equals(obj);
            case 3:
                return ((Predicate) this.target).a(obj);
            default:
                // UriMatcher.match returns -1 when no pattern fits, so any registered code counts
                // as a match.
                return ((UriMatcher) this.target).match((Uri) obj) != -1;
        }
    }
}
