/*
 * Holds one enum that maps kinds of course outline items to fixed integer codes and back.
 */
package com.melnofen.android.bblearnstream.util;

public class StudentConstantEnum {

    /**
     * Codes run from 0 to 42 without gaps, then jump to 100, 101, 102 and 127, and the declaration
     * order matches ascending code order.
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

        DISCUSSIONBOARD(27),
        COLLAB_SESSION_ULTRA(28),

        GROUP(29),
        GROUPS(30),

        ANNOUNCEMENTS(31),
        MYGRADES(32),

        QUIZ(33),
        LEARNINGMODULE(34),
        TURNITIN(35),

        SCORM(36),
        FLICKER_MASHUP(37),
        SLIDERSHARE_MASHUP(38),
        YOUTUBE_MASHUP(39),

        NON_CALCULATED_ITEM(40),
        KALTURA_MEDIA(41),
        MESSAGES(42),

        /**
         * Unmatched codes also resolve here, so callers cannot tell a stored 100 from an unknown
         * code.
         */
        UNSUPPORTED(100),
        DEVICE_MOCK(101),
        DEVICE_BANNER(102),
        MAX(127);

        private final int value;

        private CourseOutlineType(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        // Falls back to UNSUPPORTED when no type has the given value
        public static CourseOutlineType getTypeFromValue(int value) {
            // A linear scan per call; the codes are distinct, so at most one type matches. For
            // example, 35 gives TURNITIN, while 43 or -1 match nothing.
            for (CourseOutlineType type : CourseOutlineType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return CourseOutlineType.UNSUPPORTED;
        }
    }

}
