/*
 * Converts course outline items between the native CourseOutlineObject model and bean form, in
 * both directions. newInstance checks the runtime type of a native item and builds the matching
 * bean subclass, falling back to UnSupportedBean. newNativeInstance does the reverse: it picks the
 * bean's runtime type and calls that bean's toNativeObject. The base bean holds the fields shared
 * by every outline item. The copying constructor fills them, toNativeObject writes them back, and
 * the course passes through CourseBean in both directions.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.DiscussionGroup;
import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.models.student.discussion.GradedDiscussionThread;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.Assignment;
import com.melnofen.mobile.models.student.outline.Blog;
import com.melnofen.mobile.models.student.outline.CourseLink;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.Document;
import com.melnofen.mobile.models.student.outline.Folder;
import com.melnofen.mobile.models.student.outline.Journal;
import com.melnofen.mobile.models.student.outline.LTIConnection;
import com.melnofen.mobile.models.student.outline.Link;
import com.melnofen.mobile.models.student.outline.Other;
import com.melnofen.mobile.models.student.outline.SelfAndPeer;
import com.melnofen.mobile.models.student.outline.Survey;
import com.melnofen.mobile.models.student.outline.Syllabus;
import com.melnofen.mobile.models.student.outline.Test;
import com.melnofen.mobile.models.student.outline.Textbook;
import com.melnofen.mobile.models.student.outline.TextbookManual;
import com.melnofen.mobile.models.student.outline.Wiki;

public class CourseOutlineObjectBean {
	public static CourseOutlineObjectBean newInstance(CourseOutlineObject nativeObj) {
    	
    	// The base bean is built first so that a null or isNull input still yields a non-null
    	// bean. Its constructor skips copying in that case, leaving every field at its default:
    	// null strings and zero numbers.
    	CourseOutlineObjectBean result = new CourseOutlineObjectBean(nativeObj);
    	
    	if(nativeObj == null || nativeObj.isNull())
    	{
    		return result;
    	}
    	else if(nativeObj instanceof Document)
    	{
    		result = new DocumentBean((Document)nativeObj);
    	}
    	else if(nativeObj instanceof Test)
    	{
    		result = new TestBean((Test)nativeObj);
    	}
    	else if(nativeObj instanceof Link)
    	{
    		result = new LinkBean((Link)nativeObj);
    	}
    	else if(nativeObj instanceof Folder)
    	{
    		result = new FolderBean((Folder)nativeObj);
    	}
    	else if(nativeObj instanceof Assignment)
    	{
    		result = new AssignmentBean((Assignment)nativeObj);
    	}
    	else if(nativeObj instanceof GradedDiscussionThread)
    	{
    		// The graded thread test runs ahead of the plain DiscussionThread test, so a native
    		// object that passes both still maps to the graded bean. The graded group test
    		// likewise precedes the plain group test further down.
    		result = new GradedDiscussionThreadBean((GradedDiscussionThread)nativeObj);
    	}
    	else if(nativeObj instanceof DiscussionThread)
    	{
    		result = new DiscussionThreadBean((DiscussionThread)nativeObj);
    	}
    	else if(nativeObj instanceof Survey)
    	{
    		result = new SurveyBean((Survey)nativeObj);
    	}
    	else if(nativeObj instanceof GradedDiscussionGroup)
    	{
    		result = new GradedDiscussionGroupBean((GradedDiscussionGroup)nativeObj);
    	}
    	else if(nativeObj instanceof DiscussionGroup)
    	{
    		result = new DiscussionGroupBean((DiscussionGroup)nativeObj);
    	}
    	else if(nativeObj instanceof Other)
    	{
    		result = new OtherBean((Other)nativeObj);
    	}
    	else if(nativeObj instanceof Wiki)
    	{
    		result = new WikiBean((Wiki)nativeObj);
    	}
        else if(nativeObj instanceof Journal)
        {
            result = new JournalBean((Journal)nativeObj);
        }
    	else if(nativeObj instanceof Blog)
    	{
    		result = new BlogBean((Blog)nativeObj);
    	}
    	else if(nativeObj instanceof SelfAndPeer)
    	{
    		result = new SelfAndPeerBean((SelfAndPeer)nativeObj);
    	}
        else if(nativeObj instanceof CourseLink)
        {
        	result = new CourseLinkBean((CourseLink)nativeObj);
        }
        else if(nativeObj instanceof Textbook)
        {
        	result = new TextbookBean((Textbook)nativeObj);
        }
        else if(nativeObj instanceof TextbookManual)
        {
        	result = new TextbookManualBean((TextbookManual)nativeObj);
        }
        else if(nativeObj instanceof Syllabus)
		{
			result = new SyllabusBean((Syllabus)nativeObj);
		}
		else if(nativeObj instanceof LTIConnection)
		{
			result = new LTIConnectionBean((LTIConnection)nativeObj);
		}
		else
		{
			// Any type not listed ends here, including a non-null plain CourseOutlineObject.
			// Because every path assigns a newly built bean, newInstance never returns null.
			result = new UnSupportedBean(nativeObj);
		}
       	return result;
    }
	
	/**
	 * Reverse of newInstance: it dispatches on the bean's runtime type and delegates to that
	 * bean's toNativeObject, even though the parameter is named nativeObj. A null argument matches
	 * no instanceof test and reaches the final branch, which dereferences it and throws
	 * NullPointerException, so callers must pass a bean.
	 */
	public static CourseOutlineObject newNativeInstance(CourseOutlineObjectBean nativeObj) {
		CourseOutlineObject result = new CourseOutlineObject();
		
		if(nativeObj instanceof DocumentBean)
    	{
			result = ((DocumentBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof TestBean)
    	{
    		result = ((TestBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof LinkBean)
    	{
    		result = ((LinkBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof FolderBean)
    	{
    		result = ((FolderBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof AssignmentBean)
    	{
    		result = ((AssignmentBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof DiscussionThreadBean)
    	{
    		result = ((DiscussionThreadBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof GradedDiscussionThreadBean)
    	{
    		result = ((GradedDiscussionThreadBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof SurveyBean)
    	{
    		result = ((SurveyBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof DiscussionGroupBean)
    	{
    		result = ((DiscussionGroupBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof GradedDiscussionGroupBean)
    	{
    		result = ((GradedDiscussionGroupBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof OtherBean)
    	{
    		result = ((OtherBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof WikiBean)
    	{
    		result = ((WikiBean)nativeObj).toNativeObject();
    	}
        else if(nativeObj instanceof JournalBean)
        {
            result = ((JournalBean)nativeObj).toNativeObject();
        }
    	else if(nativeObj instanceof BlogBean)
    	{
    		result = ((BlogBean)nativeObj).toNativeObject();
    	}
    	else if(nativeObj instanceof SelfAndPeerBean)
    	{
    		result = ((SelfAndPeerBean)nativeObj).toNativeObject();
    	}
        else if(nativeObj instanceof CourseLinkBean)
        {
        	result = ((CourseLinkBean)nativeObj).toNativeObject();
        }
        else if(nativeObj instanceof TextbookBean)
        {
        	result = ((TextbookBean)nativeObj).toNativeObject();
        }
        else if(nativeObj instanceof TextbookManualBean)
        {
        	result = ((TextbookManualBean)nativeObj).toNativeObject();
        }
        else if(nativeObj instanceof SyllabusBean)
        {
        	result = ((SyllabusBean)nativeObj).toNativeObject();
        }
        else if(nativeObj instanceof UnSupportedBean)
        {
            result = ((UnSupportedBean)nativeObj).toNativeObject();
        }
		else if(nativeObj instanceof LTIConnectionBean)
		{
			result = ((LTIConnectionBean)nativeObj).toNativeObject();
		}
    	else 
    	{
    		// A plain CourseOutlineObjectBean lands here and gets only the common fields from the
    		// base toNativeObject.
    		result = nativeObj.toNativeObject();
    	}
		
		return result;
	}
	
	/**
	 * These fields are package-private, so the type-specific beans in this package can read and
	 * set them directly. mLocalObjectState and viewUrl are the exceptions; they are private and
	 * reachable only through their accessors.
	 */
	String mId;
    
    String mTitle;
    
    long mCreatedDate;
    
    /**
     * This numeric type code is copied from the native object and carried through unchanged. It
     * plays no part in the instanceof dispatch of newInstance or newNativeInstance.
     */
    int mCourseOutLineType;
    
    CourseBean mCourse;
    
    int mLocalObjectState;
    
    private String viewUrl;
	
    /**
     * Leaves every field at its default. Calling toNativeObject on such a bean writes only the
     * created date, outline type and local state, all zero, because the null id, title, view URL
     * and course are skipped.
     */
    public CourseOutlineObjectBean()
    {
    	
    }

	
	public CourseOutlineObjectBean(CourseOutlineObject obj) {
		// Null or isNull sources are skipped entirely, so the bean keeps its default values rather
		// than failing.
		if(obj != null && !obj.isNull())
		{
			mId = obj.GetId();
			mTitle = obj.GetTitle();
			mCreatedDate = obj.GetCreatedDate();
			mCourseOutLineType = obj.GetCourseOutLineType();
			// The course is wrapped in a new CourseBean here. After copying a valid object,
			// mCourse is therefore not null, and toNativeObject will convert it back.
			mCourse = new CourseBean(obj.GetCourse());
            mLocalObjectState = obj.GetLocalObjectState();
			viewUrl = obj.GetViewUrl();
		}
	}


	public String getId() {
		return mId;
	}


	public void setId(String id) {
		this.mId = id;
	}


	public String getTitle() {
		return mTitle;
	}


	public void setTitle(String title) {
		this.mTitle = title;
	}


	public long getCreatedDate() {
		return mCreatedDate;
	}


	public void setCreatedDate(long createdDate) {
		this.mCreatedDate = createdDate;
	}


	public int getCourseOutLineType() {
		return mCourseOutLineType;
	}


	public void setCourseOutLineType(int courseOutLineType) {
		this.mCourseOutLineType = courseOutLineType;
	}

    public int getLocalObjectState() {
        return mLocalObjectState;
    }

    public void setLocalObjectState(int localObjectState) {
        mLocalObjectState = localObjectState;
    }

	public CourseBean getCourse() {
		return mCourse;
	}


	public void setCourse(CourseBean course) {
		this.mCourse = course;
	}
	
	public void setViewUrl(String viewUrl) {
		this.viewUrl = viewUrl;
	}
	
	public String getViewUrl() {
		return viewUrl;
	}

	
	/**
	 * Builds a fresh native object from the common fields only. Null strings and a null course are
	 * skipped, so the native object keeps its own values for them. The numeric fields are always
	 * written. For example, a bean with an id, a null title and a null course gives a native
	 * object with that id, an unset title and an unset course.
	 */
	public CourseOutlineObject toNativeObject() {
		CourseOutlineObject obj = new CourseOutlineObject();
		if(this.getId() != null)
		{
			obj.SetId(this.getId());
		}
		if(this.getTitle() != null)
		{
			obj.SetTitle(this.getTitle());
		}
		obj.SetCreatedDate(this.getCreatedDate());
		obj.SetCourseOutLineType(this.getCourseOutLineType());
		if(this.getViewUrl() != null)
		{
			obj.SetViewUrl(this.getViewUrl());
		}
		if(this.getCourse() != null)
		{
			// The course goes through CourseBean.toNativeObject so the native object holds a
			// native course rather than the bean.
			obj.SetCourse(this.getCourse().toNativeObject());
		}
		// Local state is written unconditionally, like the created date and outline type, since
		// primitives have no null case to skip.
		obj.SetLocalObjectState(this.getLocalObjectState());
		return obj;
	}

}
