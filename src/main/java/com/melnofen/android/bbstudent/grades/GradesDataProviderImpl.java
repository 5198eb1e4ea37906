/*
 * Fetches grade data from BBGradeService and turns it into the models that the grade screens use.
 * getGrades and getAllGrades each load from the cache or refresh from the service, let
 * CommonExceptionUtil inspect the response, and then convert the course list or timeline into
 * models. fetchGrades posts one request that covers several courses, matches each returned course
 * to its input entry, and builds a per-course list of section titles and rows whose shape depends
 * on whether the role is student or not. The static helpers createGradeSubItem,
 * convertContentAttributeFromGrade, populateContentAttribute and getGradableType turn each
 * GradeColumn into a row, its content attribute and its gradable type.
 */
package com.melnofen.android.bbstudent.grades;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.appkit.util.ResourceUtil;
import com.melnofen.android.bbgrades.data.GradeInputData;
import com.melnofen.android.bbgrades.data.GradeSubItem;
import com.melnofen.android.bbgrades.data.GradeViewType;
import com.melnofen.android.bbgrades.student.GradesDataProvider;
import com.melnofen.android.bbgrades.student.data.CourseBeanModel;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.android.bbgrades.student.data.GradesResponseModel;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.grades.util.GradesSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkBeanUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.CourseGradeRequest;
import com.melnofen.mobile.shared.model.grade.Courses;
import com.melnofen.mobile.shared.model.grade.GradeColumn;
import com.melnofen.mobile.shared.model.grade.Grades;
import com.melnofen.mobile.shared.model.grade.GradesResponse;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.student.model.grade.GradeResponse;
import com.melnofen.mobile.student.service.BBGradeService;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapUtil;

public class GradesDataProviderImpl extends GradesDataProvider {
    /**
     * One service instance per provider, shared by getGrades, getAllGrades and fetchGrades.
     */
    public final BBGradeService gradeService = new BBGradeService();

    @Override
    public boolean isUltraEnabledInstance() {
        return BbFeatureListManager.isUltraEnabledInstance();
    }

    @Override
    public void setIsInstructorRole(boolean isInstructorRole) {
        SdkUtil.configureUnifiedUserRole();
    }

    @Override
    public void setRoleMembership(RoleMembershipType roleMembershipType) {
        SdkUtil.configureUserRole(roleMembershipType);
    }

    /**
     * Builds one GradeModel per non-null course in the service response and keeps the service's
     * order. A null response becomes an unsuccessful Response with no data instead of an
     * exception.
     */
    @Override
    public Response<List<GradeModel>> getGrades(boolean isIncludeCourseComments) throws CommonException {
        // With course comments requested, the plain getter is used; otherwise the list is
        // refreshed through refreshGradedCoursesList(true).
        GradeResponse response;
        if (isIncludeCourseComments) {
            response = gradeService.getGradedCoursesList();
        } else {
            response = gradeService.refreshGradedCoursesList(true);
        }

        // A null response returns early, so nothing after this point needs to guard against it.
        if (response == null) {
            return new Response<>(false, null);
        }

        // The response is inspected for an error before any course data is read, so an error
        // response is not turned into models.
        CommonExceptionUtil.checkException(response);

        List<CourseBean> courseBeans = response.getCourseBeans();
        ArrayList<GradeModel> gradeModels = new ArrayList<>();
        // A null or empty course list falls through and reaches the wrapper with an empty model
        // list.
        if (CollectionUtil.isNotEmpty(courseBeans)) {
            for (CourseBean courseBean : courseBeans) {
                // Null entries are skipped and add no placeholder, so the model list can be
                // shorter than the service list.
                if (courseBean == null) {
                    continue;
                }

                GradeBean gradeBean = courseBean.getGrade();
                GradeModel gradeModel = new GradeModel();
                gradeModel.setCourseId(courseBean.getId());
                gradeModel.setCourseName(courseBean.getName());
                // The comment is parsed even when the grade bean is null, because the organization
                // flag alone is passed along with it.
                gradeModel.setComment(SdkBeanUtil.parseGradeComment(gradeBean, courseBean.isOrganization()));
                gradeModel.setCourseValid(courseBean.isAvailable());
                gradeModel.setOrganization(courseBean.isOrganization());
                // The grade is set only when a grade bean exists, so a course without one yields a
                // model whose grade was never assigned.
                if (gradeBean != null) {
                    gradeModel.setGrade(SdkBeanUtil.convertGradeBean(gradeBean, courseBean.isOrganization()));
                }
                gradeModels.add(gradeModel);
            }
        }

        // The wrapper gets the original response and the same comments flag, so it can build the
        // final Response from both.
        return CourseSDKUtil.getWrapperResponse(response, gradeModels, isIncludeCourseComments);
    }

    /**
     * Returns the converted course timelines. It returns null, not an empty list, when the service
     * gives no response, so callers must check for null.
     */
    @Override
    public List<GradesResponseModel> getAllGrades(boolean isFromCache) throws CommonException {
        GradesResponse response;
        // isFromCache picks the cached timeline; false forces a refresh from the service.
        response = isFromCache ?
                gradeService.getGradeCourseTimelineWebSDK() : gradeService.refreshGradeCourseTimelineWebSDK();
        if (response == null) {
            return null;
        }

        CommonExceptionUtil.checkException(response);
        return GradesSDKUtil.getGradesResponseList(response.getCourseTimelines());
    }

    /**
     * Posts one grade request for every input course and returns one CourseBeanModel for each
     * returned course that matches an input course id. Returned courses with no matching input are
     * dropped, and a null response yields an empty list.
     */
    @Override
    public List<CourseBeanModel> fetchGrades(List<GradeInputData> gradeInputDataList) throws CommonException {
        // Each input entry becomes one Courses request element carrying the course id, the role
        // string and the organization flag, in input order.
        ArrayList<Courses> courses = new ArrayList<>();
        for (GradeInputData inputData : gradeInputDataList) {
            Courses course = new Courses();
            course.SetCourseId(inputData.getCourseId());
            course.SetRole(inputData.getRole());
            course.SetOrganization(inputData.isOrganization());

            courses.add(course);
        }

        CourseGradeRequest request = new CourseGradeRequest();
        request.setCourses(courses);

        // A single call covers all the requested courses. The response is then walked in its own
        // order, not the input order.
        GradesResponse response = gradeService.postCourseGradeList(request);
        ArrayList<CourseBeanModel> courseBeans = new ArrayList<>();

        // When the response is null, no exception check runs and the empty list is returned.
        if (response != null) {
            CommonExceptionUtil.checkException(response);
            if (CollectionUtil.isNotEmpty(response.getGrades())) {
                for (Grades gradesObj : response.getGrades()) {
                    // The returned course id is matched against the inputs without regard to case.
                    // The first input with that id wins when ids repeat.
                    String id = gradesObj.GetCourse().GetId();
                    GradeInputData gradeInputData = null;
                    for (GradeInputData gradeFor : gradeInputDataList) {
                        if (gradeFor.getCourseId().equalsIgnoreCase(id)) {
                            gradeInputData = gradeFor;
                            break;
                        }
                    }

                    if (gradeInputData != null) {
                        // The role string must parse as an integer or parseInt throws. It is
                        // compared with enum ordinals, so a value equal to BB_STUDENT.ordinal()
                        // takes the student branch and every other value takes the instructor
                        // branch.
                        int membershipRole = Integer.parseInt(gradeInputData.getRole());
                        boolean isOrganization = gradeInputData.isOrganization();
                        // The course model is built from the returned course with the
                        // "fromGradeLanding" source tag. The show-more label is copied only when
                        // the course carries a grade.
                        CourseBeanModel courseBean = GradesSDKUtil.getCourseBeans(gradesObj.GetCourse(), "fromGradeLanding");
                        if (gradesObj.GetCourse().GetGrade() != null) {
                            courseBean.setShowMoreLabel(gradesObj.GetCourse().GetGrade().GetShowMore());
                        }

                        ArrayList<GradeSubItem> gradeSubItems = new ArrayList<>();

                        // The student view gets a Recent section and a Due Soon section that share
                        // a budget of three data rows. For example, 5 recent and 4 due give 2
                        // recent and 1 due; 1 recent and 4 due give 1 and 2; no recent and 4 due
                        // give 3 due; 5 recent and no due give 3 recent.
                        if (membershipRole == RoleMembershipType.BB_STUDENT.ordinal()) {
                            if (courseBean.getGradeData() != null) {
                                courseBean.getGradeData().setRoleMembershipType(RoleMembershipType.BB_STUDENT);
                            }

                            // recentCount is declared outside the Recent block so that the Due
                            // Soon loop can subtract the rows already used.
                            int recentCount = 0;
                            if (gradesObj.GetCourse().GetGrade() != null && gradesObj.GetCourse().GetGrade().getLastRecentColumn() != null
                                    && gradesObj.GetCourse().GetGrade().getLastRecentColumn().size() > 0) {
                                // The section title row goes in before its data rows, and it is
                                // added only when the recent list is non-empty, so an empty
                                // section shows no header.
                                GradeSubItem gradeSubItem = new GradeSubItem();
                                gradeSubItem.setViewType(GradeViewType.GRADE_TITLE);
                                gradeSubItem.setTitle(ResourceUtil.getString(R.string.bbkit_recent));
                                gradeSubItem.setMembershipRole(membershipRole);
                                gradeSubItems.add(gradeSubItem);

                                for (GradeColumn gradeColumn : gradesObj.GetCourse().GetGrade().getLastRecentColumn()) {
                                    gradeSubItems.add(createGradeSubItem(gradeColumn, id, isOrganization, membershipRole, "recent"));
                                    recentCount++;
                                    // Show two recent items when due items follow, otherwise up to three
                                    if ((recentCount == 2 && gradesObj.GetCourse().GetGrade() != null && gradesObj.GetCourse().GetGrade().getDueDateColumn() != null
                                            && gradesObj.GetCourse().GetGrade().getDueDateColumn().size() != 0) || recentCount == 3) {
                                        break;
                                    }
                                }

                                // The item that MapUtil.getFromEnd returns for offset 1 has its
                                // bottom line hidden once the section is finished, so this must
                                // run after the loop.
                                MapUtil.getFromEnd(1, gradeSubItems).setShowBottomLine(false);
                            }

                            // Due rows are counted separately and stop when recent plus due
                            // reaches three, so with 2 recent rows only one due row is added.
                            int dueCount = 0;
                            if (gradesObj.GetCourse().GetGrade() != null && gradesObj.GetCourse().GetGrade().getDueDateColumn() != null
                                    && gradesObj.GetCourse().GetGrade().getDueDateColumn().size() > 0) {
                                GradeSubItem gradeSubItem = new GradeSubItem();
                                gradeSubItem.setViewType(GradeViewType.GRADE_TITLE);
                                gradeSubItem.setTitle(ResourceUtil.getString(R.string.bbkit_due_soon));
                                gradeSubItem.setMembershipRole(membershipRole);
                                gradeSubItems.add(gradeSubItem);

                                // Each due row goes through the "dueSoon" tab, which makes
                                // createGradeSubItem fill the due date rather than a submission
                                // date, and is then flagged as a due item.
                                for (GradeColumn gradeColumn : gradesObj.GetCourse().GetGrade().getDueDateColumn()) {
                                    GradeSubItem dueItem = createGradeSubItem(gradeColumn, id, isOrganization, membershipRole, "dueSoon");
                                    dueItem.setDueItem(true);
                                    gradeSubItems.add(dueItem);

                                    dueCount++;
                                    // With no recent rows this cap allows three due rows. Because
                                    // the Recent loop stops at two when due columns exist, the sum
                                    // always reaches three here.
                                    if (recentCount + dueCount == 3) {
                                        break;
                                    }
                                }

                                // This runs after the Due Soon rows, so it affects the last item
                                // of the whole list at that point.
                                MapUtil.getFromEnd(1, gradeSubItems).setShowBottomLine(false);
                            }
                        } else {
                            if (courseBean.getGradeData() != null) {
                                courseBean.getGradeData().setRoleMembershipType(RoleMembershipType.BB_INSTRUCTOR);
                            }
                            // Instructor rows are not capped: every last-submission column is
                            // added under its title row.
                            if (gradesObj.GetCourse().GetGrade() != null && gradesObj.GetCourse().GetGrade().getLastSubmissionColumn() != null
                                    && gradesObj.GetCourse().GetGrade().getLastSubmissionColumn().size() > 0) {
                                GradeSubItem gradeSubItem = new GradeSubItem();

                                gradeSubItem.setViewType(GradeViewType.GRADE_TITLE);
                                gradeSubItem.setTitle(ResourceUtil.getString(R.string.bbkit_latest_submissions));
                                gradeSubItem.setMembershipRole(membershipRole);
                                gradeSubItems.add(gradeSubItem);

                                for (GradeColumn gradeColumn : gradesObj.GetCourse().GetGrade().getLastSubmissionColumn()) {
                                    gradeSubItems.add(createGradeSubItem(gradeColumn, id, isOrganization, membershipRole, "lastSubmission"));
                                }

                                MapUtil.getFromEnd(1, gradeSubItems).setShowBottomLine(false);
                            }
                        }

                        // The list is set even when it is empty, so a course with no columns still
                        // gets a non-null sub-item list.
                        courseBean.setGradeSubItems(gradeSubItems);

                        // Only courses that matched an input are added, in the order the response
                        // returned them.
                        courseBeans.add(courseBean);
                    }
                }
            }
        }

        return courseBeans;
    }

    /**
     * Builds one display row from a grade column. The role and tab decide the view type and which
     * date is filled; the shared fields, counts, content attribute, icon, gradable type and Grade
     * object are set for every role.
     */
    public static GradeSubItem createGradeSubItem(GradeColumn gradeColumn, String courseId, boolean isOrganization, int membershipMode, String tab) {
        GradeSubItem gradeSubItem = new GradeSubItem();

        // Only the student role fills a date. The tab matters only here: "recent"
        // (case-insensitive) gives a submission date, and any other tab gives the due date.
        if (membershipMode == RoleMembershipType.BB_STUDENT.ordinal()) {
            // For recent rows the last attempt date takes priority, and the submission date is
            // used only when the attempt date is empty.
            if (tab.equalsIgnoreCase("recent")) {
                if (!StringUtil.isEmpty(gradeColumn.GetLastAttemptDate())) {
                    gradeSubItem.setSubmissionDate(gradeColumn.GetLastAttemptDate());
                } else {
                    gradeSubItem.setSubmissionDate(gradeColumn.GetSubmissionDate());
                }
            } else {
                gradeSubItem.setDueDate(gradeColumn.GetDueDateStr());
            }

            gradeSubItem.setViewType(GradeViewType.GRADE_DATA);
        } else {
            // Non-student rows get the GRADE_INS_DATA view type and a label formatted from
            // bbkit_item_submitted, and no date is set on them.
            gradeSubItem.setSubmittedColumn(ResourceUtil.getString(R.string.bbkit_item_submitted, 1, 5));
            gradeSubItem.setViewType(GradeViewType.GRADE_INS_DATA);
        }

        gradeSubItem.setCourseId(courseId);
        gradeSubItem.setMembershipRole(membershipMode);
        gradeSubItem.setOrganization(isOrganization);

        gradeSubItem.setColumnId(gradeColumn.GetColumnId());
        gradeSubItem.setColumnName(gradeColumn.GetColumnName());
        gradeSubItem.setPosition(gradeColumn.GetPosition());

        gradeSubItem.setContentId(gradeColumn.GetContentId());
        gradeSubItem.setCourseOutlineId(gradeColumn.GetCourseOutlineId());
        gradeSubItem.setManualGrade(gradeColumn.GetManualGrade());
        gradeSubItem.setManualScore(gradeColumn.GetManualScore());
        gradeSubItem.setPointsPossible(gradeColumn.GetPointsPossible());
        gradeSubItem.setAverageGrade(gradeColumn.GetAverageGrade());
        gradeSubItem.setMultipleAttempts(gradeColumn.GetMultipleAttempts());
        gradeSubItem.setHasAnyPeerReviewsBeenSubmitted(gradeColumn.GetHasAnyPeerReviewsBeenSubmitted());
        gradeSubItem.setOverDue(gradeColumn.GetIsOverDue());
        gradeSubItem.setCourseOutLineType(gradeColumn.GetCourseOutLineType());
        gradeSubItem.setGradeFormatType(gradeColumn.GetGradeFormatType());
        gradeSubItem.setDisplayScore(gradeColumn.GetDisplayScore());
        gradeSubItem.setNumStudentsNeedsGrading(gradeColumn.GetNumStudentsNeedsGrading());
        gradeSubItem.setNumStudentsPosted(gradeColumn.GetNumStudentsPosted());
        gradeSubItem.setNumStudentsGradedNeedsPosting(gradeColumn.GetNumStudentsGradedNeedsPosting());
        gradeSubItem.setNumStudentsEligibleToBeGraded(gradeColumn.GetNumStudentsEligibleToBeGraded());
        gradeSubItem.setNumSubmissionsNeedsGrading(gradeColumn.GetNumSubmissionsNeedsGrading());
        gradeSubItem.setNumSubmissionsTotal(gradeColumn.GetNumSubmissionsTotal());
        gradeSubItem.setNumStudentsSubmitted(gradeColumn.GetNumStudentsSubmitted());
        gradeSubItem.setNumberOfOverriddenGradesToPost(gradeColumn.GetNumberOfOverriddenGradesToPost());
        gradeSubItem.setNumStudentsDueDateAccommodatedAndNoSubmission(gradeColumn.GetNumStudentsDueDateAccommodatedAndNoSubmission());
        gradeSubItem.setNumStudentsSubmissionGradedNeedsPosting(gradeColumn.GetNumStudentsSubmissionGradedNeedsPosting());

        // fill the bbkit resource data

        ContentAttribute contentAttribute = convertContentAttributeFromGrade(gradeColumn);
        // The attribute is built before the icon because both the attribute and the converted
        // content type feed contentIconWithType.
        gradeSubItem.setContentAttribute(contentAttribute);
        gradeSubItem.setGradableType(getGradableType(gradeColumn.GetMobileGradingType()));
        // The outline type is converted to a ContentType here as well as inside
        // convertContentAttributeFromGrade, so the icon and the attribute use the same mapping.
        gradeSubItem.setResourceId(BbKitIconUtil.contentIconWithType(CourseSDKUtil.convertContentTypeFromSdk(gradeColumn.GetCourseOutLineType()), contentAttribute));
        gradeSubItem.setNumGroupsNeedsGrading(gradeColumn.GetNumGroupsNeedsGrading());
        gradeSubItem.setNumGroupsGradedNeedsPosting(gradeColumn.GetNumGroupsGradedNeedsPosting());
        gradeSubItem.setNumGroupsSubmissionGradedNeedsPosting(gradeColumn.GetNumGroupsSubmissionNeedsPosting());

        gradeSubItem.setNumGroupsPosted(gradeColumn.GetNumGroupsPosted());
        gradeSubItem.setNumGroupsEligibleToBeGraded(gradeColumn.GetNumGroupsEligibleToBeGraded());
        gradeSubItem.setNumGroupsSubmitted(gradeColumn.GetNumGroupsSubmitted());
        gradeSubItem.setNumGroupsDueDateAccommodatedAndNoSubmission(gradeColumn.GetNumGroupsDueDateAccommodatedAndNoSubmission());


        // The score stays null when the display score is empty. A non-empty value that is not
        // numeric makes parseDouble throw, so the row is not built.
        Double score = null;
        if (!StringUtil.isEmpty(gradeColumn.GetDisplayScore())) {
            score = Double.parseDouble(gradeColumn.GetDisplayScore());
        }
        // The grade text falls back to the display score when the display grade is empty or
        // exactly "0". For example, a display grade of "0" with a display score of "7.5" shows
        // "7.5".
        String grade = StringUtil.isEmpty(gradeColumn.GetDisplayGrade()) || gradeColumn.GetDisplayGrade().equals("0") ? gradeColumn.GetDisplayScore() : gradeColumn.GetDisplayGrade();
        // Points possible is turned into a string and parsed back into the double used as the
        // maximum score, for example 10 becomes "10" and then 10.0.
        double maxScore = Double.parseDouble(String.valueOf(gradeColumn.GetPointsPossible()));
        String gradeColor = gradeColumn.GetDisplayColor();
        // The Grade carries the converted format type, score, maximum, color and text, and it is
        // marked as coming from the grade landing page.
        Grade gradeObj = new Grade(CourseSDKUtil.convertSDKGradeType(gradeColumn.GetGradeFormatType()), score, Double.valueOf(maxScore), gradeColor, grade);
        gradeObj.setFromGradeLandPage(true);
        gradeSubItem.setGrade(gradeObj);

        return gradeSubItem;
    }

    /**
     * Picks the ContentAttribute subclass that matches the column's converted content type and
     * fills it through populateContentAttribute. Types that are not listed get a plain
     * ContentAttribute.
     */
    public static ContentAttribute convertContentAttributeFromGrade(GradeColumn gradeColumn) {
        ContentType type = CourseSDKUtil.convertContentTypeFromSdk(gradeColumn.GetCourseOutLineType());
        // Several content types share one subclass, for example test, survey, quiz and Turnitin
        // all use AssessmentAttribute, and the four media types use DocumentAttribute.
        switch (type) {
            case ASSIGNMENT:
            case TEST:
            case SURVEY:
            case QUIZ:
            case TURNITIN: {
                AssessmentAttribute attribute = new AssessmentAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case FOLDER:
            case LEARNINGMODULE: {
                FolderAttribute attribute = new FolderAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case DOCUMENT:
            case YOUTUBE_MASHUP:
            case SLIDERSHARE_MASHUP:
            case FLICKER_MASHUP:
            case KALTURA_MEDIA: {
                DocumentAttribute attribute = new DocumentAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }

            case LINK: {
                LinkAttribute attribute = new LinkAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case DISCUSSION_THREAD: {
                DiscussionThreadAttribute attribute = new DiscussionThreadAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }

            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP: {
                DiscussionGroupAttribute attribute = new DiscussionGroupAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }

            // Journals share GradedDiscussionThreadAttribute with graded discussion threads
            // instead of having their own class.
            case JOURNAL:
            case GRADED_DISCUSSION_THREAD: {
                GradedDiscussionThreadAttribute attribute = new GradedDiscussionThreadAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case COURSE_LINK: {
                CourseLinkAttribute attribute = new CourseLinkAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case SCORM: {
                ScormAttribute attribute = new ScormAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            case LTI_CONNECTION: {
                LTIConnectionAttribute attribute = new LTIConnectionAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
            // The default branch also receives the converted type, so unlisted types still carry
            // their own ContentType on a plain attribute.
            default: {
                ContentAttribute attribute = new ContentAttribute();
                populateContentAttribute(attribute, gradeColumn, type);
                return attribute;
            }
        }

    }

    /**
     * Copies the ids, type and title onto the attribute, resolves the view URL, and sets the
     * enable flag. The flag is only ever set to true here, so a disabled result keeps whatever
     * value the attribute already had.
     */
    public static void populateContentAttribute(ContentAttribute contentAttribute, GradeColumn gradeColumn, ContentType type) {
        contentAttribute.setContentId(gradeColumn.GetContentId());
        contentAttribute.setColumnId(gradeColumn.GetColumnId());
        contentAttribute.setContentType(type);
        contentAttribute.setTitle(gradeColumn.GetColumnName());

        // The view URL is preferred and the RWD URL is used only when the view URL is empty.
        String viewUrl = StringUtil.isEmpty(gradeColumn.GetViewUrl()) ? gradeColumn.GetRwdUrl() : gradeColumn.GetViewUrl();
        // A URL with no "http" in it is treated as relative and gets the school base URL in front,
        // so "/path" becomes the base URL followed by "/path". An empty URL is left as it is.
        if (!StringUtil.isEmpty(viewUrl) && !viewUrl.contains("http")) {
            viewUrl = CommonUtil.getSchoolBaseUrl() + viewUrl;
        }
        contentAttribute.setViewURL(viewUrl);


        boolean isEnable;
        // The enable rule is chosen from the raw outline type, not from the converted ContentType
        // that the attribute carries.
        SharedConst.CourseOutlineType courseOutlineType = SharedConst.CourseOutlineType.getTypeFromValue(gradeColumn.GetCourseOutLineType());
        switch (courseOutlineType) {
            case ASSIGNMENT:
            case SCORM:
            case TEST:
                isEnable = !StringUtil.isEmpty(gradeColumn.GetColumnId());
                break;
            case JOURNAL:
            case LTI_CONNECTION:
                // For journals and LTI connections only the view URL counts. The RWD fallback used
                // above does not make them enabled.
                isEnable = !StringUtil.isEmpty(gradeColumn.GetColumnId()) && !StringUtil.isEmpty(gradeColumn.GetViewUrl());
                break;
            case GRADED_DISCUSSION_THREAD:
            case GRADED_DISCUSSION_GROUP:
                isEnable = !StringUtil.isEmpty(gradeColumn.GetColumnId()) && !StringUtil.isEmpty(gradeColumn.GetDiscussionGroupId());
                break;
            case CALCULATED_GRADE:
                isEnable = true;
                break;
            default:
                isEnable = !StringUtil.isEmpty(gradeColumn.GetViewUrl());
        }

        // Enabling also needs a non-null display score or display grade, and assignments are never
        // enabled here even when their column id is present.
        if (isEnable && (gradeColumn.GetDisplayScore() != null || gradeColumn.GetDisplayGrade() != null) && type != ContentType.ASSIGNMENT) {
            contentAttribute.setEnable(true);
        }
    }

    /**
     * Maps the numeric mobile grading type to a GradableType: SUPPORTED and UNKNOWN map to
     * themselves.
     */
    public static GradableContent.GradableType getGradableType(int mobileGradingType) {
        // UNSUPPORTED is the starting value, so every value other than SUPPORTED or UNKNOWN comes
        // back as UNSUPPORTED.
        GradableContent.GradableType outputType = GradableContent.GradableType.UNSUPPORTED;
        SharedConst.MobileGradingType type = SharedConst.MobileGradingType.getTypeFromValue(mobileGradingType);
        switch (type) {
            case SUPPORTED:
                outputType = GradableContent.GradableType.SUPPORTED;
                break;
            case UNKNOWN:
                outputType = GradableContent.GradableType.UNKNOWN;
                break;
        }
        return outputType;
    }
}
