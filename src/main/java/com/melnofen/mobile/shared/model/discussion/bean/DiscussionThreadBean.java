/*
 * Holds a copy of a discussion thread's data as plain Java fields and converts it to and from the
 * native DiscussionThread object. The copying constructor reads each value from a native thread,
 * wrapping nested objects and list elements in their own bean types. convertToNativeObject writes
 * the values back the same way, and toNativeObject creates the empty native target first. Both
 * directions hand the same object to CourseOutlineObjectBean before touching this class's fields.
 * Null references and empty lists are skipped when writing, so the native object keeps whatever it
 * already held for them.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.AssignedGroups;
import com.melnofen.mobile.shared.model.discussion.DiscussionPost;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.ParticipantDetails;
import com.melnofen.mobile.shared.model.profile.bean.ParticipantDetailsBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

import java.util.ArrayList;

/**
 * Mutable bean for one discussion thread. No setter validates or copies its argument, so callers
 * must keep related values consistent themselves, such as the various comment counts.
 */
public class DiscussionThreadBean extends CourseOutlineObjectBean
{
    private int status;

    private boolean selfCreated;

    private String gradeCriteriasId;

    private ProfileBean creator;

    private boolean isLocked;

    private boolean isGraded;

    private boolean needPostFirstToViewOtherPosts;

    private DiscussionPostBean seedPost;

    private String description;

    private int draftCount;

    private int graderRole;

    private boolean isAnonymous;

    private boolean showNewnessIndicator;

    private int readCommentCount;

    private int allowForumGrading;

    private int totalCommentCount;

    private boolean fresh;

    private DiscussionGroupBean discussionGroup;

    private int unreadCommentCount;

    private String discussionContentId;

    private int selfCommentCount;

    private int displayoncourseContent;

    private String discussionId;

    private DiscussionThreadPermissionBean permissions;

    private String initialCommentStatus;

    /**
     * The four lists start empty rather than null so the copying constructor can append to them
     * directly. Only a setter call with null can make one null, which is why convertToNativeObject
     * still checks each for null.
     */
    private ArrayList<DiscussionPostBean> comments = new ArrayList<DiscussionPostBean>();

    private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();

    private ArrayList<AssignedGroupsBean> assignedGroups = new ArrayList<AssignedGroupsBean>();

    private ArrayList<ParticipantDetailsBean> participantDetails = new ArrayList<ParticipantDetailsBean>();

    /**
     * Leaves every field at its Java default (0, false, null) and the four lists empty; the
     * superclass no-argument constructor runs implicitly.
     */
    public DiscussionThreadBean() {
    }

    /**
     * super(thread) runs before the null check, so the superclass receives the thread even when it
     * is null or reports isNull(). In that case this class's own fields keep their defaults and
     * the lists stay empty.
     */
    public DiscussionThreadBean(DiscussionThread thread) {
        super(thread);

        if (thread != null && !thread.isNull()) {
            this.discussionId = thread.GetDiscussionId();

            // Nested objects are wrapped only when present and not isNull(). A missing creator,
            // seed post, group or permission set therefore leaves the field null rather than
            // holding a bean around an empty native value.
            if (thread.GetCreator() != null && !thread.GetCreator().isNull()) {
                this.creator = new ProfileBean(thread.GetCreator());
            }

            // Each native comment becomes its own DiscussionPostBean, appended in iteration order,
            // so comments.get(i) matches the i-th native comment.
            if (thread.GetComments() != null && !thread.GetComments().isNull()) {
                for (DiscussionPost discussionPost: thread.getComments()) {
                    DiscussionPostBean bean = new DiscussionPostBean(discussionPost);
                    this.comments.add(bean);
                }
            }

            if (thread.GetSeedPost() != null && !thread.GetSeedPost().isNull()) {
                this.seedPost = new DiscussionPostBean(thread.GetSeedPost());
            }

            // Primitive counts and flags are copied unconditionally; no relation among the unread,
            // read, self and total comment counts is checked here.
            this.unreadCommentCount = thread.GetUnreadCommentCount();
            this.fresh = thread.GetFresh();
            this.selfCommentCount = thread.GetSelfCommentCount();
            this.graderRole = thread.GetGraderRole();

            if (thread.GetDiscussionGroup() != null && !thread.GetDiscussionGroup().isNull()) {
                this.discussionGroup = new DiscussionGroupBean(thread.GetDiscussionGroup());
            }

            this.isLocked = thread.GetIsLocked();
            this.selfCreated = thread.GetSelfCreated();
            this.isGraded = thread.GetIsGraded();

            this.totalCommentCount = thread.GetTotalCommentCount();
            this.status = thread.GetStatus();

            // The criteria list and gradeCriteriasId are copied independently; this class does not
            // derive one from the other.
            if (thread.GetGradeCriterias() != null && !thread.GetGradeCriterias().isNull()) {
                for (GradeCriteria gradeCriteria: thread.getGradeCriterias()) {
                    GradeCriteriaBean bean = new GradeCriteriaBean(gradeCriteria);
                    this.gradeCriterias.add(bean);
                }
            }

            this.gradeCriteriasId = thread.GetGradeCriteriasId();
            this.isAnonymous = thread.GetIsAnonymous();

            // The permission bean is created only for a present, non-isNull permission value, so
            // permissions stays null otherwise instead of holding a bean with both flags false.
            if (thread.GetPermissions() != null && !thread.GetPermissions().isNull()) {
                this.permissions = new DiscussionThreadPermissionBean(thread.GetPermissions());
            }

            this.needPostFirstToViewOtherPosts = thread.GetNeedPostFirstToViewOtherPosts();
            this.displayoncourseContent = thread.GetDisplayoncourseContent();
            this.description = thread.GetDescription();
            this.allowForumGrading = thread.GetAllowForumGrading();
            this.discussionContentId = thread.GetDiscussionContentId();
            this.initialCommentStatus = thread.GetInitialCommentStatus();
            this.draftCount = thread.GetDraftCount();
            this.readCommentCount = thread.GetReadCommentCount();
            this.showNewnessIndicator = thread.GetShowNewnessIndicator();

            // The two remaining lists follow the same pattern as comments: one bean per native
            // element, appended to the initially empty list, so a bean built this way holds
            // exactly the native elements.
            if (thread.GetAssignedGroups() != null && !thread.GetAssignedGroups().isNull()) {
                for (AssignedGroups assignedGroups: thread.getAssignedGroups()) {
                    AssignedGroupsBean bean = new AssignedGroupsBean(assignedGroups);
                    this.assignedGroups.add(bean);
                }
            }

            if (thread.GetParticipantDetails() != null && !thread.GetParticipantDetails().isNull()) {
                for (ParticipantDetails participantDetails: thread.getParticipantDetails()) {
                    ParticipantDetailsBean bean = new ParticipantDetailsBean(participantDetails);
                    this.participantDetails.add(bean);
                }
            }

        }
    }

    /**
     * Creates a blank native thread and fills it, returning DiscussionThread through a covariant
     * override of the superclass method.
     */
    @Override
    public DiscussionThread toNativeObject() {
        DiscussionThread thread = new DiscussionThread();
        convertToNativeObject(thread);
        return thread;
    }

    /**
     * Writes this bean into an existing native thread, superclass fields first. Reference fields
     * are set only when non-null and lists only when non-empty, so on a pre-populated thread those
     * native values stay untouched, while primitive fields are always overwritten. The thread
     * argument must be non-null, since every setter call dereferences it.
     */
    public void convertToNativeObject(DiscussionThread thread) {
        super.convertToNativeObject(thread);

        if (getDiscussionId() != null) {
            thread.SetDiscussionId(getDiscussionId());
        }

        if (getCreator() != null) {
            thread.SetCreator(getCreator().toNativeObject());
        }

        // Null entries inside a list are dropped instead of converted, so the native list can be
        // shorter than the bean list: comments [a, null, b] become two native posts, a then b. An
        // empty list produces no setComments call at all.
        if (getComments() != null && getComments().size() > 0) {
            ArrayList<DiscussionPost> nativeComments = new ArrayList<DiscussionPost>();
            for (int i = 0; i < getComments().size(); ++i) {
                if (getComments().get(i) != null) {
                    nativeComments.add((getComments().get(i)).toNativeObject());
                }
            }

            thread.setComments(nativeComments);
        }


        if (getSeedPost() != null) {
            thread.SetSeedPost(getSeedPost().toNativeObject());
        }

        // Counts and booleans have no absent state, so they are always written, including zeros
        // and false from a bean that was never filled.
        thread.SetUnreadCommentCount(getUnreadCommentCount());
        thread.SetFresh(isFresh());
        thread.SetSelfCommentCount(getSelfCommentCount());
        thread.SetGraderRole(getGraderRole());

        if (getDiscussionGroup() != null) {
            thread.SetDiscussionGroup(getDiscussionGroup().toNativeObject());
        }

        thread.SetIsLocked(isLocked());
        thread.SetSelfCreated(isSelfCreated());
        thread.SetIsGraded(isGraded());
        thread.SetTotalCommentCount(getTotalCommentCount());
        thread.SetStatus(getStatus());

        // Grade criteria follow the comments rule: null entries are skipped and an empty list is
        // not written.
        if (getGradeCriterias() != null && getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> nativeGradeCriterias = new ArrayList<GradeCriteria>();
            for (int i = 0; i < getGradeCriterias().size(); ++i) {
                if (getGradeCriterias().get(i) != null) {
                    nativeGradeCriterias.add((getGradeCriterias().get(i)).toNativeObject());
                }
            }

            thread.setGradeCriterias(nativeGradeCriterias);
        }


        // Strings are written only when non-null; an empty string is still written.
        if (getGradeCriteriasId() != null) {
            thread.SetGradeCriteriasId(getGradeCriteriasId());
        }

        thread.SetIsAnonymous(isAnonymous());

        // This goes through DiscussionThreadPermissionBean.toNativeObject, which builds a new
        // native permission object on every call.
        if (getPermissions() != null) {
            thread.SetPermissions(getPermissions().toNativeObject());
        }

        thread.SetNeedPostFirstToViewOtherPosts(isNeedPostFirstToViewOtherPosts());
        thread.SetDisplayoncourseContent(getDisplayoncourseContent());

        if (getDescription() != null) {
            thread.SetDescription(getDescription());
        }

        thread.SetAllowForumGrading(getAllowForumGrading());

        if (getDiscussionContentId() != null) {
            thread.SetDiscussionContentId(getDiscussionContentId());
        }

        if (getInitialCommentStatus() != null) {
            thread.SetInitialCommentStatus(getInitialCommentStatus());
        }

        thread.SetDraftCount(getDraftCount());
        thread.SetReadCommentCount(getReadCommentCount());
        thread.SetShowNewnessIndicator(isShowNewnessIndicator());

        if (getAssignedGroups() != null && getAssignedGroups().size() > 0) {
            ArrayList<AssignedGroups> nativeAssignedGroups = new ArrayList<AssignedGroups>();
            for (int i = 0; i < getAssignedGroups().size(); ++i) {
                if (getAssignedGroups().get(i) != null) {
                    nativeAssignedGroups.add((getAssignedGroups().get(i)).toNativeObject());
                }
            }

            thread.setAssignedGroups(nativeAssignedGroups);
        }

        // Same skip-null, skip-empty rule as the other lists; the local list holds the converted
        // ParticipantDetails in bean order.
        if (getParticipantDetails() != null && getParticipantDetails().size() > 0) {
            ArrayList<ParticipantDetails> participantsDetails = new ArrayList<ParticipantDetails>();
            for (int i = 0; i < getParticipantDetails().size(); ++i) {
                if (getParticipantDetails().get(i) != null) {
                    participantsDetails.add((getParticipantDetails().get(i)).toNativeObject());
                }
            }

            thread.setParticipantDetails(participantsDetails);
        }

    }

    public int getAllowForumGrading() {
        return allowForumGrading;
    }

    /**
     * Collection getters return the bean's own list, not a copy, so adding to or removing from the
     * result changes what convertToNativeObject later writes.
     */
    public ArrayList<AssignedGroupsBean> getAssignedGroups() {
        return assignedGroups;
    }

    public ArrayList<DiscussionPostBean> getComments() {
        return comments;
    }

    public ProfileBean getCreator() {
        return creator;
    }

    /**
     * Overrides the superclass accessor so the description is read from this class's field, the
     * same field the constructor fills and convertToNativeObject writes.
     */
    @Override
    public String getDescription() {
        return description;
    }

    public String getDiscussionContentId() {
        return discussionContentId;
    }

    public DiscussionGroupBean getDiscussionGroup() {
        return discussionGroup;
    }

    public String getDiscussionId() {
        return discussionId;
    }

    public int getDisplayoncourseContent() {
        return displayoncourseContent;
    }

    public int getDraftCount() {
        return draftCount;
    }

    public ArrayList<GradeCriteriaBean> getGradeCriterias() {
        return gradeCriterias;
    }

    public String getGradeCriteriasId() {
        return gradeCriteriasId;
    }

    public int getGraderRole() {
        return graderRole;
    }

    public String getInitialCommentStatus() {
        return initialCommentStatus;
    }

    public ArrayList<ParticipantDetailsBean> getParticipantDetails() {
        return participantDetails;
    }

    public DiscussionThreadPermissionBean getPermissions() {
        return permissions;
    }

    public int getReadCommentCount() {
        return readCommentCount;
    }

    public DiscussionPostBean getSeedPost() {
        return seedPost;
    }

    public int getSelfCommentCount() {
        return selfCommentCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCommentCount() {
        return totalCommentCount;
    }

    public int getUnreadCommentCount() {
        return unreadCommentCount;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isFresh() {
        return fresh;
    }

    public boolean isGraded() {
        return isGraded;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public boolean isNeedPostFirstToViewOtherPosts() {
        return needPostFirstToViewOtherPosts;
    }

    public boolean isSelfCreated() {
        return selfCreated;
    }

    public boolean isShowNewnessIndicator() {
        return showNewnessIndicator;
    }

    public void setAllowForumGrading(int allowForumGrading) {
        this.allowForumGrading = allowForumGrading;
    }

    /**
     * List setters store the given reference as is. Passing null is allowed and makes later
     * conversion skip that list.
     */
    public void setAssignedGroups(ArrayList<AssignedGroupsBean> assignedGroups) {
        this.assignedGroups = assignedGroups;
    }

    public void setComments(ArrayList<DiscussionPostBean> comments) {
        this.comments = comments;
    }

    public void setCreator(ProfileBean creator) {
        this.creator = creator;
    }

    /**
     * Overridden alongside getDescription so both accessors use this class's description field.
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscussionContentId(String discussionContentId) {
        this.discussionContentId = discussionContentId;
    }

    public void setDiscussionGroup(DiscussionGroupBean discussionGroup) {
        this.discussionGroup = discussionGroup;
    }

    public void setDiscussionId(String discussionId) {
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

    public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
        this.gradeCriterias = gradeCriterias;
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

    /**
     * Boolean setters use the setIs form for isAnonymous, isGraded and isLocked, while their
     * getters are isAnonymous(), isGraded() and isLocked().
     */
    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void setIsGraded(boolean isGraded) {
        this.isGraded = isGraded;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setNeedPostFirstToViewOtherPosts(boolean needPostFirstToViewOtherPosts) {
        this.needPostFirstToViewOtherPosts = needPostFirstToViewOtherPosts;
    }

    public void setParticipantDetails(ArrayList<ParticipantDetailsBean> participantDetails) {
        this.participantDetails = participantDetails;
    }

    public void setPermissions(DiscussionThreadPermissionBean permissions) {
        this.permissions = permissions;
    }

    public void setReadCommentCount(int readCommentCount) {
        this.readCommentCount = readCommentCount;
    }

    public void setSeedPost(DiscussionPostBean seedPost) {
        this.seedPost = seedPost;
    }

    public void setSelfCommentCount(int selfCommentCount) {
        this.selfCommentCount = selfCommentCount;
    }

    public void setSelfCreated(boolean selfCreated) {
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

    public void setUnreadCommentCount(int unreadCommentCount) {
        this.unreadCommentCount = unreadCommentCount;
    }



}
