package com.melnofen.mobile.android.bbfoundation.data.fileview;

/**
 * This class contains the enum type for the different peek script events, each with its value and callback name
 */
public enum PeekScriptType {
    /**
     * Each mValue equals the constant's position here, but fromValue looks up by mValue, so a new
     * constant needs its own unique value. Several constants share one callback name, e.g. all
     * three discussion types use "DISCUSSION_OPENED".
     */
    OPEN_COURSE(0, "COURSE_CONTENT_OPENED"),
    OPEN_DOCUMENT(1,"DOCUMENT_OPENED"),
    OPEN_ASSESSMENT_SUBMISSION_VIEW(2,"SUBMISSION_OPENED"),
    OPEN_ASSESSMENT_INST_VIEW(3,"PREVIEW_OPENED"),
    OPEN_JOURNAL(4,"JOURNAL_OPENED"),
    OPEN_DISCUSSION(5,"DISCUSSION_OPENED"),
    OPEN_GROUP_DISCUSSION(6,"DISCUSSION_OPENED"),
    OPEN_COURSE_ANNOUNCEMENT(7,"ANNOUNCEMENT_DETAIL_OPENED"),
    OPEN_ADMIN_ANNOUNCEMENT(8,"ADMIN_ANNOUNCEMENT_OPENED"),
    OPEN_GRADEBOOK(9,"COURSE_GRADE_OPENED"),
    OPEN_GRADED_SCORM_INST_VIEW(10, "SCORM_SUBMISSIONS_OPENED"),
    OPEN_COURSE_MESSAGE(11,"COURSE_MESSAGE_OPENED"),
    OPEN_MESSAGES_LIST(12,"COURSE_MESSAGE_LIST_OPENED"),
    OPEN_CREATE_MESSAGES(13,"CREATE_MESSAGE_OPENED"),
    OPEN_TIMELINE(14,"TIMELINE_OPENED"),
    OPEN_CALENDAR(15,"COURSE_CALENDAR_OPENED"),
    OPEN_PERSONAL_EVENT(16,"PERSONAL_EVENT_OPENED"),
    OPEN_CALENDAR_EVENT(17, "PERSONAL_EVENT_OPENED"),
    OPEN_ASSESSMENT(18, "ASSESSMENT_OVERVIEW_OPENED"),
    OPEN_GRADED_SCORM(19, "STUDENT_SCORM_OVERVIEW_OPENED"),
    OPEN_STUDENT_DISCUSSION_PAGE(20, "DISCUSSION_OPENED"),
    OPEN_TOOLS(21, "TOOLS_OPENED"),
    OPEN_INSTITUTION_PAGE(22, "INSTITUTION_PAGE_OPENED"),
    OPEN_ADMIN_INSTITUTION_PAGE(23, "INSTITUTION_PAGE_OPENED");

    int mValue;
    //The callback name that signals this event has been received
    String mCallBack;

    PeekScriptType(int value, String callBack){
        mValue = value;
        mCallBack = callBack;
    }


    /**
     * This method takes in a String and return the PeekScriptType depending on the name of the enum
     */
    public static PeekScriptType fromName(String callBackName){
        // Matches the enum constant name exactly and case-sensitively, not mCallBack. Returns null
        // for a null or unknown name.
        for(PeekScriptType peekScriptType : PeekScriptType.values())
        {
            if(peekScriptType.name().equals(callBackName)){
                return peekScriptType;
            }
        }
        return null;
    }

    /**
     * This method takes in an int and return the PeekScriptType associated with the value
     * @return peekScriptType based on the value passed in
     */
    public static PeekScriptType fromValue(int value){
        // Returns null when no constant carries the given value.
        for(PeekScriptType peekScriptType : PeekScriptType.values()){
            if(peekScriptType.getValue() == value){
                return peekScriptType;
            }
        }
        return null;
    }

    /**
     * This method takes a string and returns true if it matches the event type
     * @return true if callback matches the event type
     */
    public boolean isCallBackReceived(String callback){
        // Case-insensitive compare against mCallBack. The argument must not be null, or this
        // throws NullPointerException.
        return callback.equalsIgnoreCase(getCallBack());
    }

    public String getCallBack() {
        return mCallBack;
    }

    public int getValue() { return mValue; }
};
