/*
 * Holds student-side enums: outline types with fixed numeric codes, and a single feature type.
 */
package com.melnofen.android.bbstudentshared.util;

public class StudentConstantEnum {
    /**
     * The codes are not contiguous: 27 to 34 and 42 to 99 are unused, and the last three constants
     * sit at 100 and above.
     */
    public enum CourseOutlineType {
        DOCUMENT(0),
        TEST(1),
        ASSIGNMENT(2),
        LINK(3),
        FOLDER(4),
        DISCUSSION_THREAD(5),
        GRADED_DISCUSSION_THREAD(6),
        SURVEY(7),
        OTHER(8),
        SELF_AND_PEER(9),
        JOURNAL(10),
        BLOG(11),
        WIKI(12),
        DISCUSSION_GROUP(13),
        GRADED_DISCUSSION_GROUP(14),
        COURSE_LINK(15),
        COLLAB_SESSION(16),
        TEXTBOOK(17),
        TEXTBOOK_MANUAL(18),
        SYLLABUS(19),
        CONTENT_ITEM(20),
        WEB_LINK(21),
        WIKIS(22),
        BLOGS(23),
        JOURNALS(24),
        LTI_CONNECTION(25),
        CALCULATED_GRADE(26),
        TURNITIN(35),
        SCORM(36),
        FLICKER_MASHUP(37),
        SLIDERSHARE_MASHUP(38),
        YOUTUBE_MASHUP(39),
        NON_CALCULATED_ITEM(40),
        KALTURA_MEDIA(41),

        UNSUPPORTED(100),
        DEVICE_MOCK(101),
        DEVICE_BANNER(102),
        ;

        private final int value;

        CourseOutlineType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * Scans all constants in order, and the first with a matching code wins. An unmatched code
         * gives UNSUPPORTED instead of null, so 36 yields SCORM while 30 yields UNSUPPORTED.
         */
        public static CourseOutlineType getTypeFromValue(int v) {
            CourseOutlineType[] items = CourseOutlineType.values();
            for (CourseOutlineType item : items) {
                if (item.value() == v) {
                    return item;
                }
            }
            return UNSUPPORTED;
        }
    }


    public enum FeatureType {
        FEATURE_TYPE_MENU;
    }
}
