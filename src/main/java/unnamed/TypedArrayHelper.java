/*
 * Static pass-throughs to TypedArray's getChangingConfigurations and getType; @DoNotInline keeps
 * each call in its own method rather than merged into its callers.
 */
package unnamed;

import android.content.res.TypedArray;

import androidx.annotation.DoNotInline;

public abstract class TypedArrayHelper {

    @DoNotInline
    public static int getConfigChanges(TypedArray typedArray) {
        return typedArray.getChangingConfigurations();
    }

    @DoNotInline
    public static int getValueType(TypedArray typedArray, int i) {
        return typedArray.getType(i);
    }
}
