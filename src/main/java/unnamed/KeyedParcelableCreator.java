/*
 * Rebuilds SavedInstitution objects from a Parcel for Android's Parcelable machinery. The key
 * given at construction picks the type, and any key other than 4 makes both methods throw
 * IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblogin.data.pojo.SavedInstitution;

/**
 * Parcel creator chosen by key: 4 builds a SavedInstitution.
 */
public final class KeyedParcelableCreator implements Parcelable.Creator {
    public final int key;

    public KeyedParcelableCreator(int key) {
        this.key = key;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (key) {
            case 4:
                // Same order as SavedInstitution.writeToParcel: five strings, then four flag
                // bytes.
                SavedInstitution saved = new SavedInstitution();
                // Reading a field out of turn would shift every later value, so a new field must
                // be added in the same place on both sides.
                saved.id = in.readString();
                saved.name = in.readString();
                saved.loginUrl = in.readString();
                saved.userNamePlaceholder = in.readString();
                saved.peopleSoftInstitutionId = in.readString();
                // Any nonzero byte reads as true, so only a written 0 gives false.
                saved.forceWebLogin = in.readByte() != 0;
                saved.pollingLogin = in.readByte() != 0;
                saved.mobileSupported = in.readByte() != 0;
                saved.needCheckUserLicense = in.readByte() != 0;
                return saved;
            default:
                throw new IllegalStateException("Unknown parcel creator key " + key);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (key) {
            case 4:
                // Returns an array of nulls of the requested size, typed so that SavedInstitution
                // objects can be stored in it.
                return new SavedInstitution[size];
            default:
                throw new IllegalStateException("Unknown parcel creator key " + key);
        }
    }
}
