/*
 * Parcelable.Creator that Android calls to turn parcelled data back into AptCurriculumGroupData
 * objects and to size arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumGroupData;

/**
 * Parcelable creator of AptCurriculumGroupData: rebuilds it through its Parcel constructor.
 */
public class AptCurriculumGroupDataCreator implements Parcelable.Creator<AptCurriculumGroupData> {
    @Override
    public AptCurriculumGroupData createFromParcel(Parcel source) {
        return new AptCurriculumGroupData(source);
    }

    @Override
    public AptCurriculumGroupData[] newArray(int size) {
        // Every slot of the new array starts null, as with any Java object array.
        return new AptCurriculumGroupData[size];
    }
}
