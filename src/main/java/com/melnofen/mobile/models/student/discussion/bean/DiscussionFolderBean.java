/*
 * Java-side copy of a native DiscussionFolder that adds a parent folder id and a list of child
 * outline items to the fields of CourseOutlineObjectBean. The constructor lets the base class copy
 * the shared outline fields, then copies its own. toNativeObject builds a new native folder with
 * both base and own fields, converting each child bean back through its own toNativeObject.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionFolder;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class DiscussionFolderBean extends CourseOutlineObjectBean {

	private String parentFolderId;

	/**
	 * Starts empty, so the getter returns a non-null list unless a caller passes null to the
	 * setter.
	 */
	private ArrayList<CourseOutlineObjectBean> discussions = new ArrayList<CourseOutlineObjectBean>();

	public DiscussionFolderBean()
	{
		super();
	}

	public DiscussionFolderBean(DiscussionFolder item)
	{
		// The base constructor runs first and copies the shared outline fields; the null check
		// below therefore guards only this class's fields.
		super(item);

		if( item != null && !item.isNull())
		{
			parentFolderId = item.GetParentFolderId();

			if (item.GetDiscussions() != null && !item.GetDiscussions().isNull()) {
				// Each child is converted through CourseOutlineObjectBean.newInstance and added in
				// the order the native folder returns it.
				for (CourseOutlineObject outline: item.getDiscussions()) {
					CourseOutlineObjectBean discussion = CourseOutlineObjectBean.newInstance(outline);
					this.discussions.add(discussion);
				}
			}
		}
	}

	public void setParentFolderId(String value) {
		parentFolderId = value;
	}

	public String getParentFolderId() {
		return parentFolderId;
	}

	public void setDiscussions(ArrayList<CourseOutlineObjectBean> value) {
		discussions = value;
	}

	public ArrayList<CourseOutlineObjectBean> getDiscussions() {
		return discussions;
	}

	@Override
	public DiscussionFolder toNativeObject()
	{
		// Null strings are skipped so the native defaults stay in place, while the date and
		// outline type are always written.
		DiscussionFolder target = new DiscussionFolder();
		if(this.getId() != null)
			target.SetId(this.getId());
		if(this.getTitle() != null)
			target.SetTitle(this.getTitle());
		target.SetCreatedDate(this.getCreatedDate());
		target.SetCourseOutLineType(this.getCourseOutLineType());
		if(this.getViewUrl() != null)
			target.SetViewUrl(this.getViewUrl());
		if(this.getCourse() != null)
			target.SetCourse(this.getCourse().toNativeObject());
		if (this.getParentFolderId() != null)
			target.SetParentFolderId(this.getParentFolderId());
		// A null or empty list leaves the native discussions untouched, and null entries are
		// skipped, so the beans [A, null, B] give two native objects.
		if (this.getDiscussions() != null && this.getDiscussions().size() > 0) {
			ArrayList<CourseOutlineObject> discussionList = new ArrayList<CourseOutlineObject>();
			for (int i=0; i< this.getDiscussions().size(); i++) {
				if (this.getDiscussions().get(i) != null) {
					CourseOutlineObject discussion = this.getDiscussions().get(i).toNativeObject();
					discussionList.add(discussion);
				}
			}
			target.setDiscussions(discussionList);
		}
		return target;
	}
}
