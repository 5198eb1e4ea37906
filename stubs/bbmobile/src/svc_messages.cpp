// Stand-in of the native core BlackboardMobile (stubs/bbmobile): course messages, from the store's messages
// table: the signed-in user's messages (sent or received) grouped by course and conversation; creating or
// replying inserts a message, marking read updates it.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_CourseMessagesService) && defined(BBM_HAS_MessagesResponse) && defined(BBM_HAS_Messages) && defined(BBM_HAS_CourseMessages) && defined(BBM_HAS_CourseMessagesResponse) && defined(BBM_HAS_SharedMessage) && defined(BBM_HAS_Profile) && defined(BBM_HAS_Course) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<Profile> profile(const std::string& userId) {
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {userId});
    auto p = std::make_shared<Profile>();
    bbm::set(*p, "Id", userId);
    bbm::set(*p, "UserId", userId);
    bbm::set(*p, "UserName", col(u, "username"));
    bbm::set(*p, "FirstName", col(u, "first_name"));
    bbm::set(*p, "LastName", col(u, "last_name"));
    bbm::set(*p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    bbm::set(*p, "Email", col(u, "email"));
    bbm::set(*p, "AvatarUrl", col(u, "avatar_url"));
    return p;
}

std::shared_ptr<Course> course(const std::string& id) {
    bbm::Row c = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {id});
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", id);
    bbm::set(*k, "CourseId", col(c, "course_code"));
    bbm::set(*k, "Name", col(c, "name"));
    bbm::set(*k, "Color", col(c, "color"));
    return k;
}

SharedMessage message(const bbm::Row& m, const std::string& user) {
    SharedMessage x;
    bbm::set(x, "Id", col(m, "id"));
    bbm::set(x, "ConversationId", col(m, "thread_id"));
    bbm::set(x, "PostDate", bbm::millis(col(m, "sent")));
    bbm::set(x, "IsRead", col(m, "from_user") == user || bbm::toBool(col(m, "is_read")));
    bbm::set(x, "IsReply", col(m, "subject").rfind("Re:", 0) == 0);
    bbm::set(x, "Subject", col(m, "subject"));
    bbm::set(x, "MessageDescription", col(m, "body"));
    bbm::set(x, "Sender", profile(col(m, "from_user")));
    bbm::set(x, "Participants", std::vector<Profile>{*profile(col(m, "from_user")), *profile(col(m, "to_user"))});
    return x;
}

std::vector<bbm::Row> mine(const std::string& user, const std::string& courseId) {
    return bbm::store().query("SELECT * FROM messages WHERE (from_user = ?1 OR to_user = ?1) AND (?2 = '' OR course_id = ?2) "
                              "AND course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1) ORDER BY thread_id, sent", {user, courseId});
}

std::shared_ptr<MessagesResponse> courseMessages() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<MessagesResponse>();
    std::vector<Messages> list;
    for (auto& c : bbm::store().query("SELECT course_id FROM memberships WHERE user_id = ?1 ORDER BY course_id", {user})) {
        Messages m;
        bbm::set(m, "Course", course(col(c, "course_id")));
        bbm::set(m, "ShowCreateMessage", true);
        bbm::set(m, "MessageCount", (int)mine(user, col(c, "course_id")).size());
        list.push_back(m);
    }
    auto r = bbm::ok<MessagesResponse>();
    bbm::set(*r, "Messages", list);
    return r;
}

std::shared_ptr<CourseMessagesResponse> conversations(const std::string& courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseMessagesResponse>();
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<CourseMessagesResponse>(23, "You are not enrolled in this course.");
    auto rows = mine(user, courseId);
    std::vector<CourseMessages> list;
    for (size_t i = 0; i < rows.size();) {
        std::string thread = rows[i]["thread_id"];
        CourseMessages conv;
        std::vector<SharedMessage> msgs;
        bbm::set(conv, "Id", thread);
        bbm::set(conv, "CourseId", courseId);
        bbm::set(conv, "CreatorId", rows[i]["from_user"]);
        bbm::set(conv, "CreatedDate", bbm::millis(rows[i]["sent"]));
        bbm::set(conv, "CanReplied", true);
        long long updated = 0;
        for (; i < rows.size() && rows[i]["thread_id"] == thread; i++) {
            msgs.push_back(message(rows[i], user));
            updated = bbm::millis(rows[i]["sent"]);
        }
        bbm::set(conv, "UpdatedDate", updated);
        bbm::set(conv, "Message", msgs);
        list.push_back(conv);
    }
    auto r = bbm::ok<CourseMessagesResponse>();
    bbm::set(*r, "CourseMessages", list);
    bbm::set(*r, "Course", course(courseId));
    return r;
}

/** Stores the messages of a conversation the app built (the last one is the new text) as sent by the user. */
std::shared_ptr<SharedBaseResponse> send(CourseMessages* conv, bool reply) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!conv) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No message given.");
    std::string courseId = bbm::get<std::string>(conv->props_, "CourseId", "");
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<SharedBaseResponse>(23, "You are not enrolled in this course.");
    auto msgs = bbm::get<std::vector<SharedMessage>>(conv->props_, "Message", "");
    if (msgs.empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The message is empty.");
    const SharedMessage& m = msgs.back();
    std::string thread = bbm::get<std::string>(m.props_, "ConversationId", "");
    if (!reply || thread.empty()) thread = bbm::newId("_t");
    std::string to;
    auto parts = bbm::get<std::vector<Profile>>(m.props_, "Participants", "");
    for (auto& p : parts) {
        std::string id = bbm::get<std::string>(p.props_, "Id", "UserId");
        if (!id.empty() && id != user) { to = id; break; }
    }
    if (to.empty()) to = bbm::store().one("SELECT from_user FROM messages WHERE thread_id = ?1 AND from_user <> ?2", {thread, user})["from_user"];
    if (to.empty()) to = bbm::store().one("SELECT user_id FROM memberships WHERE course_id = ?1 AND role = 'instructor'", {courseId})["user_id"];
    int n = bbm::store().exec("INSERT INTO messages VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, strftime('%Y-%m-%dT%H:%M:%SZ','now'), 0)",
        {bbm::newId("_m"), courseId, thread, user, to, bbm::get<std::string>(m.props_, "Subject", ""),
         bbm::get<std::string>(m.props_, "MessageDescription", "")});
    return n == 1 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_CourseMessagesService_GetCourseMessages_1
bbm::AnyObj CourseMessagesService::GetCourseMessages(bool) { return courseMessages(); }
#endif
#ifdef BBM_HAS_CourseMessagesService_RefreshCourseMessages_4
bbm::AnyObj CourseMessagesService::RefreshCourseMessages(bool, bbm::Str, bbm::Str, bool) { return courseMessages(); }
#endif
#ifdef BBM_HAS_CourseMessagesService_GetCourseMessagesById_4
bbm::AnyObj CourseMessagesService::GetCourseMessagesById(bbm::Str a0, bool, bbm::Str, bbm::Str) { return conversations(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_RefreshCourseMessagesById_7
bbm::AnyObj CourseMessagesService::RefreshCourseMessagesById(bbm::Str a0, bool, bbm::Str, bbm::Str, bbm::Str, bbm::Str, bool) { return conversations(bbm::str(a0)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_CreateMessage_4
bbm::AnyObj CourseMessagesService::CreateMessage(bbm::Str, bool, bool, bbm::ObjArg<CourseMessages> a3) { return send(a3.get(), false); }
#endif
#ifdef BBM_HAS_CourseMessagesService_ReplyMessage_6
bbm::AnyObj CourseMessagesService::ReplyMessage(bbm::Str, bbm::Str, bool, bool, bool, bbm::ObjArg<CourseMessages> a5) { return send(a5.get(), true); }
#endif
#ifdef BBM_HAS_CourseMessagesService_UpdateReadStatusForMessage_4
bbm::AnyObj CourseMessagesService::UpdateReadStatusForMessage(bbm::Str a0, bbm::Str a1, bbm::ObjArg<CourseMessages>, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    int n = bbm::store().exec("UPDATE messages SET is_read = 1 WHERE to_user = ?1 AND (id = ?2 OR thread_id = ?3)", {user, bbm::str(a0), bbm::str(a1)});
    return n > 0 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(213, "No such message.");   // ResponseCodeMessageNotFound
}
#endif
#ifdef BBM_HAS_CourseMessagesService_DeleteConversation_5
bbm::AnyObj CourseMessagesService::DeleteConversation(bbm::Str, bbm::Str a1, bbm::Str, bbm::Str, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    int n = bbm::store().exec("DELETE FROM messages WHERE thread_id = ?1 AND (from_user = ?2 OR to_user = ?2)", {bbm::str(a1), user});
    return n > 0 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(213, "No such conversation.");
}
#endif
}
#endif
