/*
 * Converts journal data from the shared SDK beans and responses into the app's view models
 * (journal detail, entries, participants, paging and grade detail), and builds outgoing entry and
 * comment beans from user input. Every method is static and no state is kept between calls. The
 * grade path is shared: convertJournalGradeDetail and getJournalDetails take the first grade scale
 * and hand off to parseGradeInfo, which fills the detail and then calls parseGradeComment for the
 * first grade comment. Entry and comment lists are copied item by item into JournalEntriesModel,
 * and a sender becomes a ProfileModel only when one is present. getRetryType maps the app's retry
 * enum onto the SDK's integer codes.
 */
package com.melnofen.android.bbstudent.coursejournals.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CourseDiscussionUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalEntriesModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalGradeModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.journal.JournalCommentResponse;
import com.melnofen.mobile.shared.model.journal.JournalEntryResponse;
import com.melnofen.mobile.shared.model.journal.JournalParticipants;
import com.melnofen.mobile.shared.model.journal.JournalParticipantsResponse;
import com.melnofen.mobile.shared.model.journal.bean.JournalCommentBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalEntryBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.JournalBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;
import java.util.List;

public class CourseJournalSDKUtil
{
    /**
     * Returns null rather than an empty model when page is null, so callers must check the result
     * before use; otherwise limit and offset are copied unchanged.
     */
    public static PagingModel convertPagingModel(Paging page)
    {
        PagingModel model = null;

        if (page != null)
        {
            model = new PagingModel();
            model.setLimit(page.GetLimit());
            model.setOffset(page.GetOffset());
        }

        return model;
    }

    /**
     * Same mapping as the Paging overload but reads from a PagingBean; getJournalEntriesDetails
     * uses this one.
     */
    public static PagingModel convertPagingModel(PagingBean page)
    {
        PagingModel model = null;

        if (page != null)
        {
            model = new PagingModel();
            model.setLimit(page.getLimit());
            model.setOffset(page.getOffset());
        }

        return model;
    }

    /**
     * Always returns a non-null detail, which stays empty when the bean or its grade is null. The
     * value returned by parseGradeInfo is not kept here, so if that method stops early, the detail
     * holds only the criteria id.
     */
    public static DiscussionThreadGradeDetail convertJournalGradeDetail(CourseWorkBean gradeBean)
    {
        DiscussionThreadGradeDetail gradeDetail = new DiscussionThreadGradeDetail();

        if (gradeBean != null)
        {
            // An empty criteria id string is stored as null, so later checks only need to test for
            // null.
            gradeDetail.setGradingCriteriaId(StringUtil.isEmpty(gradeBean.getGradeCriteriasId()) ? null : gradeBean.getGradeCriteriasId());

            GradeScaleBean gradeScaleBean = null;
            GradeBean gradeBean1 = gradeBean.getGrade();
            List<GradeScaleBean> gradeScaleBeanList = gradeBean.getGradeScales();

            if (gradeBean1 != null)
            {
                boolean isGraded = gradeBean.isGraded();

                if (!CollectionUtil.isEmpty(gradeScaleBeanList))
                {
                    // Only the first scale is used, and parseGradeInfo only checks whether it is
                    // present.
                    gradeScaleBean = gradeScaleBeanList.get(0);
                }

                // The course work's due date is what parseGradeInfo receives as the graded date.
                parseGradeInfo(gradeDetail, isGraded, gradeScaleBean, gradeBean1, gradeBean.getDueDate());
            }
        }

        return gradeDetail;
    }

    /**
     * Produces one participant model per SDK participant, in the same order. Neither the response
     * nor its participant list is null-checked, so both must be non-null.
     */
    public static ArrayList<JournalParticipantsDataModel> convertParticipants(JournalParticipantsResponse response)
    {
        ArrayList<JournalParticipantsDataModel> arrayList = new ArrayList();
        for (JournalParticipants journalParticipants : response.getParticipants())
        {
            JournalParticipantsDataModel model = new JournalParticipantsDataModel();
            model.setAttemptStatus(journalParticipants.GetAttemptStatus());
            model.setEntriesCount(journalParticipants.GetEntriesCount());
            model.setNew(journalParticipants.GetIsNew());
            model.setMembershipId(journalParticipants.GetMembershipId());

            // A participant without a user gets a model with no user set, so views must handle a
            // null profile.
            if(journalParticipants.GetUser() != null)
            {
                ProfileModel profile = new ProfileModel();
                profile.setAvatarUrl(journalParticipants.GetUser().GetAvatarUrl());
                profile.setDisplayName(journalParticipants.GetUser().GetDisplayName());
                profile.setInitial(journalParticipants.GetUser().GetInitial());
                profile.setProfileType(journalParticipants.GetUser().GetType());
                profile.setProfileId(journalParticipants.GetUser().GetId());

                model.setUser(profile);
            }

            arrayList.add(model);
        }

        return arrayList;
    }

    /**
     * Only text, the new flag and sender are set; every other field of the bean keeps its default.
     */
    public static JournalEntryBean convertToJournalEntryBean(String text, boolean isNew, ProfileBean sender) throws CommonException
    {
        JournalEntryBean journalEntryBean = new JournalEntryBean();

        journalEntryBean.setText(text);
        journalEntryBean.setIsNew(isNew);
        journalEntryBean.setSender(sender);

        return journalEntryBean;
    }

    /**
     * Comment counterpart of convertToJournalEntryBean, filling the same three fields on a
     * JournalCommentBean.
     */
    public static JournalCommentBean convertToJournalEntryCommentBean(String text, boolean isNew, ProfileBean sender) throws CommonException
    {
        JournalCommentBean journalEntryCommentBean = new JournalCommentBean();

        journalEntryCommentBean.setText(text);
        journalEntryCommentBean.setIsNew(isNew);
        journalEntryCommentBean.setSender(sender);

        return journalEntryCommentBean;
    }

    /**
     * Fills the model only when the outline object is a JournalBean; any other type yields an
     * empty model. journalBean.getCourse() is dereferenced without a check, so it must be
     * non-null.
     */
    public static JournalDetailModel getJournalDetails(CourseOutlineObjectResponse objectResponse, boolean includeGrade)
    {
        JournalDetailModel journalDetailModel = new JournalDetailModel();

        if (objectResponse.getCourseOutlineObjectBean() instanceof JournalBean)
        {
            JournalBean journalBean = (JournalBean) objectResponse.getCourseOutlineObjectBean();

            journalDetailModel.setJournalId(journalBean.getJournalId());
            journalDetailModel.setText(journalBean.getText());
            journalDetailModel.setAllowedComments(journalBean.getIsAllowedComments());
            journalDetailModel.setAllowedEntries(journalBean.getIsAllowedEntries());
            journalDetailModel.setDueDate(journalBean.getDueDate());
            journalDetailModel.setGraded(journalBean.isGraded());
            journalDetailModel.setContentExpandedStatus(journalBean.getContentExpandedStatus());
            journalDetailModel.setGradeExpandedStatus(journalBean.getGradeExpandedStatus());
            journalDetailModel.setFeedbackExpandedSatus(journalBean.getFeedbackExpandedSatus());
            journalDetailModel.setIsClosed(journalBean.getCourse().getIsClosed());

            // The grade detail is attached only when the journal is graded and the caller asked
            // for it; otherwise the model's grade detail stays unset.
            if (journalBean.isGraded() && includeGrade)
            {
                DiscussionThreadGradeDetail gradeDetail = new DiscussionThreadGradeDetail();
                GradeScaleBean gradeScaleBean = null;
                List<?> criteriaList = journalBean.getGradeCriterias();

                // Both conditions test for a non-empty criteria list, so the id is kept exactly
                // when at least one criterion exists.
                if (!CollectionUtil.isEmpty(criteriaList) && CollectionUtil.size(journalBean.getGradeCriterias()) > 0)
                {
                    gradeDetail.setGradingCriteriaId(journalBean.getGradeCriteriasId());
                }
                else
                {
                    gradeDetail.setGradingCriteriaId(null);
                }

                boolean isGraded = false;
                GradeBean gradeBean = journalBean.getGrade();
                List<GradeScaleBean> gradeScaleBeanList = journalBean.getGradeScales();

                if (gradeBean != null)
                {
                    if (!CollectionUtil.isEmpty(gradeScaleBeanList))
                    {
                        gradeScaleBean = gradeScaleBeanList.get(0);
                    }

                    isGraded = journalBean.isGraded();
                    // Unlike convertJournalGradeDetail, the result replaces gradeDetail. If the
                    // due date is Long.MAX_VALUE, parseGradeInfo returns null and setGradeDetail
                    // then receives null.
                    gradeDetail = parseGradeInfo(gradeDetail, isGraded, gradeScaleBean, gradeBean, journalBean.getDueDate());
                }

                journalDetailModel.setGradeDetail(gradeDetail);
            }
        }

        return journalDetailModel;
    }

    /**
     * Turns one page of journal entries into entry models. Entries get comment and unread counts,
     * which comment models do not.
     */
    public static JournalDetailModel getJournalEntriesDetails(JournalEntryResponse objectResponse, boolean isLoadMore)
    {
        JournalDetailModel journalDetailModel = new JournalDetailModel();

        if (objectResponse.getCourseBean() != null)
        {
            journalDetailModel.setIsClosed(objectResponse.getCourseBean().getIsClosed());
        }

        ArrayList<JournalEntryBean> beans = objectResponse.getEntriesBeans();
        ArrayList<JournalEntriesModel> entries = new ArrayList<>();

        // getEntriesBeans() is iterated without a null check, so the response must carry a list,
        // possibly empty.
        for (JournalEntryBean bean : beans)
        {
            JournalEntriesModel model = new JournalEntriesModel();
            model.setNew(bean.isNew());
            model.setText(bean.getText());
            model.setCreatedDate(bean.getCreatedDate());
            model.setUpdatedDate(bean.getUpdatedDate());
            model.setCommentCount(bean.getCommentCount());
            model.setUnreadCommentCount(bean.getUnreadCommentCount());
            model.setId(bean.getId());
            model.setIsEditDeleteAllowed(bean.isEditDeleteAllowed());

            if (bean.getSender() != null)
            {
                // The sender's profile id is not copied here, unlike in convertParticipants.
                ProfileModel profileModel = new ProfileModel();
                profileModel.setAvatarUrl(bean.getSender().getAvatarUrl());
                profileModel.setDisplayName(bean.getSender().getDisplayName());
                profileModel.setInitial(bean.getSender().getInitial());
                profileModel.setProfileType(bean.getSender().getType());
                model.setSender(profileModel);
            }

            entries.add(model);
        }

        journalDetailModel.setEntries(entries);

        // Paging is set only on the first load. On load-more the model's paging stays null, so the
        // caller keeps the paging it already has.
        if (!isLoadMore)
        {
            journalDetailModel.setPagingModel(convertPagingModel(objectResponse.getPagingBean()));
        }

        // Uses the server's total count when paging is present, else the size of this page. For
        // example, 10 entries returned with a paging count of 37 gives 37; with no paging it gives
        // 10.
        if (objectResponse.getPagingBean() != null)
        {
            journalDetailModel.setEntriesCount(objectResponse.getPagingBean().getCount());
        }
        else
        {
            journalDetailModel.setEntriesCount(objectResponse.getEntriesBeans().size());
        }

        return journalDetailModel;
    }

    /**
     * Converts journal comments into the same entry model used for entries, adding creator and
     * parent entry ids but no comment counts.
     */
    public static JournalDetailModel getJournalSubEntriesDetails(JournalCommentResponse objectResponse)
    {
        JournalDetailModel journalJournalDetail = new JournalDetailModel();

        if (objectResponse.getCourseBean() != null)
        {
            journalJournalDetail.setIsClosed(objectResponse.getCourseBean().getIsClosed());
        }

        ArrayList<JournalCommentBean> beans = objectResponse.getCommentsBeans();
        ArrayList<JournalEntriesModel> entries = new ArrayList<>();

        for (JournalCommentBean bean : beans)
        {
            JournalEntriesModel model = new JournalEntriesModel();
            model.setNew(bean.isNew());
            model.setText(bean.getText());
            model.setCreatedDate(bean.getCreatedDate());
            model.setUpdatedDate(bean.getUpdatedDate());
            model.setCreatorId(bean.getCreatorId());
            model.setEntryId(bean.getEntryId());
            model.setId(bean.getId());
            model.setIsEditDeleteAllowed(bean.isEditDeleteAllowed());

            if (bean.getSender() != null)
            {
                ProfileModel profileModel = new ProfileModel();
                profileModel.setAvatarUrl(bean.getSender().getAvatarUrl());
                profileModel.setDisplayName(bean.getSender().getDisplayName());
                profileModel.setInitial(bean.getSender().getInitial());
                profileModel.setProfileType(bean.getSender().getType());
                model.setSender(profileModel);
            }

            entries.add(model);
        }

        journalJournalDetail.setEntries(entries);
        // No paging is read for comments, so the count is only the number of comments returned.
        journalJournalDetail.setEntriesCount(objectResponse.getCommentsBeans().size());

        return journalJournalDetail;
    }

    /**
     * Switching on a null retryType throws NullPointerException. Any constant not listed falls
     * back to the post-entry code.
     */
    public static int getRetryType(RetryContentType retryType)
    {
        switch (retryType)
        {
            case POST_JOURNAL_ENTRY_WITH_RETRY:
                return SharedConst.RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY.value();
            case EDIT_JOURNAL_ENTRY_WITH_RETRY:
                return SharedConst.RetryContentType.EDIT_JOURNAL_ENTRY_WITH_RETRY.value();
            case DELETE_JOURNAL_ENTRY_WITH_RETRY:
                return SharedConst.RetryContentType.DELETE_JOURNAL_ENTRY_WITH_RETRY.value();
            case POST_JOURNAL_COMMENT_WITH_RETRY:
                return SharedConst.RetryContentType.POST_JOURNAL_COMMENT_WITH_RETRY.value();
            case EDIT_JOURNAL_COMMENT_WITH_RETRY:
                return SharedConst.RetryContentType.EDIT_JOURNAL_COMMENT_WITH_RETRY.value();
            case DELETE_JOURNAL_COMMENT_WITH_RETRY:
                return SharedConst.RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY.value();
            default:
                return SharedConst.RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY.value();
        }
    }

    /**
     * Wraps convertJournalGradeDetail, so the model always has a non-null grade detail, even when
     * the bean is null.
     */
    public static JournalGradeModel journalGradeDetail(CourseWorkBean bean)
    {
        JournalGradeModel journalGradeModel = new JournalGradeModel();
        journalGradeModel.setGradeDetail(convertJournalGradeDetail(bean));

        return journalGradeModel;
    }

    /**
     * Uses only the first grade comment. Returns null when there is no grade or when
     * CourseDiscussionUtil rejects the comment, which may be null when the list is empty.
     */
    public static DiscussionGradeComment parseGradeComment(GradeBean gradeBean)
    {
        if (gradeBean == null)
        {
            return null;
        }

        final CommentBean commentBean = CollectionUtil.isEmpty(gradeBean.getComments()) ? null : gradeBean.getComments().get(0);

        if (CourseDiscussionUtil.isCommentInvalid(commentBean))
        {
            return null;
        }

        DiscussionGradeComment threadGradeComment = new DiscussionGradeComment();

        // Guards against a null first comment that isCommentInvalid accepted; in that case the
        // result has no comment text.
        if (commentBean != null)
        {
            threadGradeComment.setComment(commentBean.getComment());
        }

        return threadGradeComment;
    }

    /**
     * Fills and returns the detail passed in. It returns null without changing it when grade is
     * null or gradedDate is Long.MAX_VALUE, so callers that keep their own reference still see
     * their earlier values.
     */
    public static DiscussionThreadGradeDetail parseGradeInfo(final DiscussionThreadGradeDetail gradeBean, boolean isGraded, GradeScaleBean gradeScaleBean, GradeBean grade, long gradedDate)
    {
        if (grade == null)
        {
            return null;
        }

        if (gradedDate == Long.MAX_VALUE)
        {
            return null;
        }

        gradeBean.setGradedDate(gradedDate);

        // Format type picks the grade type and which value acts as the maximum. Tabular and text
        // take the display score as max text; score and percent take the total as possible;
        // complete sets neither.
        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(grade.getGradeFormatType());
        Double possible = null;

        String maxScore = "";
        Grade.GradeType gradeType = null;

        // An unknown format value leaves gradeType and possible null and maxScore empty. Grade
        // info is then attached only if a scale supplies a non-empty display score.
        if (gradeFormatType != null)
        {
            switch (gradeFormatType)
            {
                case TABULAR:
                    maxScore = grade.getDisplayScore();
                    gradeType = Grade.GradeType.LETTER;
                    break;

                case SCORE:
                    possible = grade.getTotalGrade();
                    gradeType = Grade.GradeType.POINTS;
                    break;

                case PERCENT:
                    gradeType = Grade.GradeType.PERCENTAGE;
                    possible = grade.getTotalGrade();
                    break;

                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    maxScore = grade.getDisplayScore();
                    break;

                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
            }
        }
        // The presence of any grade scale overrides the max text with the display score, whatever
        // the format type.
        if (gradeScaleBean != null)
        {
            maxScore = grade.getDisplayScore();
        }

        Grade gradeInfo = new Grade(gradeType, grade.getGrade(), possible, grade.getDisplayColor(), grade.getDisplayScore());
        gradeInfo.setMaxScoreText(maxScore);

        // Grade info is attached only when there is something to show. For example, SCORE with a
        // total of 10.0 is attached; COMPLETE is always attached; TABULAR with an empty display
        // score and no scale is not. A total equal to Double.MAX_VALUE counts as no total.
        if ((possible != null && possible != Double.MAX_VALUE) || !StringUtil.isEmpty(maxScore)
                || (gradeType == Grade.GradeType.COMPLETION))
        {
            gradeBean.setGradeInfo(gradeInfo);
        }

        // The comment is set even when grade info was not, and may be null from parseGradeComment.
        gradeBean.setComment(parseGradeComment(grade));

        return gradeBean;
    }
}
