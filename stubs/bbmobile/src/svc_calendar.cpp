// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the calendar and course announcements, from the
// store's calendar, assessments and announcements tables (the signed-in user's own events, their courses' events
// and due dates, cached or refreshed alike, and the due-dates calendar by day; the calendars to filter by, with the
// user's choices kept); dismissing or creating an announcement writes to the store.
#include "bbmobile_all.h"
#include "bbm_model.h"

using namespace BBMobileSDK;
using bbm::col;

#if defined(BBM_HAS_CalendarService) && defined(BBM_HAS_CalendarsItemsResponse) && defined(BBM_HAS_CalendarItems) && defined(BBM_HAS_RequestCalendarInputs) && defined(BBM_HAS_Course)
namespace {
std::shared_ptr<CalendarsItemsResponse> calendarItems(RequestCalendarInputs* in, bool dueOnly) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CalendarsItemsResponse>();
    std::string from = in ? bbm::get<std::string>(in->props_, "StartDate", "") : "";
    std::string to = in ? bbm::get<std::string>(in->props_, "EndDate", "") : "";
    std::vector<CalendarItems> list;
    auto add = [&](const std::string& id, const std::string& course, const std::string& title, const std::string& text,
                   const std::string& start, const std::string& end, const std::string& where, int type, const std::string& outline,
                   const std::string& sourceType = "", const std::string& sourceId = "", int outlineType = 0) {
        if (!from.empty() && end < from) return;
        if (!to.empty() && start > to) return;
        CalendarItems c;
        // the calendar an item belongs to: its course's, or the user's personal one
        bbm::set(c, "CalendarId", course.empty() ? std::string("PERSONAL") : course);
        bbm::set(c, "ItemSourceId", sourceId.empty() ? id : sourceId);
        bbm::set(c, "ItemSourceType", sourceType);
        if (course.empty()) bbm::set(c, "CreatedByUser", user);
        bbm::set(c, "Title", title);
        bbm::set(c, "Description", text);
        // the service's timestamps carry milliseconds (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'), as the app parses them
        auto stamp = [](const std::string& t) { return t.size() == 20 && t.back() == 'Z' ? t.substr(0, 19) + ".000Z" : t; };
        bbm::set(c, "StartDate", stamp(start));
        bbm::set(c, "EndDate", stamp(end));
        bbm::set(c, "Location", where);
        bbm::set(c, "CalendarEventType", type);
        bbm::set(c, "CourseOutlineId", outline);
        bbm::set(c, "CourseOutlineType", outlineType);
        if (!sourceType.empty()) bbm::set(c, "OverDue", bbm::millis(end) < bbm::nowMillis());
        bbm::set(c, "UserCreated", course.empty());
        if (!course.empty()) {
            bbm::Row k = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course});
            auto kc = std::make_shared<Course>();
            bbm::set(*kc, "Id", course);
            bbm::set(*kc, "Name", col(k, "name"));
            bbm::set(*kc, "CourseId", col(k, "course_code"));
            bbm::set(*kc, "Color", col(k, "color"));
            bbm::set(*kc, "CourseColor", col(k, "color"));
            bbm::set(c, "Course", kc);
            bbm::set(c, "Color", col(k, "color"));
        } else {
            bbm::set(c, "Color", std::string("#6C6C6C"));   // the user's personal calendar has one colour of its own
        }
        list.push_back(c);
    };
    if (!dueOnly)
        for (auto& e : bbm::store().query("SELECT * FROM calendar WHERE user_id = ?1 OR course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1) ORDER BY start", {user}))
            add(col(e, "id"), col(e, "course_id"), col(e, "title"), col(e, "description"), col(e, "start"), col(e, "end"), col(e, "location"),
                col(e, "kind") == "personal" ? 0 : 2, "");   // CalendarEventTypeV2: PERSONAL 0, INSTITUTION 1, COURSE 2
    // each due date is its gradable item (the grade column) in the course's calendar
    for (auto& a : bbm::store().query("SELECT a.*, o.type AS outline_type FROM assessments a LEFT JOIN outline o ON o.id = a.outline_id "
                                      "WHERE a.course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1) AND a.due <> '' ORDER BY a.due", {user}))
        add(col(a, "id"), col(a, "course_id"), col(a, "title"), col(a, "instructions"), col(a, "due"), col(a, "due"), "", 2, col(a, "outline_id"),
            "blackboard.platform.gradebook2.GradableItem", col(a, "column_id"), (int)bbm::toLong(col(a, "outline_type")));
    auto r = bbm::ok<CalendarsItemsResponse>();
    bbm::set(*r, "CalendarItems", list);
    return r;
}
}
namespace BBMobileSDK {
#ifdef BBM_HAS_CalendarService_RefreshCalendarItems_1
bbm::AnyObj CalendarService::RefreshCalendarItems(bbm::ObjArg<RequestCalendarInputs> a0) { return calendarItems(a0.get(), false); }
#endif
#ifdef BBM_HAS_CalendarService_GetCalendarItems_1
bbm::AnyObj CalendarService::GetCalendarItems(bbm::ObjArg<RequestCalendarInputs> a0) { return calendarItems(a0.get(), false); }
#endif
#ifdef BBM_HAS_CalendarService_RefreshCalendarDueDate_2
bbm::AnyObj CalendarService::RefreshCalendarDueDate(bbm::ObjArg<RequestCalendarInputs> a0, int) { return calendarItems(a0.get(), true); }
#endif
#ifdef BBM_HAS_CalendarService_CacheCalendarDueDate_2
bbm::AnyObj CalendarService::CacheCalendarDueDate(bbm::ObjArg<RequestCalendarInputs> a0, int) { return calendarItems(a0.get(), true); }
#endif
}
#endif

// the calendars the schedule shows and filters by (the user's personal calendar and one a course of theirs, the
// ids the items carry as CalendarId), each checked unless the user has unchecked it (calendar_preferences); what
// the user may create in each; the filter's changes written back
#if defined(BBM_HAS_CalendarService) && defined(BBM_HAS_CalendarsResponse) && defined(BBM_HAS_Calendars) && defined(BBM_HAS_CalendarPermission) && defined(BBM_HAS_CalendarUserPreferencesReq) && defined(BBM_HAS_CalendarUserPreferences) && defined(BBM_HAS_SharedBaseResponse)
namespace {
std::shared_ptr<CalendarsResponse> calendars() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CalendarsResponse>();
    std::vector<Calendars> list;
    auto add = [&](const std::string& id, const std::string& title, const std::string& color, bool items, bool schedule) {
        Calendars c;
        bbm::set(c, "Id", id);
        bbm::set(c, "Title", title);
        bbm::set(c, "CourseColor", color);
        bbm::Row pref = bbm::store().one("SELECT checked FROM calendar_preferences WHERE user_id = ?1 AND calendar_id = ?2", {user, id});
        bbm::set(c, "Checked", pref.empty() || bbm::toBool(col(pref, "checked")));
        auto may = std::make_shared<CalendarPermission>();
        bbm::set(*may, "CanCreateCalendarItem", items);
        bbm::set(*may, "CanCreateCourseSchedule", schedule);
        bbm::set(*may, "CanCreateOfficeHours", schedule);
        bbm::set(c, "CalendarPermission", may);
        list.push_back(c);
    };
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {user});
    add("PERSONAL", col(u, "first_name") + " " + col(u, "last_name"), "#6C6C6C", true, false);
    for (auto& k : bbm::store().query("SELECT c.*, m.role FROM courses c JOIN memberships m ON m.course_id = c.id WHERE m.user_id = ?1 ORDER BY c.name", {user})) {
        bool teaches = col(k, "role") == "instructor" || col(k, "role") == "ta";
        add(col(k, "id"), col(k, "course_code") + ": " + col(k, "name"), col(k, "color"), teaches, teaches);
    }
    auto r = bbm::ok<CalendarsResponse>();
    bbm::set(*r, "Calendars", list);
    return r;
}
}
namespace BBMobileSDK {
#ifdef BBM_HAS_CalendarService_GetCalendarFilters_2
bbm::AnyObj CalendarService::GetCalendarFilters(int, int) { return calendars(); }
#endif
#ifdef BBM_HAS_CalendarService_RefreshCalendarFilters_2
bbm::AnyObj CalendarService::RefreshCalendarFilters(int, int) { return calendars(); }
#endif
#ifdef BBM_HAS_CalendarService_PostCalendarUserPreference_1
bbm::AnyObj CalendarService::PostCalendarUserPreference(bbm::ObjArg<CalendarUserPreferencesReq> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!a0.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No preferences given.");
    for (auto& p : bbm::get<std::vector<CalendarUserPreferences>>(a0->props_, "CalendarUserPreferencesReq", ""))
        bbm::store().exec("INSERT OR REPLACE INTO calendar_preferences VALUES (?1, ?2, ?3)",
                          {user, bbm::get<std::string>(p.props_, "Id", ""), bbm::get<bool>(p.props_, "Checked", "") ? "1" : "0"});
    return bbm::ok<SharedBaseResponse>();
}
#endif
}
#endif

#if defined(BBM_HAS_CourseAnnouncementsService) && defined(BBM_HAS_AnnouncementsResponse) && defined(BBM_HAS_CourseAnnouncement) && defined(BBM_HAS_Profile) && defined(BBM_HAS_SharedBaseResponse)
namespace {
std::shared_ptr<AnnouncementsResponse> announcements(const std::string& course) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<AnnouncementsResponse>();
    bbm::Row m = bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course});
    if (m.empty()) return bbm::error<AnnouncementsResponse>(23, "You are not enrolled in this course.");
    std::vector<CourseAnnouncement> list;
    for (auto& a : bbm::store().query("SELECT a.*, u.first_name, u.last_name FROM announcements a LEFT JOIN users u ON u.id = a.author_id "
                                      "WHERE a.course_id = ?1 AND a.id NOT IN (SELECT value FROM bbm_meta WHERE key = 'dismissed:' || ?2 || ':' || a.id) "
                                      "ORDER BY a.created DESC", {course, user})) {
        CourseAnnouncement x;
        bbm::set(x, "Id", col(a, "id"));
        bbm::set(x, "Title", col(a, "title"));
        bbm::set(x, "Text", col(a, "body"));
        bbm::set(x, "Txt", col(a, "body"));
        bbm::set(x, "CourseId", course);
        bbm::set(x, "Date", bbm::millis(col(a, "created")));
        bbm::set(x, "StartDate", bbm::millis(col(a, "created")));
        auto p = std::make_shared<Profile>();
        bbm::set(*p, "Id", col(a, "author_id"));
        bbm::set(*p, "FirstName", col(a, "first_name"));
        bbm::set(*p, "LastName", col(a, "last_name"));
        bbm::set(*p, "DisplayName", col(a, "first_name") + " " + col(a, "last_name"));
        bbm::set(x, "User", p);
        list.push_back(x);
    }
    auto r = bbm::ok<AnnouncementsResponse>();
    bbm::set(*r, "Announcements", list);
    bbm::set(*r, "CurrentAnnouncements", list);
    bbm::set(*r, "IsSupportCreateAnnoucement", m["role"] == "instructor" || m["role"] == "ta");
    return r;
}

// A course's instructors and teaching assistants post its announcements.
bool maySpeak(const std::string& user, const std::string& course) {
    return !bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2 AND role IN ('instructor', 'ta')",
                             {user, course}).empty();
}

std::shared_ptr<SharedBaseResponse> post(const std::string& course, const std::string& title, const std::string& body) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!maySpeak(user, course))
        return bbm::error<SharedBaseResponse>(6, "Only instructors and teaching assistants can post announcements.");   // ResponseCodeForbidden
    if (title.empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The announcement has no subject.");
    int n = bbm::store().exec("INSERT INTO announcements VALUES (?1, ?2, ?3, ?4, ?5, strftime('%Y-%m-%dT%H:%M:%SZ','now'))",
                              {bbm::newId("_a"), course, title, body, user});
    return n == 1 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
}
}
namespace BBMobileSDK {
#ifdef BBM_HAS_CourseAnnouncementsService_RefreshAnnouncements_3
bbm::AnyObj CourseAnnouncementsService::RefreshAnnouncements(bbm::Str a0, bool, bool) { return announcements(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_CourseAnnouncementsService_GetAnnouncements_3
bbm::AnyObj CourseAnnouncementsService::GetAnnouncements(bbm::Str a0, bool, bbm::Str) { return announcements(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_CourseAnnouncementsService_DismissAnnouncement_2
bbm::AnyObj CourseAnnouncementsService::DismissAnnouncement(bbm::Str a0, bbm::Str a1) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (bbm::store().one("SELECT id FROM announcements WHERE course_id = ?1 AND id = ?2", {bbm::str(a0), bbm::str(a1)}).empty())
        return bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such announcement.");
    bbm::store().exec("INSERT OR REPLACE INTO bbm_meta VALUES ('dismissed:' || ?1 || ':' || ?2, ?2)", {user, bbm::str(a1)});
    return bbm::ok<SharedBaseResponse>();
}
#endif
#ifdef BBM_HAS_CourseAnnouncementsService_CreateAnnouncements_4
bbm::AnyObj CourseAnnouncementsService::CreateAnnouncements(bbm::Str a0, bool, bbm::Str a2, bbm::Str a3) {
    return post(bbm::str(a0), bbm::str(a2), bbm::str(a3));
}
#endif
#ifdef BBM_HAS_CourseAnnouncementsService_CreateAnnouncement_3
// the announcement as the editor fills it: its title and its text (a draft has no place in the store)
bbm::AnyObj CourseAnnouncementsService::CreateAnnouncement(bbm::Str a0, bool isDraft, bbm::ObjArg<CourseAnnouncement> a2) {
    if (!a2.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No announcement given.");
    if (isDraft) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "Drafts are not kept.");
    return post(bbm::str(a0), bbm::get<std::string>(a2->props_, "Title", ""), bbm::get<std::string>(a2->props_, "Text", "Txt"));
}
#endif
}
#endif

// The due-dates calendar: the signed-in user's assessments due within [start, end] (milliseconds, whole days),
// one CalendarDaily a day that has any, each due item a coursework event (type 3) in both event lists.
#if defined(BBM_HAS_CalendarService) && defined(BBM_HAS_CalendarDailyListResponse) && defined(BBM_HAS_CalendarDaily) && defined(BBM_HAS_CalendarEvent) && defined(BBM_HAS_CourseWork) && defined(BBM_HAS_Course)
namespace {
std::shared_ptr<CalendarDailyListResponse> deadlineDays(long long start, long long end) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CalendarDailyListResponse>();
    const long long day = 86400000LL;
    long long first = start / day * day, last = end / day * day;
    std::vector<CalendarDaily> days;
    std::vector<CalendarEvent> events;
    long long current = -1;
    auto close = [&]() {
        if (events.empty()) return;
        CalendarDaily d;
        bbm::set(d, "Timestamp", current);
        bbm::set(d, "CalendarEvents", events);
        bbm::set(d, "DeadlineEvents", events);
        bbm::set(d, "NumOfItemsDue", (int)events.size());
        days.push_back(d);
        events.clear();
    };
    for (auto& a : bbm::store().query("SELECT a.*, o.type AS outline_type, c.name AS course_name, c.course_code, c.color FROM assessments a "
                                      "JOIN courses c ON c.id = a.course_id LEFT JOIN outline o ON o.id = a.outline_id "
                                      "WHERE a.course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1) AND a.due <> '' ORDER BY a.due", {user})) {
        long long due = bbm::millis(col(a, "due"));
        long long dueDay = due / day * day;
        if (dueDay < first || dueDay > last) continue;
        if (dueDay != current) { close(); current = dueDay; }
        auto k = std::make_shared<Course>();
        bbm::set(*k, "Id", col(a, "course_id"));
        bbm::set(*k, "Name", col(a, "course_name"));
        bbm::set(*k, "CourseId", col(a, "course_code"));
        bbm::set(*k, "Color", col(a, "color"));
        bbm::set(*k, "CourseColor", col(a, "color"));
        auto w = std::make_shared<CourseWork>();
        bbm::set(*w, "Id", col(a, "outline_id"));
        bbm::set(*w, "Title", col(a, "title"));
        bbm::set(*w, "Description", col(a, "instructions"));
        bbm::set(*w, "CourseOutLineType", (int)bbm::toLong(col(a, "outline_type")));
        bbm::set(*w, "DueDate", due);
        bbm::set(*w, "Course", k);
        CalendarEvent e;
        bbm::set(e, "Id", col(a, "id"));
        bbm::set(e, "Title", col(a, "title"));
        bbm::set(e, "Type", 3);
        bbm::set(e, "DueDate", due);
        bbm::set(e, "StartDate", due);
        bbm::set(e, "EndDate", due);
        bbm::set(e, "Course", k);
        bbm::set(e, "CourseWork", w);
        events.push_back(e);
    }
    close();
    auto r = bbm::ok<CalendarDailyListResponse>();
    bbm::set(*r, "CalendarDailyList", days);
    bbm::set(*r, "IsCacheComplete", true);
    bbm::set(*r, "CacheUpdateTime", bbm::nowMillis());
    return r;
}
}
namespace BBMobileSDK {
#ifdef BBM_HAS_CalendarService_GetDeadlineDailyListForward_3
bbm::AnyObj CalendarService::GetDeadlineDailyListForward(long long a0, long long a1, int) { return deadlineDays(a0, a1); }
#endif
#ifdef BBM_HAS_CalendarService_GetDeadlineDailyListBackward_3
bbm::AnyObj CalendarService::GetDeadlineDailyListBackward(long long a0, long long a1, int) { return deadlineDays(a0, a1); }
#endif
#ifdef BBM_HAS_CalendarService_RefreshDeadlineDailyListForward_4
bbm::AnyObj CalendarService::RefreshDeadlineDailyListForward(long long a0, long long a1, int, bool) { return deadlineDays(a0, a1); }
#endif
#ifdef BBM_HAS_CalendarService_RefreshDeadlineDailyListBackward_4
bbm::AnyObj CalendarService::RefreshDeadlineDailyListBackward(long long a0, long long a1, int, bool) { return deadlineDays(a0, a1); }
#endif
}
#endif
