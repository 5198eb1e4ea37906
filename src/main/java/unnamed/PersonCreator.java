package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.Person;

/**
 * Rebuilds a Person from a parcel through its Parcel constructor.
 */
public final class PersonCreator implements Parcelable.Creator<Person> {

    @Override
    public Person createFromParcel(Parcel source) {
        return new Person(source);
    }

    @Override
    public Person[] newArray(int size) {
        return new Person[size];
    }
}
