package unnamed;

import com.melnofen.android.bbcourse.detail.data.model.Instructor;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.android.bbstudent.course.calendar.Data.CourseCalendarDueEvent;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.course.bean.CourseArrangementBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarGroupBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;
import java.util.List;

import fj.F;
import fj.Ordering;

/**
 * Merged functions chosen by a case number, used by the course schedule groups.
 * 21: keeps the time groups that are set.
 * 22, 23, 25: keep the times that are set and have a start and an end.
 * 24: the key a time is grouped under: the time itself (times group by their start and end).
 * 26: orders times by start and end, then by weekday, so only a time repeated on the same day is
 * dropped as a duplicate.
 * 27: keeps the text resources that are set.
 * Course content (CourseContentPresenter): 5 keeps the file extensions that are not empty.
 * Course calendar (CourseCalendarDataProviderImpl): 2 keeps the calendar groups of a due event
 * type (headers have none), 1 makes a group's (type, events) pair, 0 keeps the pairs with events.
 * Course details (CourseDetailsDataProviderImpl): 7 keeps the roster members that are set, 6 makes
 * a member's instructor entry (display name, the member's title, primary ones highlighted).
 * The static functions group course arrangements into schedules (CourseSDKUtil).
 */
public final class DueEventFunctions implements F {
    public final int type;

    public DueEventFunctions(int type) {
        this.type = type;
    }

    @Override
    public Object f(final Object value) {
        switch (type) {
            case 21:
            case 27:
                return value != null;
            case 22:
            case 23:
            case 25: {
                CourseScheduleTime time = (CourseScheduleTime) value;
                return time != null && time.getStartTimeOfDay() != null && time.getEndTimeOfDay() != null;
            }
            case 24:
                return value;
            case 26: {
                final CourseScheduleTime first = (CourseScheduleTime) value;
                return (F<Object, Ordering>) other -> {
                    CourseScheduleTime second = (CourseScheduleTime) other;
                    int compare = first.compareTo(second);
                    if (compare == 0) {
                        compare = Integer.compare(CourseScheduleTime.getWeekdayValue(first.getDayOfWeek()),
                                CourseScheduleTime.getWeekdayValue(second.getDayOfWeek()));
                    }
                    return Ordering.fromInt(compare);
                };
            }
            case 0: {
                DueEventPair pair = (DueEventPair) value;
                return pair != null && pair.events != null && !pair.events.isEmpty();
            }
            case 1: {
                CourseCalendarGroupBean group = (CourseCalendarGroupBean) value;
                List<DueEvent> events = new ArrayList<>();
                if (group.getCourseOutlineObjects() != null) {
                    for (CourseOutlineObjectBean obj : group.getCourseOutlineObjects()) {
                        if (obj == null) {
                            continue;
                        }
                        events.add(new CourseCalendarDueEvent(CourseSDKUtil.getDueDate(obj), CourseSDKUtil.convertContentAttribute(obj),
                                CourseSDKUtil.convertContentTypeFromSdk(obj.getCourseOutLineType()), obj.getId(), obj.getViewUrl(),
                                obj.getVisibleState()));
                    }
                }
                return new DueEventPair(DueEvent.Type.fromValue(group.getGroupType()), events);
            }
            case 2: {
                CourseCalendarGroupBean group = (CourseCalendarGroupBean) value;
                return group != null && DueEvent.Type.fromValue(group.getGroupType()) != null;
            }
            case 6: {
                ProfileBean member = (ProfileBean) value;
                boolean primary = member instanceof InstructorBean ? ((InstructorBean) member).isPrimary()
                        : member instanceof TeachingAssistantBean && ((TeachingAssistantBean) member).isPrimary();
                return Instructor.createInstruct(CourseSDKUtil.getDisplayName(member), member.getTitle(), primary);
            }
            case 7:
                return value != null;
            case 5:
                return !StringUtil.isEmpty((String) value);
            default:
                throw new IllegalStateException("Unknown function " + type);
        }
    }

    /**
     * Keeps the arrangements that are set and name where they take place.
     */
    public static final F<CourseArrangementBean, Boolean> timeSlotValid =
            bean -> bean != null && !StringUtil.isEmpty(bean.getLocation());

    /**
     * The key arrangements are grouped under: their place, so one schedule is made per place.
     */
    public static final F<CourseArrangementBean, String> groupId = CourseArrangementBean::getLocation;

    /**
     * Keeps the arrangement groups that hold at least one arrangement.
     */
    public static final F<fj.data.List<CourseArrangementBean>, Boolean> notEmpty =
            group -> group != null && group.isNotEmpty();

    /**
     * The schedule of one group of arrangements (all at one place).
     */
    public static final F<fj.data.List<CourseArrangementBean>, com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule> courseScheduler =
            com.melnofen.android.bbstudentshared.service.CourseSDKUtil::scheduleFromArrangements;
}
