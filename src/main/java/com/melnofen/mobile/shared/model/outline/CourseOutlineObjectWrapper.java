/*
 * Binds a native container that can hold an outline item under each of many concrete types, plus a
 * generic CourseOutlineObject slot. Each slot is reached through a native getter, and many also
 * have a setter. Both sides pass the item as a smart pointer of the C++ type named in the
 * annotation. The class declares no array constructor and no put, so instances are single objects,
 * allocated here or wrapped from an existing address.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Holds one outline item per concrete type, plus a generic CourseOutlineObject slot. Each accessor
 * names its C++ type in retType or paramType. That name must match the declared Java class, or the
 * glue will convert to the wrong type.
 */
@Name("CourseOutlineObjectWrapper")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/CourseOutlineObjectWrapper.h", link = "BlackboardMobile")
public class CourseOutlineObjectWrapper extends Pointer {

    /**
     * The generic slot is typed as the base CourseOutlineObject, and retType keeps the smart
     * pointer at that base type, not at any subtype.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetOutlineObject();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetOutlineObject(CourseOutlineObject outlineObject);

    /**
     * Each Get/Set pair reads or replaces one slot. The object passed to a setter is handed over
     * through the smart pointer named in paramType, not copied into Java.
     */
    @SmartPtr(retType = "BBMobileSDK::Assignment") public native Assignment GetAssignment();
    /**
     * paramType names the same native type as the getter's retType, so a value read from a slot
     * can be passed straight back to that slot's setter.
     */
    @SmartPtr(paramType = "BBMobileSDK::Assignment")
    public native void SetAssignment(Assignment assignment);

    @SmartPtr(retType = "BBMobileSDK::Blog") public native Blog GetBlog();
    @SmartPtr(paramType = "BBMobileSDK::Blog") public native void SetBlog(Blog blog);

    @SmartPtr(retType = "BBMobileSDK::CourseLink") public native CourseLink GetCourseLink();
    @SmartPtr(paramType = "BBMobileSDK::CourseLink")
    public native void SetCourseLink(CourseLink courseLink);

    /**
     * The discussion types come from another package but still bind to types in the BBMobileSDK
     * namespace.
     */
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroup")
    public native DiscussionGroup GetDiscussionGroup();
    /**
     * The Java parameter type is imported from the discussion package while paramType names the
     * native type, so the two must be changed together.
     */
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup")
    public native void SetDiscussionGroup(DiscussionGroup discussionGroup);

    @SmartPtr(retType = "BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetDiscussionThread();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread")
    public native void SetDiscussionThread(DiscussionThread discussionThread);

    /**
     * Document here resolves to the outline package's own Document type, since no other Document
     * is imported.
     */
    @SmartPtr(retType = "BBMobileSDK::Document") public native Document GetDocument();
    @SmartPtr(paramType = "BBMobileSDK::Document")
    public native void SetDocument(Document document);

    @SmartPtr(retType = "BBMobileSDK::Folder") public native Folder GetFolder();
    @SmartPtr(paramType = "BBMobileSDK::Folder") public native void SetFolder(Folder folder);

    /**
     * The graded discussion slots have their own native types apart from the plain discussion
     * slots, so a graded group is read through this getter and not through GetDiscussionGroup.
     */
    @SmartPtr(retType = "BBMobileSDK::GradedDiscussionGroup")
    public native GradedDiscussionGroup GetGradedDiscussionGroup();
    @SmartPtr(paramType = "BBMobileSDK::GradedDiscussionGroup")
    public native void SetGradedDiscussionGroup(GradedDiscussionGroup gradedDiscussionGroup);

    @SmartPtr(retType = "BBMobileSDK::GradedDiscussionThread")
    public native GradedDiscussionThread GetGradedDiscussionThread();
    @SmartPtr(paramType = "BBMobileSDK::GradedDiscussionThread")
    public native void SetGradedDiscussionThread(GradedDiscussionThread gradedDiscussionThread);

    @SmartPtr(retType = "BBMobileSDK::Journal") public native Journal GetJournal();
    @SmartPtr(paramType = "BBMobileSDK::Journal") public native void SetJournal(Journal journal);

    /**
     * The method name keeps the capital LTI spelling, which must match the native member name
     * exactly.
     */
    @SmartPtr(retType = "BBMobileSDK::LTIConnection")
    public native LTIConnection GetLTIConnection();
    @SmartPtr(paramType = "BBMobileSDK::LTIConnection")
    public native void SetLTIConnection(LTIConnection ltiConnection);

    @SmartPtr(retType = "BBMobileSDK::Link") public native Link GetLink();
    @SmartPtr(paramType = "BBMobileSDK::Link") public native void SetLink(Link link);

    @SmartPtr(retType = "BBMobileSDK::Other") public native Other GetOther();
    @SmartPtr(paramType = "BBMobileSDK::Other") public native void SetOther(Other other);

    @SmartPtr(retType = "BBMobileSDK::SelfAndPeer") public native SelfAndPeer GetSelfAndPeer();
    @SmartPtr(paramType = "BBMobileSDK::SelfAndPeer")
    public native void SetSelfAndPeer(SelfAndPeer selfAndPeer);

    @SmartPtr(retType = "BBMobileSDK::Survey") public native Survey GetSurvey();
    @SmartPtr(paramType = "BBMobileSDK::Survey") public native void SetSurvey(Survey survey);

    @SmartPtr(retType = "BBMobileSDK::Syllabus") public native Syllabus GetSyllabus();
    @SmartPtr(paramType = "BBMobileSDK::Syllabus")
    public native void SetSyllabus(Syllabus syllabus);

    @SmartPtr(retType = "BBMobileSDK::Test") public native Test GetTest();
    @SmartPtr(paramType = "BBMobileSDK::Test") public native void SetTest(Test test);

    /**
     * The Java method names say TextBook while the type is Textbook. The native member name must
     * match the method name, not the type name.
     */
    @SmartPtr(retType = "BBMobileSDK::Textbook") public native Textbook GetTextBook();
    @SmartPtr(paramType = "BBMobileSDK::Textbook")
    public native void SetTextBook(Textbook textBook);

    /**
     * Like GetTextBook, this keeps the capital B in the method name while the type is
     * TextbookManual.
     */
    @SmartPtr(retType = "BBMobileSDK::TextbookManual")
    public native TextbookManual GetTextBookManual();
    @SmartPtr(paramType = "BBMobileSDK::TextbookManual")
    public native void SetTextBookManual(TextbookManual textBookManual);

    @SmartPtr(retType = "BBMobileSDK::Wiki") public native Wiki GetWiki();
    @SmartPtr(paramType = "BBMobileSDK::Wiki") public native void SetWiki(Wiki wiki);

    /**
     * Wraps an existing address without allocating. There is no array constructor here either.
     */
    public CourseOutlineObjectWrapper(Pointer p) { super(p); }
    /**
     * Allocates one native wrapper that this Java object owns. Its slots start however the native
     * default constructor leaves them.
     */
    public CourseOutlineObjectWrapper() { allocate(); }
    private native void allocate();

    /**
     * From here to the end only getters are declared, so these slots can be read from Java but not
     * replaced through this binding.
     */
    @SmartPtr(retType = "BBMobileSDK::Turnitin") public native Turnitin GetTurnitin();

    @SmartPtr(retType = "BBMobileSDK::GradableCourseOutlineObject")
    public native GradableCourseOutlineObject GetGradableCourseOutlineObject();

    @SmartPtr(retType = "BBMobileSDK::DiscussionBoard")
    public native DiscussionBoard GetDiscussionBoard();

    /**
     * Announcements adds no members, so the object returned here offers only what
     * CourseOutlineObject declares.
     */
    @SmartPtr(retType = "BBMobileSDK::Announcements")
    public native Announcements GetAnnouncements();

    @SmartPtr(retType = "BBMobileSDK::MyGrades") public native MyGrades GetMyGrades();

    @SmartPtr(retType = "BBMobileSDK::LearningModule")
    public native LearningModule GetLearningModule();

    @SmartPtr(retType = "BBMobileSDK::Scorm") public native Scorm GetScorm();

    @SmartPtr(retType = "BBMobileSDK::NonCalculatedItem")
    public native NonCalculatedItem GetNonCalculatedItem();
}
