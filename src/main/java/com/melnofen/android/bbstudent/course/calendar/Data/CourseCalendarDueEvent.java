/*
 * Carries one due item of a course calendar (due time, content attribute, content type, content
 * id, view URL text and visibility) as an immutable Parcelable value. The six-argument constructor
 * builds it directly, and the getters return the final fields to satisfy DueEvent. writeToParcel
 * and the Parcel constructor are a matched pair. They must write and read the fields in the same
 * order: dueTime, attribute, type ordinal, contentId, viewUrlText, visibility. Changing one
 * without the other corrupts every field after the change.
 */
package com.melnofen.android.bbstudent.course.calendar.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;

import unnamed.ParcelCreatorByType;

public class CourseCalendarDueEvent implements DueEvent {
    /**
     * Android requires a public static CREATOR field on Parcelable classes in order to rebuild
     * them from a Parcel.
     */
    public static final Parcelable.Creator<CourseCalendarDueEvent> CREATOR = new ParcelCreatorByType(2);
    public final ContentAttribute attribute;
    public final String contentId;
    /**
     * Boxed so it can be null; it goes through writeValue and readValue, which carry a null value
     * across the Parcel.
     */
    public final Long dueTime;
    public final String viewUrlText;
    public final int visibility;
    public final ContentType type;

    public CourseCalendarDueEvent(Long dueTime, ContentAttribute attribute, ContentType type, String contentId, String viewUrlText, int visibility) {
        super();
        this.dueTime = dueTime;
        this.attribute = attribute;
        this.type = type;
        this.contentId = contentId;
        this.viewUrlText = viewUrlText;
        this.visibility = visibility;
    }

    public CourseCalendarDueEvent(Parcel parcel) {
        super();
        // readValue returns what writeValue stored, null included, so a missing due time stays
        // null after unparcelling.
        this.dueTime = ((Long)parcel.readValue(Long.class.getClassLoader()));
        this.attribute = ((ContentAttribute)parcel.readParcelable(ContentAttribute.class.getClassLoader()));
        // -1 marks a null type. Any other value indexes ContentType.values(), so the enum order
        // must be the same on the writing and reading side.
        int typeOrdinal = parcel.readInt();
        if(typeOrdinal == -1) {
            this.type = null;
        }
        else {
            this.type = ContentType.values()[typeOrdinal];
        }

        this.contentId = parcel.readString();
        this.viewUrlText = parcel.readString();
        this.visibility = parcel.readInt();
    }

    @Override
    public ContentAttribute attribute() {
        return this.attribute;
    }

    @Override
    public String contentId() {
        return this.contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Long getDueTime() {
        return this.dueTime;
    }

    @Override
    public ContentType getType() {
        return this.type;
    }

    @Override
    public int getVisibility() {
        return this.visibility;
    }

    @Override
    public String viewUrl() {
        return this.viewUrlText;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeValue(this.dueTime);
        parcel.writeParcelable(this.attribute, flags);
        // Ordinals start at 0, so -1 cannot collide with a real type and is the value the Parcel
        // constructor checks for.
        int typeOrdinal = this.type == null ? -1 : this.type.ordinal();
        parcel.writeInt(typeOrdinal);
        parcel.writeString(this.contentId);
        parcel.writeString(this.viewUrlText);
        parcel.writeInt(this.visibility);
    }
}
