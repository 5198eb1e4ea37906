// Stand-in of the native core BlackboardMobile (stubs/bbmobile): course outlines and content, from the store's
// courses / outline / assessments / grades tables, for members of the course only.
#include "bbmobile_all.h"
#include "bbm_outline.h"

#if defined(BBM_HAS_CourseResponse) && defined(BBM_HAS_Course) && defined(BBM_HAS_CourseOutlineObject) && defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_CourseOutlineObjectResponse) && defined(BBM_HAS_Folder) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {

bool member(const std::string& user, const std::string& course) {
    return !bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course}).empty();
}

std::shared_ptr<Course> courseOf(const bbm::Row& c, const std::string& user) {
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", col(c, "id"));
    bbm::set(*k, "CourseId", col(c, "course_code"));
    bbm::set(*k, "Name", col(c, "name"));
    bbm::set(*k, "Description", col(c, "description"));
    bbm::set(*k, "StartDate", bbm::millis(col(c, "start_date")));
    bbm::set(*k, "EndDate", bbm::millis(col(c, "end_date")));
    bbm::set(*k, "IsAvailable", bbm::toBool(col(c, "is_available")));
    bbm::set(*k, "IsVisible", true);
    bbm::set(*k, "Color", col(c, "color"));
    bbm::set(*k, "CourseColor", col(c, "color"));
    bbm::set(*k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    // whether the course's content may be downloaded for offline use (course_offline; svc_offline_content.cpp):
    // also needs the institution's feature PAGE_COURSE_OFFLINE on
    bbm::set(*k, "IsSupportOffline", bbm::toBool(bbm::store().one("SELECT supported FROM course_offline WHERE course_id = ?1", {col(c, "id")})["supported"])
            && bbm::toBool(bbm::store().one("SELECT enabled FROM features WHERE name = 'PAGE_COURSE_OFFLINE'", {})["enabled"]));
    std::string role = bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(c, "id")})["role"];
    bbm::set(*k, "MembershipRole", role == "instructor" ? 1 : role == "ta" ? 2 : 0);
    bbm::set(*k, "LastAccessDate", bbm::millis(bbm::store().one(
        "SELECT last_access FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(c, "id")})["last_access"]));
#ifdef BBM_HAS_Grade
    bbm::Row overall = bbm::store().one("SELECT * FROM grades WHERE course_id = ?1 AND user_id = ?2 AND is_overall = 1", {col(c, "id"), user});
    if (!overall.empty()) bbm::set(*k, "Grade", bbm::gradeOf(overall));
#endif
#if defined(BBM_HAS_Roster) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
    bbm::set(*k, "Roster", bbm::rosterOf(col(c, "id")));   // the outline's instructors, from the course's memberships
#endif
    return k;
}

CourseOutlineObject outlineObject(const bbm::Row& o, const std::shared_ptr<Course>& course, const std::string& user) {
    CourseOutlineObject x;
    bbm::set(x, "Id", col(o, "id"));
    bbm::set(x, "Title", col(o, "title"));
    bbm::set(x, "Description", col(o, "description"));
    bbm::set(x, "Text", col(o, "body"));
    bbm::set(x, "CourseOutLineType", (int)bbm::toLong(col(o, "type")));
    bbm::set(x, "CreatedDate", bbm::millis(col(o, "created")));
    bbm::set(x, "DueDate", bbm::millis(col(o, "due")));
    // the store holds no end of availability: the core's "no date" (Long.MAX_VALUE, CourseSDKUtil.convertLong)
    bbm::set(x, "AvailableEndDate", std::numeric_limits<long long>::max());
    bbm::set(x, "IsNew", bbm::toBool(col(o, "is_new")));
    bbm::set(x, "IsAvailable", bbm::toBool(col(o, "visible")));
    bbm::set(x, "VisibleState", bbm::toBool(col(o, "visible")) ? 0 : 1);
    bbm::set(x, "ViewUrl", col(o, "file_url"));
    bbm::set(x, "Course", course);
#ifdef BBM_HAS_Attachment
    // a document's file (file_name; file_url, a path of the store's folder, at the chosen school's address) is its one
    // attachment; a document with a text of its own is a page holding that file (Bbpage), which the app opens in the
    // attachment viewer, where a document that is the file alone opens as that file
    if (col(o, "type") == "0" && !col(o, "file_name").empty()) {
        std::string url = col(o, "file_url"), name = col(o, "file_name");
        if (url.find("://") == std::string::npos)
            url = bbm::store().one("SELECT url FROM institution WHERE id = ?1", {bbm::school()})["url"] + "/" + url;
        Attachment a;
        bbm::set(a, "Id", col(o, "id"));
        bbm::set(a, "Title", name);
        bbm::set(a, "FileName", name);
        bbm::set(a, "DocumentType", name.find('.') == std::string::npos ? std::string() : name.substr(name.rfind('.') + 1));
        bbm::set(a, "DocUrl", url);
        bbm::set(a, "ModifiedDate", bbm::millis(col(o, "created")));
        bbm::set(x, "Attachments", std::vector<Attachment>{a});
        bbm::set(x, "Bbpage", !col(o, "body").empty());
    }
#endif
    // the course's instructors and teaching assistants may edit an item's settings
    std::string role = bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(o, "course_id")})["role"];
    bbm::set(x, "IsSettingsSupportedForContent", role == "instructor" || role == "ta");
    // an item that the institution's responsive page shows: its path there (outline_rwd)
    bbm::set(x, "RwdUrl", bbm::store().one("SELECT rwd_path FROM outline_rwd WHERE outline_id = ?1", {col(o, "id")})["rwd_path"]);
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE outline_id = ?1", {col(o, "id")});
    if (!a.empty()) {
        bbm::set(x, "ColumnId", col(a, "column_id"));
        bbm::set(x, "IsDueDateEnforced", false);
        bbm::Row last = bbm::store().one("SELECT * FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 ORDER BY attempt DESC", {col(a, "id"), user});
        bbm::set(x, "LastSubmitDate", bbm::millis(col(last, "submitted")));
        bbm::set(x, "IsPostedGrade", col(last, "status") == "graded");
#ifdef BBM_HAS_Grade
        bbm::Row g = bbm::store().one("SELECT * FROM grades WHERE assessment_id = ?1 AND user_id = ?2 AND is_overall = 0", {col(a, "id"), user});
        if (!g.empty()) bbm::set(x, "Grade", bbm::gradeOf(g));
#endif
    }
    bbm::Row discussion = bbm::store().one("SELECT id FROM discussions WHERE outline_id = ?1", {col(o, "id")});
    if (!discussion.empty()) bbm::set(x, "DiscussionId", col(discussion, "id"));   // a discussion item names its discussion
    if (col(o, "type") == "10" && !discussion.empty()) {   // a journal: its id, and whether entries and comments may be written
        bbm::Row allowed = bbm::store().one("SELECT * FROM journal_settings WHERE discussion_id = ?1", {col(discussion, "id")});
        bbm::set(x, "JournalId", col(discussion, "id"));
        bbm::set(x, "IsAllowedEntries", bbm::toBool(col(allowed, "allow_entries")));
        bbm::set(x, "IsAllowedComments", bbm::toBool(col(allowed, "allow_comments")));
        bbm::set(x, "HasEntries", !bbm::store().one("SELECT id FROM posts WHERE discussion_id = ?1 AND parent_id = '' AND user_id = ?2",
                                                    {col(discussion, "id"), user}).empty());
    }
    if (col(o, "type") == "4") {
        bbm::set(x, "TotalItemsCount", (int)bbm::toLong(bbm::store().one(
            "SELECT count(*) AS n FROM outline WHERE parent_id = ?1 AND visible = 1", {col(o, "id")})["n"]));
    }
    return x;
}

CourseOutlineObjectWrapper wrapper(const CourseOutlineObject& x, const std::vector<CourseOutlineObject>* items) {
    return bbm::wrap(x, items);
}

std::vector<CourseOutlineObject> children(const std::string& course, const std::string& parent,
                                          const std::shared_ptr<Course>& k, const std::string& user) {
    std::vector<CourseOutlineObject> list;
    for (auto& o : bbm::store().query("SELECT * FROM outline WHERE course_id = ?1 AND parent_id = ?2 AND visible = 1 ORDER BY position",
                                      {course, parent}))
        list.push_back(outlineObject(o, k, user));
    return list;
}

std::shared_ptr<CourseResponse> courseOutline(const bbm::Str& id, bool graded) {
    std::string user = bbm::currentUser(), course = bbm::str(id);
    if (user.empty()) return bbm::needSignIn<CourseResponse>();
    bbm::Row c = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course});
    if (c.empty()) return bbm::error<CourseResponse>(bbm::RESOURCE_NOT_FOUND, "No such course: " + course);
    if (!member(user, course)) return bbm::error<CourseResponse>(23, "You are not enrolled in this course.");
    auto k = courseOf(c, user);
    auto light = courseOf(c, user);   // the items' course: without the lists, or the beans would recurse
    std::vector<CourseOutlineObject> top = children(course, "", light, user);
    std::vector<CourseOutlineObjectWrapper> wrappers;
    for (auto& x : top) {
        std::string xid = bbm::get<std::string>(x.props_, "Id", "");
        std::vector<CourseOutlineObject> items = children(course, xid, light, user);
        wrappers.push_back(wrapper(x, &items));
    }
    bbm::set(*k, "OutlineObjects", top);
    bbm::set(*k, "OutlineObjectWrappers", wrappers);
    // upcoming (due later), submitted and graded items of the user
    std::vector<CourseOutlineObject> upcoming, submitted, gradedItems;
    std::vector<CourseOutlineObjectWrapper> upW, subW, grW;
    long long now = bbm::nowMillis();
    for (auto& o : bbm::store().query("SELECT o.*, a.id AS assessment_id FROM outline o JOIN assessments a ON a.outline_id = o.id "
                                      "WHERE o.course_id = ?1 AND o.visible = 1 ORDER BY o.due", {course})) {
        CourseOutlineObject x = outlineObject(o, light, user);
        bbm::Row s = bbm::store().one("SELECT status FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 ORDER BY attempt DESC",
                                      {col(o, "assessment_id"), user});
        if (col(s, "status") == "graded") { gradedItems.push_back(x); grW.push_back(wrapper(x, nullptr)); }
        else if (col(s, "status") == "submitted") { submitted.push_back(x); subW.push_back(wrapper(x, nullptr)); }
        else if (bbm::millis(col(o, "due")) >= now) { upcoming.push_back(x); upW.push_back(wrapper(x, nullptr)); }
    }
    bbm::set(*k, "UpcomingOutlineObjects", upcoming);
    bbm::set(*k, "UpcomingOutlineObjectWrappers", upW);
    bbm::set(*k, "SubmittedOutlineObjects", submitted);
    bbm::set(*k, "SubmittedOutlineObjectWrappers", subW);
    bbm::set(*k, "GradedOutlineObjects", gradedItems);
    bbm::set(*k, "GradedOutlineObjectWrappers", grW);
    bbm::set(*k, "IsGraded", !gradedItems.empty());
    auto r = bbm::ok<CourseResponse>();
    bbm::set(*r, "Course", k);
    bbm::set(*r, "CourseWithDetail", k);
    if (graded) bbm::set(*r, "GradedCourse", k);
    bbm::set(*r, "IsCacheValid", true);
    return r;
}

std::shared_ptr<CourseOutlineObjectResponse> outlineItem(const std::string& course, const std::string& id, bool withChildren) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseOutlineObjectResponse>();
    if (!member(user, course)) return bbm::error<CourseOutlineObjectResponse>(23, "You are not enrolled in this course.");
    bbm::Row o = bbm::store().one("SELECT * FROM outline WHERE course_id = ?1 AND id = ?2 AND visible = 1", {course, id});
    if (o.empty()) return bbm::error<CourseOutlineObjectResponse>(bbm::RESOURCE_NOT_FOUND, "No such content item: " + id);
    auto k = courseOf(bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course}), user);
    CourseOutlineObject x = outlineObject(o, k, user);
#if defined(BBM_HAS_ContentSettingsConfig) && defined(BBM_HAS_ContentSettingsGroup)
    bbm::set(x, "ContentSettingsConfig", bbm::settingsConfig(o));   // what the item's settings screen shows
#endif
    std::vector<CourseOutlineObject> items;
    if (withChildren) items = children(course, id, k, user);
    auto w = std::make_shared<CourseOutlineObjectWrapper>(wrapper(x, withChildren ? &items : nullptr));
    auto r = bbm::ok<CourseOutlineObjectResponse>();
    bbm::set(*r, "OutlineObjectWrapper", w);
    bbm::set(*r, "OutlineObject", std::make_shared<CourseOutlineObject>(x));
    bbm::store().exec("UPDATE outline SET is_new = 0 WHERE id = ?1", {id});
    return r;
}
} // namespace

namespace BBMobileSDK {
// SharedCourseOutlineService (shared.service.BBSharedCourseOutlineService)
#ifdef BBM_HAS_SharedCourseOutlineService_GetCourseOutlineById_1
bbm::AnyObj SharedCourseOutlineService::GetCourseOutlineById(bbm::Str a0) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RefreshCourseOutlineById_6
bbm::AnyObj SharedCourseOutlineService::RefreshCourseOutlineById(bbm::Str a0, bool, bool, bool, int, int) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_GetFolderById_3
bbm::AnyObj SharedCourseOutlineService::GetFolderById(bbm::Str a0, bbm::Str a1, int) {
    return outlineItem(a0, a1, true);
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RefreshFolderById_5
bbm::AnyObj SharedCourseOutlineService::RefreshFolderById(bbm::Str a0, bool, bbm::Str a2, int, bool) {
    return outlineItem(bbm::str(a0), bbm::str(a2), true);
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_GetOutlineObjectById_3
bbm::AnyObj SharedCourseOutlineService::GetOutlineObjectById(bbm::Str a0, bbm::Str a1, int) {
    return outlineItem(bbm::str(a0), bbm::str(a1), true);
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RefreshOutlineObjectById_5
bbm::AnyObj SharedCourseOutlineService::RefreshOutlineObjectById(bbm::Str a0, bool, bbm::Str a2, int, bool) {
    return outlineItem(bbm::str(a0), bbm::str(a2), true);
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RefreshOutlineObjectById_6
bbm::AnyObj SharedCourseOutlineService::RefreshOutlineObjectById(bbm::Str a0, bool, bbm::Str a2, int, bool, bool) {
    return outlineItem(bbm::str(a0), bbm::str(a2), true);
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RemoveCourseOutlineNewness_2
bbm::AnyObj SharedCourseOutlineService::RemoveCourseOutlineNewness(bbm::Str a0, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!member(user, bbm::str(a0))) return bbm::error<SharedBaseResponse>(23, "You are not enrolled in this course.");
    int n = bbm::store().exec("UPDATE outline SET is_new = 0 WHERE course_id = ?1", {bbm::str(a0)});
    return n > 0 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such course outline.");
}
#endif
#ifdef BBM_HAS_SharedCourseOutlineService_RemoveCourseOutlineObjectNewness_3
bbm::AnyObj SharedCourseOutlineService::RemoveCourseOutlineObjectNewness(bbm::Str a0, bbm::Str a1, bool) {
    int n = bbm::store().exec("UPDATE outline SET is_new = 0 WHERE course_id = ?1 AND id = ?2", {bbm::str(a0), bbm::str(a1)});
    return n > 0 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such content item.");
}
#endif

// CourseOutlineService (student.service.BBCourseOutlineService, api.deviceapi.student.BBCourseOutlineService)
#ifdef BBM_HAS_CourseOutlineService_GetGradedCourseById_2
bbm::AnyObj CourseOutlineService::GetGradedCourseById(bbm::Str a0, int) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshGradedCourseById_4
bbm::AnyObj CourseOutlineService::RefreshGradedCourseById(bbm::Str a0, bool, int, bool) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetGradedCourseById_1
bbm::AnyObj CourseOutlineService::GetGradedCourseById(bbm::Str a0) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshGradedCourseById_2
bbm::AnyObj CourseOutlineService::RefreshGradedCourseById(bbm::Str a0, bool) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetCourseOutlineById_1
bbm::AnyObj CourseOutlineService::GetCourseOutlineById(bbm::Str a0) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshCourseOutlineById_2
bbm::AnyObj CourseOutlineService::RefreshCourseOutlineById(bbm::Str a0, bool) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetLazyLoadedCourseOutlineById_1
bbm::AnyObj CourseOutlineService::GetLazyLoadedCourseOutlineById(bbm::Str a0) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshLazyLoadedCourseOutlineById_2
bbm::AnyObj CourseOutlineService::RefreshLazyLoadedCourseOutlineById(bbm::Str a0, bool) { return courseOutline(a0, false); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetOutlineObjectById_3
bbm::AnyObj CourseOutlineService::GetOutlineObjectById(bbm::Str a0, bbm::Str a1, int) {
    return outlineItem(bbm::str(a0), bbm::str(a1), true);
}
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshOutlineObjectById_3
bbm::AnyObj CourseOutlineService::RefreshOutlineObjectById(bbm::Str a0, bbm::Str a1, int) {
    return outlineItem(bbm::str(a0), bbm::str(a1), true);
}
#endif
// the course batch (the course layer's outline and grades pages): the outline and the graded course
#ifdef BBM_HAS_CourseOutlineService_GetCourseBatchById_1
bbm::AnyObj CourseOutlineService::GetCourseBatchById(bbm::Str a0) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshCourseBatchById_2
bbm::AnyObj CourseOutlineService::RefreshCourseBatchById(bbm::Str a0, bool) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetLazyLoadedCourseBatchById_1
bbm::AnyObj CourseOutlineService::GetLazyLoadedCourseBatchById(bbm::Str a0) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_GetLazyLoadedCourseBatchById_2
bbm::AnyObj CourseOutlineService::GetLazyLoadedCourseBatchById(bbm::Str a0, int) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshLazyLoadedCourseBatchById_2
bbm::AnyObj CourseOutlineService::RefreshLazyLoadedCourseBatchById(bbm::Str a0, bool) { return courseOutline(a0, true); }
#endif
#ifdef BBM_HAS_CourseOutlineService_RefreshLazyLoadedCourseBatchById_3
bbm::AnyObj CourseOutlineService::RefreshLazyLoadedCourseBatchById(bbm::Str a0, int, bool) { return courseOutline(a0, true); }
#endif
}
// a course's due dates (SharedCourseCalendarService): the course's visible items with a due date that the user
// has not handed in, grouped as the app's DueEvent types (1 overdue, 2 due within a week, 3 coming up later),
// with the days to the next due item and that item
#if defined(BBM_HAS_SharedCourseCalendarService) && defined(BBM_HAS_CourseCalendarResponse) && defined(BBM_HAS_CourseCalendar) && defined(BBM_HAS_CourseCalendarGroup)
namespace {
std::shared_ptr<CourseCalendarResponse> courseDueDates(const std::string& course) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseCalendarResponse>();
    if (!member(user, course)) return bbm::error<CourseCalendarResponse>(23, "You are not enrolled in this course.");
    auto k = courseOf(bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course}), user);
    const long long day = 86400000LL;
    long long now = bbm::nowMillis();
    std::vector<CourseOutlineObject> groups[4];
    std::shared_ptr<CourseOutlineObject> next;
    long long nextDue = 0;
    for (auto& o : bbm::store().query("SELECT o.*, a.id AS assessment_id FROM outline o LEFT JOIN assessments a ON a.outline_id = o.id "
                                      "WHERE o.course_id = ?1 AND o.visible = 1 AND o.due <> '' ORDER BY o.due", {course})) {
        long long due = bbm::millis(col(o, "due"));
        bool handedIn = !bbm::store().one("SELECT id FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status <> 'draft'",
                                          {col(o, "assessment_id"), user}).empty();
        if (due < now && handedIn) continue;
        CourseOutlineObject x = outlineObject(o, k, user);
        groups[due < now ? 1 : due < now + 7 * day ? 2 : 3].push_back(x);
        if (due >= now && !next) { next = std::make_shared<CourseOutlineObject>(x); nextDue = due; }
    }
    std::vector<CourseCalendarGroup> list;
    for (int type = 1; type <= 3; type++) {
        if (groups[type].empty()) continue;
        CourseCalendarGroup g;
        bbm::set(g, "GroupType", type);
        bbm::set(g, "CourseOutlineObjects", groups[type]);
        std::vector<CourseOutlineObjectWrapper> w;
        for (auto& x : groups[type]) w.push_back(wrapper(x, nullptr));
        bbm::set(g, "OutlineObjectWrappers", w);
        list.push_back(g);
    }
    auto c = std::make_shared<CourseCalendar>();
    bbm::set(*c, "CourseCalendarGroups", list);
    if (next) {
        bbm::set(*c, "TheNextDueItem", next);
        bbm::set(*c, "NextDueDay", (int)(nextDue / day - now / day));
    }
    auto r = bbm::ok<CourseCalendarResponse>();
    bbm::set(*r, "NextDue", c);
    bbm::set(*r, "IsCacheValid", true);
    return r;
}
}
namespace BBMobileSDK {
bbm::AnyObj SharedCourseCalendarService::GetCourseCalendarById(bbm::Str a0) { return courseDueDates(bbm::str(a0)); }
bbm::AnyObj SharedCourseCalendarService::RefreshCourseCalendarById(bbm::Str a0, bool, bool) { return courseDueDates(bbm::str(a0)); }
}
#endif
#endif
