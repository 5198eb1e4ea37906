/*
 * Represents a discussion folder as a course outline bean. Beyond the inherited outline fields, it
 * carries a parent folder id, a child list of threads and folders, a create permission, an unread
 * count, a closed flag, a tracking flag and optional paging. The native constructor lets the
 * superclass read the shared outline fields, then turns each child into a bean through
 * CourseOutlineObjectBean.newInstance. toNativeObject reverses this by calling each child bean's
 * own toNativeObject, so nested folders convert recursively in one call.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionFolder;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

public class DiscussionFolderBean extends CourseOutlineObjectBean{
	//The id of the parent folder.
	private String parentFolderId;
	// The list of discussion threads and folders under this discussion folder.
	private ArrayList<CourseOutlineObjectBean> discussions = new ArrayList<CourseOutlineObjectBean>();
	//Does the user have access to create a discussion in this forum.
	private boolean canCreateThread;
	//The total unread count, which is the number of unread messages in the discussions group.
	private int totalUnreadCount;
	//Specifies whether the course is closed.
	private boolean isCourseClosed;
	//The paging meta data.
	private PagingBean Paging;
	//Specifies whether student progress tracking is enabled for the parent content
	private boolean progressTrackingEnabled;

	public DiscussionFolderBean(){

	}

	public DiscussionFolderBean(DiscussionFolder nativeObj){
		// Java requires the superclass call first, so the superclass receives nativeObj before the
		// null check below; only the folder fields are guarded here.
		super(nativeObj);
		if(nativeObj != null && !nativeObj.isNull()){
			this.parentFolderId = nativeObj.GetParentFolderId();
			// Children are read only when the list is present and not isNull(). The newInstance
			// factory, not this class, chooses the bean type for each child.
			if(nativeObj.GetDiscussions() != null && !nativeObj.GetDiscussions().isNull()){ 
				for(CourseOutlineObject currentCourseOutlineObject:nativeObj.getDiscussions()){
					CourseOutlineObjectBean newObj = CourseOutlineObjectBean.newInstance(currentCourseOutlineObject);
					discussions.add(newObj);
				}
			}
			this.canCreateThread = nativeObj.GetCanCreateThread();
			this.totalUnreadCount = nativeObj.GetTotalUnreadCount();
			this.isCourseClosed = nativeObj.GetIsCourseClosed();
			// Paging stays null when the native paging is missing or isNull(), and toNativeObject
			// then leaves the native paging unset.
			if(nativeObj.GetPaging() != null && !nativeObj.GetPaging().isNull()){
				this.Paging = new PagingBean(nativeObj.GetPaging());
			}
			this.progressTrackingEnabled = nativeObj.GetProgressTrackingEnabled();
		}
	}

	/**
	 * Builds a new DiscussionFolder, copying the inherited outline fields here one by one and
	 * converting the course through its own bean. Null strings and objects are skipped, while the
	 * date, outline type, flags and unread count are always set.
	 */
	@Override
	public DiscussionFolder toNativeObject()
	{
		DiscussionFolder ret = new DiscussionFolder();

		if(getId()!= null){
			ret.SetId(getId());
		}

		if(getTitle()!= null){
			ret.SetTitle(getTitle());
		}

		ret.SetCreatedDate(getCreatedDate());		
		ret.SetCourseOutLineType(getCourseOutLineType());
		
		if(getViewUrl()!=null)
			ret.SetViewUrl(getViewUrl());
		
		if(getCourse()!=null){
			ret.SetCourse(getCourse().toNativeObject());
		}

		if(getParentFolderId()!=null)
			ret.SetParentFolderId(getParentFolderId());
		
		// A null or empty child list leaves the native list unset. Null entries are dropped, so
		// [folderA, null, threadB] produces two native children.
		if(getDiscussions() != null && getDiscussions().size()>0){
			ArrayList<CourseOutlineObject> discussions = new ArrayList<CourseOutlineObject>();
			for(int i=0;i<getDiscussions().size();i++){
				if(getDiscussions().get(i)!=null){
					discussions.add(getDiscussions().get(i).toNativeObject());
				}
			}
			ret.setDiscussions(discussions);
		}
		
		ret.SetCanCreateThread(isCanCreateThread());
		ret.SetTotalUnreadCount(getTotalUnreadCount());
		ret.SetIsCourseClosed(isCourseClosed());
		if(getPaging()!=null)
			ret.SetPaging(getPaging().toNativeObject());
		ret.SetProgressTrackingEnabled(isProgressTrackingEnabled());

		return ret;
	}

	public ArrayList<CourseOutlineObjectBean> getDiscussions() {
		return discussions;
	}

	public PagingBean getPaging() {
		return Paging;
	}

	public String getParentFolderId() {
		return parentFolderId;
	}

	public int getTotalUnreadCount() {
		return totalUnreadCount;
	}

	public boolean isCanCreateThread() {
		return canCreateThread;
	}


	public boolean isCourseClosed() {
		return isCourseClosed;
	}

	public boolean isProgressTrackingEnabled() {
		return progressTrackingEnabled;
	}

	/**
	 * Stores into this class's own field, which is the value toNativeObject exports.
	 */
	@Override
	public void setCanCreateThread(boolean canCreateThread) {
		this.canCreateThread = canCreateThread;
	}

	public void setDiscussions(ArrayList<CourseOutlineObjectBean> discussions) {
		this.discussions = discussions;
	}

	public void setIsCourseClosed(boolean isCourseClosed) {
		this.isCourseClosed = isCourseClosed;
	}

	public void setPaging(PagingBean paging) {
		Paging = paging;
	}

	public void setParentFolderId(String parentFolderId) {
		this.parentFolderId = parentFolderId;
	}

	public void setProgressTrackingEnabled(boolean progressTrackingEnabled) {
		this.progressTrackingEnabled = progressTrackingEnabled;
	}

	public void setTotalUnreadCount(int totalUnreadCount) {
		this.totalUnreadCount = totalUnreadCount;
	}
}
