/*
 * Rebuilds parcelled objects for Android's Parcelable machinery, choosing the type by the index
 * set at construction. Only case 10 is handled, and any other index throws from both calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;

/**
 * Merged Parcelable creator chosen by a case number.
 * 10: an option of the content settings menus.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the creator's life; both methods switch on it, so createFromParcel and newArray
     * always agree on the type.
     */
    public final int index;

    public IndexedParcelCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (index) {
            case 10:
                return new SettingsOptionsMenu(parcel);
            default:
                throw new IllegalStateException("No creator for case " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 10:
                return new SettingsOptionsMenu[size];
            default:
                throw new IllegalStateException("No creator for case " + index);
        }
    }
}
