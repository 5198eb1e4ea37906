// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the activity stream, from the store's stream
// table (the signed-in user's items in the courses they belong to), grouped into sections; Dismiss writes.
#include "bbmobile_all.h"
#include "bbm_outline.h"

#if defined(BBM_HAS_StreamService) && defined(BBM_HAS_StreamResponse) && defined(BBM_HAS_StreamSection) && defined(BBM_HAS_StreamObject) && defined(BBM_HAS_StreamOutlineObject) && defined(BBM_HAS_StreamObjectWrapper) && defined(BBM_HAS_CourseAdded) && defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_CourseOutlineObject) && defined(BBM_HAS_Course) && defined(BBM_HAS_SharedBaseResponse) && defined(BBM_HAS_BaseResponse)
using namespace BBMobileSDK;

namespace {
std::vector<bbm::Row> streamRows(const std::string& user) {
    return bbm::store().query(
        "SELECT s.*, c.name AS course_name, c.course_code, o.type AS outline_type, o.description AS outline_description, m.role, "
        "(SELECT d.id FROM discussions d WHERE d.outline_id = s.item_id AND d.outline_id <> '') AS discussion_id, "
        "(SELECT w.rwd_path FROM outline_rwd w WHERE w.outline_id = s.item_id) AS rwd_path "
        "FROM stream s LEFT JOIN courses c ON c.id = s.course_id LEFT JOIN outline o ON o.id = s.item_id "
        "LEFT JOIN memberships m ON m.course_id = s.course_id AND m.user_id = s.user_id "
        "WHERE s.user_id = ?1 AND s.dismissed = 0 "
        "AND (s.course_id = '' OR s.course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1)) "
        "ORDER BY s.section, s.date DESC", {user});
}

/** The common fields of a stream item (StreamObject), from a stream row. */
void fill(BBObject& o, const bbm::Row& r) {
    using bbm::col;
    bbm::set(o, "Id", col(r, "id"));
    bbm::set(o, "StreamId", col(r, "id"));
    bbm::set(o, "GenerateDate", bbm::millis(col(r, "date")));
    bbm::set(o, "StreamEventType", (int)bbm::toLong(col(r, "type")));
    bbm::set(o, "IsNew", !bbm::toBool(col(r, "is_read")));
    bbm::set(o, "IsDismissible", true);
    bbm::set(o, "IsClickable", !col(r, "item_id").empty());
}

/** A stream item: its wrapper holds the typed object (an outline item, an item or a course added) the app reads. */
StreamObjectWrapper streamItem(const bbm::Row& r, StreamObject& plain) {
    using bbm::col;
    auto course = std::make_shared<Course>();
    bbm::set(*course, "Id", col(r, "course_id"));
    bbm::set(*course, "CourseId", col(r, "course_code"));
    bbm::set(*course, "Name", col(r, "course_name"));
    // the user's role in the course (CourseMembershipRole: student, instructor, teaching assistant)
    bbm::set(*course, "MembershipRole", col(r, "role") == "instructor" ? 1 : col(r, "role") == "ta" ? 2 : 0);
    fill(plain, r);
    StreamObjectWrapper w;
    if (bbm::toLong(col(r, "type")) == 17) {   // StreamEventType.COURSE_ADDED
        auto added = std::make_shared<CourseAdded>();
        fill(*added, r);
        bbm::set(*added, "Course", course);
        bbm::set(w, "CourseAdded", added);
        return w;
    }
    auto outline = std::make_shared<CourseOutlineObject>();
    bbm::set(*outline, "Id", col(r, "item_id"));
    bbm::set(*outline, "Title", col(r, "title"));
    bbm::set(*outline, "Description", col(r, "outline_description"));
    bbm::set(*outline, "Text", col(r, "text"));
    bbm::set(*outline, "CourseOutLineType", (int)bbm::toLong(col(r, "outline_type")));
    bbm::set(*outline, "DueDate", bbm::millis(col(r, "due")));
    bbm::set(*outline, "CreatedDate", bbm::millis(col(r, "date")));
    bbm::set(*outline, "IsNew", !bbm::toBool(col(r, "is_read")));
    bbm::set(*outline, "IsAvailable", true);
    bbm::set(*outline, "Course", course);
    bbm::set(*outline, "RwdUrl", bbm::col(r, "rwd_path"));   // an item the institution's responsive page shows (outline_rwd)
    if (!col(r, "discussion_id").empty()) {   // a discussion (group) item: the id its screen opens it by
        long long type = bbm::toLong(col(r, "outline_type"));
        bbm::set(*outline, type == 13 || type == 14 ? "DiscussionGroupId" : "DiscussionId", col(r, "discussion_id"));
        if (type == 14) bbm::set(*outline, "IsGraded", true);
    }
#ifdef BBM_HAS_ItemAdded
    if (bbm::toLong(col(r, "type")) == 9) {   // StreamEventType.ITEM_ADDED: the item added, as its outline object
        auto added = std::make_shared<ItemAdded>();
        fill(*added, r);
        bbm::set(*added, "CourseOutlineObjects", std::vector<CourseOutlineObject>{*outline});
        bbm::set(*added, "OutlineObjectWrappers", std::vector<CourseOutlineObjectWrapper>{CourseOutlineObjectWrapper(bbm::wrap(*outline))});   // what getCourseOutlineObjects() reads
        bbm::set(w, "ItemAdded", added);
        return w;
    }
#endif
    auto so = std::make_shared<StreamOutlineObject>();
    fill(*so, r);
    bbm::set(*so, "CourseOutlineObject", outline);
    auto ow = std::make_shared<CourseOutlineObjectWrapper>(bbm::wrap(*outline));   // what getCourseOutlineObject() reads
    bbm::set(*so, "OutlineObjectWrapper", ow);
    bbm::set(w, "OutlineObject", so);
    return w;
}

std::shared_ptr<StreamResponse> sections() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<StreamResponse>();
    auto rows = streamRows(user);
    std::vector<StreamSection> list;
    int unread = 0;
    for (size_t i = 0; i < rows.size();) {
        int type = (int)bbm::toLong(rows[i]["section"]);
        std::vector<StreamObject> objects;
        std::vector<StreamObjectWrapper> wrappers;
        for (; i < rows.size() && bbm::toLong(rows[i]["section"]) == type; i++) {
            StreamObject plain;
            wrappers.push_back(streamItem(rows[i], plain));
            objects.push_back(plain);
            unread += !bbm::toBool(rows[i]["is_read"]);
        }
        StreamSection s;
        bbm::set(s, "SectionType", type);
        bbm::set(s, "StreamObjects", objects);
        bbm::set(s, "StreamObjectWrappers", wrappers);
        list.push_back(s);
    }
    auto r = bbm::ok<StreamResponse>();
    bbm::set(*r, "StreamSections", list);
    bbm::set(*r, "MoreData", false);
    bbm::set(*r, "IsPromptAvailable", false);
    bbm::set(*r, "UnreadCount", unread);
    return r;
}

std::shared_ptr<StreamResponse> unreadCount() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<StreamResponse>();
    int unread = 0;
    for (auto& r : streamRows(user)) unread += !bbm::toBool(r["is_read"]);
    auto r = bbm::ok<StreamResponse>();
    bbm::set(*r, "UnreadCount", unread);
    return r;
}

template<class R> std::shared_ptr<R> dismiss(const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<R>();
    int n = bbm::store().exec("UPDATE stream SET dismissed = 1 WHERE user_id = ?1 AND (id = ?2 OR item_id = ?2)", {user, id});
    if (n < 0) return bbm::error<R>(bbm::DATABASE_ERROR, bbm::store().lastError());
    if (n == 0) return bbm::error<R>(bbm::RESOURCE_NOT_FOUND, "No such stream item: " + id);
    return bbm::ok<R>();
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_StreamService_GetAllStreamSections_0
bbm::AnyObj StreamService::GetAllStreamSections() { return sections(); }
#endif
#ifdef BBM_HAS_StreamService_RefreshAllStreamSections_2
bbm::AnyObj StreamService::RefreshAllStreamSections(int, bool) { return sections(); }
#endif
#ifdef BBM_HAS_StreamService_RefreshAllStreamSections_1
bbm::AnyObj StreamService::RefreshAllStreamSections(bool) { return sections(); }
#endif
#ifdef BBM_HAS_StreamService_GetUnreadCount_0
bbm::AnyObj StreamService::GetUnreadCount() { return unreadCount(); }
#endif
#ifdef BBM_HAS_StreamService_RefreshUnreadCount_1
bbm::AnyObj StreamService::RefreshUnreadCount(bool) { return unreadCount(); }
#endif
#ifdef BBM_HAS_StreamService_Dismiss_4
bbm::AnyObj StreamService::Dismiss(bbm::Str a0, int, bbm::Str, bbm::Str) {
    return dismiss<SharedBaseResponse>(a0);
}
#endif
#ifdef BBM_HAS_StreamService_Dismiss_2
bbm::AnyObj StreamService::Dismiss(bbm::Str a0, int) { return dismiss<BaseResponse>(a0); }
#endif
}
#endif
