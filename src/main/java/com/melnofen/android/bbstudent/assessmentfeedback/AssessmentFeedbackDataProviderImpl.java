/*
 * Reads and saves the feedback text on one submission through the submission and grading services
 * looked up in the constructor. Fetching loads the grading submission and takes the first comment
 * on its grade. It also marks the result read-only once the submission's grade status is graded.
 * Saving turns the text into HTML and posts it as a draft grade, and raises CommonException when
 * the service reports an error.
 */
package com.melnofen.android.bbstudent.assessmentfeedback;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackDataProvider;
import com.melnofen.android.assessmentfeedback.data.SubmissionFeedback;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.inst.model.grade.InstDraftSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstSubmissionDetailResponse;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.inst.service.BBInstSubmissionService;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.bean.SharedGradeBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import java.util.ArrayList;

public class AssessmentFeedbackDataProviderImpl extends AssessmentFeedbackDataProvider
{
    public BBInstSubmissionService submissionService;
    public BBInstGradingService gradingService;

    public AssessmentFeedbackDataProviderImpl()
    {
        super();

        // Both lookups share one try block, so a failure is only logged. Whichever field had not
        // yet been assigned when the exception was thrown stays null.
        try
        {
            submissionService = ServiceManager.getInstance().get(BBInstSubmissionService.class);

            gradingService = ServiceManager.getInstance().get(BBInstGradingService.class);
        }
        catch (Exception e)
        {
            Logr.debug("AssessmentFeedbackDataProviderImpl", e);
        }
    }

    @Override
    public SubmissionFeedback fetchSubmissionFeedback(String courseId, String orgId, String submissionId, boolean isCourseCategoryView, String parentViewId, boolean ifRedirectToGrade)
    {
        SubmissionFeedback submissionFeedback = new SubmissionFeedback();

        InstSubmissionDetailResponse response = submissionService.getGradingSubmission(courseId, orgId, submissionId);

        // When the response code converts to a CommonError, all parsing is skipped. The empty
        // SubmissionFeedback created above is returned without throwing, with no comment set.
        CommonError commonError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response));
        if(commonError == null)
        {
            SubmissionBean submissionBean = response.getCurrentSubmissionBean();

            if(submissionBean != null)
            {
                SharedGradeBean grade = submissionBean.getGrade();
                // Graded is decided from the grade status alone, whether or not a grade bean is
                // present. It drives both the text form of the comment and the read-only flag.
                boolean isGraded = SharedConst.SubmissionGradeStatus.getTypeFromValue(submissionBean.getGradeStatus()) == SharedConst.SubmissionGradeStatus.GRADED;
                if (grade != null) {
                    ArrayList<CommentBean> commentBeans = grade.getComments();
                    // Only the first comment is used and later entries are ignored. An empty list
                    // leaves the comment unset.
                    if (commentBeans.size() > 0) {
                        CommentBean comment = commentBeans.get(0);
                        if (comment != null) {
                            // For a graded submission the stored comment is passed through
                            // unchanged. Otherwise HtmlUtil reduces it to plain text, the form
                            // that saveSubmissionFeedback turns back into HTML.
                            submissionFeedback.setComment(isGraded ? comment.getComment() : HtmlUtil.getPlainText(comment.getComment()));
                        }
                    }
                }

                submissionFeedback.setIsReadOnly(isGraded);
            }
        }

        return submissionFeedback;
    }

    @Override
    public void saveSubmissionFeedback(String courseId, boolean isCourseCategoryView, String orgId, String submissionId, String grade) throws CommonException {

        // Wrapping the text as HTML is the reverse of the plain-text conversion applied when an
        // ungraded submission is fetched.
        String htmlGrade = HtmlUtil.toHtml(grade);

        // The feedback goes in the first of the three payload slots, with the score and criteria
        // slots null. The grading provider makes this same call with one of the other slots
        // filled.
        InstDraftSubmissionGradeResponse response = gradingService.draftSubmissionGrade(courseId, isCourseCategoryView, orgId, submissionId, htmlGrade, null, null);

        // Unlike fetching, a failure here is surfaced: the error value is logged and rethrown as
        // CommonException for the caller.
        CommonError commonError = CommonExceptionUtil.convert2CommonError(ResponseUtil.toResponseCode(response), false);
        if (commonError != null) {
            Logr.debug("AssessmentFeedbackDataProviderImpl", commonError.getValue());
            throw new CommonException(commonError);
        }
    }


}
