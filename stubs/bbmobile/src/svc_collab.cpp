// Stand-in of the native core BlackboardMobile (stubs/bbmobile): a course's live classroom sessions (CollabService),
// from the store's collab_sessions table: the course room (type 0) as the virtual classroom, the course's other
// sessions by the list asked for (0 upcoming: not yet ended, 1 previous: ended, 2 in range: overlapping the range's
// begin and end), each active while its room is open (from early_minutes before its start to its end), and a
// session's launch (RefreshLaunchSessionById: the session's launch address, for a member of its course). The
// conference server itself is not part of the stand-in.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_CollabService) && defined(BBM_HAS_CollabSessionResponse) && defined(BBM_HAS_CollabSession)
using namespace BBMobileSDK;
using bbm::col;

namespace {
bool member(const std::string& courseId, const std::string& user) {
    return !bbm::store().one("SELECT 1 AS n FROM memberships WHERE course_id = ?1 AND user_id = ?2", {courseId, user}).empty();
}

CollabSession sessionOf(const bbm::Row& s, bool& open) {
    CollabSession c;
    long long now = bbm::nowMillis();
    long long start = bbm::millis(col(s, "start"));
    bool noEnd = col(s, "end").empty();
    long long end = noEnd ? 0 : bbm::millis(col(s, "end"));
    int early = (int)bbm::toLong(col(s, "early_minutes"));
    bool locked = bbm::toBool(col(s, "is_locked"));
    open = !locked && now >= start - early * 60000LL && (noEnd || now <= end);
    bbm::set(c, "CollaborateSessionType", (int)bbm::toLong(col(s, "type")));
    bbm::set(c, "SessionId", col(s, "id"));
    bbm::set(c, "SessionName", col(s, "name"));
    bbm::set(c, "SessionDescription", col(s, "description"));
    bbm::set(c, "StartTime", start);
    bbm::set(c, "EndTime", end);
    bbm::set(c, "NoEndDate", noEnd);
    bbm::set(c, "EarlyTime", early);
    bbm::set(c, "IsCourseRoomLocked", locked);
    bbm::set(c, "AllowGuest", bbm::toBool(col(s, "allow_guest")));
    bbm::set(c, "GuestLink", col(s, "guest_link"));
    bbm::set(c, "IsSessionActive", open);
    bbm::set(c, "IsSessionAlive", open);
    return c;
}

std::shared_ptr<CollabSessionResponse> sessions(const std::string& courseId, int type, long long begin, long long finish) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CollabSessionResponse>();
    if (!member(courseId, user)) return bbm::error<CollabSessionResponse>(23, "You are not enrolled in this course.");
    auto r = bbm::ok<CollabSessionResponse>();
    bbm::set(*r, "IsCacheValid", true);
    long long now = bbm::nowMillis();
    std::vector<CollabSession> list, live;
    bool alive = false;
    for (auto& s : bbm::store().query("SELECT * FROM collab_sessions WHERE course_id = ?1 ORDER BY start", {courseId})) {
        bool open = false;
        CollabSession c = sessionOf(s, open);
        if (bbm::toLong(col(s, "type")) == 0) {
            bbm::set(*r, "VirtualClassroom", std::make_shared<CollabSession>(c));
            alive = alive || open;
            continue;
        }
        long long start = bbm::millis(col(s, "start"));
        bool noEnd = col(s, "end").empty();
        long long end = noEnd ? 0 : bbm::millis(col(s, "end"));
        bool take = type == 1 ? (!noEnd && end < now)
                  : type == 2 ? ((begin == 0 || noEnd || end >= begin) && (finish == 0 || start <= finish))
                  : (noEnd || end >= now);
        if (open) { live.push_back(c); alive = true; }
        if (take) list.push_back(c);
    }
    bbm::set(*r, "Sessions", list);
    bbm::set(*r, "LiveSessions", live);
    bbm::set(*r, "SessionAlive", alive);
    return r;
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_CollabService_GetCourseCollabSessionById_2
bbm::AnyObj CollabService::GetCourseCollabSessionById(bbm::Str courseId, int type) {
    return sessions(courseId.s, type, 0, 0);
}
#endif
#ifdef BBM_HAS_CollabService_RefreshCourseCollabSessionById_5
bbm::AnyObj CollabService::RefreshCourseCollabSessionById(bbm::Str courseId, int type, long long begin, long long end, bool) {
    return sessions(courseId.s, type, begin, end);
}
#endif
#if defined(BBM_HAS_CollabService_RefreshLaunchSessionById_3) && defined(BBM_HAS_LaunchSessionResponse) && defined(BBM_HAS_LaunchSession)
// the app hands the session's id and, third, the id of the course it lists the session in
bbm::AnyObj CollabService::RefreshLaunchSessionById(bbm::Str sessionId, bool, bbm::Str courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<LaunchSessionResponse>();
    bbm::Row s = bbm::store().one("SELECT * FROM collab_sessions WHERE id = ?1 AND course_id = ?2", {sessionId.s, courseId.s});
    if (s.empty() || !member(col(s, "course_id"), user))
        return bbm::error<LaunchSessionResponse>(bbm::RESOURCE_NOT_FOUND, "This session is not available.");
    if (bbm::toBool(col(s, "is_locked")))
        return bbm::error<LaunchSessionResponse>(bbm::REQUEST_ERROR, "The room is locked.");
    auto r = bbm::ok<LaunchSessionResponse>();
    auto launch = std::make_shared<LaunchSession>();
    bbm::set(*launch, "LaunchUrl", col(s, "launch_url"));
    bbm::set(*launch, "Host", col(s, "launch_url").substr(0, col(s, "launch_url").find('/', 8)));
    bbm::set(*launch, "LaunchType", 0);
    bbm::set(*r, "LaunchSession", launch);
    return r;
}
#endif
}
#endif
