/*
 * Parcelable creator for a range of course, calendar, grade, discussion, message, collaboration
 * and content types in one class. Each instance is built with a fixed typeIndex. createFromParcel
 * rebuilds an object of the chosen type from the parcel, and newArray allocates an array of that
 * same type. Most types read themselves through a constructor that takes the Parcel; indexes 17
 * and 13 rebuild objects another way. Any index not listed, including negative ones, falls to
 * DiscussionBaseListItem in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursegrades.data.CourseGradeHeaderData;
import com.melnofen.android.bbcoursegrades.data.CourseGrades;
import com.melnofen.android.bbstudent.course.calendar.Data.CourseCalendarDueEvent;
import com.melnofen.android.bbstudent.course.calendar.Data.CourseCalendarImpl;
import com.melnofen.android.bbstudent.coursebase.data.CourseCardImpl;
import com.melnofen.android.contentloaddetail.model.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussions.data.CourseDiscussions;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.eventbusmodel.CreateMessageModel;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.gradelist.CourseGradeContentData;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeDayGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeMonthGroup;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeWeekGroup;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionItem;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionParam;
import com.melnofen.mobile.android.bbfoundation.data.collab.CourseCollabSessionSettingOption;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/**
 * One creator for many Parcelable types; typeIndex picks the type, and each index must name the
 * same class in createFromParcel and newArray. (Indexes 27 and 28 reached only Material's
 * internals, and no project code created them: they were taken out.)
 */
public final class ParcelCreatorByType implements Parcelable.Creator
{
    /**
     * Final, so the type an instance reads and the type it allocates arrays for cannot drift apart
     * between calls.
     */
    public final int typeIndex;

    public ParcelCreatorByType(int index) { typeIndex = index; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The initial null is never returned: every case, and the default, assigns value before
        // breaking.
        Object value = null;
        // Cases are listed out of numeric order; only the index values matter. A new type needs an
        // unused index in both switches, naming the same class.
        switch(typeIndex){
            case 17: {
                // CourseMaterial is not read through a constructor. A blank instance is made and
                // the result of its clone(parcel) is returned, so the caller gets whatever clone
                // builds, which need not be the blank instance itself.
                CourseMaterial courseMaterial = new CourseMaterial();
                value = courseMaterial.clone(parcel);
                break;
            }
            case 4: {
                // Each constructor case hands the whole parcel to the type's Parcel constructor,
                // which reads from the parcel's current position; those reads must follow the
                // order in which the type wrote itself.
                value = new CourseCard(parcel);
                break;
            }
            case 2:{
                value = new CourseCalendarDueEvent(parcel);
                break;
            }
            case 22: {
                value = new CourseScheduleTime(parcel);
                break;
            }
            case 19: {
                value = new CourseOverview(parcel);
                break;
            }
            case 15: {
                value = new CourseGrades(parcel);
                break;
            }
            case 12:{
                value = new CourseDiscussions(parcel);
                break;
            }
            case 11:{
                value = new CourseDiscussionThread(parcel);
                break;
            }
            case 3:{
                value = new CourseCalendarImpl(parcel);
                break;
            }
            case 5:{
                value = new CourseCardImpl(parcel);
                break;
            }
            case 18:{
                value = new CourseMessageListModel(parcel);
                break;
            }
            case 9:{
                value = new CourseContent(parcel);
                break;
            }
            case 21:{
                value = new CourseSchedule(parcel);
                break;
            }
            case 23:{
                value = new CourseScheduleTimeDayGroup(parcel);
                break;
            }
            // Week group is 25 and month group 24, so the numbering does not follow day, week,
            // month order; keep newArray's cases matched to these.
            case 25: {
                value = new CourseScheduleTimeWeekGroup(parcel);
                break;
            }
            case 24: {
                value = new CourseScheduleTimeMonthGroup(parcel);
                break;
            }
            case 8: {
                value = new CourseCollabSessionSettingOption(parcel);
                break;
            }
            case 16: {
                value = new CourseLinkAttribute(parcel);
                break;
            }
            case 10: {
                value = new CourseDiscussionGroup(parcel);
                break;
            }
            case 7: {
                value = new CourseCollabSessionParam(parcel);
                break;
            }
            case 6: {
                value = new CourseCollabSessionItem(parcel);
                break;
            }
            case 14: {
                value = new CourseGradeHeaderData(parcel);
                break;
            }
            case 20: {
                value = new CourseOverviewAttentionData(parcel);
                break;
            }
            case 26: {
                value = new CreateMessageModel(parcel);
                break;
            }
            case 1: {
                value = new ContentSettingsDetail(parcel);
                break;
            }
            case 13: {
                // CourseGradeContentData is rebuilt field by field rather than by a constructor.
                // This block must therefore read exactly what its writer put in the parcel, in the
                // same order: a Grade parcelable, a ContentAttribute parcelable, then one int for
                // the content type.
                CourseGradeContentData courseGradeContentData = new CourseGradeContentData();
                // Each nested parcelable is read with its own class's loader so its class can be
                // resolved; a null written for either field comes back as null.
                courseGradeContentData.grade = (Grade) parcel.readParcelable(Grade.class.getClassLoader());
                courseGradeContentData.contentAttribute = (ContentAttribute) parcel.readParcelable(ContentAttribute.class.getClassLoader());
                // The int is an enum ordinal, with -1 meaning no type. 2 gives
                // ContentType.values()[2] and -1 gives null; any other negative value, or one at
                // or past the number of constants, throws ArrayIndexOutOfBoundsException.
                int typeValue = parcel.readInt();
                courseGradeContentData.contentType = typeValue == -1 ?
                        null : ContentType.values()[typeValue];
                value = courseGradeContentData;
                break;
            }
            case 0: {
                // ContentItem is generic; the diamond infers its type argument from the Object
                // target.
                value = new ContentItem<>(parcel);
                break;
            }
            default: {
                // Any unmatched index produces DiscussionBaseListItem rather than an error, so a
                // wrong index is not reported here.
                value = new DiscussionBaseListItem(parcel);
                break;
            }
        }
        return value;
    }

    @Override
    public final Object[] newArray(int i) {
        // As in createFromParcel, the null start is always replaced before return.
        Object[] objArr = null;
        switch (typeIndex){
            case 17: {
                objArr = new CourseMaterial[i];
                break;
            }
            case 4: {
                objArr = new CourseCard[i];
                break;
            }
            case 2:{
                objArr = new CourseCalendarDueEvent[i];
                break;
            }
            case 22: {
                objArr = new CourseScheduleTime[i];
                break;
            }
            case 19: {
                objArr = new CourseOverview[i];
                break;
            }
            case 15: {
                objArr = new CourseGrades[i];
                break;
            }
            case 12:{
                objArr = new CourseDiscussions[i];
                break;
            }
            case 11:{
                objArr = new CourseDiscussionThread[i];
                break;
            }
            case 3:{
                objArr = new CourseCalendarImpl[i];
                break;
            }
            case 5:{
                objArr = new CourseCardImpl[i];
                break;
            }
            case 18:{
                objArr = new CourseMessageListModel[i];
                break;
            }
            case 9:{
                objArr = new CourseContent[i];
                break;
            }
            case 21:{
                objArr = new CourseSchedule[i];
                break;
            }
            case 23:{
                objArr = new CourseScheduleTimeDayGroup[i];
                break;
            }
            case 25: {
                objArr = new CourseScheduleTimeWeekGroup[i];
                break;
            }
            case 24: {
                objArr = new CourseScheduleTimeMonthGroup[i];
                break;
            }
            case 8: {
                objArr = new CourseCollabSessionSettingOption[i];
                break;
            }
            case 16: {
                objArr = new CourseLinkAttribute[i];
                break;
            }
            case 10: {
                objArr = new CourseDiscussionGroup[i];
                break;
            }
            case 7: {
                objArr = new CourseCollabSessionParam[i];
                break;
            }
            case 6: {
                objArr = new CourseCollabSessionItem[i];
                break;
            }
            case 14: {
                objArr = new CourseGradeHeaderData[i];
                break;
            }
            case 20: {
                objArr = new CourseOverviewAttentionData[i];
                break;
            }
            case 26: {
                objArr = new CreateMessageModel[i];
                break;
            }
            case 1: {
                objArr = new ContentSettingsDetail[i];
                break;
            }
            case 13: {
                objArr = new CourseGradeContentData[i];
                break;
            }
            case 0: {
                // A raw ContentItem array is used because Java cannot create an array of a
                // parameterized type directly.
                objArr = new ContentItem[i];
                break;
            }
            default: {
                // This default mirrors the one in createFromParcel, so both methods agree for
                // every unlisted index.
                objArr = new DiscussionBaseListItem[i];
                break;
            }
        }
        return objArr;
    }
}
