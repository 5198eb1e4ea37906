/*
 * Represents a discussion thread as a course outline bean, adding the creator, comments, seed
 * post, counters, group, grade criteria and permissions to the fields inherited from
 * CourseOutlineObjectBean. The constructor hands the native thread to the superclass, then wraps
 * each nested native object in its bean type. Comments and the seed post reuse DiscussionPostBean,
 * so their reply trees come along. toNativeObject overrides the superclass conversion and rebuilds
 * the whole native thread, including the inherited id, title, date, type, URL and course, by
 * calling toNativeObject on each non-null nested bean.
 */
package com.melnofen.mobile.models.student.discussion.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.discussion.DiscussionPost;
import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class DiscussionThreadBean extends CourseOutlineObjectBean {
	private String discussionId;
	private ProfileBean creator;
	/**
	 * Top-level comments of the thread, each a DiscussionPostBean with its own replies. The list
	 * begins empty and is null only if setComments stores null.
	 */
	private ArrayList<DiscussionPostBean> comments = new ArrayList<DiscussionPostBean>();
	/**
	 * The post that opens the thread, kept apart from the comments; it stays null when the native
	 * thread had none or it was marked null.
	 */
	private DiscussionPostBean seedPost;
	private int unreadCommentCount;
	private boolean fresh;
	private int selfCommentCount;
	private int graderRole;
	private DiscussionGroupBean discussionGroup;
	private boolean isLocked;
	private boolean selfCreated;
	private boolean isGraded;
	private int totalCommentCount;
	private int status;
	/**
	 * Grading criteria for the thread. The list starts empty and is filled only from a native list
	 * that is present and not marked null.
	 */
	private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();
	private boolean isAnonymous;
	private DiscussionThreadPermissionBean permissions;
	
	public DiscussionThreadBean() {
		super();
	}
	
	/**
	 * The superclass receives the argument before the null check, because Java requires the super
	 * call to come first. The early return guards only the fields declared here, leaving them
	 * null, zero, false or empty.
	 */
	public DiscussionThreadBean(DiscussionThread discussionThread) {
		super(discussionThread);
		if (null == discussionThread || discussionThread.isNull()) {
			return;
		}
	
		this.discussionId = discussionThread.GetDiscussionId();
		if (null != discussionThread.GetCreator() && !discussionThread.GetCreator().isNull()) {
			this.creator = new ProfileBean(discussionThread.GetCreator());
		}
		// Every comment goes through the DiscussionPostBean constructor, so nested replies are
		// converted too; an absent or null-marked list leaves comments empty.
		if (null != discussionThread.GetComments() && !discussionThread.GetComments().isNull()) {
			for (DiscussionPost discussionPost : discussionThread.getComments()) {
					DiscussionPostBean discussionPostInfo = new DiscussionPostBean(discussionPost);
					this.comments.add(discussionPostInfo);
			}
		}
		if (null != discussionThread.GetSeedPost() && !discussionThread.GetSeedPost().isNull()) {
			this.seedPost = new DiscussionPostBean(discussionThread.GetSeedPost());
		}
		this.unreadCommentCount = discussionThread.GetUnreadCommentCount();
		this.fresh = discussionThread.GetFresh();
		this.selfCommentCount = discussionThread.GetSelfCommentCount();
		this.graderRole = discussionThread.GetGraderRole();
		// The group, like the creator, seed post and permissions, is built only when the native
		// value exists and is not marked null; otherwise the field stays null.
		if (null != discussionThread.GetDiscussionGroup() && !discussionThread.GetDiscussionGroup().isNull()) {
			this.discussionGroup = new DiscussionGroupBean(discussionThread.GetDiscussionGroup());
		}
		this.isLocked = discussionThread.GetIsLocked();
		this.selfCreated = discussionThread.GetSelfCreated();
		this.isGraded = discussionThread.GetIsGraded();
		this.totalCommentCount = discussionThread.GetTotalCommentCount();
		this.status = discussionThread.GetStatus();
		if (null != discussionThread.GetGradeCriterias() && !discussionThread.GetGradeCriterias().isNull()) {
			for (GradeCriteria gradeCriteria : discussionThread.getGradeCriterias()) {
				GradeCriteriaBean gradeCriteriaInfo = new GradeCriteriaBean(gradeCriteria);
				this.gradeCriterias.add(gradeCriteriaInfo);
			}
		}
		this.isAnonymous = discussionThread.GetIsAnonymous();
		if (null != discussionThread.GetPermissions() && !discussionThread.GetPermissions().isNull()) {
			this.permissions = new DiscussionThreadPermissionBean(discussionThread.GetPermissions());
		}
	}

	public void setDiscussionId(String discussionId) {
		this.discussionId = discussionId;
	}

	public String getDiscussionId() {
		return discussionId;
	}

	public void setCreator(ProfileBean creator) {
		this.creator = creator;
	}

	public ProfileBean getCreator() {
		return creator;
	}

	public void setComments(ArrayList<DiscussionPostBean> comments) {
		this.comments = comments;
	}

	public ArrayList<DiscussionPostBean> getComments() {
		return comments;
	}

	public void setSeedPost(DiscussionPostBean seedPost) {
		this.seedPost = seedPost;
	}

	public DiscussionPostBean getSeedPost() {
		return seedPost;
	}

	public void setUnreadCommentCount(int unreadCommentCount) {
		this.unreadCommentCount = unreadCommentCount;
	}

	public int getUnreadCommentCount() {
		return unreadCommentCount;
	}

	public void setFresh(boolean fresh) {
		this.fresh = fresh;
	}

	public boolean isFresh() {
		return fresh;
	}

	public void setSelfCommentCount(int selfCommentCount) {
		this.selfCommentCount = selfCommentCount;
	}

	public int getSelfCommentCount() {
		return selfCommentCount;
	}

	public void setGraderRole(int graderRole) {
		this.graderRole = graderRole;
	}

	public int getGraderRole() {
		return graderRole;
	}

	public void setDiscussionGroup(DiscussionGroupBean discussionGroup) {
		this.discussionGroup = discussionGroup;
	}

	public DiscussionGroupBean getDiscussionGroup() {
		return discussionGroup;
	}

	public void setIsLocked(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public boolean isLocked() {
		return isLocked;
	}

	public void setSelfCreated(boolean selfCreated) {
		this.selfCreated = selfCreated;
	}

	public boolean isSelfCreated() {
		return selfCreated;
	}

	public void setIsGraded(boolean isGraded) {
		this.isGraded = isGraded;
	}

	public boolean isGraded() {
		return isGraded;
	}

	public void setTotalCommentCount(int totalCommentCount) {
		this.totalCommentCount = totalCommentCount;
	}

	public int getTotalCommentCount() {
		return totalCommentCount;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
		this.gradeCriterias = gradeCriterias;
	}

	public ArrayList<GradeCriteriaBean> getGradeCriterias() {
		return gradeCriterias;
	}

	public void setIsAnonymous(boolean isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public boolean isAnonymous() {
		return isAnonymous;
	}

	public void setPermissions(DiscussionThreadPermissionBean permissions) {
		this.permissions = permissions;
	}

	public DiscussionThreadPermissionBean getPermissions() {
		return permissions;
	}
	
	/**
	 * Writes the inherited fields first, then this class's own. Id, title, view URL, course,
	 * discussion id, creator, seed post, group and permissions are set only when non-null; created
	 * date, outline type, counts, grader role, status and flags are always set.
	 */
	@Override
	public DiscussionThread toNativeObject() {
		DiscussionThread discussionThread = new DiscussionThread();
		if (null != this.getId()) {
			discussionThread.SetId(this.getId());
		}
		if (null != this.getTitle()) {
			discussionThread.SetTitle(this.getTitle());
		}
		discussionThread.SetCreatedDate(this.getCreatedDate());
		discussionThread.SetCourseOutLineType(this.getCourseOutLineType());
		if (null != this.getViewUrl()) {
			discussionThread.SetViewUrl(this.getViewUrl());
		}
		if (null != this.getCourse()) {
			discussionThread.SetCourse(this.getCourse().toNativeObject());
		}
		if (null != this.getDiscussionId()) {
			discussionThread.SetDiscussionId(this.getDiscussionId());
		}
		if (null != this.getCreator()) {
			discussionThread.SetCreator(this.getCreator().toNativeObject());
		}
		// A null or empty comment list skips setComments. Null entries are dropped, so three
		// comments with one null give a native list of two, each converted along with its replies.
		if (null != this.getComments() && this.getComments().size() > 0) {
			ArrayList<DiscussionPost> comments = new ArrayList<DiscussionPost>();
			for (int i = 0; i < this.getComments().size(); i++) {
				if (null != this.getComments().get(i)) {
					comments.add(this.getComments().get(i).toNativeObject());
				}
			}
			discussionThread.setComments(comments);
		}
		if (null != this.getSeedPost()) {
			discussionThread.SetSeedPost(this.getSeedPost().toNativeObject());
		}
		discussionThread.SetUnreadCommentCount(this.getUnreadCommentCount());
		discussionThread.SetFresh(this.isFresh());
		discussionThread.SetSelfCommentCount(this.getSelfCommentCount());
		discussionThread.SetGraderRole(this.getGraderRole());
		if (null != this.getDiscussionGroup()) {
			discussionThread.SetDiscussionGroup(this.getDiscussionGroup().toNativeObject());
		}
		discussionThread.SetIsLocked(this.isLocked());
		discussionThread.SetSelfCreated(this.isSelfCreated());
		discussionThread.SetIsGraded(this.isGraded());
		discussionThread.SetTotalCommentCount(this.getTotalCommentCount());
		discussionThread.SetStatus(this.getStatus());
		// Filtered the same way as comments: the setter runs only for a non-empty list, and null
		// criteria are left out.
		if (null != this.getGradeCriterias() && this.getGradeCriterias().size() > 0) {
			ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
			for (int i = 0; i < this.getGradeCriterias().size(); i++) {
				if (null != this.getGradeCriterias().get(i)) {
					gradeCriterias.add(this.getGradeCriterias().get(i).toNativeObject());
				}
			}
			discussionThread.setGradeCriterias(gradeCriterias);
		}
		discussionThread.SetIsAnonymous(this.isAnonymous());
		if (null != this.getPermissions()) {
			discussionThread.SetPermissions(this.getPermissions().toNativeObject());
		}
		
		return discussionThread;
	}
	
}
