package com.melnofen.mobile.student.utils;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.models.student.stream.StreamObject;
import com.melnofen.mobile.models.student.stream.StreamObjectWrapper;

import org.bytedeco.javacpp.Pointer;

/**
 * Use this util to flatten CourseOutlineObjectWrapper's and StreamObjectWrapper's
 * getter methods.
 *
 */
public class ObjectWrapperUtil {

    /**
     * Checks the real class type which is wrapped in the CourseOutlineObjectWrapper
     * @param pointer Pointer to a CourseOutlineObjectWrapper
     * @return The real class type which wrapped in the courseOutlineObjectWrapper
     */
    public static CourseOutlineObject getCourseOutlineObject(Pointer pointer) {
        // The wrapper built here is never null, so only the getter checks apply.
        return getCourseOutlineObjectByWrapper(new CourseOutlineObjectWrapper(pointer));
    }

    /**
     * Checks the real class type which is wrapped in the CourseOutlineObjectWrapper;
     * the first non-null getter wins
     * @param wrapper Wrapper of CourseOutlineObject
     * @return The real class type which wrapped in the courseOutlineObjectWrapper
     */
    public static CourseOutlineObject getCourseOutlineObjectByWrapper(CourseOutlineObjectWrapper wrapper) {
        // Order sets precedence: the first non-null getter in this list wins. Each matching getter
        // is called twice, once to test and once to return. Types listed after GetOutlineObject
        // are reached only when it is null. If every test fails, the result is a second
        // GetOutlineObject call.
        return wrapper == null ? null
                : (wrapper.GetDocument() != null) ? wrapper.GetDocument()
                : (wrapper.GetLink() != null) ? wrapper.GetLink()
                : (wrapper.GetFolder() != null) ? wrapper.GetFolder()
                : (wrapper.GetAssignment() != null) ? wrapper.GetAssignment()
                : (wrapper.GetTest() != null) ? wrapper.GetTest()
                : (wrapper.GetDiscussionThread() != null) ? wrapper.GetDiscussionThread()
                : (wrapper.GetGradedDiscussionThread() != null) ? wrapper.GetGradedDiscussionThread()
                : (wrapper.GetSurvey() != null) ? wrapper.GetSurvey()
                : (wrapper.GetDiscussionGroup() != null) ? wrapper.GetDiscussionGroup()
                : (wrapper.GetGradedDiscussionGroup() != null) ? wrapper.GetGradedDiscussionGroup()
                : (wrapper.GetOutlineObject() != null) ? wrapper.GetOutlineObject()
                : (wrapper.GetOther() != null) ? wrapper.GetOther()
                : (wrapper.GetWiki() != null) ? wrapper.GetWiki()
                : (wrapper.GetJournal() != null) ? wrapper.GetJournal()
                : (wrapper.GetBlog() != null) ? wrapper.GetBlog()
                : (wrapper.GetSelfAndPeer() != null) ? wrapper.GetSelfAndPeer()
                : (wrapper.GetCourseLink() != null) ? wrapper.GetCourseLink()
                : (wrapper.GetTextBook() != null) ? wrapper.GetTextBook()
                : (wrapper.GetTextBookManual() != null) ? wrapper.GetTextBookManual()
                : (wrapper.GetSyllabus() != null) ? wrapper.GetSyllabus()
                : (wrapper.GetLTIConnection() != null) ? wrapper.GetLTIConnection()
                : wrapper.GetOutlineObject();
    }

    /**
     * Checks the real class type which is wrapped in the StreamObjectWrapper;
     * the last non-null getter wins
     * @param pointer Pointer to a StreamObjectWrapper
     * @return The real class type which wrapped in the StreamObjectWrapper
     */
    public static StreamObject getStreamObject(Pointer pointer) {
        // Unlike the course outline lookup, this one has no null check on the wrapper.
        StreamObjectWrapper wrapper = new StreamObjectWrapper(pointer);
        // Stays null when every getter returns null.
        StreamObject returnValue = null;

        // Each later line overrides earlier ones, so the last non-null getter wins.
        // GetItemAddedEvent beats all others, and reordering these lines changes which type is
        // returned.
        returnValue = (wrapper.GetAlert() != null) ? wrapper.GetAlert() : returnValue;
        returnValue = (wrapper.GetDiscussionReply() != null) ? wrapper.GetDiscussionReply() : returnValue;
        returnValue = (wrapper.GetItemAdded() != null) ? wrapper.GetItemAdded() : returnValue;
        returnValue = (wrapper.GetMessageReply() != null) ? wrapper.GetMessageReply() : returnValue;
        returnValue = (wrapper.GetStreamEvent() != null) ? wrapper.GetStreamEvent() : returnValue;
        returnValue = (wrapper.GetOutlineObject() != null) ? wrapper.GetOutlineObject() : returnValue;
        returnValue = (wrapper.GetItemAddedEvent() != null) ? wrapper.GetItemAddedEvent() : returnValue;

        return returnValue;
    }
}
