// Stand-in of the native core BlackboardMobile (stubs/bbmobile): journals (SharedJournalService), from the store's
// discussions (kind journal) and posts tables: a journal's entries are its posts without a parent (a student sees
// their own, an instructor every entry), an entry's comments are the posts whose parent it is. Posting an entry or a
// comment inserts a post (where the journal's journal_settings allow it), editing and deleting change the user's own.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_SharedJournalService) && defined(BBM_HAS_JournalEntryResponse) && defined(BBM_HAS_JournalEntry) && defined(BBM_HAS_JournalCommentResponse) && defined(BBM_HAS_JournalComment) && defined(BBM_HAS_Profile) && defined(BBM_HAS_Paging) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<Profile> sender(const std::string& id) {
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {id});
    auto p = std::make_shared<Profile>();
    bbm::set(*p, "Id", id);
    bbm::set(*p, "UserId", id);
    bbm::set(*p, "FirstName", col(u, "first_name"));
    bbm::set(*p, "LastName", col(u, "last_name"));
    bbm::set(*p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    bbm::set(*p, "Initial", col(u, "first_name").substr(0, 1) + col(u, "last_name").substr(0, 1));
    bbm::set(*p, "AvatarUrl", col(u, "avatar_url"));
    bbm::set(*p, "Type", col(u, "role") == "instructor" ? 0 : col(u, "role") == "ta" ? 1 : 2);   // SharedConst.ProfileType
    return p;
}

/** The journal of a course named by its id or by its outline item's id, with the user's role in the course; empty if none. */
bbm::Row journal(const std::string& course, const std::string& id, const std::string& user) {
    return bbm::store().one("SELECT d.*, m.role FROM discussions d JOIN memberships m ON m.course_id = d.course_id AND m.user_id = ?3 "
                            "WHERE d.course_id = ?1 AND d.kind = 'journal' AND (d.id = ?2 OR (d.outline_id <> '' AND d.outline_id = ?2))",
                            {course, id, user});
}

std::shared_ptr<Paging> paging(int count, int limit, int offset) {
    auto p = std::make_shared<Paging>();
    bbm::set(*p, "Count", count);
    bbm::set(*p, "Limit", limit);
    bbm::set(*p, "Offset", offset);
    return p;
}

std::shared_ptr<JournalEntryResponse> entries(const std::string& course, const std::string& id, const std::string& author, int limit, int offset) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<JournalEntryResponse>();
    bbm::Row j = journal(course, id, user);
    if (j.empty()) return bbm::error<JournalEntryResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal: " + id);
    // a student reads their own entries only; an instructor the entries of the author asked for, or all
    std::string who = col(j, "role") == "student" ? user : author;
    auto rows = bbm::store().query("SELECT * FROM posts WHERE discussion_id = ?1 AND parent_id = '' AND (?2 = '' OR user_id = ?2) "
                                   "ORDER BY posted DESC", {col(j, "id"), who});
    std::vector<JournalEntry> list;
    for (size_t i = offset > 0 ? offset : 0; i < rows.size() && (limit <= 0 || (int)list.size() < limit); i++) {
        auto& p = rows[i];
        JournalEntry e;
        bbm::set(e, "Id", col(p, "id"));
        bbm::set(e, "Text", col(p, "body"));
        bbm::set(e, "CreatedDate", bbm::millis(col(p, "posted")));
        bbm::set(e, "UpdatedDate", bbm::millis(col(p, "posted")));
        bbm::set(e, "IsNew", !bbm::toBool(col(p, "is_read")) && col(p, "user_id") != user);
        bbm::set(e, "IsEditDeleteAllowed", col(p, "user_id") == user);
        bbm::set(e, "AssignedUserId", col(p, "user_id"));
        bbm::set(e, "Sender", sender(col(p, "user_id")));
        bbm::set(e, "CommentCount", (int)bbm::toLong(bbm::store().one("SELECT count(*) AS n FROM posts WHERE parent_id = ?1", {col(p, "id")})["n"]));
        bbm::set(e, "UnreadCommentCount", (int)bbm::toLong(bbm::store().one(
            "SELECT count(*) AS n FROM posts WHERE parent_id = ?1 AND is_read = 0 AND user_id <> ?2", {col(p, "id"), user})["n"]));
        list.push_back(e);
    }
    auto r = bbm::ok<JournalEntryResponse>();
    bbm::set(*r, "Entries", list);
    bbm::set(*r, "Paging", paging((int)rows.size(), limit, offset));
    return r;
}

std::shared_ptr<JournalCommentResponse> comments(const std::string& course, const std::string& id, const std::string& entry) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<JournalCommentResponse>();
    bbm::Row j = journal(course, id, user);
    if (j.empty()) return bbm::error<JournalCommentResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal: " + id);
    bbm::Row e = bbm::store().one("SELECT * FROM posts WHERE id = ?1 AND discussion_id = ?2 AND parent_id = ''", {entry, col(j, "id")});
    if (e.empty() || (col(j, "role") == "student" && col(e, "user_id") != user))
        return bbm::error<JournalCommentResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal entry: " + entry);
    std::vector<JournalComment> list;
    for (auto& p : bbm::store().query("SELECT * FROM posts WHERE parent_id = ?1 ORDER BY posted", {entry})) {
        JournalComment c;
        bbm::set(c, "Id", col(p, "id"));
        bbm::set(c, "EntryId", entry);
        bbm::set(c, "CreatorId", col(p, "user_id"));
        bbm::set(c, "Text", col(p, "body"));
        bbm::set(c, "CreatedDate", bbm::millis(col(p, "posted")));
        bbm::set(c, "UpdatedDate", bbm::millis(col(p, "posted")));
        bbm::set(c, "IsNew", !bbm::toBool(col(p, "is_read")) && col(p, "user_id") != user);
        bbm::set(c, "IsEditDeleteAllowed", col(p, "user_id") == user);
        bbm::set(c, "Sender", sender(col(p, "user_id")));
        list.push_back(c);
    }
    bbm::store().exec("UPDATE posts SET is_read = 1 WHERE parent_id = ?1 AND user_id <> ?2", {entry, user});
    auto r = bbm::ok<JournalCommentResponse>();
    bbm::set(*r, "Comments", list);
    bbm::set(*r, "Paging", paging((int)list.size(), 0, 0));
    return r;
}
/** The journal named, for writing to: empty with the error set in {@code r} where there is none or it is not allowed. */
bbm::Row writable(const std::string& course, const std::string& id, const std::string& user, const char* allow,
                  std::shared_ptr<SharedBaseResponse>& r) {
    if (user.empty()) { r = bbm::needSignIn<SharedBaseResponse>(); return {}; }
    bbm::Row j = journal(course, id, user);
    if (j.empty()) { r = bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal: " + id); return {}; }
    if (!bbm::toBool(bbm::store().one("SELECT * FROM journal_settings WHERE discussion_id = ?1", {col(j, "id")})[allow])) {
        r = bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The journal does not take this.");
        return {};
    }
    return j;
}

std::shared_ptr<SharedBaseResponse> written(int n) {
    return n == 1 ? bbm::ok<SharedBaseResponse>() : n == 0 ? bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal post.")
                  : bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
}

/** A new entry (no parent) or a comment on the entry {@code parent}: a post of the user. */
std::shared_ptr<SharedBaseResponse> post(const std::string& course, const std::string& id, const std::string& parent, const std::string& text) {
    std::string user = bbm::currentUser();
    std::shared_ptr<SharedBaseResponse> r;
    bbm::Row j = writable(course, id, user, parent.empty() ? "allow_entries" : "allow_comments", r);
    if (j.empty()) return r;
    if (text.empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The entry is empty.");
    if (!parent.empty()) {
        bbm::Row e = bbm::store().one("SELECT * FROM posts WHERE id = ?1 AND discussion_id = ?2 AND parent_id = ''", {parent, col(j, "id")});
        if (e.empty() || (col(j, "role") == "student" && col(e, "user_id") != user))
            return bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No such journal entry: " + parent);
    }
    return written(bbm::store().exec("INSERT INTO posts VALUES (?1, ?2, ?3, ?4, '', ?5, strftime('%Y-%m-%dT%H:%M:%SZ','now'), 1)",
                                     {bbm::newId("_p"), col(j, "id"), parent, user, text}));
}

/** The user's own entry or comment {@code post} edited ({@code text}) or, with its comments, deleted (no text). */
std::shared_ptr<SharedBaseResponse> change(const std::string& course, const std::string& id, const std::string& post, const std::string* text) {
    std::string user = bbm::currentUser();
    std::shared_ptr<SharedBaseResponse> r;
    bbm::Row j = writable(course, id, user, "allow_entries", r);
    if (j.empty()) return r;
    if (text) return written(bbm::store().exec("UPDATE posts SET body = ?1 WHERE id = ?2 AND discussion_id = ?3 AND user_id = ?4",
                                               {*text, post, col(j, "id"), user}));
    int n = bbm::store().exec("DELETE FROM posts WHERE id = ?1 AND discussion_id = ?2 AND user_id = ?3", {post, col(j, "id"), user});
    if (n == 1) bbm::store().exec("DELETE FROM posts WHERE parent_id = ?1", {post});
    return written(n);
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedJournalService_GetJournalEntries_4
bbm::AnyObj SharedJournalService::GetJournalEntries(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool) { return entries(a0, a1, a2, 0, 0); }
#endif
#ifdef BBM_HAS_SharedJournalService_RefreshJournalEntries_6
bbm::AnyObj SharedJournalService::RefreshJournalEntries(bbm::Str a0, bbm::Str a1, bbm::Str a2, int a3, int a4, bool) { return entries(a0, a1, a2, a3, a4); }
#endif
#ifdef BBM_HAS_SharedJournalService_GetJournalEntryComments_4
bbm::AnyObj SharedJournalService::GetJournalEntryComments(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool) { return comments(a0, a1, a2); }
#endif
#ifdef BBM_HAS_SharedJournalService_RefreshJournalEntryComments_6
bbm::AnyObj SharedJournalService::RefreshJournalEntryComments(bbm::Str a0, bbm::Str a1, bbm::Str a2, int, int, bool) { return comments(a0, a1, a2); }
#endif
// (courseId, the journal's outline item or id, [the entry, [the comment,]] isOrg, [the entry or comment written])
#ifdef BBM_HAS_SharedJournalService_PostJournalEntry_4
bbm::AnyObj SharedJournalService::PostJournalEntry(bbm::Str a0, bbm::Str a1, bool, bbm::ObjArg<JournalEntry> a3) {
    return post(a0, a1, "", a3.get() ? bbm::get<std::string>(a3->props_, "Text", "") : std::string());
}
#endif
#ifdef BBM_HAS_SharedJournalService_PostJournalComment_5
bbm::AnyObj SharedJournalService::PostJournalComment(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool, bbm::ObjArg<JournalComment> a4) {
    return post(a0, a1, bbm::str(a2), a4.get() ? bbm::get<std::string>(a4->props_, "Text", "") : std::string());
}
#endif
#ifdef BBM_HAS_SharedJournalService_EditJournalEntry_5
bbm::AnyObj SharedJournalService::EditJournalEntry(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool, bbm::ObjArg<JournalEntry> a4) {
    std::string text = a4.get() ? bbm::get<std::string>(a4->props_, "Text", "") : std::string();
    return change(a0, a1, a2, &text);
}
#endif
#ifdef BBM_HAS_SharedJournalService_EditJournalComment_6
bbm::AnyObj SharedJournalService::EditJournalComment(bbm::Str a0, bbm::Str a1, bbm::Str, bbm::Str a3, bool, bbm::ObjArg<JournalComment> a5) {
    std::string text = a5.get() ? bbm::get<std::string>(a5->props_, "Text", "") : std::string();
    return change(a0, a1, a3, &text);
}
#endif
#ifdef BBM_HAS_SharedJournalService_DeleteJournalEntry_4
bbm::AnyObj SharedJournalService::DeleteJournalEntry(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool) { return change(a0, a1, a2, nullptr); }
#endif
#ifdef BBM_HAS_SharedJournalService_DeleteJournalComment_5
bbm::AnyObj SharedJournalService::DeleteJournalComment(bbm::Str a0, bbm::Str a1, bbm::Str, bbm::Str a3, bool) { return change(a0, a1, a3, nullptr); }
#endif
}
#endif
