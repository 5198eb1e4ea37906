/*
 * Restores login data objects from a Parcel for Android's Parcelable machinery, with the index
 * given at construction deciding which of two types is built or sized. Any other index throws
 * IllegalStateException from both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblogin.data.ManageAccountUser;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;

/**
 * Parcel creator chosen by index: 10 builds an InstitutionalPolicy, 19 a ManageAccountUser.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (index) {
            case 10:
                return new InstitutionalPolicy(in);
            case 19:
                // Reads in the order ManageAccountUser.writeToParcel writes: userId, userName,
                // password.
                ManageAccountUser user = new ManageAccountUser();
                // The three reads must stay in step with the writer: a reordered or extra field
                // would shift every later string into the wrong member.
                user.userId = in.readString();
                user.userName = in.readString();
                user.password = in.readString();
                return user;
            default:
                throw new IllegalStateException("Unknown parcel creator index " + index);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 10:
                // Returns an array of the requested length with null entries, as newArray's
                // contract expects.
                return new InstitutionalPolicy[size];
            case 19:
                return new ManageAccountUser[size];
            default:
                throw new IllegalStateException("Unknown parcel creator index " + index);
        }
    }
}
