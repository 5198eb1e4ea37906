/*
 * A fixed-answer predicate chosen by type: types 0 and 6 accept, types 1 to 5 reject, and any
 * other type accepts only null.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class TypeFilterPredicate implements Predicate {
    public final int type;

    public TypeFilterPredicate(int type) {
        this.type = type;
    }

    @Override
    public boolean test(Object obj) {
        boolean isValid = false;
        switch (type) {
            // Cases 0 and 2 to 5 cast obj first, so a non-null object of another class throws
            // ClassCastException instead of returning; null passes every cast.
            case 0:
                ComponentName cn = (ComponentName) obj;
                isValid = true;
                break;
            case 1:
                break;
            case 2:
                String str = (String) obj;
                isValid = false;
                break;
            case 3:
                Uri uri = (Uri) obj;
                isValid = false;
                break;
            case 4:
                ComponentName cn2 = (ComponentName) obj;
                isValid = false;
                break;
            case 5:
                ClipData data = (ClipData) obj;
                isValid = false;
                break;
            case 6:
                // Type 6 makes no cast and accepts any argument, null included.
                isValid = true;
                break;
            default:
                // Objects.isNull makes the default return true exactly for a null argument.
                isValid = Objects.isNull(obj);
                break;
        }
        return isValid;
    }
}
