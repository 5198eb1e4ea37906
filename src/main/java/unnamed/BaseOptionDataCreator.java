package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.data.BaseOptionData;

/**
 * Parcelable creator of BaseOptionData: rebuilds it through its Parcel constructor.
 */
public class BaseOptionDataCreator implements Parcelable.Creator<BaseOptionData> {
    @Override
    public BaseOptionData createFromParcel(Parcel source) {
        return new BaseOptionData(source);
    }

    @Override
    public BaseOptionData[] newArray(int size) {
        return new BaseOptionData[size];
    }
}
