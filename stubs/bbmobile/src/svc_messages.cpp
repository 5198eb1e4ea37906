// Stand-in of the native core BlackboardMobile (stubs/bbmobile): course messages, from the store's messages
// table: the signed-in user's messages (sent or received) grouped by course and conversation; creating or
// replying inserts a message, marking read updates it; each course has the folders inbox (conversations with a
// message the user received) and sent (with a message the user sent). A new message's recipients are the course's
// other members (memberships). The user's unread count (RefreshMessageStatusCounts): the conversations of all the
// user's courses with a message the user has not read.
#include "bbmobile_all.h"
#include "bbm_model.h"

#include <algorithm>
#include <set>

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
    bbm::set(*k, "CourseColor", col(c, "color"));
    bbm::set(*k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    bbm::set(*k, "IsAvailable", bbm::toBool(col(c, "is_available")));
    // messages are on for every course while the features table's course_messages is on
    bbm::set(*k, "MessagesEnabled", bbm::toBool(bbm::store().one("SELECT enabled FROM features WHERE name = 'course_messages'")["enabled"]));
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

// folder: SharedConst / CourseMessageType.FolderType: "0" inbox (conversations with a message the user received),
// "1" sent (conversations with a message the user sent), "" every conversation of the user
std::vector<bbm::Row> mine(const std::string& user, const std::string& courseId, const std::string& folder = "", const std::string& thread = "") {
    return bbm::store().query("SELECT * FROM messages WHERE (from_user = ?1 OR to_user = ?1) AND (?2 = '' OR course_id = ?2) "
                              "AND course_id IN (SELECT course_id FROM memberships WHERE user_id = ?1) AND (?4 = '' OR thread_id = ?4) "
                              "AND (?3 = '' OR thread_id IN (SELECT thread_id FROM messages WHERE (?3 = '0' AND to_user = ?1) OR (?3 = '1' AND from_user = ?1))) "
                              "ORDER BY thread_id, sent", {user, courseId, folder, thread});
}

int threads(const std::string& user, const std::string& courseId, const std::string& folder, bool unreadOnly) {
    std::set<std::string> ids;
    for (auto& m : mine(user, courseId, folder))
        if (!unreadOnly || (col(m, "to_user") == user && !bbm::toBool(col(m, "is_read")))) ids.insert(col(m, "thread_id"));
    return (int)ids.size();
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
#ifdef BBM_HAS_MessageCounts
        // the course's conversations, and those with a message the user has not read
        auto counts = std::make_shared<MessageCounts>();
        bbm::set(*counts, "TotalCount", threads(user, col(c, "course_id"), "", false));
        bbm::set(*counts, "UnreadCount", threads(user, col(c, "course_id"), "", true));
        bbm::set(m, "MessageStatusCounts", counts);
#endif
        list.push_back(m);
    }
    auto r = bbm::ok<MessagesResponse>();
    bbm::set(*r, "Messages", list);
    return r;
}

std::shared_ptr<CourseMessagesResponse> conversations(const std::string& courseId, const std::string& folder = "", const std::string& thread = "") {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseMessagesResponse>();
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<CourseMessagesResponse>(23, "You are not enrolled in this course.");
    auto rows = mine(user, courseId, folder, thread);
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
    std::stable_sort(list.begin(), list.end(), [](const CourseMessages& a, const CourseMessages& b) {
        return bbm::get<long long>(a.props_, "UpdatedDate", "") > bbm::get<long long>(b.props_, "UpdatedDate", ""); });
    auto r = bbm::ok<CourseMessagesResponse>();
    bbm::set(*r, "CourseMessages", list);
    bbm::set(*r, "Course", course(courseId));
    return r;
}

/** One conversation, named by its id or (as the original course's list names it) by one of its messages' ids. */
std::shared_ptr<CourseMessagesResponse> conversation(const std::string& courseId, const std::string& id) {
    std::string thread = bbm::store().one("SELECT thread_id FROM messages WHERE course_id = ?1 AND (id = ?2 OR thread_id = ?2)", {courseId, id})["thread_id"];
    if (thread.empty()) return bbm::error<CourseMessagesResponse>(213, "No such conversation.");   // ResponseCodeMessageNotFound
    return conversations(courseId, "", thread);
}

#ifdef BBM_HAS_MessageFoldersResponse
/** The user's folders of a course: the inbox and the sent folder, with their conversation counts. */
std::shared_ptr<MessageFoldersResponse> folders(const std::string& courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<MessageFoldersResponse>();
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<MessageFoldersResponse>(23, "You are not enrolled in this course.");
    std::vector<MessageFolder> list;
    const char* names[][3] = {{"inbox", "Inbox", "0"}, {"sent", "Sent", "1"}};
    for (auto& f : names) {
        auto counts = std::make_shared<MessageCounts>();
        bbm::set(*counts, "TotalCount", threads(user, courseId, f[2], false));
        bbm::set(*counts, "UnreadCount", threads(user, courseId, f[2], true));
        auto count = std::make_shared<FolderCount>();
        bbm::set(*count, "MessageStatusCounts", counts);
        MessageFolder folder;
        bbm::set(folder, "Id", f[0]);
        bbm::set(folder, "FolderName", f[1]);
        bbm::set(folder, "FolderType", f[2]);
        bbm::set(folder, "Counts", count);
        list.push_back(folder);
    }
    auto r = bbm::ok<MessageFoldersResponse>();
    bbm::set(*r, "Folder", list);
    return r;
}
#endif

#ifdef BBM_HAS_ParticipantsResponse
/** Whom the user may write to in a course (the new message's recipients): its other members, with their names and roles. */
std::shared_ptr<ParticipantsResponse> participants(const std::string& courseId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<ParticipantsResponse>();
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<ParticipantsResponse>(23, "You are not enrolled in this course.");
    std::vector<Profile> list;
    for (auto& m : bbm::store().query("SELECT m.user_id, m.role FROM memberships m JOIN users u ON u.id = m.user_id "
                                      "WHERE m.course_id = ?1 AND m.user_id <> ?2 ORDER BY u.last_name, u.first_name", {courseId, user})) {
        auto p = profile(col(m, "user_id"));
        // the course role's code, as the recipient list reads it (P an instructor, T a teaching assistant, S a student)
        bbm::set(*p, "UserRole", col(m, "role") == "instructor" ? "P" : col(m, "role") == "ta" ? "T" : "S");
        list.push_back(*p);
    }
    auto r = bbm::ok<ParticipantsResponse>();
    bbm::set(*r, "Participants", list);
    return r;
}
#endif

/** Stores the messages of a conversation the app built (the last one is the new text) as sent by the user. */
std::shared_ptr<SharedBaseResponse> send(CourseMessages* conv, bool reply, const std::string& replyTo = "") {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!conv) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No message given.");
    std::string courseId = bbm::get<std::string>(conv->props_, "CourseId", "");
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, courseId}).empty())
        return bbm::error<SharedBaseResponse>(23, "You are not enrolled in this course.");
    auto msgs = bbm::get<std::vector<SharedMessage>>(conv->props_, "Message", "");
    if (msgs.empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The message is empty.");
    const SharedMessage& m = msgs.back();
    // a reply goes to the conversation the app names (by its id, or by one of its messages' ids as the original course's list does)
    std::string thread = replyTo.empty() ? bbm::get<std::string>(m.props_, "ConversationId", "")
        : bbm::store().one("SELECT thread_id FROM messages WHERE course_id = ?1 AND (id = ?2 OR thread_id = ?2)", {courseId, replyTo})["thread_id"];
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
bbm::AnyObj CourseMessagesService::GetCourseMessagesById(bbm::Str a0, bool, bbm::Str a2, bbm::Str) { return conversations(bbm::str(a0), bbm::str(a2)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_RefreshCourseMessagesById_7
bbm::AnyObj CourseMessagesService::RefreshCourseMessagesById(bbm::Str a0, bool, bbm::Str, bbm::Str, bbm::Str a4, bbm::Str, bool) { return conversations(bbm::str(a0), bbm::str(a4)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_GetMessageConversations_3
bbm::AnyObj CourseMessagesService::GetMessageConversations(bbm::Str a0, bbm::Str a1, bool) { return conversation(bbm::str(a0), bbm::str(a1)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_RefreshMessageConversations_7
bbm::AnyObj CourseMessagesService::RefreshMessageConversations(bbm::Str a0, bbm::Str a1, int, bool, bbm::Str, bbm::Str, bool) {
    return conversation(bbm::str(a0), bbm::str(a1));
}
#endif
#if defined(BBM_HAS_MessageFoldersResponse) && defined(BBM_HAS_CourseMessagesService_GetMessageFolders_2)
bbm::AnyObj CourseMessagesService::GetMessageFolders(bbm::Str a0, bool) { return folders(bbm::str(a0)); }
#endif
#if defined(BBM_HAS_MessageFoldersResponse) && defined(BBM_HAS_CourseMessagesService_RefreshMessageFolders_3)
bbm::AnyObj CourseMessagesService::RefreshMessageFolders(bbm::Str a0, bool, bool) { return folders(bbm::str(a0)); }
#endif
#if defined(BBM_HAS_ParticipantsResponse) && defined(BBM_HAS_CourseMessagesService_GetParticipantsList_2)
bbm::AnyObj CourseMessagesService::GetParticipantsList(bbm::Str a0, bool) { return participants(bbm::str(a0)); }
#endif
#if defined(BBM_HAS_ParticipantsResponse) && defined(BBM_HAS_CourseMessagesService_RefreshParticipantsList_3)
bbm::AnyObj CourseMessagesService::RefreshParticipantsList(bbm::Str a0, bool, bool) { return participants(bbm::str(a0)); }
#endif
#if defined(BBM_HAS_MessageStatusCountsResponse) && defined(BBM_HAS_CourseMessagesService_RefreshMessageStatusCounts_0)
bbm::AnyObj CourseMessagesService::RefreshMessageStatusCounts() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<MessageStatusCountsResponse>();
    // the app reads the unread count only (the launch screen keeps it for the more sheet's messages entry)
    auto counts = std::make_shared<MessageStatusCounts>();
    bbm::set(*counts, "UnreadCount", threads(user, "", "", true));
    auto r = bbm::ok<MessageStatusCountsResponse>();
    bbm::set(*r, "MessageStatusCounts", counts);
    return r;
}
#endif
#ifdef BBM_HAS_CourseMessagesService_CreateMessage_4
bbm::AnyObj CourseMessagesService::CreateMessage(bbm::Str, bool, bool, bbm::ObjArg<CourseMessages> a3) { return send(a3.get(), false); }
#endif
#ifdef BBM_HAS_CourseMessagesService_ReplyMessage_6
bbm::AnyObj CourseMessagesService::ReplyMessage(bbm::Str, bbm::Str a1, bool, bool, bool, bbm::ObjArg<CourseMessages> a5) { return send(a5.get(), true, bbm::str(a1)); }
#endif
#ifdef BBM_HAS_CourseMessagesService_UpdateReadStatusForMessage_4
bbm::AnyObj CourseMessagesService::UpdateReadStatusForMessage(bbm::Str a0, bbm::Str a1, bbm::ObjArg<CourseMessages>, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    // the app hands the course's id and the message's (or, for Ultra, the conversation's) id
    int n = bbm::store().exec("UPDATE messages SET is_read = 1 WHERE to_user = ?1 AND (id = ?2 OR id = ?3 OR thread_id = ?3)", {user, bbm::str(a0), bbm::str(a1)});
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
