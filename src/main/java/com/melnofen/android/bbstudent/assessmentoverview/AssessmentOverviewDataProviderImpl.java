/*
 * Builds the assessment overview screen's data from the institution assessment service and posts
 * grades through the grading service. fetchAssessmentOverview reads one response and derives from
 * it the posting strategy, grade counts, grade rules, converted student grades, four
 * status-grouped submission lists, the content id and an overall status. buildSubmissionGroup and
 * convertFailedIds are helpers for the fetch and post paths. postSubmissionsGrade sends pending
 * items through up to two posting calls and sorts each item into a success or failure list from
 * the ids each call reports as failed.
 */
package com.melnofen.android.bbstudent.assessmentoverview;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentoverview.AssessmentOverviewDataProvider;
import com.melnofen.android.assessmentoverview.data.AssessmentGrade;
import com.melnofen.android.assessmentoverview.data.AssessmentOverview;
import com.melnofen.android.assessmentoverview.data.AssessmentStatus;
import com.melnofen.android.assessmentoverview.data.GradePostingResult;
import com.melnofen.android.assessmentoverview.data.PostGradeStrategy;
import com.melnofen.android.assessmentoverview.data.SubmissionGroup;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.inst.consts.InstConstants;
import com.melnofen.mobile.inst.model.grade.InstAssessmentOverviewResponse;
import com.melnofen.mobile.inst.model.grade.InstPostSubmissionGradeResponse;
import com.melnofen.mobile.inst.model.grade.InstPostUserGradeResponse;
import com.melnofen.mobile.inst.service.BBInstAssessmentService;
import com.melnofen.mobile.inst.service.BBInstGradingService;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;

import fj.Equal;
import fj.Ord;

import java.util.ArrayList;
import java.util.List;

import unnamed.FjFunction2;
import unnamed.SwitchFunction;

public class AssessmentOverviewDataProviderImpl extends AssessmentOverviewDataProvider {
    /**
     * Both services are looked up once from the ServiceManager singleton when the provider is
     * created and are shared by every method.
     */
    public final BBInstAssessmentService assessmentService = ServiceManager.getInstance().get(BBInstAssessmentService.class);
    public final BBInstGradingService gradingService = ServiceManager.getInstance().get(BBInstGradingService.class);

    @Override
    public AssessmentOverview fetchAssessmentOverview(String courseId, String assessmentChapterId, boolean forceRefresh, boolean useCache) throws CommonException {
        InstAssessmentOverviewResponse response;
        // With the cache, the stored overview is read and forceRefresh is ignored; otherwise the
        // overview is refreshed, passing forceRefresh on.
        if (useCache) {
            response = assessmentService.getAssessmentOverview(courseId, assessmentChapterId);
        } else {
            response = assessmentService.refreshAssessmentOverview(courseId, forceRefresh, assessmentChapterId, true, false);
        }

        // The response is checked before any of its data is read.
        CommonExceptionUtil.checkException(response);

        AssessmentOverview assessmentOverview = new AssessmentOverview();
        CourseWorkBean courseWorkBean = response.getCourseworkBean();
        // Strategy defaults to per-user posting; only a coursework value that maps to
        // BASE_ON_SUBMISSION switches it, and every other mapped value keeps the default.
        PostGradeStrategy postGradeStrategy = PostGradeStrategy.BASE_ON_USER;
        if (courseWorkBean != null) {
            InstConstants.InstPostGradeStrategy instPostGradeStrategy = InstConstants.InstPostGradeStrategy.getTypeFromValue(courseWorkBean.getPostGradeStrategy());
            switch (instPostGradeStrategy) {
                case BASE_ON_SUBMISSION:
                    postGradeStrategy = PostGradeStrategy.BASE_ON_SUBMISSION;
                    break;
                // In default we just use BASE_ON_USER
            }
        }
        assessmentOverview.setPostStrategy(postGradeStrategy);
        AssessmentGrade assessmentGrade = new AssessmentGrade();

        // Set summary data
        CourseWorkBean courseWork = response.getCourseworkBean();
        // These three counts are per student and come straight from the response, while the
        // submission counts below are derived from the list sizes.
        assessmentGrade.setTotalCount(response.GetTotalStudentCount());
        assessmentGrade.setGradedCount(response.GetStudentHasGradeCount());
        assessmentGrade.setSubmittedCount(response.GetStudentHasSubmissionCount());
        int unPostedSubmissionSize = CollectionUtil.size(response.getUnpostedSubmissionsBeans());
        int postedSubmissionSize = CollectionUtil.size(response.getPostedSubmissionsBeans());
        int needGradingSubmissionSize = CollectionUtil.size(response.getUngradedSubmissionsBeans());
        // Graded means unposted plus posted; e.g. 3 unposted, 2 posted and 4 ungraded give
        // gradedCount 5 and totalSubmissionCount 9, and not-yet-submitted students are not
        // counted.
        int gradedCount = unPostedSubmissionSize + postedSubmissionSize;
        int totalSubmissionCount = gradedCount + needGradingSubmissionSize;

        assessmentGrade.setGradedSubmissionCount(gradedCount);
        assessmentGrade.setTotalSubmissionCount(totalSubmissionCount);

        // Without coursework, the due date, average grade and grade rules are never set on the
        // summary.
        if (courseWork != null) {
            assessmentGrade.setDueTimestamp(courseWork.getDueDate());
            Grade averageGrade = CourseSDKUtil.convertGradeBean(courseWork.getAverageGrade());
            assessmentGrade.setAverageGrade(averageGrade);

            // Set grade rules: filter, convert, remove duplicates and sort the grade scales
            ArrayList<GradeScaleBean> gradeScaleBeans = courseWork.getGradeScales();
            if (CollectionUtil.isNotEmpty(gradeScaleBeans)) {
                assessmentGrade.setGradeRules(
                        fj.data.List.fromIterator(gradeScaleBeans.iterator())
                        .filter(new FjFunction2(26))
                        .map(new FjFunction2(25))
                        .nub(Equal.equal(new FjFunction2(27)))
                        .sort(Ord.ord(new FjFunction2(28)))
                        .toJavaList());
            }
        }


        // Converts each SDK student grade into a foundation Grade in list order, carrying over the
        // override flag and raw score; null entries are skipped, so the result can be shorter than
        // the source list.
        ArrayList<Grade> grades = new ArrayList<>();
        for (int i = 0; i < response.getStudentGrades().size(); i++) {
            com.melnofen.mobile.shared.model.grade.Grade sdkGrade = response.getStudentGrades().get(i);
            if(sdkGrade != null) {
                Grade bbfoundationGrade = new Grade(
                        CourseSDKUtil.convertSDKGradeType(sdkGrade.GetGradeFormatType()),
                        CourseSDKUtil.convertDouble(sdkGrade.GetGrade()),
                        CourseSDKUtil.convertDouble(sdkGrade.GetTotalGrade()),
                        sdkGrade.GetDisplayColor(),
                        sdkGrade.GetDisplayScore());
                bbfoundationGrade.setOverride(sdkGrade.GetIsOverride());
                bbfoundationGrade.setRawScore(sdkGrade.GetRawGrade());
                grades.add(bbfoundationGrade);
            }
        }

        assessmentGrade.setGradeList(grades);
        assessmentOverview.setAssessmentGrade(assessmentGrade);

        // Set Submissions list
        ArrayList<SubmissionGroup> submissionGroups = new ArrayList<>();
        CourseWorkBean courseWorkBean1 = response.getCourseworkBean();
        // Stays null when there is no coursework, and that null is handed to every submission
        // group.
        Long dueDate = null;
        if (courseWorkBean1 != null) {
            dueDate = CourseSDKUtil.convertLong(courseWorkBean1.getDueDate());
        }

        // All four groups are always added in this fixed order (needs grading, graded, posted, not
        // yet submitted), even when a list is empty.
        submissionGroups.add(buildSubmissionGroup(response.getUngradedSubmissionsBeans(), dueDate, GradeStatus.NEEDS_GRADING));
        submissionGroups.add(buildSubmissionGroup(response.getUnpostedSubmissionsBeans(), dueDate, GradeStatus.GRADED));
        submissionGroups.add(buildSubmissionGroup(response.getPostedSubmissionsBeans(), dueDate, GradeStatus.POSTED));
        submissionGroups.add(buildSubmissionGroup(response.getStudentsNotSubmitYetBeans(), dueDate, GradeStatus.NOT_YET_SUBMITTED));
        assessmentOverview.setSubmissionGroups(submissionGroups);

        // Set ContentId
        CourseOutlineObjectBean outlineObjectBean = response.getCourseworkBean();
        // An empty string rather than null stands in for the content id when the coursework is
        // missing.
        assessmentOverview.setContentId(outlineObjectBean == null ? "" : outlineObjectBean.getId());
        // The same coursework bean is read here through its gradable outline type to get the grade
        // section value.
        GradableCourseOutlineObjectBean gradableCourseOutlineObjectBean = response.getCourseworkBean();
        InstConstants.OutlineGradeSectionType gradeSectionType = gradableCourseOutlineObjectBean == null ? null
                : InstConstants.OutlineGradeSectionType.getTypeFromValue(gradableCourseOutlineObjectBean.getGradeSectionType());
        AssessmentStatus assessmentStatus;
        // Only the to-grade-and-to-post and posted sections give a specific status; a missing
        // coursework or any other section falls back to NO_SUBMISSION.
        if (gradeSectionType == null) {
            assessmentStatus = AssessmentStatus.NO_SUBMISSION;
        } else {
            switch (gradeSectionType) {
                case TO_GRADE_AND_TO_POST:
                    assessmentStatus = AssessmentStatus.UN_POSTED_ALL;
                    break;
                case POSTED:
                    assessmentStatus = AssessmentStatus.POSTED_ALL;
                    break;
                default:
                    assessmentStatus = AssessmentStatus.NO_SUBMISSION;
                    break;
            }
        }
        assessmentOverview.setAssessmentStatus(assessmentStatus);
        return assessmentOverview;
    }

    /**
     * Creates a group tagged with the given status; the status and due date are handed to the
     * mapping function that builds each item, and an empty or missing bean list leaves the group's
     * items unset.
     */
    public final SubmissionGroup buildSubmissionGroup(ArrayList submissionBeans, Long dueDate, GradeStatus status) {
        SubmissionGroup submissionGroup = new SubmissionGroup(status);
        if (CollectionUtil.isNotEmpty(submissionBeans)) {
            // Convert the non-null submission beans into submission items
            submissionGroup.setItems(fj.data.List.fromIterator(submissionBeans.iterator())
                    .filter(new FjFunction2(24))
                    .map(new SwitchFunction(this, status, dueDate))
                    .toJavaList());
        }

        return submissionGroup;
    }

    @Override
    public GradePostingResult postSubmissionsGrade(String courseId, String assessmentChapterId, List<SubmissionItem> pendingPostGrades, boolean isAsync) throws CommonException {
        GradePostingResult result = new GradePostingResult();
        result.setSuccessItems(new ArrayList<>());
        result.setFailedItems(new ArrayList<>());
        if (CollectionUtil.isNotEmpty(pendingPostGrades)) {
            ArrayList<String> gradeIds = new ArrayList<>(pendingPostGrades.size());
            for (SubmissionItem pendingPostGrade : pendingPostGrades) {
                // Items without a submission id can only be posted by grade id, so they are
                // collected for the per-user posting call.
                if (StringUtil.isEmpty(pendingPostGrade.getSubmissionId())) {
                    gradeIds.add(pendingPostGrade.getGradeId());
                }
            }
            ArrayList<String> submissionIds = new ArrayList<>(pendingPostGrades.size());
            for (SubmissionItem pendingPostGrade : pendingPostGrades) {
                // Every item whose grade id was not collected above is posted by submission id; an
                // item that has a submission id but shares a grade id with a collected item is
                // handled on the grade-id path instead.
                if (!gradeIds.contains(pendingPostGrade.getGradeId())) {
                    submissionIds.add(pendingPostGrade.getSubmissionId());
                }
            }
            List<String> failedGradeIds = null;
            List<String> failedSubmissionIds = null;
            boolean gradeHasContent = CollectionUtil.isNotEmpty(gradeIds);
            if (gradeHasContent) {
                // Each posting call is made only when its id list is non-empty, so a batch holding
                // only one kind of item makes a single request.
                InstPostUserGradeResponse postUserGradeResponse = gradingService.postUserGrade(courseId, isAsync, assessmentChapterId, gradeIds);
                CommonExceptionUtil.checkException(postUserGradeResponse, false);
                // Stays null when the call reports no failures, which the classification loop
                // below treats as every id succeeding.
                failedGradeIds = convertFailedIds(postUserGradeResponse.getFailedGradeIds());
            }

            boolean submissionHasContent = CollectionUtil.isNotEmpty(submissionIds);
            if (submissionHasContent) {
                InstPostSubmissionGradeResponse postSubmissionGradeResponse = gradingService.postSubmissionsGrade(courseId, isAsync, assessmentChapterId, submissionIds);
                CommonExceptionUtil.checkException(postSubmissionGradeResponse, false);
                failedSubmissionIds = convertFailedIds(postSubmissionGradeResponse.getFailedSubmissionIds());
            }

            // Each item is classified by the path it was sent on and is failed only when its id
            // appears in that call's failed list; e.g. grade ids [g1, g2] with failed [g1] put the
            // g1 item in failed and the g2 item in success.
            for (SubmissionItem pendingPostGrade : pendingPostGrades) {
                if (gradeHasContent && gradeIds.contains(pendingPostGrade.getGradeId())) {
                    if (CollectionUtil.isNotEmpty(failedGradeIds) && failedGradeIds.contains(pendingPostGrade.getGradeId())) {
                        result.getFailedItems().add(pendingPostGrade);
                    } else {
                        result.getSuccessItems().add(pendingPostGrade);
                    }
                } else if (submissionHasContent && submissionIds.contains(pendingPostGrade.getSubmissionId())) {
                    if (CollectionUtil.isNotEmpty(failedSubmissionIds) && failedSubmissionIds.contains(pendingPostGrade.getSubmissionId())) {
                        result.getFailedItems().add(pendingPostGrade);
                    } else {
                        result.getSuccessItems().add(pendingPostGrade);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void reloadGradeSummary(String courseId, String assessmentChapterId, boolean isAsync) throws CommonException {
        // Refreshes the grade summary on the assessment service and only checks the response;
        // nothing is returned to the caller.
        CommonExceptionUtil.checkException(assessmentService.refreshGradeSummary(courseId, isAsync, assessmentChapterId, true, false));
    }

    // Collects the non-null ids of the failed entries, or null when there are none
    public static List<String> convertFailedIds(ArrayList failedIds) {
        // Returning null instead of an empty list is fine for postSubmissionsGrade, which tests
        // for non-empty before checking membership.
        if (CollectionUtil.isEmpty(failedIds)) {
            return null;
        }
        return fj.data.List.fromIterator(failedIds.iterator())
                .filter(new FjFunction2(23))
                .map(new FjFunction2(22))
                .filter(new FjFunction2(21))
                .toJavaList();
    }
}
