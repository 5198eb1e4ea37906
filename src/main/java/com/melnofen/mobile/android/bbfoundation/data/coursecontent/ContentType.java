/*
 * Lists course content kinds, each tied to an integer code, with getValue turning a kind into its
 * code and fromValue turning a code back into a kind.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent;

public enum ContentType {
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
    DISCUSSION_BOARD(27),
    COLLAB_SESSION_ULTRA(28),
    GROUP(29),
    GROUPS(30),
    ANNOUNCEMENTS(31),
    MY_GRADES(32),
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
    ATTENDANCE(43),
    /**
     * Codes are not contiguous: they run from 0 to 43, then INSTITUTION_TOOLS uses 126 and
     * UNSUPPORTED uses 100.
     */
    INSTITUTION_TOOLS(126),
    UNSUPPORTED(100);

    int mValue;

    ContentType(int value){
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Scans every constant in declaration order and returns the first whose code matches, or null
     * when none does; fromValue(126) gives INSTITUTION_TOOLS, while fromValue(44) gives null.
     */
    public static ContentType fromValue(int value){
        for(ContentType i : ContentType.values()){
            if(i.getValue() == value){
                return i;
            }
        }
        return null;
    }



}
