/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptCurriculumItemData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;

/**
 * Parcelable creator of AptCurriculumItemData: rebuilds it through its Parcel constructor.
 */
public class AptCurriculumItemDataCreator implements Parcelable.Creator<AptCurriculumItemData> {
    @Override
    public AptCurriculumItemData createFromParcel(Parcel source) {
        return new AptCurriculumItemData(source);
    }

    @Override
    public AptCurriculumItemData[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptCurriculumItemData[size];
    }
}
