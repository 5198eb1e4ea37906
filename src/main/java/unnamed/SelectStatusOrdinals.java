/*
 * Lookup table from each SelectStatus ordinal to a case number: 1 for NOT_CHECKED and 2 for
 * CHECKED. Every other constant keeps the array default of 0.
 */
package unnamed;

import com.melnofen.android.offlinecontentselect.model.SelectStatus;

public abstract class SelectStatusOrdinals {
    public static final int[] $SwitchMap$com$blackboard$android$offlinecontentselect$model$SelectStatus = new int[SelectStatus.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0.
        try {
            $SwitchMap$com$blackboard$android$offlinecontentselect$model$SelectStatus[SelectStatus.NOT_CHECKED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$blackboard$android$offlinecontentselect$model$SelectStatus[SelectStatus.CHECKED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
    }
}
