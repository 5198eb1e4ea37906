/*
 * Lets Android's Parcelable machinery recreate StudentLoanSwipeData objects, and arrays of them,
 * when they are read back from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.personalinfo.data.StudentLoanSwipeData;

/**
 * Parcelable creator of StudentLoanSwipeData: rebuilds it through its Parcel constructor.
 */
public class StudentLoanSwipeDataCreator implements Parcelable.Creator<StudentLoanSwipeData> {
    @Override
    public StudentLoanSwipeData createFromParcel(Parcel source) {
        return new StudentLoanSwipeData(source);
    }

    @Override
    public StudentLoanSwipeData[] newArray(int size) {
        // The new array's slots all start as null.
        return new StudentLoanSwipeData[size];
    }
}
