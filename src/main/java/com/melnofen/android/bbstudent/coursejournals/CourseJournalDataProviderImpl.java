/*
 * Implements journal operations for course and organization journals on top of shared SDK services
 * that are looked up once through ServiceManager. Writes follow one pattern: build an entry or
 * comment bean from the current user's profile, call the journal service, then turn a failed
 * response into a CommonException. Adding, editing or deleting a comment also marks the journal
 * learning module as opened, but only when the service reports success. Reads choose between a
 * cached service call and a refresh call based on the caller's isCache or firstPage flags, then
 * convert the response into UI models through CourseJournalSDKUtil.
 */
package com.melnofen.android.bbstudent.coursejournals;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursejournals.util.CourseJournalSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.journal.JournalCommentResponse;
import com.melnofen.mobile.shared.model.journal.JournalEntryResponse;
import com.melnofen.mobile.shared.model.journal.JournalParticipantsResponse;
import com.melnofen.mobile.shared.model.journal.bean.JournalCommentBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalEntryBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedJournalService;
import com.melnofen.mobile.student.service.BBCourseWorkService;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseJournalDataProviderImpl extends CourseJournalDataProvider {
    /**
     * The services are resolved in the constructor, so ServiceManager must already hold these
     * service types when this provider is created.
     */
    public final BBSharedCourseOutlineService courseOutlineService;
    public final BBSharedJournalService journalService;
    public final BBSharedCredentialService credentialService;
    public final BBSharedCourseWorkService courseWorkService;

    public CourseJournalDataProviderImpl() {
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
        journalService = ServiceManager.getInstance().get(BBSharedJournalService.class);
        credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        BBCourseWorkService legacyCourseWorkService = ServiceManager.getInstance().get(BBCourseWorkService.class);
        courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
    }


    /**
     * The content is converted to HTML before it is sent, and the bean is built with the flag set
     * to true, while editEntry passes false. A null response raises a GENERAL error; any other
     * response goes through checkException with false.
     */
    @Override
    public void addEntry(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String outlineObjectId = params.getJournalId();
        String subject = HtmlUtil.toHtml(params.getContent());
        boolean isOrg = params.isOrganization();

        BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
        ProfileBean profileBean = profileService.getMyProfile().getProfile();
        // The profile's id is overwritten with its user id before the profile is converted into
        // the entry bean.
        profileBean.setId(profileBean.getUserId());
        JournalEntryBean entryBean = CourseJournalSDKUtil.convertToJournalEntryBean(subject, true, profileBean);

        SharedBaseResponse response = journalService.postJournalEntry(courseId, outlineObjectId, isOrg, entryBean);
        if (response == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        CommonExceptionUtil.checkException(response, false);
    }

    @Override
    public void deleteContent(String s, String s1, boolean b, boolean b1) throws CommonException {

    }

    /**
     * The pattern matches addEntry: a null response becomes a GENERAL error, and otherwise
     * checkException with false decides success.
     */
    @Override
    public void deleteJournalEntry(String courseId, String outlineObjectId, String postId, boolean isOrg) throws CommonException {
        SharedBaseResponse response = journalService.deleteJournalEntry(courseId, outlineObjectId, postId, isOrg);
        if (response == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        CommonExceptionUtil.checkException(response, false);
    }


    /**
     * The opened state of the journal learning module identified by contentId is updated only when
     * the error code is OK. The exception check runs afterwards, so a failed delete still raises
     * an error but never updates the opened state.
     */
    @Override
    public void deleteSubEntryComment(String courseId, String outlineObjectId, String postId, String commentId, boolean isOrg, String contentId) throws CommonException {
        SharedBaseResponse response = journalService.deleteJournalComment(courseId, outlineObjectId, postId, commentId, isOrg);
        int errorCode = response.GetErrorCode();
        if (ResponseUtil.isOk(errorCode)) {
            int learningModuleType = SharedConst.CourseOutlineType.JOURNAL.value();
            this.courseOutlineService.updateLearningModuleOpenedState(courseId, contentId, learningModuleType, isOrg);
        }

        CommonExceptionUtil.checkException(response);
    }


    /**
     * Unlike addEntry, the content is passed to the bean as given, without HtmlUtil.toHtml, and
     * with the flag false. Only postId, in addition to course and journal ids, identifies the
     * entry being edited.
     */
    @Override
    public void editEntry(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String outlineObjectId = params.getJournalId();
        String postId = params.getPostId();
        String body = params.getContent();
        boolean isOrg = params.isOrganization();

        BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
        ProfileBean profileBean = profileService.getMyProfile().getProfile();
        profileBean.setId(profileBean.getUserId());
        JournalEntryBean entryBean = CourseJournalSDKUtil.convertToJournalEntryBean(body, false, profileBean);

        SharedBaseResponse response = journalService.editJournalEntry(courseId, outlineObjectId, postId, isOrg, entryBean);
        if (response == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        CommonExceptionUtil.checkException(response, false);
    }

    /**
     * The course work id from the params serves as the content id whose learning module opened
     * state is refreshed after a successful edit.
     */
    @Override
    public void editSubEntryComment(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String outlineObjectId = params.getJournalId();
        String postId = params.getPostId();
        String contentId = params.getCourseWorkId();
        String commentId = params.getCommentId();
        String body = params.getContent();
        boolean isOrg = params.isOrganization();

        BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
        ProfileBean profileBean = profileService.getMyProfile().getProfile();
        profileBean.setId(profileBean.getUserId());

        JournalCommentBean editCommentBean = CourseJournalSDKUtil.convertToJournalEntryCommentBean(body, false, profileBean);

        SharedBaseResponse response = journalService.editJournalComment(courseId, outlineObjectId, postId, commentId, isOrg, editCommentBean);
        int errorCode = response.GetErrorCode();
        // The opened-state update happens before checkException, so it runs only on success and
        // never on a response that will throw.
        if (ResponseUtil.isOk(errorCode)) {
            int learningModuleType = SharedConst.CourseOutlineType.JOURNAL.value();
            this.courseOutlineService.updateLearningModuleOpenedState(courseId, contentId, learningModuleType, isOrg);
        }

        CommonExceptionUtil.checkException(response, false);
    }

    /**
     * Entries are filtered by the current user's user id from the profile service. The cached call
     * ignores limit and offset, and only the refresh call pages with them. The isCache flag is
     * also passed on to the detail conversion.
     */
    @Override
    public JournalDetailModel fetchJournalEntriesList(String courseId, String outlineObjectId, String contentId, boolean isOrg, boolean isCache, int limit, int offset) throws CommonException {
        ProfileBean profileBean = ServiceManager.getInstance().get(BBProfileService.class).getMyProfile().getProfile();
        JournalEntryResponse response;
        if (isCache) {
            response = journalService.getJournalEntries(courseId, outlineObjectId, profileBean.getUserId(), isOrg);
        } else {
            response = journalService.refreshJournalEntries(courseId, outlineObjectId, profileBean.getUserId(), limit, offset, isOrg);
        }

        CommonExceptionUtil.checkException(response);
        return CourseJournalSDKUtil.getJournalEntriesDetails(response, isCache);
    }

    /**
     * A first page always refreshes, with an extra true argument, regardless of isCache. Later
     * pages read the cached outline object when isCache is set and otherwise refresh without that
     * extra argument. includeLocalData only affects the conversion step.
     */
    @Override
    public JournalDetailModel fetchJournalList(String courseId, String contentId, boolean isOrg, boolean isCache, boolean includeLocalData, boolean firstPage) throws CommonException {
        int outlineType = SharedConst.CourseOutlineType.JOURNAL.value();

        CourseOutlineObjectResponse response;
        if (firstPage) {
            response = courseOutlineService.refreshOutlineObjectById(courseId, isOrg, contentId, outlineType, true, true);
        } else {
            if (isCache) {
                response = courseOutlineService.getOutlineObjectById(courseId, contentId, outlineType);
            } else {
                response = courseOutlineService.refreshOutlineObjectById(courseId, isOrg, contentId, outlineType, true);
            }
        }

        CommonExceptionUtil.checkException(response);
        return CourseJournalSDKUtil.getJournalDetails(response, includeLocalData);
    }


    /**
     * The caller's limit and offset are accepted here but not used.
     */
    @Override
    public JournalDetailModel fetchJournalSubEntriesList(String courseId, String outlineObjectId, String postId, boolean isOrg, boolean isCache, int limit, int offset) throws CommonException {
        JournalCommentResponse response;
        if (isCache) {
            response = journalService.getJournalEntryComments(courseId, outlineObjectId, postId, isOrg);
        } else {
            // The refresh passes 0 for both limit and offset, whatever the caller supplied.
            response = journalService.refreshJournalEntryComments(courseId, outlineObjectId, postId, 0, 0, isOrg);
        }

        CommonExceptionUtil.checkException(response);

        return CourseJournalSDKUtil.getJournalSubEntriesDetails(response);
    }


    @Override
    public JournalParticipantListModel fetchLocalParticipantsList(String courseId, String contentId, int journalType, boolean isOrg) throws CommonException {
        return null;
    }

    /**
     * Participants and paging come from the same response. The cached call ignores limit and
     * offset, while the refresh pages with them. checkException runs before either conversion, so
     * a failed response never reaches the model.
     */
    @Override
    public JournalParticipantListModel fetchParticipantsList(String courseId, String contentId, int journalType, int limit, int offset, boolean isOrg, boolean isCache) throws CommonException {
        JournalParticipantListModel resModel = new JournalParticipantListModel();

        JournalParticipantsResponse response;
        if (isCache) {
            response = journalService.getParticipantsList(courseId, contentId, journalType, isOrg);
        } else {
            response = journalService.refreshParticipantsList(courseId, contentId, journalType, limit, offset, isOrg);
        }

        CommonExceptionUtil.checkException(response);
        // convert data
        resModel.setParticipantModelList(CourseJournalSDKUtil.convertParticipants(response));
        resModel.setPagingModel(CourseJournalSDKUtil.convertPagingModel(response.GetPaging()));

        return resModel;
    }

    @Override
    public ArrayList<JournalParticipantsDataModel> fetchSearchParticipantsList(String courseId, String contentId, int journalType, boolean isOrg, String searchText) throws CommonException {
        return null;
    }


    /**
     * The comment is converted to HTML like in addEntry and built with the flag true. On success
     * the content identified by the course work id is marked as opened in the journal learning
     * module.
     */
    @Override
    public void addSubEntryComment(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String outlineObjectId = params.getJournalId();
        String postId = params.getPostId();
        String contentId = params.getCourseWorkId();
        String comment = HtmlUtil.toHtml(params.getContent());
        boolean isOrg = params.isOrganization();

        BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
        ProfileBean profileBean = profileService.getMyProfile().getProfile();
        profileBean.setId(profileBean.getUserId());

        JournalCommentBean addCommentBean = CourseJournalSDKUtil.convertToJournalEntryCommentBean(comment, true, profileBean);

        SharedBaseResponse response = journalService.postJournalComment(courseId, outlineObjectId, postId, isOrg, addCommentBean);
        int errorCode = response.GetErrorCode();
        if (ResponseUtil.isOk(errorCode)) {
            int learningModuleType = SharedConst.CourseOutlineType.JOURNAL.value();
            this.courseOutlineService.updateLearningModuleOpenedState(courseId, contentId, learningModuleType, isOrg);
        }

        CommonExceptionUtil.checkException(response, false);
    }

    /**
     * The contentId value is stored under the outline-object-id expansion key, and the type
     * argument is passed to the service as the expansion type. The outlineObjectId parameter is
     * not read.
     */
    @Override
    public void onExpandCallback(String courseId, String contentId, String outlineObjectId, boolean isOrg, int type) throws CommonException {
        HashMap<String, String> props = new HashMap<>();
        props.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__OUTLINE_OBJECT_ID.value(), contentId);
        this.courseOutlineService.setContentExpandedStatus(courseId, type, props, isOrg);
    }

    /**
     * The credential service is looked up again through ServiceManager here, while getMyUserId
     * uses the field resolved in the constructor.
     */
    @Override
    public String getXSRFToken() {
        return ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials().getXsrfToken();
    }

    @Override
    public String getMyUserId() {
        return credentialService.getMyCredentials().getUserId();
    }


    /**
     * The journal-level RetryContentType is mapped to the SDK retry type before calling the course
     * work service, and the returned result is checked directly.
     */
    @Override
    public void retryJournalEntry(String courseId, boolean isOrg, RetryContentType entryType) throws CommonException {
        CommonExceptionUtil.checkException(courseWorkService.doRetryForCourseContent(
                courseId, isOrg,
                CourseJournalSDKUtil.getRetryType(entryType)
        ));
    }
}
