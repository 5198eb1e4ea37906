/*
 * Holds the assessment part of a course content item on top of the shared ContentAttribute fields:
 * submission state, attempt counters, last submission time, grade, role and grade category. An
 * instance is built from raw values through the two field constructors, filled through setters, or
 * rebuilt from a Parcel. writeToParcel lets the base class write its fields first and then appends
 * this class's fields. The Parcel constructor reads them back in exactly that order, so the two
 * must always change together.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;

import unnamed.ParcelableModelCreator;

public class AssessmentAttribute extends ContentAttribute {
    /**
     * fromValue matches against mValue, but parceling stores ordinal(). Today both agree (0 to 6)
     * only because the constants are declared in value order.
     */
    public enum State {
        ASSESSMENT_STATE_DEFAULT(0),
        ASSESSMENT_STATE_MISSED(1),
        ASSESSMENT_STATE_PAST_DUE(2),
        ASSESSMENT_STATE_DRAFT_SAVED(3),
        ASSESSMENT_STATE_NEW(4),
        ASSESSMENT_STATE_SUBMITTED(5),
        ASSESSMENT_STATE_SUBMITTED_LATE(6);

        int mValue;

        private State(int value) {
            this.mValue = value;
        }

        /**
         * Searches the seven constants in turn and returns null when none carries the value. For
         * example, fromValue(2) gives ASSESSMENT_STATE_PAST_DUE and fromValue(9) gives null.
         */
        public static State fromValue(int value) {
            for (State state : State.values()) {
                if(state.mValue == value) {
                    return state;
                }
            }
            return null;
        }
    }
    public Integer attemptNumber;
    public State state;
    public boolean allowSubmit;
    //no attempt count limitation if this value is null.
    public Integer leftAttemptCount;
    public Long lastSubmittedTime;
    public Grade grade;
    public UserProfile.Role role;
    public GradeCategory category;

    public AssessmentAttribute() {}

    /**
     * Converts the raw state code with State.fromValue before delegating, so an unknown code
     * leaves state null instead of failing.
     */
    public AssessmentAttribute(int state, Long dueDate, Integer attemptNumber, boolean allowSubmit, Integer leftAttemptCount, Long lastSubmittedTime) {
        this(State.fromValue(state), dueDate, attemptNumber, allowSubmit, leftAttemptCount, lastSubmittedTime);
    }

    /**
     * dueDate is stored in the inherited mDueDate field, not in a field of this class.
     */
    public AssessmentAttribute(State state, Long dueDate, Integer attemptNumber, boolean allowSubmit, Integer leftAttemptCount, Long lastSubmittedTime) {
        this.state = state;
        mDueDate = dueDate;
        this.attemptNumber = attemptNumber;
        this.allowSubmit = allowSubmit;
        this.leftAttemptCount = leftAttemptCount;
        this.lastSubmittedTime = lastSubmittedTime;
    }

    public Integer getAttemptNumber() {
        return attemptNumber;
    }

    public boolean isAllowSubmit() {
        return allowSubmit;
    }

    public void setAllowSubmit(boolean allowSubmit) {
        this.allowSubmit = allowSubmit;
    }

    public void setAttemptCountUnlimited() {
        this.leftAttemptCount = null;
    }

    public Integer getLeftAttemptCount() {
        return leftAttemptCount;
    }

    public void setLeftAttemptCount(Integer leftAttemptCount) {
        this.leftAttemptCount = leftAttemptCount;
    }

    public Long getLastSubmittedTime() {
        return lastSubmittedTime;
    }

    public void setAttemptNumber(Integer attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    /**
     * True after setAttemptCountUnlimited or setLeftAttemptCount(null). A left count of 0 is not
     * unlimited, because only null counts.
     */
    public boolean isUnlimitedAttemptCount() {
        return getLeftAttemptCount() == null;
    }

    public void setLastSubmittedTime(Long lastSubmittedTime) {
        this.lastSubmittedTime = lastSubmittedTime;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public UserProfile.Role getRole() {
        return role;
    }

    public void setRole(UserProfile.Role role) {
        this.role = role;
    }

    public void setGrade(final Grade grade) {
        this.grade = grade;
    }

    public GradeCategory getCategory() {
        return category;
    }

    public void setCategory(final GradeCategory category) {
        this.category = category;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Enums are written as their ordinal, with -1 for null. The reader maps -1 back to null
        // and otherwise indexes values(), so reordering Role, State or GradeCategory constants
        // changes how existing parcels decode.
        dest.writeInt(this.role == null ? -1 : this.role.ordinal());
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        // writeValue keeps the Integer and Long boxes nullable, which writeInt and writeLong could
        // not.
        dest.writeValue(this.attemptNumber);
        dest.writeByte(this.allowSubmit ? (byte) 1 : (byte) 0);
        dest.writeValue(this.leftAttemptCount);
        dest.writeValue(this.lastSubmittedTime);
        dest.writeParcelable(this.grade, flags);
        dest.writeInt(this.category == null ? -1 : this.category.ordinal());
    }

    /**
     * Must read in the same order writeToParcel writes: base fields through super(in), then role,
     * state, attemptNumber, allowSubmit, leftAttemptCount, lastSubmittedTime, grade and category.
     */
    public AssessmentAttribute(Parcel in) {
        super(in);
        int tmpRole = in.readInt();
        // An ordinal outside Role.values() would throw ArrayIndexOutOfBoundsException here.
        this.role = tmpRole == -1 ? null : UserProfile.Role.values()[tmpRole];
        int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.attemptNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.allowSubmit = in.readByte() != 0;
        this.leftAttemptCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lastSubmittedTime = (Long) in.readValue(Long.class.getClassLoader());
        // Grade's class loader is passed so that readParcelable can resolve the Grade class.
        this.grade = in.readParcelable(Grade.class.getClassLoader());
        int tmpCategory = in.readInt();
        this.category = tmpCategory == -1 ? null : GradeCategory.values()[tmpCategory];
    }

    public static final Parcelable.Creator<AssessmentAttribute> CREATOR = new ParcelableModelCreator(4);
}
