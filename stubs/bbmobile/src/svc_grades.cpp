// Stand-in of the native core BlackboardMobile (stubs/bbmobile): grades, from the store's grades table: the
// signed-in user's courses with their overall grade and the graded items.
#include "bbmobile_all.h"
#include "bbm_outline.h"

#if defined(BBM_HAS_GradeService) && defined(BBM_HAS_GradeResponse) && defined(BBM_HAS_Course) && defined(BBM_HAS_Grade) && defined(BBM_HAS_CourseOutlineObject)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<GradeResponse> gradedCourses() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<GradeResponse>();
    std::vector<Course> courses;
    for (auto& c : bbm::store().query("SELECT c.*, m.role FROM courses c JOIN memberships m ON m.course_id = c.id "
                                      "WHERE m.user_id = ?1 ORDER BY c.name", {user})) {
        Course k;
        bbm::set(k, "Id", col(c, "id"));
        bbm::set(k, "CourseId", col(c, "course_code"));
        bbm::set(k, "Name", col(c, "name"));
        bbm::set(k, "Color", col(c, "color"));
        bbm::set(k, "IsAvailable", bbm::toBool(col(c, "is_available")));
        bbm::set(k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
        std::string role = col(c, "role");
        bbm::set(k, "MembershipRole", role == "instructor" ? 1 : role == "ta" ? 2 : 0);
        bbm::Row overall = bbm::store().one("SELECT * FROM grades WHERE course_id = ?1 AND user_id = ?2 AND is_overall = 1", {col(c, "id"), user});
        if (!overall.empty()) bbm::set(k, "Grade", bbm::gradeOf(overall));
        std::vector<CourseOutlineObject> items;
        for (auto& g : bbm::store().query("SELECT g.*, a.outline_id, a.title AS item_title, a.due FROM grades g "
                                          "JOIN assessments a ON a.id = g.assessment_id WHERE g.course_id = ?1 AND g.user_id = ?2 AND g.is_overall = 0",
                                          {col(c, "id"), user})) {
            CourseOutlineObject o;
            bbm::set(o, "Id", col(g, "outline_id"));
            bbm::set(o, "Title", col(g, "item_title"));
            bbm::set(o, "DueDate", bbm::millis(col(g, "due")));
            bbm::set(o, "IsPostedGrade", true);
            bbm::set(o, "Grade", bbm::gradeOf(g));
            items.push_back(o);
        }
        bbm::set(k, "GradedOutlineObjects", items);
        bbm::set(k, "IsGraded", !items.empty() || !overall.empty());
        courses.push_back(k);
    }
    auto r = bbm::ok<GradeResponse>();
    bbm::set(*r, "CourseList", courses);
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_GradeService_GetGradedCourseList_0
bbm::AnyObj GradeService::GetGradedCourseList() { return gradedCourses(); }
#endif
#ifdef BBM_HAS_GradeService_RefreshGradedCourseList_1
bbm::AnyObj GradeService::RefreshGradedCourseList(bool) { return gradedCourses(); }
#endif
}
#endif
