/*
 * Turns course overview responses from the SDK into the CourseOverview and GradeSummary models
 * used by the course overview screen, and turns a local bit mask of sections into the SDK's field
 * mask. The generator reads a bit mask of wanted sections, tests each bit with hasFlag, and fills
 * only the matching parts of the model from the response beans. createCourseMaterial builds one
 * material tile per single flag. Feature list, course colour, favorite state and the Ultra setting
 * are written on every non-null response, whatever the mask. No state is kept between calls; every
 * method is static and builds fresh objects.
 */
package com.melnofen.android.bbstudent.courseoverview.util;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkBeanUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.CourseOverview;
import com.melnofen.android.courseoverview.library.data.FeatureList;
import com.melnofen.android.courseoverview.library.data.GradeInfo;
import com.melnofen.android.courseoverview.library.data.GradeSummary;
import com.melnofen.android.courseoverview.library.data.Instructor;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.android.courseoverview.library.util.CourseOverviewGradePillHelper;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.inst.model.grade.InstAssessmentGradeSummaryResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.GradableCourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.GraderBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helpers; the same numeric flags (1, 2, 4, 8, 16, 32, 64, 1024, 4096) name the
 * same sections in each method, so a new section must be added consistently in all of them.
 */
public class CourseOverviewDataUtil {
    /**
     * Builds the overview section by section from fieldFlag; isLeader only changes the role labels
     * of roster entries and turns on the empty-grade check for the current grade.
     */
    public static CourseOverview generateCourseOverviewFromResponse(CourseOverviewResponse courseOverviewResponse, int fieldFlag, boolean isLeader) {
        CourseOverview courseOverview = new CourseOverview();
        // A null response yields a bare overview with no feature list, materials or colour, so
        // callers must accept unset fields.
        if (courseOverviewResponse == null) {
            return courseOverview;
        }

        // The list order is the order of the flag checks below: grades, announcements,
        // discussions, content, collaborate, messages.
        List<CourseMaterial> courseMaterials = new ArrayList<>();

        // Need attention
        if (hasFlag(fieldFlag, 4096)) {
            CourseOutlineObjectBean courseOutlineObjectBean = courseOverviewResponse.getNeedAttentionBean();
            if (courseOutlineObjectBean != null) {
                SharedConst.CourseOutlineType courseOutlineType = SharedConst.CourseOutlineType.getTypeFromValue(courseOutlineObjectBean.getCourseOutLineType());
                Long dueTime = CourseSDKUtil.getDueDate(courseOutlineObjectBean);
                CourseOutlineGradeSummaryBean courseOutlineGradeSummaryBean;
                NeedAttention needAttention = new NeedAttention();
                int gradingType;
                // Discussion threads and groups expose their summary, column and grading type
                // through their own bean classes; every other outline type is cast to
                // GradableCourseOutlineObjectBean, so a bean of any other class would throw
                // ClassCastException here.
                switch (courseOutlineType) {
                    case GRADED_DISCUSSION_THREAD:
                    case DISCUSSION_THREAD:
                        GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) courseOutlineObjectBean;
                        courseOutlineGradeSummaryBean = gradedDiscussionThreadBean.getSummary();
                        // The column id goes on the overview itself, not on the need-attention
                        // item, and is overwritten by whichever branch runs.
                        courseOverview.setColumnId(gradedDiscussionThreadBean.getColumnId());
                        gradingType = gradedDiscussionThreadBean.getMobileGradingType();
                        break;
                    case DISCUSSION_GROUP:
                    case GRADED_DISCUSSION_GROUP:
                        GradedDiscussionGroupBean gradedDiscussionGroupBean = (GradedDiscussionGroupBean) courseOutlineObjectBean;
                        courseOutlineGradeSummaryBean = gradedDiscussionGroupBean.getSummary();
                        courseOverview.setColumnId(gradedDiscussionGroupBean.getColumnId());
                        gradingType = gradedDiscussionGroupBean.getMobileGradingType();
                        break;
                    default:
                        GradableCourseOutlineObjectBean gradableCourseOutlineObjectBean = (GradableCourseOutlineObjectBean) courseOutlineObjectBean;
                        courseOutlineGradeSummaryBean = gradableCourseOutlineObjectBean.getSummary();
                        courseOverview.setColumnId(gradableCourseOutlineObjectBean.getColumnId());
                        gradingType = gradableCourseOutlineObjectBean.getMobileGradingType();
                }
                // Without a summary bean the need-attention item keeps no grade summary instead of
                // one with zero counts.
                if (courseOutlineGradeSummaryBean != null) {
                    GradeSummary gradeSummary = new GradeSummary(courseOutlineGradeSummaryBean.getSubmissionToGrade(), courseOutlineGradeSummaryBean.getSubmissionToPost());
                    needAttention.setGradeSummary(gradeSummary);
                }

                ContentType contentType = CourseSDKUtil.convertContentTypeFromSdk(courseOutlineObjectBean.getCourseOutLineType());
                needAttention.setContentType(contentType);

                ContentAttribute contentAttribute = CourseSDKUtil.convertContentAttribute(courseOutlineObjectBean);
                // SCORM content is always marked gradable, whatever the converted attribute said.
                if (contentType == ContentType.SCORM) {
                    contentAttribute = CourseSDKUtil.setIsGradableTrue(contentAttribute);
                }
                needAttention.setContentAttribute(contentAttribute);

                needAttention.setTitle(courseOutlineObjectBean.getTitle());
                needAttention.setDueTime(dueTime);
                // The raw mobile grading type from the chosen bean is mapped to the model enum
                // only after the switch has picked it.
                NeedAttention.GradingType convertGradingType = NeedAttention.GradingType.fromValue(gradingType);
                needAttention.setGradingType(convertGradingType);
                courseOverview.setNeedAttention(needAttention);
            }
        }

        //Grade
        if (hasFlag(fieldFlag, 4096)) {
            // Each tile is built by createCourseMaterial with the same single flag that was just
            // tested.
            CourseMaterial gradeMaterial = createCourseMaterial(courseOverviewResponse, 4096);
            courseMaterials.add(gradeMaterial);
        }

        if (hasFlag(fieldFlag, 1)) {
            CourseMaterial announcementMaterial = createCourseMaterial(courseOverviewResponse, 1);
            courseMaterials.add(announcementMaterial);
        }

        if (hasFlag(fieldFlag, 32)) {
            CourseMaterial discussionMaterial = createCourseMaterial(courseOverviewResponse, 32);
            courseMaterials.add(discussionMaterial);
        }

        if (hasFlag(fieldFlag, 8)) {
            CourseMaterial contentMaterial = createCourseMaterial(courseOverviewResponse, 8);
            courseMaterials.add(contentMaterial);
        }

        if (hasFlag(fieldFlag, 2)) {
            CourseMaterial collabMaterial = createCourseMaterial(courseOverviewResponse, 2);
            courseMaterials.add(collabMaterial);
        }
        if (hasFlag(fieldFlag, 1024)) {
            CourseMaterial courseMessagesMaterial = createCourseMaterial(courseOverviewResponse, 1024);
            courseMaterials.add(courseMessagesMaterial);
        }

        courseOverview.setCourseMaterialList(courseMaterials);

        // Next due items
        if (hasFlag(fieldFlag, 4)) {

            // The due day and due count come straight from the response, apart from the event
            // list, so the count can differ from the number of events built below.
            CourseCalendarBean courseCalendarBean = courseOverviewResponse.getNextDueBean();

            NextDue nextDue = new NextDue();
            nextDue.setNextDueDay(courseOverviewResponse.GetNextDueDay());
            nextDue.setNextDueNum(courseOverviewResponse.GetDueItemCount());
            List<AssignmentEvent> assignmentEvents = new ArrayList<>();

            // Only the first calendar group is read, and only CourseWorkBean entries become
            // events; other outline objects are skipped. With no calendar or no groups the
            // next-due section still gets an empty event list.
            if (courseCalendarBean != null && !CollectionUtil.isEmpty(courseCalendarBean.getCourseCalendarGroups())) {
                CourseCalendarGroupBean courseCalendarGroupBean = courseCalendarBean.getCourseCalendarGroups().get(0);
                for (CourseOutlineObjectBean courseOutlineObjectBean : courseCalendarGroupBean.getCourseOutlineObjects()) {
                    if (courseOutlineObjectBean instanceof CourseWorkBean) {
                        CourseWorkBean work = (CourseWorkBean) courseOutlineObjectBean;
                        AssignmentEvent assignmentEvent = new AssignmentEvent();
                        assignmentEvent.setDueTime(work.getDueDate());
                        assignmentEvent.setTitle(courseOutlineObjectBean.getTitle());
                        assignmentEvents.add(assignmentEvent);
                    }
                }
            }
            nextDue.setAssignmentEvents(assignmentEvents);
            courseOverview.setNextDue(nextDue);
        }

        // Course detail: roster and course name
        if (hasFlag(fieldFlag, 64)) {
            List<Instructor> instructorList = new ArrayList<>();
            RosterBean roster = courseOverviewResponse.getRosterBean();
            CourseBean courseDetailBean = courseOverviewResponse.getCourseDetailBean();
            // True when the course is closed or unavailable, or when course messages cannot be
            // used (not supported by the response, feature off, or read-only mode). For example,
            // an open, available course in read-only message mode still gives true, and every
            // roster entry gets that same value.
            boolean isCourseClosed = (courseDetailBean != null && courseDetailBean.getIsClosed()) || (!courseOverviewResponse.GetIsSupportCourseMessages() || !BbFeatureListManager.isCourseMessageFeatureEnabled() || BbFeatureListManager.isCourseMessageReadOnlyMode()) || (courseDetailBean != null && !courseDetailBean.isAvailable());

            if (roster != null) {
                if (CollectionUtil.isNotEmpty(roster.getInstructors())) {
                    for (InstructorBean ins : roster.getInstructors()) {
                        Instructor instructor = new Instructor();
                        instructor.setAvatarUrl(ins.getAvatarUrl());
                        instructor.setInitial(ins.getInitial());
                        instructor.setProfileId(ins.getUserId());
                        // Only instructors get the user role "P"; teaching assistants and graders
                        // leave it unset.
                        instructor.setUserRole("P");
                        // The label set depends on isLeader; each role has one label for leaders
                        // and another for the rest.
                        instructor.setRole(BbBaseApplication.getInstance().getString(isLeader ? R.string.bbstudent_course_overview_leader : R.string.bbstudent_course_overview_ins));
                        instructor.setUserName(CourseSDKUtil.getDisplayName(ins));
                        instructor.setIsClosed(isCourseClosed);
                        instructorList.add(instructor);
                    }
                }

                // Teaching assistants and then graders are appended after instructors into the
                // same Instructor list, so list order is instructors, assistants, graders.
                if (CollectionUtil.isNotEmpty(roster.getTeachingAssistants())) {
                    for (TeachingAssistantBean ta : roster.getTeachingAssistants()) {
                        Instructor instructor = new Instructor();
                        instructor.setAvatarUrl(ta.getAvatarUrl());
                        instructor.setInitial(ta.getInitial());
                        instructor.setProfileId(ta.getUserId());
                        instructor.setRole(BbBaseApplication.getInstance().getString(isLeader ? R.string.bbstudent_course_overview_assistant : R.string.bbstudent_course_overview_ta));
                        instructor.setUserName(CourseSDKUtil.getDisplayName(ta));
                        instructor.setIsClosed(isCourseClosed);
                        instructorList.add(instructor);
                    }
                }

                if (CollectionUtil.isNotEmpty(roster.getGraders())) {
                    for (GraderBean gra : roster.getGraders()) {
                        Instructor instructor = new Instructor();
                        instructor.setAvatarUrl(gra.getAvatarUrl());
                        instructor.setInitial(gra.getInitial());
                        instructor.setProfileId(gra.getUserId());
                        instructor.setRole(BbBaseApplication.getInstance().getString(isLeader ? R.string.bbstudent_course_overview_marker : R.string.bbstudent_course_overview_grader));
                        instructor.setUserName(CourseSDKUtil.getDisplayName(gra));
                        instructor.setIsClosed(isCourseClosed);
                        instructorList.add(instructor);
                    }
                }
                // Instructors are set only when a roster exists; with no roster the overview keeps
                // its default instructor list, while an empty roster gives an empty list.
                courseOverview.setInstructors(instructorList);
            }
            // The course name is left untouched when it is missing or empty.
            if (courseDetailBean != null && !StringUtil.isEmpty(courseDetailBean.getName())) {
                courseOverview.setCourseName(courseDetailBean.getName());
            }
        }

        // Current course grade
        if (hasFlag(fieldFlag, 16)) {
            GradeBean gradeBean = courseOverviewResponse.getCurrentGradeBean();
            boolean gradeDisplayable = true;
            // Only for leaders is an empty grade hidden; for other users gradeDisplayable stays
            // true and grade info is always set.
            if (isLeader) {
                Grade grade = SdkBeanUtil.convertGradeBean(gradeBean, isLeader);
                CourseOverviewGradePillHelper courseOverviewGradePillHelper = new CourseOverviewGradePillHelper(BbBaseApplication.getInstance());
                courseOverviewGradePillHelper.setCourseOverviewGrade(grade);
                gradeDisplayable = !courseOverviewGradePillHelper.isCourseOverviewGradeEmpty();
                // completion type grades are always displayed
                if (courseOverviewGradePillHelper.getCourseOverviewGrade() != null && courseOverviewGradePillHelper.getCourseOverviewGrade().getGradeType() == Grade.GradeType.COMPLETION) {
                    gradeDisplayable = true;
                }
            }
            if (gradeDisplayable) {
                GradeInfo gradeInfo = new GradeInfo();
                gradeInfo.setType(GradeInfo.GradeKind.CURRENT);
                // With no grade bean the section still appears as a CURRENT grade info with no
                // grade and no submission count set.
                if (gradeBean != null) {
                    GradeInfo.GradeImpl gradeImpl = new GradeInfo.GradeImpl();
                    // Formats other than percent, complete, score and tabular fall back to TEXT.
                    Grade.GradeType gradeType = Grade.GradeType.TEXT;
                    SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
                    switch (gradeFormatType) {
                        case PERCENT:
                            gradeType = Grade.GradeType.PERCENTAGE;
                            break;
                        case COMPLETE:
                            gradeType = Grade.GradeType.COMPLETION;
                            break;
                        case SCORE:
                            gradeType = Grade.GradeType.POINTS;
                            break;
                        case TABULAR:
                            gradeType = Grade.GradeType.LETTER;
                            break;
                        default:
                            break;
                    }
                    // The enum ordinal is stored, so reordering Grade.GradeType would change what
                    // this value means to readers of it.
                    gradeImpl.setGradeFormatType(gradeType.ordinal());
                    gradeImpl.setScore(gradeBean.getGrade());
                    gradeImpl.setTotalScore(gradeBean.getTotalGrade());
                    gradeImpl.setDisplayText(gradeBean.getDisplayScore());
                    gradeImpl.setDisplayColor(gradeBean.getDisplayColor());
                    // A missing submission counts as zero submissions.
                    gradeInfo.setSubmissionCount(gradeBean.getSubmission() == null ? 0 : gradeBean.getSubmission().getSubmissionNumber());
                    gradeInfo.setGrade(gradeImpl);
                }
                courseOverview.setGradeInfo(gradeInfo);
            }
        }

        // Users whose role ordinal matches BB_STUDENT need both course support in the response and
        // the page feature flag; any other role needs only the feature flag.
        boolean isCourseDiscussionEnabled = SdkUtil.getCurrentUserRoleConfig().ordinal() == RoleMembershipType.BB_STUDENT.ordinal() ? courseOverviewResponse.GetIsSupportCourseDiscussion() &&
                BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION) : BbFeatureListManager.isFeatureEnabled(SharedConst.FeatureList.PAGE_COURSE_DISCUSSION);

        // Built from the response's support flags on every call, independent of fieldFlag.
        FeatureList featureList = new FeatureList(
                courseOverviewResponse.GetIsSupportNextDue(),
                false,
                isCourseDiscussionEnabled,
                courseOverviewResponse.GetIsSupportGrade(),
                courseOverviewResponse.GetIsSupportAnnouncement(),
                courseOverviewResponse.GetNeedLoadNeedAttentionGradeSummary()
        );
        featureList.setSupportCourseCollab(courseOverviewResponse.GetIsSupportCollaborate());
        featureList.setIsSupportCourseMessages(courseOverviewResponse.GetIsSupportCourseMessages());
        // Original-style course messages need both the feature switch and course support in the
        // response.
        boolean isOriginalCourseMessagesEnabled = BbFeatureListManager.isOriginalCourseMessageFeatureEnabled() && courseOverviewResponse.GetIsSupportCourseMessages();
        featureList.setIsSupportOriginalCourseMessages(isOriginalCourseMessagesEnabled);
        featureList.setSupportCourseCollab(courseOverviewResponse.GetIsSupportCollaborate());

        courseOverview.setFeatureList(featureList);

        // Ultra instances read the course colour field, others the plain colour field; with no
        // course detail bean the colour stays unset.
        if (courseOverviewResponse.getCourseDetailBean() != null) {
            if (BbFeatureListManager.isUltraEnabledInstance()) {
                courseOverview.setCourseColor(courseOverviewResponse.getCourseDetailBean().getCourseColor());
            } else {
                courseOverview.setCourseColor(courseOverviewResponse.getCourseDetailBean().getColor());
            }
        }

        // The favorite state comes from GetCourseDetail, a different accessor from
        // getCourseDetailBean used above, and is checked for null on its own.
        if (courseOverviewResponse.GetCourseDetail() != null) {
            courseOverview.setIsFavorite(courseOverviewResponse.GetCourseDetail().GetIsFavorite());
        }
        courseOverview.setIsUltraEnabledInstance(BbFeatureListManager.isUltraEnabledInstance());
        return courseOverview;
    }

    /**
     * Copies the to-grade and to-post counts from an instructor grade summary response; a null
     * response or a null summary bean returns a default GradeSummary with nothing set.
     */
    public static GradeSummary generateGradeSummaryFromResponse(InstAssessmentGradeSummaryResponse instAssessmentGradeSummaryResponse) {
        GradeSummary gradeSummary = new GradeSummary();

        if (instAssessmentGradeSummaryResponse == null) {
            return gradeSummary;
        }

        CourseOutlineGradeSummaryBean courseOutlineGradeSummaryBean = instAssessmentGradeSummaryResponse.getGradeSummaryBean();

        if (courseOutlineGradeSummaryBean == null) {
            return gradeSummary;
        }

        gradeSummary.setToGrade(courseOutlineGradeSummaryBean.getSubmissionToGrade());
        gradeSummary.setToPost(courseOutlineGradeSummaryBean.getSubmissionToPost());

        return gradeSummary;
    }

    /**
     * True only when every bit of targetFlag is set in field: hasFlag(4097, 4096) is true,
     * hasFlag(4095, 4096) is false, and a target of 0 is always true.
     */
    public static boolean hasFlag(int field, int targetFlag) {
        return (field & targetFlag) == targetFlag;
    }

    /**
     * Expects one single flag; a combined mask such as 4097 matches no case and returns a material
     * with no type set. Most tiles get a new count of 0 and a total from the response, messages
     * only an unread count, and flag 64 only schedule times when a course detail bean exists.
     */
    public static CourseMaterial createCourseMaterial(CourseOverviewResponse coResp, int flag) {
        CourseMaterial courseMaterial = new CourseMaterial();
        switch (flag) {
            // Announcements keep their own new-item count apart from the zeroed generic new
            // number.
            case 1:
                courseMaterial.setType(CourseMaterial.Type.ANNOUNCEMENTS);
                courseMaterial.setNewNumber(0L);
                courseMaterial.setTotalNumber(coResp.GetAnnouncementsCount());
                courseMaterial.setNewAnnouncementCount(coResp.GetNewAnnouncementsCount());
                break;
            case 4096:
                courseMaterial.setType(CourseMaterial.Type.GRADES);
                courseMaterial.setNewNumber(0L);
                courseMaterial.setTotalNumber(coResp.GetCourseAssessmentGradesCount());
                break;
            case 2:
                courseMaterial.setType(CourseMaterial.Type.COURSE_COLLAB);
                courseMaterial.setNewNumber(0L);
                courseMaterial.setTotalNumber(coResp.GetCollaborateCount());
                break;
            case 8:
                courseMaterial.setType(CourseMaterial.Type.COURSE_CONTENT);
                courseMaterial.setNewNumber(0L);
                courseMaterial.setTotalNumber(coResp.GetCourseContentCount());
                break;
            // Discussions carry the unread count in a separate field, like announcements.
            case 32:
                courseMaterial.setType(CourseMaterial.Type.DISCUSSIONS);
                courseMaterial.setNewNumber(0L);
                courseMaterial.setTotalNumber(coResp.GetDiscussionCount());
                courseMaterial.setNewDiscussionCount(coResp.GetUnReadDiscussionCount());
                break;
            case 1024:
                courseMaterial.setType(CourseMaterial.Type.MESSAGES);
                courseMaterial.setNewMessageCount(coResp.GetMessagesUnreadCount());
                break;
            case 64:
                CourseBean detailBean = coResp.getCourseDetailBean();
                courseMaterial.setType(CourseMaterial.Type.COURSE_DETAILS);
                if (detailBean != null) {
                    courseMaterial.setScheduleTimes(CourseSDKUtil.getScheduleTimesFromArrangments(detailBean.getCourseArrangements()));
                }
                break;
            default:
                break;
        }
        return courseMaterial;
    }

    /**
     * Maps the local section mask to the SDK's field mask: a full instructor mask or a full
     * student mask maps to one combined SDK value, anything else is built by OR-ing one SDK field
     * per set bit. A mask of 0 returns 0.
     */
    public static int getSdkOverviewField(int fields) {
        // 8175 has every bit from 1 to 4096 set except 16, and it is tested first, so a mask such
        // as 8191 gives INST_ALL even though it also contains 4095.
        if (hasFlag(fields, 8175)) {
            return SharedConst.CourseOverviewField.INST_ALL.value();
        } else if (hasFlag(fields, 4095)) {
            return SharedConst.CourseOverviewField.STU_ALL.value();
        } else {
            // Example: fields 4097 skips both full masks and returns
            // INST_GRADE_AND_NEED_ATTENTION_FIELD combined with ANNOUNCEMENT_FIELD.
            int ret = 0;
            if (hasFlag(fields, 4096)) {
                ret |= SharedConst.CourseOverviewField.INST_GRADE_AND_NEED_ATTENTION_FIELD.value();
            }
            if (hasFlag(fields, 1)) {
                ret |= SharedConst.CourseOverviewField.ANNOUNCEMENT_FIELD.value();
            }
            if (hasFlag(fields, 4)) {
                ret |= SharedConst.CourseOverviewField.COURSE_CALENDAR_FIELD.value();
            }
            if (hasFlag(fields, 8)) {
                ret |= SharedConst.CourseOverviewField.COURSE_CONTENT_FIELD.value();
            }
            if (hasFlag(fields, 2)) {
                ret |= SharedConst.CourseOverviewField.COLLAB_FIELD.value();
            }
            if (hasFlag(fields, 16)) {
                ret |= SharedConst.CourseOverviewField.COURSE_GRADE_FIELD.value();
            }
            if (hasFlag(fields, 32)) {
                ret |= SharedConst.CourseOverviewField.DISCUSSION_FIELD.value();
            }
            if (hasFlag(fields, 64)) {
                ret |= SharedConst.CourseOverviewField.COURSE_DETAIL_FIELD.value();
            }
            if (hasFlag(fields, 128)) {
                ret |= SharedConst.CourseOverviewField.FEATURE_LIST_FIELD.value();
            }
            if (hasFlag(fields, 256)) {
                ret |= SharedConst.CourseOverviewField.ENTITLEMENTS_FIELD.value();
            }
            if (hasFlag(fields, 512)) {
                ret |= SharedConst.CourseOverviewField.FAVORITE_FIELD.value();
            }
            if (hasFlag(fields, 1024)) {
                ret |= SharedConst.CourseOverviewField.COURSE_MESSAGE_INBOX_FIELD.value();
            }
            return ret;
        }
    }
}
