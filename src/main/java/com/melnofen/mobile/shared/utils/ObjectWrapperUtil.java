/*
 * Resolves a native JavaCPP Pointer into one CourseOutlineObject. getCourseOutlineObject wraps the
 * pointer in a CourseOutlineObjectWrapper and hands it to getCourseOutlineObjectByWrapper. That
 * method asks the wrapper's typed getters in a fixed order and returns the first non-null result.
 * The order is the priority: when more than one getter yields a value, the earliest check wins.
 * Each getter that passes its test is called a second time to produce the return value.
 */
package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;

import org.bytedeco.javacpp.Pointer;

public class ObjectWrapperUtil {

    /**
     * Builds a new wrapper on each call and does not check the pointer for null here; the result
     * depends on the priority chain below.
     */
    public static CourseOutlineObject getCourseOutlineObject(Pointer pointer) {
        final CourseOutlineObjectWrapper objectWrapper = new CourseOutlineObjectWrapper(pointer);
        return getCourseOutlineObjectByWrapper(objectWrapper);
    }

    /**
     * Returns the first non-null typed object held by the wrapper.
     */
    public static CourseOutlineObject getCourseOutlineObjectByWrapper(final CourseOutlineObjectWrapper objectWrapper) {
        // A null wrapper yields null instead of throwing, so callers passing a wrapper obtained
        // elsewhere must handle a null result.
        if (objectWrapper == null) {
            return null;
        }
        // First match wins: for example, if both GetDocument and GetLink return objects, the
        // document is returned and GetLink is never called.
        if (objectWrapper.GetDocument() != null) {
            return objectWrapper.GetDocument();
        }
        if (objectWrapper.GetLink() != null) {
            return objectWrapper.GetLink();
        }
        if (objectWrapper.GetFolder() != null) {
            return objectWrapper.GetFolder();
        }
        if (objectWrapper.GetAssignment() != null) {
            return objectWrapper.GetAssignment();
        }
        if (objectWrapper.GetTest() != null) {
            return objectWrapper.GetTest();
        }
        if (objectWrapper.GetTurnitin() != null) {
            return objectWrapper.GetTurnitin();
        }
        if (objectWrapper.GetDiscussionThread() != null) {
            return objectWrapper.GetDiscussionThread();
        }
        if (objectWrapper.GetGradedDiscussionThread() != null) {
            return objectWrapper.GetGradedDiscussionThread();
        }
        if (objectWrapper.GetSurvey() != null) {
            return objectWrapper.GetSurvey();
        }
        if (objectWrapper.GetDiscussionGroup() != null) {
            return objectWrapper.GetDiscussionGroup();
        }
        if (objectWrapper.GetGradedDiscussionGroup() != null) {
            return objectWrapper.GetGradedDiscussionGroup();
        }
        // The generic outline object is tested here, midway through the chain. Every type checked
        // after this point, from GetOther through GetNonCalculatedItem, is returned only when
        // GetOutlineObject gave null on this call.
        if (objectWrapper.GetOutlineObject() != null) {
            return objectWrapper.GetOutlineObject();
        }
        if (objectWrapper.GetOther() != null) {
            return objectWrapper.GetOther();
        }
        if (objectWrapper.GetWiki() != null) {
            return objectWrapper.GetWiki();
        }
        if (objectWrapper.GetJournal() != null) {
            return objectWrapper.GetJournal();
        }
        if (objectWrapper.GetBlog() != null) {
            return objectWrapper.GetBlog();
        }
        if (objectWrapper.GetSelfAndPeer() != null) {
            return objectWrapper.GetSelfAndPeer();
        }
        if (objectWrapper.GetCourseLink() != null) {
            return objectWrapper.GetCourseLink();
        }
        if (objectWrapper.GetTextBook() != null) {
            return objectWrapper.GetTextBook();
        }
        if (objectWrapper.GetTextBookManual() != null) {
            return objectWrapper.GetTextBookManual();
        }
        if (objectWrapper.GetSyllabus() != null) {
            return objectWrapper.GetSyllabus();
        }
        if (objectWrapper.GetLTIConnection() != null) {
            return objectWrapper.GetLTIConnection();
        }
        // Moving any check above or below another changes which object callers get back for
        // wrappers that hold several.
        if (objectWrapper.GetGradableCourseOutlineObject() != null) {
            return objectWrapper.GetGradableCourseOutlineObject();
        }
        if (objectWrapper.GetDiscussionBoard() != null) {
            return objectWrapper.GetDiscussionBoard();
        }
        if (objectWrapper.GetAnnouncements() != null) {
            return objectWrapper.GetAnnouncements();
        }
        if (objectWrapper.GetMyGrades() != null) {
            return objectWrapper.GetMyGrades();
        }
        if (objectWrapper.GetLearningModule() != null) {
            return objectWrapper.GetLearningModule();
        }
        if (objectWrapper.GetScorm() != null) {
            return objectWrapper.GetScorm();
        }
        // When every getter has returned null, control falls through to the final return.
        if (objectWrapper.GetNonCalculatedItem() != null) {
            return objectWrapper.GetNonCalculatedItem();
        }
        // Fall back to the generic outline object
        return objectWrapper.GetOutlineObject();
    }
}
