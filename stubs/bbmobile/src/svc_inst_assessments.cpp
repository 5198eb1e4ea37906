// Stand-in of the native core BlackboardMobile (stubs/bbmobile): a course's assessments as its grader sees them
// (InstCourseAssessmentService), from the store's assessments, submissions and grades tables, for a user who is an
// instructor or teaching assistant of the course: each assignment or test in one section (SharedConst.
// InstCourseAssessmentSection): needs attention (submissions to grade, or grades not posted), posted (every
// submission graded and its grade posted: the average grade and the last post date), no submission.
#include "bbmobile_all.h"
#include "bbm_outline.h"

#if defined(BBM_HAS_InstCourseAssessmentService) && defined(BBM_HAS_InstCourseAssessmentResponse) && defined(BBM_HAS_CourseAssessmentSection) && defined(BBM_HAS_CourseOutlineObject) && defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_Course) && defined(BBM_HAS_Grade) && defined(BBM_HAS_CourseOutlineGradeSummary)
using namespace BBMobileSDK;
using bbm::col;

namespace {
enum Section { NEED_ATTENTION = 0, POSTED = 1, NO_SUBMISSION = 2 };

std::shared_ptr<InstCourseAssessmentResponse> assessments(const std::string& courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<InstCourseAssessmentResponse>();
    bbm::Row c = bbm::store().one("SELECT c.*, m.role FROM courses c JOIN memberships m ON m.course_id = c.id "
                                  "WHERE c.id = ?1 AND m.user_id = ?2", {courseId, user});
    if (c.empty()) return bbm::error<InstCourseAssessmentResponse>(23, "You are not enrolled in this course.");
    if (col(c, "role") != "instructor" && col(c, "role") != "ta")
        return bbm::error<InstCourseAssessmentResponse>(6, "Only the course's graders see its assessments.");   // ResponseCodeForbidden
    std::vector<CourseOutlineObject> sections[3];
    std::vector<CourseOutlineObjectWrapper> wrappers[3];
    for (auto& a : bbm::store().query("SELECT * FROM assessments WHERE course_id = ?1 ORDER BY due", {courseId})) {
        bbm::Row n = bbm::store().one(
            "SELECT count(*) AS total, sum(s.status = 'submitted') AS to_grade, "
            "sum(s.status = 'graded' AND (g.posted IS NULL OR g.posted = '')) AS to_post, max(g.posted) AS last_posted, "
            "avg(g.score) AS average FROM submissions s LEFT JOIN grades g ON g.assessment_id = s.assessment_id AND g.user_id = s.user_id "
            "WHERE s.assessment_id = ?1 AND s.status <> 'draft'", {col(a, "id")});
        CourseOutlineObject o;
        bbm::set(o, "Id", col(a, "outline_id"));
        bbm::set(o, "Title", col(a, "title"));
        bbm::set(o, "CourseOutLineType", col(a, "kind") == "test" ? 1 : 2);
        bbm::set(o, "ColumnId", col(a, "column_id"));
        bbm::set(o, "DueDate", bbm::millis(col(a, "due")));
        // the store holds no end of availability: the core's "no date" (Long.MAX_VALUE, CourseSDKUtil.convertLong)
        bbm::set(o, "AvailableEndDate", std::numeric_limits<long long>::max());
        bbm::set(o, "IsAvailable", true);
        bbm::set(o, "IsGraded", true);
        bbm::set(o, "MobileGradingType", 0);   // SharedConst.MobileGradingType.SUPPORTED
        auto summary = std::make_shared<CourseOutlineGradeSummary>();
        bbm::set(*summary, "SubmissionCount", (int)bbm::toLong(n["total"]));
        bbm::set(*summary, "SubmissionToGrade", (int)bbm::toLong(n["to_grade"]));
        bbm::set(*summary, "SubmissionToPost", (int)bbm::toLong(n["to_post"]));
        bbm::set(*summary, "TotalCount", (int)bbm::toLong(n["total"]));
        bbm::set(o, "Summary", summary);
        int section;
        if (bbm::toLong(n["total"]) == 0) {
            section = NO_SUBMISSION;
        } else if (bbm::toLong(n["to_grade"]) > 0 || bbm::toLong(n["to_post"]) > 0) {
            section = NEED_ATTENTION;
        } else {
            section = POSTED;
            auto average = std::make_shared<Grade>();
            bbm::set(*average, "Grade", bbm::toDouble(n["average"]));
            bbm::set(*average, "TotalGrade", bbm::toDouble(col(a, "points")));
            bbm::set(*average, "IsOfficial", true);
            bbm::set(o, "AverageGrade", average);
            bbm::set(o, "RecentPostDate", bbm::millis(n["last_posted"]));
        }
        sections[section].push_back(o);
        wrappers[section].push_back(bbm::wrap(o));
    }
    std::vector<CourseAssessmentSection> list;
    for (int type = 0; type < 3; type++) {
        CourseAssessmentSection s;
        bbm::set(s, "SectionType", type);
        bbm::set(s, "OutlineObjects", sections[type]);
        bbm::set(s, "OutlineObjectWrappers", wrappers[type]);   // what getOutlineObjects() reads
        list.push_back(s);
    }
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", col(c, "id"));
    bbm::set(*k, "CourseId", col(c, "course_code"));
    bbm::set(*k, "Name", col(c, "name"));
    bbm::set(*k, "Color", col(c, "color"));
    bbm::set(*k, "CourseColor", col(c, "color"));
    bbm::set(*k, "MembershipRole", col(c, "role") == "instructor" ? 1 : 2);
    auto r = bbm::ok<InstCourseAssessmentResponse>();
    bbm::set(*r, "IsCacheValid", true);   // the store is the core's cache: what it holds is current
    bbm::set(*r, "CourseId", courseId);
    bbm::set(*r, "Course", k);
    bbm::set(*r, "AssessmentSections", list);
    bbm::set(*r, "IsCompleted", true);
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_InstCourseAssessmentService_GetCourseAssessments_2
bbm::AnyObj InstCourseAssessmentService::GetCourseAssessments(bbm::Str a0, bool) { return assessments(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_InstCourseAssessmentService_RefreshCourseAssessments_3
int InstCourseAssessmentService::RefreshCourseAssessments(bbm::Str a0, bool, std::function<void(std::shared_ptr<InstCourseAssessmentResponse>)> a2) {
    auto r = assessments(bbm::str(a0));
    if (a2) a2(r);
    return (int)bbm::get<long long>(r->props_, "ErrorCode", "");
}
#endif
#ifdef BBM_HAS_InstCourseAssessmentService_StopLoadingCourseAssessments_1
bbm::AnyObj InstCourseAssessmentService::StopLoadingCourseAssessments(bbm::Str) { return bbm::ok<SharedBaseResponse>(); }
#endif
}
#endif
