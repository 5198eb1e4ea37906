/*
 * Holds enums that give app options and states numeric or string codes. Apart from the three plain
 * deprecated enums, each enum stores a code per constant and returns it from value(). Each also
 * maps a code back through getTypeFromValue, which scans values() in declaration order and returns
 * the first match. When nothing matches, it returns a fixed fallback constant. String codes
 * compare case-insensitively. Because the fallback is itself a real constant, an unknown code
 * can't be told apart from that constant's own code.
 */
package com.melnofen.mobile.student.consts;

public class Constants {

    /**
     * Announcement Type
     */
    @Deprecated
    public static enum AnnouncementType {
        SCHOOL_ANNOUNCEMENT,
        COURSE_ANNOUNCEMENT
    }

    /**
     * Grade Level
     */
    @Deprecated
    public static enum GradeLevel {
        /**
         * Declared in order, so each constant's ordinal equals its number, from L0 at 0 through
         * L12 at 12; the trailing comma is legal Java.
         */
        L0,
        L1,
        L2,
        L3,
        L4,
        L5,
        L6,
        L7,
        L8,
        L9,
        L10,
        L11,
        L12,
    }

    @Deprecated
    public static enum DayOfWeek{
        SUN,
        MON,
        TUE,
        WED,
        THU,
        FRI,
        SAT
    }

    /**
     * Codes are stored explicitly rather than taken from ordinal(), so reordering the constants
     * does not change what value() returns.
     */
    public static enum CalendarDueDateRequestType {
        SPECIFIC_RANGE(0),
        COMPLETE_MONTH(1);

        private final int value;

        CalendarDueDateRequestType(int value) { this.value = value; }

        public static CalendarDueDateRequestType getTypeFromValue(int value) {
            for (CalendarDueDateRequestType requestType :
                    CalendarDueDateRequestType.values()) {
                if (requestType.value() == value) return requestType;
            }
            // Any code other than 0 or 1, for example 7, lands here and is reported as
            // COMPLETE_MONTH.
            return CalendarDueDateRequestType.COMPLETE_MONTH;
        }

        public int value() {
            return value;
        }
    }

    public static enum RepeatRuleType {
        COURSE_SCHEDULE("0"),
        EXTERNAL_COURSE_SCHEDULE("1"),
        OFFICE_HOURS("2");

        private final String value;

        RepeatRuleType(String value) { this.value = value; }

        public static RepeatRuleType getTypeFromValue(String value) {
            for (RepeatRuleType repeatRuleType :
                    RepeatRuleType.values()) {
                // equalsIgnoreCase returns false for a null argument, so a null value falls
                // through to OFFICE_HOURS instead of throwing.
                if (repeatRuleType.value().equalsIgnoreCase(value)) return repeatRuleType;
            }
            return RepeatRuleType.OFFICE_HOURS;
        }

        public String value() {
            return value;
        }
    }

    public static enum CalendarOccurrencesType {
        END_AFTER_OCCURRENCES("0"),
        END_ON_DATE("1");

        private final String value;

        CalendarOccurrencesType(String value) { this.value = value; }

        public static CalendarOccurrencesType getTypeFromValue(String value) {
            for (CalendarOccurrencesType occurrencesType :
                    CalendarOccurrencesType.values()) {
                if (occurrencesType.value().equalsIgnoreCase(value)) return occurrencesType;
            }
            // Only "0" maps to END_AFTER_OCCURRENCES; any other string, such as "5" or null,
            // yields END_ON_DATE.
            return CalendarOccurrencesType.END_ON_DATE;
        }

        public String value() {
            return value;
        }
    }

    public static enum CalendarFrequencyType {
        FREQUENCYDAILY("0"),
        FREQUENCYWEEKLY("1"),
        FREQUENCYMONTHLY("2");

        private final String value;

        CalendarFrequencyType(String value) { this.value = value; }

        public static CalendarFrequencyType getTypeFromValue(String value) {
            for (CalendarFrequencyType frequencyType :
                    CalendarFrequencyType.values()) {
                if (frequencyType.value().equalsIgnoreCase(value)) return frequencyType;
            }
            // An unrecognised string such as "3" is treated as monthly.
            return CalendarFrequencyType.FREQUENCYMONTHLY;
        }

        public String value() {
            return value;
        }
    }

    /**
     * Codes differ from CalendarEventType for some names both enums share: SCHEDULE is 5 here but
     * 2 there, while PERSONAL and INSTITUTION coincide. A code must therefore be decoded with the
     * enum it came from.
     */
    public static enum CalendarEventTypeV2 {
        PERSONAL(0),
        INSTITUTION(1),
        COURSE(2),
        ORGANIZATION(3),
        OFFICEHOURS(4),
        SCHEDULE(5);

        private final int value;

        CalendarEventTypeV2(int value) { this.value = value; }

        public static CalendarEventTypeV2 getTypeFromValue(int value) {
            for (CalendarEventTypeV2 EventType :
                    CalendarEventTypeV2.values()) {
                if (EventType.value() == value) return EventType;
            }
            // A code outside 0 to 5, for example 9, is reported as SCHEDULE.
            return CalendarEventTypeV2.SCHEDULE;
        }

        public int value() {
            return value;
        }
    }

    @Deprecated
    public static enum NavigationMenu {
        STREAM("NAV_MENU_STREAM"),
        COURSE("NAV_MENU_COURSE"),
        GRADE("NAV_MENU_GRADE"),
        CALENDAR("NAV_MENU_CALENDAR"),
        PROGRAM("NAV_MENU_PROGRAM"),
        PROFILE("NAV_MENU_PROFILE");

        private final String value;

        NavigationMenu(String value) { this.value = value; }

        public static NavigationMenu getTypeFromValue(String value) {
            for (NavigationMenu _type : NavigationMenu.values()) {
                // Matches the full NAV_MENU_ string, ignoring case: "nav_menu_grade" gives GRADE,
                // but a bare "grade" matches nothing and falls back to PROFILE.
                if (_type.value().equalsIgnoreCase(value)) return _type;
            }
            return NavigationMenu.PROFILE;
        }

        public String value() {
            return value;
        }
    }

    public static enum CourseWorkCallbackType {
        STATE_CHANGED(0),
        PROGRESS_UPDATED(1);

        private final int value;

        CourseWorkCallbackType(int value) {
            this.value = value;
        }

        public static CourseWorkCallbackType getTypeFromValue(int value) {
            for (CourseWorkCallbackType _type : CourseWorkCallbackType.values()) {
                if (_type.value() == value) return _type;
            }
            // Codes other than 0 and 1 are reported as PROGRESS_UPDATED.
            return CourseWorkCallbackType.PROGRESS_UPDATED;
        }

        public int value() {
            return value;
        }
    }

    public static enum QueueingObjectStateType {
        PENDING(0),
        RUNNING(1),
        SUCCESS(2),
        FAILED(3),
        /**
         * UNKNOWN is both a real code and the lookup fallback, so getTypeFromValue(4) and
         * getTypeFromValue(99) both return UNKNOWN.
         */
        UNKNOWN(4);

        private final int value;

        QueueingObjectStateType(int value) {
            this.value = value;
        }

        public static QueueingObjectStateType getTypeFromValue(int value) {
            for (QueueingObjectStateType _type : QueueingObjectStateType.values()) {
                if (_type.value() == value) return _type;
            }
            return QueueingObjectStateType.UNKNOWN;
        }

        public int value() {
            return value;
        }
    }

    public static enum CourseWorkOperation {
        SAVE_DRAFT(0),
        SUBMIT(1),
        /**
         * UNKNOWN carries 255, leaving 2 to 254 unassigned; those, like any other unmatched code,
         * also resolve to UNKNOWN.
         */
        UNKNOWN(255);

        private final int value;

        CourseWorkOperation(int value) {
            this.value = value;
        }

        public static CourseWorkOperation getTypeFromValue(int value) {
            for (CourseWorkOperation _type : CourseWorkOperation.values()) {
                if (_type.value() == value) return _type;
            }
            return CourseWorkOperation.UNKNOWN;
        }

        public int value() {
            return value;
        }
    }

    public static enum CalendarScrollType {
        FORWARD(0),
        BACKWARD(1);

        private final int value;

        CalendarScrollType(int value) {
            this.value = value;
        }

        public static CalendarScrollType getTypeFromValue(int value) {
            for (CalendarScrollType _type : CalendarScrollType.values()) {
                if (_type.value() == value) return _type;
            }
            // Any code other than 0 resolves to BACKWARD, including negative ones.
            return CalendarScrollType.BACKWARD;
        }

        public int value() { return value; }
    }

    public static enum CalendarViewType {
        SCHEDULE(0),
        DEADLINE(1);

        private final int value;

        CalendarViewType(int value) {
            this.value = value;
        }

        public static CalendarViewType getTypeFromValue(int value) {
            for (CalendarViewType _type : CalendarViewType.values()) {
                if (_type.value() == value) return _type;
            }
            // Any code other than 0 resolves to DEADLINE.
            return CalendarViewType.DEADLINE;
        }

        public int value() { return value; }

    }

    public static enum CalendarEventType {
        PERSONAL(0),
        INSTITUTION(1),
        SCHEDULE(2),
        COURSEWORK(3),
        DISCUSSIONGROUP(4),
        DISCUSSIONTHREAD(5),
        WIKI(6),
        BLOG(7),
        JOURNAL(8),
        SELFANDPEER(9),
        SCORM(10);

        private final int value;

        CalendarEventType(int value) {
            this.value = value;
        }

        public static CalendarEventType getTypeFromValue(int value) {
            for (CalendarEventType _type : CalendarEventType.values()) {
                if (_type.value() == value) return _type;
            }
            // Codes above 10, for example 11, and negative codes resolve to SCORM,
            // indistinguishable from the real SCORM code 10.
            return CalendarEventType.SCORM;
        }

        public int value() {
            return value;
        }
    }
}
