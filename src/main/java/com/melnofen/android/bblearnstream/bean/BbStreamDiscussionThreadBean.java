/*
 * Holds one discussion thread: ids, creator, comment counters, status flags, grading settings and
 * a link back to its group. Each accessor reads or writes one field with no validation, and no
 * setter updates any other field. Description text goes to description3 through the overriding
 * getDescription and setDescription, so base-type callers see this field.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamDiscussionThreadBean extends BbStreamCourseOutlineObjectBean
{
	public String discussionId;
	/**
	 * readCommentCount, unreadCommentCount, selfCommentCount, totalCommentCount and draftCount are
	 * separate ints. Nothing here keeps totalCommentCount equal to read plus unread. For example,
	 * setting read to 3 and unread to 2 on a new bean leaves the total at 0 until
	 * setTotalCommentCount is called.
	 */
	public int readCommentCount;
	public int unreadCommentCount;
	public BbStreamProfileBean creator;
	/**
	 * Written by setIsAnonymous and read by isAnonymous.
	 */
	public boolean anonymous;
	public boolean selfCreated;
	public int selfCommentCount;
	public String description3;
	/**
	 * locked is written by setIsLocked, while fresh below uses setFresh. The prefixes differ
	 * between these two flags.
	 */
	public boolean locked;
	public boolean fresh;
	public String gradeCriteriasId;
	public boolean graded;
	public boolean showNewnessIndicator;
	/**
	 * status is an int code and initialCommentStatus is a String. They are stored and exposed
	 * independently.
	 */
	public int status;
	public int draftCount;
	public String discussionContentId;
	public int displayoncourseContent;
	public int totalCommentCount ;
	/**
	 * Points back at the owning group. The setter stores the reference without adding this thread
	 * to that group's discussionThreads list, so callers that need both links must set both.
	 */
	public BbStreamDiscussionGroupBean discussionGroup;
	public int graderRole;
	/**
	 * graderRole and allowForumGrading are int codes that pass through unchanged.
	 */
	public int allowForumGrading;
	public String initialCommentStatus;
	/**
	 * False on a new bean, and changed only by its setter or a direct field write.
	 */
	public boolean needPostFirstToViewOtherPosts;
	

	public int getAllowForumGrading() {
		return allowForumGrading;
	}
	public BbStreamProfileBean getCreator()
	{
		return this.creator;
	}

	@Override
	public String getDescription() {
		return this.description3;
	}
	
	public String getDiscussionContentId() {
		return discussionContentId;
	}

	public BbStreamDiscussionGroupBean getDiscussionGroup() {
		return discussionGroup;
	}

	public String getDiscussionId()
	{
		return this.discussionId;
	}

	public int getDisplayoncourseContent() {
		return displayoncourseContent;
	}

	public int getDraftCount() {
		return this.draftCount;
	}

	public String getGradeCriteriasId() {
		return this.gradeCriteriasId;
	}
	
	public int getGraderRole() {
		return graderRole;
	}
	

	public String getInitialCommentStatus() {
		return initialCommentStatus;
	}
	

	public int getReadCommentCount()
	{
		return this.readCommentCount;
	}

	public int getSelfCommentCount()
	{
		return this.selfCommentCount;
	}
	
	public int getStatus() {
		return this.status;
	}

	public int getTotalCommentCount() {
		return this.totalCommentCount;
	}

	public int getUnreadCommentCount()
	{
		return this.unreadCommentCount;
	}
	

	public boolean isAnonymous()
	{
		return this.anonymous;
	}

	public boolean isFresh() {
		return this.fresh;
	}

	public boolean isGraded() {
		return this.graded;
	}

	public boolean isLocked()
	{
		return this.locked;
	}

	public boolean isNeedPostFirstToViewOtherPosts() {
		return this.needPostFirstToViewOtherPosts;
	}
	

	public boolean isSelfCreated()
	{
		return this.selfCreated;
	}

	public boolean isShowNewnessIndicator() {
		return this.showNewnessIndicator;
	}

	public void setAllowForumGrading(int allowForumGrading) {
		this.allowForumGrading = allowForumGrading;
	}
	
	public void setCreator(BbStreamProfileBean creator)
	{
		this.creator = creator;
	}

	@Override
	public void setDescription(String description) {
		this.description3 = description;
	}

	public void setDiscussionContentId(String discussionContentId) {
		this.discussionContentId = discussionContentId;
	}

	public void setDiscussionGroup(BbStreamDiscussionGroupBean discussionGroup) {
		this.discussionGroup = discussionGroup;
	}

	public void setDiscussionId(String discussionId)
	{
		this.discussionId = discussionId;
	}

	public void setDisplayoncourseContent(int displayoncourseContent) {
		this.displayoncourseContent = displayoncourseContent;
	}

	public void setDraftCount(int draftCount) {
		this.draftCount = draftCount;
	}

	public void setFresh(boolean fresh) {
		this.fresh = fresh;
	}

	public void setGradeCriteriasId(String gradeCriteriasId) {
		this.gradeCriteriasId = gradeCriteriasId;
	}

	public void setGraderRole(int graderRole) {
		this.graderRole = graderRole;
	}
	

	public void setInitialCommentStatus(String initialCommentStatus) {
		this.initialCommentStatus = initialCommentStatus;
	}
	
	public void setIsAnonymous(boolean isAnonymous) {
		this.anonymous = isAnonymous;
	}

	public void setIsGraded(boolean isGraded) {
		this.graded = isGraded;
	}

	public void setIsLocked(boolean locked)
	{
		this.locked = locked;
	}

	public void setNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts) {
		this.needPostFirstToViewOtherPosts = needPostFirstToViewOtherPosts;
	}
	

	public void setReadCommentCount(int readCommentCount)
	{
		this.readCommentCount = readCommentCount;
	}

	public void setSelfCommentCount(int selfCommentCount)
	{
		this.selfCommentCount = selfCommentCount;
	}

	public void setSelfCreated(boolean selfCreated)
	{
		this.selfCreated = selfCreated;
	}

	public void setShowNewnessIndicator(boolean showNewnessIndicator) {
		this.showNewnessIndicator = showNewnessIndicator;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotalCommentCount(int totalCommentCount) {
		this.totalCommentCount = totalCommentCount;
	}

	public void setUnreadCommentCount(int unreadCommentCount)
	{
		this.unreadCommentCount = unreadCommentCount;
	}
}
