/*
 * Builds a lookup from protobuf FieldType ordinal to switch case number: MESSAGE 1, GROUP 2,
 * MESSAGE_LIST 3, GROUP_LIST 4, and 0 for every other type.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.FieldType;

public abstract class FieldTypeSwitchMap {
    /**
     * Sized from values(), so any ordinal indexes in range.
     */
    public static final int[] $SwitchMap$androidx$datastore$preferences$protobuf$FieldType = new int[FieldType.values().length];

    static {
        // A NoSuchFieldError leaves that entry 0 rather than failing class loading.
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.MESSAGE_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$androidx$datastore$preferences$protobuf$FieldType[FieldType.GROUP_LIST.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
