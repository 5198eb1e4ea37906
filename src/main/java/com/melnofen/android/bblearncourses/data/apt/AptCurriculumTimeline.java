/*
 * Describes one timeline of a curriculum: its id, name, kind, credits, progress state, course list
 * and term-registration details. It can be passed between Android components as a Parcelable. The
 * Parcel constructor must read fields in the exact order that writeToParcel writes them. The
 * timeline type is written before the course list, and the type chooses the creator used to
 * rebuild that list. Nullable enums are sent as -1 and stored as ordinals otherwise. Type and
 * state are written without a null check, so both must be set before the object is parcelled.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptClassData;
import com.melnofen.android.bbstudentshared.data.apt.AptCourseData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

import java.util.List;

public class AptCurriculumTimeline implements Parcelable{

	private String id = "";
	private String name = "";
	private AptTimelineType type;
	private double totalCredit;
	private double generalCredit;
	private AptAcademicPlanDataContent.AptAcademicPlanProgressState state;
	/**
	 * The element class depends on type: a CLASS timeline holds AptClassData items and a COURSE
	 * timeline holds AptCourseData items when it is rebuilt from a Parcel.
	 */
	private List<AptCurriculumData> courses;
	private boolean schedulePublished;
	private long termRegistrationStartTime;
	private long termRegistrationEndTime;
	private TermRegistrationStatusType termRegistrationStatusType;
	private boolean allCoursesEnrolled;
	private boolean savedBeforeRegistering;
	private AptClassScheduleWarningType aptClassScheduleWarningType;
	private boolean showScheduleWarning;

	public enum AptTimelineType {
		EMPTY, COURSE, CLASS;

		/**
		 * Looks up the constant by ordinal and falls back to EMPTY when nothing matches. For
		 * example, 2 gives CLASS, while 5 or -1 gives EMPTY. Reordering the constants changes how
		 * values already sent are decoded.
		 */
		public static AptTimelineType getAptTimelineType(final int type) {
			for(AptTimelineType aptTimelineType : values()) {
				if(aptTimelineType.ordinal() == type) {
					return aptTimelineType;
				}
			}
			return EMPTY;
        }
	}

	public enum AptClassScheduleWarningType {
		BEFORE_ENROLLMENT_OPEN,
		ONE_WEEK_AFTER_SAVING,
		TWO_WEEKS_AFTER_SAVING,
		ONE_WEEK_BEFORE_ENROLLMENT_CLOSE,
		THREE_DAYS_BEFORE_ENROLLMENT_CLOSE,
		ONE_DAY_BEFORE_ENROLLMENT_CLOSE,
		AFTER_ENROLLMENT_CLOSE;

		/**
		 * Uses the same ordinal lookup as the timeline type, but returns null instead of a default
		 * when nothing matches. For example, 6 gives AFTER_ENROLLMENT_CLOSE and 7 gives null.
		 */
		public static AptClassScheduleWarningType getAptClassScheduleWarningType(final int type) {
			for(AptClassScheduleWarningType aptClassScheduleWarningType : values()) {
				if(aptClassScheduleWarningType.ordinal() == type) {
					return aptClassScheduleWarningType;
				}
			}
			return null;
		}
	}

	public enum TermRegistrationStatusType {
		COMPLETED,
		IN_PROGRESS,
		UPCOMING,
	}

	/**
	 * Only id and name get values, both "". Every other field keeps the Java default (null, 0, or
	 * false) until a setter is called.
	 */
	public AptCurriculumTimeline() {
		id = "";
		name = "";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public AptTimelineType getType() {
		return type;
	}

	public void setType(AptTimelineType type) {
		this.type = type;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public List<AptCurriculumData> getCourses() {
		return courses;
	}

	public void setCourses(List<AptCurriculumData> courses) {
		this.courses = courses;
	}

	public AptAcademicPlanDataContent.AptAcademicPlanProgressState getState() {
		return state;
	}

	public void setState(AptAcademicPlanDataContent.AptAcademicPlanProgressState state) {
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getGeneralCredit() {
		return generalCredit;
	}

	public void setGeneralCredit(double generalCredit) {
		this.generalCredit = generalCredit;
	}

	public boolean isSchedulePublished() {
		return schedulePublished;
	}

	public void setSchedulePublished(boolean schedulePublished) {
		this.schedulePublished = schedulePublished;
	}

	public void setTermRegistrationStartTime(long termRegistrationStartTime) {
		this.termRegistrationStartTime = termRegistrationStartTime;
	}

	public long getTermRegistrationStartTime() {
		return termRegistrationStartTime;
	}

	public long getTermRegistrationEndTime() {
		return termRegistrationEndTime;
	}

	public void setTermRegistrationEndTime(long termRegistrationEndTime) {
		this.termRegistrationEndTime = termRegistrationEndTime;
	}

	public TermRegistrationStatusType getTermRegistrationStatusType() {
		return termRegistrationStatusType;
	}

	public void setTermRegistrationStatusType(TermRegistrationStatusType termRegistrationStatusType) {
		this.termRegistrationStatusType = termRegistrationStatusType;
	}

	public boolean isAllCoursesEnrolled() {
		return allCoursesEnrolled;
	}

	public void setAllCoursesEnrolled(boolean allCoursesEnrolled) {
		this.allCoursesEnrolled = allCoursesEnrolled;
	}

	public boolean isSavedBeforeRegistering() {
		return savedBeforeRegistering;
	}

	public void setSavedBeforeRegistering(boolean savedBeforeRegistering) {
		this.savedBeforeRegistering = savedBeforeRegistering;
	}

	public AptClassScheduleWarningType getAptClassScheduleWarningType() {
		return aptClassScheduleWarningType;
	}

	public void setAptClassScheduleWarningType(AptClassScheduleWarningType aptClassScheduleWarningType) {
		this.aptClassScheduleWarningType = aptClassScheduleWarningType;
	}

	public boolean isShowScheduleWarning() {
		return showScheduleWarning;
	}

	public void setShowScheduleWarning(boolean showScheduleWarning) {
		this.showScheduleWarning = showScheduleWarning;
	}

	public AptCurriculumTimeline(Parcel source) {
		id = source.readString();
		name = source.readString();
		type = AptTimelineType.getAptTimelineType(source.readInt());
		totalCredit = source.readDouble();
		// The state travels as the int from getStatus() and is turned back into an enum by
		// fromStatus().
		state = AptAcademicPlanDataContent.AptAcademicPlanProgressState.fromStatus(source.readInt());
		// The creator comes from getCreatorForType(), so the list items are rebuilt as the same
		// subclass that was written.
		courses = source.createTypedArrayList(getCreatorForType(type));
		generalCredit = source.readDouble();
		// The writer only sends the bytes 0 and 1, so this != 0 test gives the same result as the
		// == 1 tests further down.
		schedulePublished = source.readByte() != 0;
		int index = source.readInt();
		// The value -1 stands for null. Any other value is used directly as an array index. For
		// example, 1 gives IN_PROGRESS, and a value of 3 or more would throw
		// ArrayIndexOutOfBoundsException.
		termRegistrationStatusType = (index == -1) ? null : TermRegistrationStatusType.values()[index];
		termRegistrationStartTime = source.readLong();
		termRegistrationEndTime = source.readLong();
		allCoursesEnrolled = (source.readByte() == 1);
		savedBeforeRegistering = (source.readByte() == 1);
		int warningTypeIndex = source.readInt();
		// The value -1 gives null. An ordinal that matches no constant also gives null, because
		// the lookup returns null in that case.
		aptClassScheduleWarningType = (warningTypeIndex == -1) ? null : AptClassScheduleWarningType.getAptClassScheduleWarningType(warningTypeIndex);
		showScheduleWarning = (source.readByte() == 1);
	}

	/**
	 * Starts from the base AptCurriculumData creator, so EMPTY falls back to it. Only CLASS and
	 * COURSE replace it. The switch dereferences type, so type must not be null here.
	 */
	private Creator getCreatorForType(final AptTimelineType type) {
		Creator creator = AptCurriculumData.CREATOR;
		switch (type) {
			case CLASS:
				creator = AptClassData.CREATOR;
				break;
			case COURSE:
				creator = AptCourseData.CREATOR;
				break;
		}

		return creator;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		// Calling type.ordinal() and state.getStatus() means a timeline with a null type or state
		// cannot be written.
		dest.writeInt(type.ordinal());
		dest.writeDouble(totalCredit);
		dest.writeInt(state.getStatus());
		dest.writeTypedList(courses);
		dest.writeDouble(generalCredit);
		dest.writeByte( (byte) (schedulePublished ? 1 : 0));
		// Null becomes -1 here. This matches the -1 check in the Parcel constructor.
		dest.writeInt(termRegistrationStatusType == null ? -1 : termRegistrationStatusType.ordinal());
		dest.writeLong(termRegistrationStartTime);
		dest.writeLong(termRegistrationEndTime);
		dest.writeByte( (byte) (allCoursesEnrolled ? 1 : 0));
		dest.writeByte( (byte) (savedBeforeRegistering ? 1 : 0));
		dest.writeInt(aptClassScheduleWarningType == null ? -1 : aptClassScheduleWarningType.ordinal());
		dest.writeByte( (byte) (showScheduleWarning ? 1 : 0));
	}

	public static final Parcelable.Creator<AptCurriculumTimeline> CREATOR = new Parcelable.Creator<AptCurriculumTimeline>() {
		@Override
		public AptCurriculumTimeline createFromParcel(Parcel source) {
			return new AptCurriculumTimeline(source);
		}

		@Override
		public AptCurriculumTimeline[] newArray(int size) {
			return new AptCurriculumTimeline[size];
		}
	};

}
