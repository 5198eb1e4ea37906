package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bblearncourses.data.Course;

/**
 * Rebuilds a Course from a parcel through its Parcel constructor.
 */
public final class CourseCreator implements Parcelable.Creator<Course> {

    @Override
    public Course createFromParcel(Parcel source) {
        return new Course(source);
    }

    @Override
    public Course[] newArray(int size) {
        return new Course[size];
    }
}
