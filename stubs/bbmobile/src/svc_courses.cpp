// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the course timelines (CourseTimelineService),
// from the store's courses / memberships tables: the signed-in user's courses, one timeline a term (its name
// the local title), the term past, current or next by its dates against now; each course with its roster (its
// instructors and teaching assistants, from memberships and users), which the course cards name, and whether the
// user may open it (its instructors and teaching assistants always, its students while it is available). The user's
// organizations (OrganizationTimelineService) are the courses rows that the organizations table names; the course
// timelines leave them out. A user hides a course (or organization) from their own lists (ChangeCoursesVisibility,
// ChangeOrganizationsVisibility): the store keeps it as bbm_meta 'hidden:<user>:<course>', and the timelines give
// that course IsVisible false. A user marks a course as a favourite (CourseCardTileViewService
// UpdateFavoriteCourseStatus, UpdateSingleFavoriteCourseStatus): the store keeps it as bbm_meta
// 'favorite:<user>:<course>', and the timelines give that course IsFavorite true.
#include "bbmobile_all.h"
#include "bbm_model.h"
#include "bbm_outline.h"

#include <algorithm>

#if defined(BBM_HAS_CourseTimelineService) && defined(BBM_HAS_CourseTimelineResponse) && defined(BBM_HAS_CourseTimeline) && defined(BBM_HAS_Course)
using namespace BBMobileSDK;
using bbm::col;

namespace {
// CourseConstantEnum.CourseLocalPeriod: NO_TERM, PAST_TERM, CURRENT_TERM_MOST_RECENT, NEXT_TERM
enum Period { NO_TERM = 0, PAST_TERM = 1, CURRENT_TERM = 2, NEXT_TERM = 3 };

Course course(const bbm::Row& c) {
    Course k;
    bbm::set(k, "Id", col(c, "id"));
    bbm::set(k, "CourseId", col(c, "course_code"));
    bbm::set(k, "Name", col(c, "name"));
    bbm::set(k, "Description", col(c, "description"));
    bbm::set(k, "StartDate", bbm::millis(col(c, "start_date")));
    bbm::set(k, "EndDate", bbm::millis(col(c, "end_date")));
    bbm::set(k, "IsAvailable", bbm::toBool(col(c, "is_available")));
    bbm::set(k, "IsVisible", col(c, "hidden") != "1");
    bbm::set(k, "IsFavorite", col(c, "favorite") == "1");
    bbm::set(k, "IsOrganization", col(c, "is_organization") == "1");
    bbm::set(k, "Color", col(c, "color"));
    bbm::set(k, "CourseColor", col(c, "color"));
    bbm::set(k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    std::string role = col(c, "role");
    bbm::set(k, "MembershipRole", role == "instructor" ? 1 : role == "ta" ? 2 : 0);
    // whether the user may open the course (its card's first check): its instructors and teaching assistants always,
    // its students while it is available (a private course, is_available 0, is closed to them)
    bbm::set(k, "IsPrivateAccessible", role != "student" || bbm::toBool(col(c, "is_available")));
    bbm::set(k, "LastAccessDate", bbm::millis(col(c, "last_access")));
#if defined(BBM_HAS_Roster) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
    bbm::set(k, "Roster", bbm::rosterOf(col(c, "id")));
#endif
#ifdef BBM_HAS_Term
    if (!col(c, "term").empty()) {
        auto t = std::make_shared<Term>();
        bbm::set(*t, "Id", col(c, "term"));
        bbm::set(*t, "Name", col(c, "term"));
        bbm::set(*t, "StartDate", bbm::millis(col(c, "start_date")));
        bbm::set(*t, "EndDate", bbm::millis(col(c, "end_date")));
        bbm::set(*t, "CourseTermAccessible", true);
        bbm::set(k, "Term", t);
    }
#endif
    return k;
}

std::shared_ptr<CourseTimelineResponse> timelines(bool organizations = false) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseTimelineResponse>();
    struct Group { std::string term; long long start = 0, end = 0; std::vector<Course> courses; };
    std::vector<Group> groups;
    for (auto& c : bbm::store().query("SELECT c.*, m.role, m.last_access, (o.course_id IS NOT NULL) AS is_organization, "
                                      "(SELECT value FROM bbm_meta WHERE key = 'hidden:' || m.user_id || ':' || c.id) AS hidden, "
                                      "(SELECT value FROM bbm_meta WHERE key = 'favorite:' || m.user_id || ':' || c.id) AS favorite "
                                      "FROM courses c JOIN memberships m ON m.course_id = c.id LEFT JOIN organizations o ON o.course_id = c.id "
                                      "WHERE m.user_id = ?1 AND (o.course_id IS NOT NULL) = CAST(?2 AS INTEGER) ORDER BY c.start_date, c.name",
                                      {user, std::string(organizations ? "1" : "0")})) {
        std::string term = col(c, "term");
        auto g = std::find_if(groups.begin(), groups.end(), [&](const Group& x) { return x.term == term; });
        if (g == groups.end()) { groups.push_back(Group{term, bbm::millis(col(c, "start_date")), bbm::millis(col(c, "end_date")), {}}); g = groups.end() - 1; }
        g->start = std::min(g->start, bbm::millis(col(c, "start_date")));
        g->end = std::max(g->end, bbm::millis(col(c, "end_date")));
        g->courses.push_back(course(c));
    }
    long long now = bbm::nowMillis();
    std::vector<CourseTimeline> list;
    std::string selected;   // the user picks no term here: the timelines open on the current one
    for (auto& g : groups) {
        CourseTimeline t;
        int period = g.term.empty() ? NO_TERM : g.end < now ? PAST_TERM : g.start > now ? NEXT_TERM : CURRENT_TERM;
        if (period == CURRENT_TERM && selected.empty()) selected = g.term;
        bbm::set(t, "LocalTitle", g.term);
        bbm::set(t, "TermId", g.term);
        bbm::set(t, "LocalPeriod", period);
        bbm::set(t, "Courses", g.courses);
        list.push_back(t);
    }
    auto r = bbm::ok<CourseTimelineResponse>();
    bbm::set(*r, "CourseTimelines", list);
    bbm::set(*r, "UserSelectedTerm", selected);
    return r;
}

#ifdef BBM_HAS_CoursesVisibilityResponse
// Each course given is shown or hidden (its IsVisible) in the signed-in user's lists; a course the user is not a
// member of is refused, and nothing is changed.
std::shared_ptr<CoursesVisibilityResponse> changeVisibility(const std::vector<Course>& courses) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CoursesVisibilityResponse>();
    for (auto& k : courses) {
        std::string id = bbm::get<std::string>(k.props_, "Id", "");
        if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, id}).empty())
            return bbm::error<CoursesVisibilityResponse>(23, "You are not enrolled in this course.");
    }
    for (auto& k : courses) {
        std::string id = bbm::get<std::string>(k.props_, "Id", "");
        if (bbm::get<bool>(k.props_, "IsVisible", ""))
            bbm::store().exec("DELETE FROM bbm_meta WHERE key = 'hidden:' || ?1 || ':' || ?2", {user, id});
        else
            bbm::store().exec("INSERT OR REPLACE INTO bbm_meta VALUES ('hidden:' || ?1 || ':' || ?2, '1')", {user, id});
    }
    return bbm::ok<CoursesVisibilityResponse>();
}
#endif

#ifdef BBM_HAS_SharedBaseResponse
// Each course given (its id, then "true" or "false") becomes or stops being one of the signed-in user's favourites;
// a course the user is not a member of is refused, and nothing is changed.
std::shared_ptr<SharedBaseResponse> changeFavorites(const std::vector<std::pair<std::string, bool>>& courses) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    for (auto& k : courses)
        if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, k.first}).empty())
            return bbm::error<SharedBaseResponse>(23, "You are not enrolled in this course.");
    for (auto& k : courses) {
        if (k.second)
            bbm::store().exec("INSERT OR REPLACE INTO bbm_meta VALUES ('favorite:' || ?1 || ':' || ?2, '1')", {user, k.first});
        else
            bbm::store().exec("DELETE FROM bbm_meta WHERE key = 'favorite:' || ?1 || ':' || ?2", {user, k.first});
    }
    return bbm::ok<SharedBaseResponse>();
}
#endif
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_CourseTimelineService_GetAllCourseTimelines_0
bbm::AnyObj CourseTimelineService::GetAllCourseTimelines() { return timelines(); }
#endif
#ifdef BBM_HAS_CourseTimelineService_RefreshAllCourseTimelines_1
bbm::AnyObj CourseTimelineService::RefreshAllCourseTimelines(bool) { return timelines(); }
#endif
#ifdef BBM_HAS_CourseTimelineService_RefreshAllCourseTimelines_3
bbm::AnyObj CourseTimelineService::RefreshAllCourseTimelines(int, int, bool) { return timelines(); }
#endif
#if defined(BBM_HAS_CourseTimelineService_ChangeCoursesVisibility_1) && defined(BBM_HAS_CoursesVisibilityResponse)
bbm::AnyObj CourseTimelineService::ChangeCoursesVisibility(const std::vector<Course>& a0) { return changeVisibility(a0); }
#endif
#if defined(BBM_HAS_OrganizationTimelineService_ChangeOrganizationsVisibility_1) && defined(BBM_HAS_CoursesVisibilityResponse)
bbm::AnyObj OrganizationTimelineService::ChangeOrganizationsVisibility(const std::vector<Course>& a0) { return changeVisibility(a0); }
#endif
#if defined(BBM_HAS_CourseCardTileViewService_UpdateFavoriteCourseStatus_1) && defined(BBM_HAS_SharedBaseResponse) && defined(BBM_HAS_StringWrapper)
// the courses as alternating ids and statuses ("true" / "false")
bbm::AnyObj CourseCardTileViewService::UpdateFavoriteCourseStatus(const std::vector<StringWrapper>& a0) {
    std::vector<std::pair<std::string, bool>> courses;
    for (size_t i = 0; i + 1 < a0.size(); i += 2)
        courses.emplace_back(bbm::get<std::string>(a0[i].props_, "String", ""), bbm::get<std::string>(a0[i + 1].props_, "String", "") == "true");
    return changeFavorites(courses);
}
#endif
#if defined(BBM_HAS_CourseCardTileViewService_UpdateSingleFavoriteCourseStatus_2) && defined(BBM_HAS_SharedBaseResponse)
bbm::AnyObj CourseCardTileViewService::UpdateSingleFavoriteCourseStatus(bbm::Str a0, bool a1) { return changeFavorites({{bbm::str(a0), a1}}); }
#endif
#ifdef BBM_HAS_OrganizationTimelineService_GetOrganizationTimeline_0
bbm::AnyObj OrganizationTimelineService::GetOrganizationTimeline() { return timelines(true); }
#endif
#ifdef BBM_HAS_OrganizationTimelineService_RefreshOrganizationTimeline_1
bbm::AnyObj OrganizationTimelineService::RefreshOrganizationTimeline(bool) { return timelines(true); }
#endif
}
#endif
