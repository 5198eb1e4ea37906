// Stand-in of the native core BlackboardMobile (stubs/bbmobile): a course's overview (CourseOverviewService) and
// its details (SharedCourseOutlineService::Get/RefreshCourseDetailsById), from the store: the course with its
// term, description and instructors (courses, memberships, users), the counts of its announcements, content,
// discussions, graded items, live classroom sessions (collab_sessions) and unread messages, the signed-in user's
// overall grade and the items due next (assessments). The overview fills only the fields its request's
// CourseOverviewField mask names; which parts the course supports, from what the store holds for it, comes with
// every answer.
#include "bbmobile_all.h"
#include "bbm_outline.h"

#if defined(BBM_HAS_CourseOverviewService) && defined(BBM_HAS_CourseOverviewResponse) && defined(BBM_HAS_Course) && defined(BBM_HAS_Grade)
using namespace BBMobileSDK;
using bbm::col;

namespace {
// SharedConst.CourseOverviewField
enum Field { ANNOUNCEMENT = 0x1, COLLAB = 0x2, COURSE_CALENDAR = 0x4, COURSE_CONTENT = 0x8, COURSE_GRADE = 0x10,
             DISCUSSION = 0x20, COURSE_DETAIL = 0x40, COURSE_MESSAGE_INBOX = 0x400, INST_GRADE_AND_NEED_ATTENTION = 0x1000 };

int count(const std::string& sql, const std::vector<std::string>& params) {
    return (int)bbm::toLong(bbm::store().one(sql, params)["n"]);
}

/** The course of a courses row (joined with the user's membership role). */
std::shared_ptr<Course> courseOf(const bbm::Row& c) {
    auto course = std::make_shared<Course>();
    bbm::set(*course, "Id", col(c, "id"));
    bbm::set(*course, "CourseId", col(c, "course_code"));
    bbm::set(*course, "Name", col(c, "name"));
    bbm::set(*course, "Description", col(c, "description"));
    bbm::set(*course, "StartDate", bbm::millis(col(c, "start_date")));
    bbm::set(*course, "EndDate", bbm::millis(col(c, "end_date")));
    bbm::set(*course, "IsAvailable", bbm::toBool(col(c, "is_available")));
    bbm::set(*course, "IsClosed", bbm::millis(col(c, "end_date")) < bbm::nowMillis());
    bbm::set(*course, "Color", col(c, "color"));
    bbm::set(*course, "CourseColor", col(c, "color"));
    bbm::set(*course, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    bbm::set(*course, "IsFavorite", bbm::store().one("SELECT value FROM bbm_meta WHERE key = 'favorite:' || ?1 || ':' || ?2",
                                                     {bbm::currentUser(), col(c, "id")})["value"] == "1");
    std::string role = col(c, "role");
    bbm::set(*course, "MembershipRole", role == "instructor" ? 1 : role == "ta" ? 2 : 0);
    return course;
}

/** The signed-in user's course of that id, with the user's role; empty when the user does not take it. */
bbm::Row enrolled(const std::string& courseId, const std::string& user) {
    return bbm::store().one("SELECT c.*, m.role FROM courses c JOIN memberships m ON m.course_id = c.id "
                            "WHERE c.id = ?1 AND m.user_id = ?2", {courseId, user});
}

std::shared_ptr<CourseOverviewResponse> overview(const std::string& courseId, int fields) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseOverviewResponse>();
    bbm::Row c = enrolled(courseId, user);
    if (c.empty()) return bbm::error<CourseOverviewResponse>(23, "You are not enrolled in this course.");
    auto r = bbm::ok<CourseOverviewResponse>();
    // the store is the source: what it gives is current
    bbm::set(*r, "IsCacheValid", true);
    bool messages = bbm::toBool(bbm::store().one("SELECT enabled FROM features WHERE name = 'course_messages'")["enabled"]);
    int discussions = count("SELECT count(*) AS n FROM discussions WHERE course_id = ?1 AND kind = 'discussion'", {courseId});
    // what the course has: announcements (or the user may post them), a description or instructors, graded items
    // (an assessment with a grades column) or grades, items with a due date
    bool teaches = col(c, "role") == "instructor" || col(c, "role") == "ta";
    bbm::set(*r, "IsSupportAnnouncement", teaches || count("SELECT count(*) AS n FROM announcements WHERE course_id = ?1", {courseId}) > 0);
    bbm::set(*r, "IsSupportCourseDetail", !col(c, "description").empty()
            || count("SELECT count(*) AS n FROM memberships WHERE course_id = ?1 AND role IN ('instructor', 'ta')", {courseId}) > 0);
    bbm::set(*r, "IsSupportGrade", count("SELECT count(*) AS n FROM assessments WHERE course_id = ?1 AND column_id <> ''", {courseId})
            + count("SELECT count(*) AS n FROM grades WHERE course_id = ?1", {courseId}) > 0);
    bbm::set(*r, "IsSupportNextDue", count("SELECT count(*) AS n FROM outline WHERE course_id = ?1 AND visible = 1 AND due <> ''", {courseId}) > 0);
    bbm::set(*r, "IsSupportCourseDiscussion", discussions > 0);
    bbm::set(*r, "IsSupportCourseMessages", messages);
    int collab = count("SELECT count(*) AS n FROM collab_sessions WHERE course_id = ?1", {courseId});
    bbm::set(*r, "IsSupportCollaborate", collab > 0);
    bbm::set(*r, "NeedLoadNeedAttentionGradeSummary", col(c, "role") == "instructor");

    bbm::set(*r, "CourseDetail", courseOf(c));

    if (fields & ANNOUNCEMENT) {
        // new: not yet dismissed by the user (the store keeps no other read state for announcements)
        std::string notDismissed = "SELECT count(*) AS n FROM announcements a WHERE a.course_id = ?1 "
                             "AND a.id NOT IN (SELECT value FROM bbm_meta WHERE key = 'dismissed:' || ?2 || ':' || a.id)";
        bbm::set(*r, "AnnouncementsCount", count("SELECT count(*) AS n FROM announcements WHERE course_id = ?1", {courseId}));
        bbm::set(*r, "NewAnnouncementsCount", count(notDismissed, {courseId, user}));
    }
    if (fields & COLLAB) bbm::set(*r, "CollaborateCount", collab);
    if (fields & COURSE_CONTENT)
        bbm::set(*r, "CourseContentCount", count("SELECT count(*) AS n FROM outline WHERE course_id = ?1 AND parent_id = '' AND visible = 1", {courseId}));
    if (fields & DISCUSSION) {
        bbm::set(*r, "DiscussionCount", discussions);
        bbm::set(*r, "UnReadDiscussionCount", count("SELECT count(*) AS n FROM posts p JOIN discussions d ON d.id = p.discussion_id "
                                                     "WHERE d.course_id = ?1 AND d.kind = 'discussion' AND p.is_read = 0 AND p.user_id <> ?2", {courseId, user}));
    }
    if (fields & (COURSE_GRADE | INST_GRADE_AND_NEED_ATTENTION))
        bbm::set(*r, "CourseAssessmentGradesCount", count("SELECT count(*) AS n FROM assessments WHERE course_id = ?1", {courseId}));
    if (fields & COURSE_GRADE) {
        bbm::Row overall = bbm::store().one("SELECT * FROM grades WHERE course_id = ?1 AND user_id = ?2 AND is_overall = 1", {courseId, user});
        if (!overall.empty()) bbm::set(*r, "CurrentGrade", bbm::gradeOf(overall));
    }
    if (fields & COURSE_MESSAGE_INBOX) {
        bbm::set(*r, "MessagesTotalCount", count("SELECT count(*) AS n FROM messages WHERE course_id = ?1 AND (to_user = ?2 OR from_user = ?2)", {courseId, user}));
        bbm::set(*r, "MessagesUnreadCount", count("SELECT count(*) AS n FROM messages WHERE course_id = ?1 AND to_user = ?2 AND is_read = 0", {courseId, user}));
    }
#if defined(BBM_HAS_Roster) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
    if (fields & COURSE_DETAIL) bbm::set(*r, "Roster", bbm::rosterOf(courseId));
#endif
#if defined(BBM_HAS_CourseCalendar) && defined(BBM_HAS_CourseCalendarGroup) && defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_CourseOutlineObject)
    if (fields & COURSE_CALENDAR) {
        // the course's assessments not yet due, the first day's in the group
        const long long day = 86400000LL;
        long long now = bbm::nowMillis();
        auto due = bbm::store().query("SELECT a.*, o.type FROM assessments a LEFT JOIN outline o ON o.id = a.outline_id "
                                      "WHERE a.course_id = ?1 AND a.due <> '' ORDER BY a.due", {courseId});
        std::vector<CourseOutlineObjectWrapper> next;
        long long first = 0;
        int upcoming = 0;
        for (auto& a : due) {
            long long when = bbm::millis(col(a, "due"));
            if (when < now) continue;
            upcoming++;
            if (first == 0) first = when;
            if (when / day != first / day) continue;
            CourseOutlineObject o;
            bbm::set(o, "Id", col(a, "outline_id"));
            bbm::set(o, "CourseId", courseId);
            bbm::set(o, "Title", col(a, "title"));
            bbm::set(o, "DueDate", when);
            bbm::set(o, "CourseOutLineType", (int)bbm::toLong(col(a, "type")));
            next.push_back(bbm::wrap(o));
        }
        int inDays = first == 0 ? 0 : (int)((first - now) / day);
        auto calendar = std::make_shared<CourseCalendar>();
        if (!next.empty()) {
            CourseCalendarGroup g;
            bbm::set(g, "OutlineObjectWrappers", next);
            bbm::set(*calendar, "CourseCalendarGroups", std::vector<CourseCalendarGroup>{g});
        }
        bbm::set(*calendar, "NextDueDay", inDays);
        bbm::set(*r, "NextDue", calendar);
        bbm::set(*r, "NextDueDay", inDays);
        bbm::set(*r, "DueItemCount", upcoming);
    }
#endif
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_CourseOverviewService_GetCourseOverview_3
bbm::AnyObj CourseOverviewService::GetCourseOverview(bbm::Str a0, int a1, bool) { return overview(bbm::str(a0), a1); }
#endif
#ifdef BBM_HAS_CourseOverviewService_RefreshCourseOverview_4
bbm::AnyObj CourseOverviewService::RefreshCourseOverview(bbm::Str a0, bool, int a2, bool) { return overview(bbm::str(a0), a2); }
#endif
}

#if defined(BBM_HAS_SharedCourseOutlineService) && defined(BBM_HAS_CourseDetailsResponse)
namespace {
/** The course with its description, term and instructors, as the course detail screen reads it. */
std::shared_ptr<CourseDetailsResponse> courseDetails(const std::string& courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseDetailsResponse>();
    bbm::Row c = enrolled(courseId, user);
    if (c.empty()) return bbm::error<CourseDetailsResponse>(23, "You are not enrolled in this course.");
    auto course = courseOf(c);
#if defined(BBM_HAS_Roster) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
    bbm::set(*course, "Roster", bbm::rosterOf(courseId));
#endif
#ifdef BBM_HAS_Term
    if (!col(c, "term").empty()) {
        auto t = std::make_shared<Term>();
        bbm::set(*t, "Id", col(c, "term"));
        bbm::set(*t, "Name", col(c, "term"));
        bbm::set(*t, "StartDate", bbm::millis(col(c, "start_date")));
        bbm::set(*t, "EndDate", bbm::millis(col(c, "end_date")));
        bbm::set(*course, "Term", t);
    }
#endif
    auto r = bbm::ok<CourseDetailsResponse>();
    bbm::set(*r, "CourseWithDetail", course);
    bbm::set(*r, "IsCacheValid", true);
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedCourseOutlineService_GetCourseDetailsById_1
bbm::AnyObj SharedCourseOutlineService::GetCourseDetailsById(bbm::Str a0) { return courseDetails(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RefreshCourseDetailsById_3
bbm::AnyObj SharedCourseOutlineService::RefreshCourseDetailsById(bbm::Str a0, bool, bool) { return courseDetails(bbm::str(a0)); }
#endif
}
#endif
#endif
