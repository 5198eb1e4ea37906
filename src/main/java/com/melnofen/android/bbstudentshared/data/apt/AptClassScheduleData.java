package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;

/**
 * A class placed in a schedule option: the class itself plus the schedule entry's id and the
 * schedule and course indexes it sits under.
 */
public class AptClassScheduleData extends AptClassData
{
    private String classScheduleId;
    private String scheduleIdx;
    private String courseIdx;

    public AptClassScheduleData()
    {
        super(AptCurriculumDataType.CLASS_SCHEDULE);
    }

    public String getClassScheduleId() {
        return classScheduleId;
    }

    public void setClassScheduleId(String classScheduleId) {
        this.classScheduleId = classScheduleId;
    }

    public String getScheduleIdx() {
        return scheduleIdx;
    }

    public void setScheduleIdx(String scheduleIdx) {
        this.scheduleIdx = scheduleIdx;
    }

    public String getCourseIdx() {
        return courseIdx;
    }

    public void setCourseIdx(String courseIdx) {
        this.courseIdx = courseIdx;
    }

    /**
     * Parent fields go first, then this class's in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(this.classScheduleId);
        dest.writeString(this.scheduleIdx);
        dest.writeString(this.courseIdx);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AptClassScheduleData(Parcel in)
    {
        super(in);
        this.classScheduleId = in.readString();
        this.scheduleIdx = in.readString();
        this.courseIdx = in.readString();
    }

    public static final Creator<AptClassScheduleData> CREATOR = new Creator<AptClassScheduleData>() {
        public AptClassScheduleData createFromParcel(Parcel source) {
            return new AptClassScheduleData(source);
        }

        public AptClassScheduleData[] newArray(int size) {
            return new AptClassScheduleData[size];
        }
    };
}
