// Stand-in of the native core BlackboardMobile (stubs/bbmobile): SharedCourseWorkService's course work by id
// (GetCourseWorkById, RefreshCourseWorkById), which the content settings read: any visible outline item of a
// course the user belongs to (a document, an assignment, a test ...), from the store's outline table (and its
// assessments row for points, due date and attempts, and the user's grade of it in grades); its settings may be
// edited by the course's instructors and teaching assistants (IsSettingsSupportedForContent), which the settings
// configuration lists for the item's type (bbm::settingsConfig). UpdateCourseAssesmentSettings keeps what
// the settings screen sends: the item's title, its description (a document's text) and its due date (Long.MAX_VALUE,
// the app's "no date", for none), on the outline item and its assessment.
#include "bbmobile_all.h"
#include "bbm_outline.h"
#include <limits>

#if defined(BBM_HAS_SharedCourseWorkService) && defined(BBM_HAS_CourseWork) && defined(BBM_HAS_CourseWorkResponse) && defined(BBM_HAS_Course) && defined(BBM_HAS_ContentSettingsConfig)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<CourseWorkResponse> itemAsCourseWork(const std::string& course, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseWorkResponse>();
    std::string role = bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course})["role"];
    if (role.empty()) return bbm::error<CourseWorkResponse>(23, "You are not enrolled in this course.");
    bbm::Row o = bbm::store().one("SELECT * FROM outline WHERE course_id = ?1 AND id = ?2 AND visible = 1", {course, id});
    if (o.empty()) return bbm::error<CourseWorkResponse>(bbm::RESOURCE_NOT_FOUND, "No such content item: " + id);
    bbm::Row c = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course});
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", course);
    bbm::set(*k, "Name", col(c, "name"));
    bbm::set(*k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    auto w = std::make_shared<CourseWork>();
    bbm::set(*w, "Id", id);
    bbm::set(*w, "Title", col(o, "title"));
    bbm::set(*w, "Description", col(o, "description"));
    bbm::set(*w, "Text", col(o, "body"));
    bbm::set(*w, "CourseOutLineType", (int)bbm::toLong(col(o, "type")));
    bbm::set(*w, "DueDate", col(o, "due").empty() ? std::numeric_limits<long long>::max() : bbm::millis(col(o, "due")));
    bbm::set(*w, "IsAvailable", true);
    bbm::set(*w, "VisibleState", 0);
    bbm::set(*w, "Course", k);
    bbm::set(*w, "IsSettingsSupportedForContent", role == "instructor" || role == "ta");
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE outline_id = ?1", {id});
    bbm::set(*w, "IsGradable", !a.empty());
    bbm::set(*w, "MaxNumberOfSubmission", a.empty() ? std::numeric_limits<int>::max() : (int)bbm::toLong(col(a, "attempts_allowed")));
#ifdef BBM_HAS_Grade
    if (!a.empty()) {
        // the user's grade of the item (grades), else none yet ("no grade") out of the item's points
        bbm::Row graded = bbm::store().one("SELECT * FROM grades WHERE assessment_id = ?1 AND user_id = ?2 AND is_overall = 0", {col(a, "id"), user});
        auto g = std::make_shared<Grade>();
        if (graded.empty()) {
            bbm::set(*g, "Grade", std::numeric_limits<double>::max());
            bbm::set(*g, "TotalGrade", bbm::toDouble(col(a, "points")));
        } else {
            g = bbm::gradeOf(graded);
        }
        bbm::set(*w, "Grade", g);
    }
#endif
#ifdef BBM_HAS_ContentSettingsGroup
    bbm::set(*w, "ContentSettingsConfig", bbm::settingsConfig(o));
#endif
    auto r = bbm::ok<CourseWorkResponse>();
    bbm::set(*r, "CourseWork", w);
    return r;
}

std::shared_ptr<CourseWorkResponse> updateItem(const std::string& course, const std::string& id, const std::shared_ptr<CourseWorkResponse>& request) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseWorkResponse>();
    std::string role = bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course})["role"];
    if (role != "instructor" && role != "ta") return bbm::error<CourseWorkResponse>(6, "Only the course's instructors and teaching assistants edit its content.");   // ResponseCodeForbidden
    auto w = request ? bbm::get<std::shared_ptr<CourseWork>>(request->props_, "CourseWork", "") : nullptr;
    if (!w) return bbm::error<CourseWorkResponse>(bbm::REQUEST_ERROR, "No settings to keep.");
    long long due = bbm::get<long long>(w->props_, "DueDate", "");
    std::string dueMillis = due == std::numeric_limits<long long>::max() ? "" : std::to_string(due);
    // a document's text is its body (the app sends it as Text), any other item's its description
    bool text = w->props_.count("Text") > 0;
    int n = bbm::store().exec(std::string("UPDATE outline SET title = ?3, ") + (text ? "body" : "description") + " = ?4, "
                              "due = CASE WHEN ?5 = '' THEN '' ELSE strftime('%Y-%m-%dT%H:%M:%SZ', ?5 / 1000, 'unixepoch') END "
                              "WHERE course_id = ?1 AND id = ?2",
                              {course, id, bbm::get<std::string>(w->props_, "Title", ""),
                               bbm::get<std::string>(w->props_, text ? "Text" : "Description", ""), dueMillis});
    if (n != 1) return bbm::error<CourseWorkResponse>(bbm::RESOURCE_NOT_FOUND, "No such content item: " + id);
    bbm::store().exec("UPDATE assessments SET title = ?2, due = (SELECT due FROM outline WHERE id = ?1) WHERE outline_id = ?1",
                      {id, bbm::get<std::string>(w->props_, "Title", "")});
    return itemAsCourseWork(course, id);
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedCourseWorkService_GetCourseWorkById_3
bbm::AnyObj SharedCourseWorkService::GetCourseWorkById(bbm::Str a0, bbm::Str a1, int) { return itemAsCourseWork(bbm::str(a0), bbm::str(a1)); }
#endif
#ifdef BBM_HAS_SharedCourseWorkService_UpdateCourseAssesmentSettings_4
bbm::AnyObj SharedCourseWorkService::UpdateCourseAssesmentSettings(bbm::Str a0, bool, bbm::Str a2, bbm::ObjArg<CourseWorkResponse> a3) {
    return updateItem(bbm::str(a0), bbm::str(a2), a3.sp);
}
#endif
#ifdef BBM_HAS_SharedCourseWorkService_RefreshCourseWorkById_5
bbm::AnyObj SharedCourseWorkService::RefreshCourseWorkById(bbm::Str a0, bool, bbm::Str a2, int, bool) {
    return itemAsCourseWork(bbm::str(a0), bbm::str(a2));
}
#endif
}
#endif
