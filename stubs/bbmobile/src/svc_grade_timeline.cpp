// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the grades component's lists (GradeService), from the
// store's courses, memberships, grades and assessments tables. GetGradeCourseTimeline(WebSDK) and its refresh give the
// signed-in user's courses (not their organizations) one timeline a term, as the course timelines do (the term past,
// current or next by its dates against now), each course with the user's overall grade. PostCourseGradeList gives,
// for each course asked for that the user is a member of, the course with its overall grade, its recent columns (the
// user's graded items, the latest first) and its due columns (the course's items due from now on that the user has no
// grade for, the soonest first).
#include "bbmobile_all.h"
#include "bbm_model.h"
#include "bbm_outline.h"

#include <algorithm>

#if defined(BBM_HAS_GradeService) && defined(BBM_HAS_GradesResponse) && defined(BBM_HAS_Grades) && defined(BBM_HAS_CourseTimeline) && defined(BBM_HAS_Course) && defined(BBM_HAS_Grade) && defined(BBM_HAS_GradeColumn)
using namespace BBMobileSDK;
using bbm::col;

namespace {
// SharedConst.TimelineConst: PAST 1, CURRENT 2, UPCOMING 3 (0: no term)
enum Period { NO_TERM = 0, PAST_TERM = 1, CURRENT_TERM = 2, NEXT_TERM = 3 };

// the service's timestamps carry milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), as the app parses them
std::string stamp(const std::string& t) { return t.size() == 20 && t.back() == 'Z' ? t.substr(0, 19) + ".000Z" : t; }

Course course(const bbm::Row& c, const std::string& user) {
    Course k;
    bbm::set(k, "Id", col(c, "id"));
    bbm::set(k, "CourseId", col(c, "course_code"));
    bbm::set(k, "Name", col(c, "name"));
    bbm::set(k, "Description", col(c, "description"));
    bbm::set(k, "StartDate", bbm::millis(col(c, "start_date")));
    bbm::set(k, "EndDate", bbm::millis(col(c, "end_date")));
    bbm::set(k, "IsAvailable", bbm::toBool(col(c, "is_available")));
    bbm::set(k, "IsVisible", true);
    bbm::set(k, "Color", col(c, "color"));
    bbm::set(k, "CourseColor", col(c, "color"));
    bbm::set(k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    std::string role = col(c, "role");
    bbm::set(k, "MembershipRole", role == "instructor" ? 1 : role == "ta" ? 2 : 0);
    bbm::Row overall = bbm::store().one("SELECT * FROM grades WHERE course_id = ?1 AND user_id = ?2 AND is_overall = 1", {col(c, "id"), user});
    bbm::Row graded = bbm::store().one("SELECT COUNT(*) AS n FROM grades WHERE course_id = ?1 AND user_id = ?2", {col(c, "id"), user});
    bbm::set(k, "IsGraded", bbm::toLong(col(graded, "n")) > 0);
    if (!overall.empty()) bbm::set(k, "Grade", bbm::gradeOf(overall));
    return k;
}

const char* COURSES = "SELECT c.*, m.role FROM courses c JOIN memberships m ON m.course_id = c.id "
                      "LEFT JOIN organizations o ON o.course_id = c.id WHERE m.user_id = ?1 AND o.course_id IS NULL ";

std::shared_ptr<GradesResponse> timelines() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<GradesResponse>();
    struct Group { std::string term; long long start = 0, end = 0; std::vector<Grades> grades; };
    std::vector<Group> groups;
    for (auto& c : bbm::store().query(std::string(COURSES) + "ORDER BY c.start_date, c.name", {user})) {
        std::string term = col(c, "term");
        auto g = std::find_if(groups.begin(), groups.end(), [&](const Group& x) { return x.term == term; });
        if (g == groups.end()) { groups.push_back(Group{term, bbm::millis(col(c, "start_date")), bbm::millis(col(c, "end_date")), {}}); g = groups.end() - 1; }
        g->start = std::min(g->start, bbm::millis(col(c, "start_date")));
        g->end = std::max(g->end, bbm::millis(col(c, "end_date")));
        Grades entry;
        bbm::set(entry, "Course", std::make_shared<Course>(course(c, user)));
        g->grades.push_back(entry);
    }
    long long now = bbm::nowMillis();
    std::vector<CourseTimeline> list;
    for (auto& g : groups) {
        CourseTimeline t;
        bbm::set(t, "LocalTitle", g.term);
        bbm::set(t, "TermId", g.term);
        bbm::set(t, "LocalPeriod", g.term.empty() ? NO_TERM : g.end < now ? PAST_TERM : g.start > now ? NEXT_TERM : CURRENT_TERM);
        bbm::set(t, "Grades", g.grades);
        list.push_back(t);
    }
    auto r = bbm::ok<GradesResponse>();
    bbm::set(*r, "CourseTimelines", list);
    return r;
}

GradeColumn column(const bbm::Row& a) {
    GradeColumn k;
    bbm::set(k, "ColumnId", col(a, "column_id"));
    bbm::set(k, "ColumnName", col(a, "title"));
    bbm::set(k, "ContentId", col(a, "outline_id"));
    bbm::set(k, "CourseOutlineId", col(a, "outline_id"));
    bbm::set(k, "PointsPossible", bbm::toDouble(col(a, "points")));
    bbm::set(k, "CourseOutLineType", (int)bbm::toLong(col(a, "outline_type")));
    bbm::set(k, "GradeFormatType", 0);   // SharedConst.GradeFormatType SCORE
    bbm::set(k, "DueDateStr", stamp(col(a, "due")));
    bbm::set(k, "IsOverDue", !col(a, "due").empty() && bbm::millis(col(a, "due")) < bbm::nowMillis());
    bbm::set(k, "MultipleAttempts", (int)bbm::toLong(col(a, "attempts_allowed")));
    return k;
}

std::shared_ptr<GradesResponse> courseGrades(CourseGradeRequest* request) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<GradesResponse>();
    std::vector<Grades> list;
    for (auto& asked : bbm::get<std::vector<Courses>>(request->props_, "Courses", "")) {
        std::string id = bbm::get<std::string>(asked.props_, "CourseId", "");
        bbm::Row c = bbm::store().one(std::string(COURSES) + "AND c.id = ?2", {user, id});
        if (c.empty()) continue;
        Course k = course(c, user);
        std::vector<GradeColumn> recent, due;
        for (auto& g : bbm::store().query("SELECT a.*, o.type AS outline_type, g.score, g.grade_text, g.posted FROM grades g "
                                          "JOIN assessments a ON a.id = g.assessment_id LEFT JOIN outline o ON o.id = a.outline_id "
                                          "WHERE g.course_id = ?1 AND g.user_id = ?2 AND g.is_overall = 0 ORDER BY g.posted DESC", {id, user})) {
            GradeColumn x = column(g);
            bbm::set(x, "DisplayScore", col(g, "score"));
            bbm::set(x, "DisplayGrade", col(g, "grade_text"));
            bbm::set(x, "LastAttemptDate", stamp(col(g, "posted")));
            bbm::set(x, "SubmissionDate", stamp(col(g, "posted")));
            recent.push_back(x);
        }
        for (auto& a : bbm::store().query("SELECT a.*, o.type AS outline_type FROM assessments a LEFT JOIN outline o ON o.id = a.outline_id "
                                          "WHERE a.course_id = ?1 AND a.due <> '' AND NOT EXISTS (SELECT 1 FROM grades g WHERE g.assessment_id = a.id AND g.user_id = ?2) "
                                          "ORDER BY a.due", {id, user})) {
            if (bbm::millis(col(a, "due")) >= bbm::nowMillis()) due.push_back(column(a));
        }
        auto grade = std::make_shared<Grade>();
        std::shared_ptr<Grade> overall = bbm::get<std::shared_ptr<Grade>>(k.props_, "Grade", "");
        if (overall) grade->props_ = overall->props_;
        bbm::set(*grade, "LastRecentColumn", recent);
        bbm::set(*grade, "DueDateColumn", due);
        bbm::set(*grade, "ShowMore", recent.size() + due.size() > 3);
        bbm::set(k, "Grade", grade);
        Grades entry;
        bbm::set(entry, "Course", std::make_shared<Course>(k));
        list.push_back(entry);
    }
    auto r = bbm::ok<GradesResponse>();
    bbm::set(*r, "Grades", list);
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_GradeService_GetGradeCourseTimeline_0
bbm::AnyObj GradeService::GetGradeCourseTimeline() { return timelines(); }
#endif
#ifdef BBM_HAS_GradeService_GetGradeCourseTimelineWebSDK_0
bbm::AnyObj GradeService::GetGradeCourseTimelineWebSDK() { return timelines(); }
#endif
#ifdef BBM_HAS_GradeService_RefreshGradeCourseTimeline_0
bbm::AnyObj GradeService::RefreshGradeCourseTimeline() { return timelines(); }
#endif
#ifdef BBM_HAS_GradeService_RefreshGradeCourseTimelineWebSDK_0
bbm::AnyObj GradeService::RefreshGradeCourseTimelineWebSDK() { return timelines(); }
#endif
#if defined(BBM_HAS_GradeService_PostCourseGradeList_1) && defined(BBM_HAS_CourseGradeRequest) && defined(BBM_HAS_Courses)
bbm::AnyObj GradeService::PostCourseGradeList(bbm::ObjArg<CourseGradeRequest> a0) { return courseGrades(a0.get()); }
#endif
}
#endif
