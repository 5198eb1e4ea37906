// Stand-in of the native core BlackboardMobile (stubs/bbmobile): discussions and journals, from the store's
// discussions and posts tables: a course's discussions (as outline objects of a discussion folder), a thread
// with its seed post and comments; replying inserts a post, reading marks posts read. The student layer's
// DiscussionService (a thread by its discussion id, a post with its replies, replying) answers from the same tables.
#include "bbmobile_all.h"
#include "bbm_outline.h"
#include <algorithm>

#if defined(BBM_HAS_SharedDiscussionService) && defined(BBM_HAS_DiscussionResponse) && defined(BBM_HAS_DiscussionFolder) && defined(BBM_HAS_DiscussionThread) && defined(BBM_HAS_DiscussionPost) && defined(BBM_HAS_CourseOutlineObject) && defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_Profile) && defined(BBM_HAS_Course) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
bool member(const std::string& user, const std::string& course) {
    return !bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course}).empty();
}

std::shared_ptr<Profile> author(const std::string& id) {
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {id});
    auto p = std::make_shared<Profile>();
    bbm::set(*p, "Id", id);
    bbm::set(*p, "UserId", id);
    bbm::set(*p, "FirstName", col(u, "first_name"));
    bbm::set(*p, "LastName", col(u, "last_name"));
    bbm::set(*p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    return p;
}

DiscussionPost post(const bbm::Row& p, const std::string& user) {
    DiscussionPost x;
    bbm::set(x, "Id", col(p, "id"));
    bbm::set(x, "DiscussionThreadId", col(p, "discussion_id"));
    bbm::set(x, "ParentId", col(p, "parent_id"));
    bbm::set(x, "Subject", col(p, "title"));
    bbm::set(x, "Comment", col(p, "body"));
    bbm::set(x, "SubmitDate", bbm::millis(col(p, "posted")));
    bbm::set(x, "ModifiedDate", bbm::millis(col(p, "posted")));
    bbm::set(x, "IsNew", !bbm::toBool(col(p, "is_read")) && col(p, "user_id") != user);
    bbm::set(x, "SelfCreated", col(p, "user_id") == user);
    bbm::set(x, "Status", 1);   // DiscussionPostStatus PUBLISHED: the store's posts are all published
    bbm::set(x, "AllowReply", true);
    bbm::set(x, "AllowEdit", col(p, "user_id") == user);
    bbm::set(x, "AllowDelete", col(p, "user_id") == user);
    bbm::set(x, "Creator", author(col(p, "user_id")));
    bbm::set(x, "ReplyCount", (int)bbm::toLong(bbm::store().one("SELECT count(*) AS n FROM posts WHERE parent_id = ?1", {col(p, "id")})["n"]));
    return x;
}

CourseOutlineObject thread(const bbm::Row& d, const std::string& user) {
    CourseOutlineObject x;
    bbm::set(x, "Id", col(d, "id"));
    bbm::set(x, "DiscussionId", col(d, "id"));
    bbm::set(x, "Title", col(d, "title"));
    bbm::set(x, "Description", col(d, "description"));
    bbm::set(x, "CreatedDate", bbm::millis(col(d, "created")));
    bbm::set(x, "CourseOutLineType", col(d, "kind") == "journal" ? 10 : col(d, "kind") == "group" ? 14 : 5);
    bbm::set(x, "IsAvailable", true);
    bbm::set(x, "TotalUnreadPosts", (int)bbm::toLong(bbm::store().one(
        "SELECT count(*) AS n FROM posts WHERE discussion_id = ?1 AND is_read = 0 AND user_id <> ?2", {col(d, "id"), user})["n"]));
    return x;
}

std::shared_ptr<DiscussionResponse> list(const std::string& course) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<DiscussionResponse>();
    if (!member(user, course)) return bbm::error<DiscussionResponse>(23, "You are not enrolled in this course.");
    std::vector<CourseOutlineObject> threads;
    std::vector<CourseOutlineObjectWrapper> wrappers;
    int unread = 0;
    // the course's discussion board: its discussions and groups, not its journals (the journal service lists those)
    // nor the threads inside a group (the group lists those)
    for (auto& d : bbm::store().query("SELECT d.* FROM discussions d LEFT JOIN outline o ON o.id = d.outline_id "
                                      "WHERE d.course_id = ?1 AND d.kind <> 'journal' AND (o.parent_id IS NULL OR o.parent_id NOT IN "
                                      "(SELECT outline_id FROM discussions WHERE course_id = ?1 AND kind = 'group')) ORDER BY d.created", {course})) {
        CourseOutlineObject t = thread(d, user);
        if (col(d, "kind") == "group") bbm::set(t, "DiscussionGroupId", col(d, "id"));
        unread += (int)bbm::get<long long>(t.props_, "TotalUnreadPosts", "");
        threads.push_back(t);
        wrappers.push_back(bbm::wrap(t));
    }
    auto f = std::make_shared<DiscussionFolder>();
    bbm::set(*f, "Id", course + ":discussions");
    bbm::set(*f, "Title", std::string("Discussions"));
    bbm::set(*f, "Discussions", threads);
    bbm::set(*f, "DiscussionsWrapper", wrappers);
    bbm::set(*f, "TotalUnreadCount", unread);
    bbm::set(*f, "CanCreateThread", true);
    auto r = bbm::ok<DiscussionResponse>();
    bbm::set(*r, "DiscussionFolder", f);
    return r;
}

/** A post with its replies and theirs, as a thread's seed post carries them. */
DiscussionPost postTree(const bbm::Row& p, const std::string& user) {
    DiscussionPost x = post(p, user);
    std::vector<DiscussionPost> replies;
    for (auto& r : bbm::store().query("SELECT * FROM posts WHERE parent_id = ?1 ORDER BY posted", {col(p, "id")}))
        replies.push_back(postTree(r, user));
    bbm::set(x, "Replies", replies);
    return x;
}

std::shared_ptr<DiscussionResponse> threadById(const std::string& course, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<DiscussionResponse>();
    if (!member(user, course)) return bbm::error<DiscussionResponse>(23, "You are not enrolled in this course.");
    // the thread by its content id: its outline item's id, or the discussion's own id where it has no outline item
    bbm::Row d = bbm::store().one("SELECT * FROM discussions WHERE course_id = ?1 AND (id = ?2 OR outline_id = ?2)", {course, id});
    if (d.empty()) return bbm::error<DiscussionResponse>(10308, "No such discussion: " + id);   // ResponseCodeDiscussionThreadUnavailable
    CourseOutlineObject t = thread(d, user);
    // the course (closed once its end date has passed) and the forum the thread sits in: its group, or for a
    // discussion of its own a forum of its name
    bbm::Row c = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course});
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", course);
    bbm::set(*k, "Name", col(c, "name"));
    bbm::set(*k, "IsClosed", !col(c, "end_date").empty() && bbm::millis(col(c, "end_date")) < bbm::nowMillis());
    bbm::set(t, "Course", k);
#if defined(BBM_HAS_DiscussionGroup) && defined(BBM_HAS_DiscussionGroupSetting)
    bbm::Row g = bbm::store().one("SELECT g.* FROM discussions g JOIN outline o ON o.parent_id = g.outline_id "
                                  "WHERE o.id = ?1 AND g.kind = 'group'", {col(d, "outline_id")});
    auto forum = std::make_shared<DiscussionGroup>();
    bbm::set(*forum, "Id", g.empty() ? col(d, "id") : col(g, "outline_id"));
    bbm::set(*forum, "DiscussionGroupId", g.empty() ? std::string() : col(g, "id"));
    bbm::set(*forum, "Title", g.empty() ? col(d, "title") : col(g, "title"));
    bbm::set(*forum, "IsAvailable", true);
    auto setting = std::make_shared<DiscussionGroupSetting>();
    bbm::set(*setting, "AllowEditPosts", true);
    bbm::set(*setting, "AllowDeleteAllPostsWithoutReplies", true);
    bbm::set(*forum, "DiscussionGroupSetting", setting);
    bbm::set(t, "DiscussionGroup", forum);
#endif
    auto dt = std::make_shared<DiscussionThread>();
    dt->props_ = t.props_;
    std::vector<DiscussionPost> comments;
    for (auto& p : bbm::store().query("SELECT * FROM posts WHERE discussion_id = ?1 ORDER BY posted", {col(d, "id")})) {
        if (col(p, "parent_id").empty() && !dt->props_.count("SeedPost")) {
            DiscussionPost seed = postTree(p, user);
            bbm::set(seed, "IsSeedPost", true);
            bbm::set(*dt, "SeedPost", std::make_shared<DiscussionPost>(seed));
        }
        else comments.push_back(post(p, user));
    }
    bbm::set(*dt, "Comments", comments);
    auto w = std::make_shared<CourseOutlineObjectWrapper>();
    bbm::set(*w, "OutlineObject", std::make_shared<CourseOutlineObject>(t));
    bbm::set(*w, "DiscussionThread", dt);
    auto r = bbm::ok<DiscussionResponse>();
    bbm::set(*r, "IsCacheValid", true);   // the store is the source: what it holds is current
    bbm::set(*r, "DetailedContent", std::make_shared<CourseOutlineObject>(t));
    bbm::set(*r, "OutlineObjectWrapper", w);
    return r;
}

/** A post with its replies (the posts whose parent it is), as the student DiscussionService hands posts out. */
DiscussionPost postWithReplies(const bbm::Row& p, const std::string& user) {
    DiscussionPost x = post(p, user);
    std::vector<DiscussionPost> replies;
    for (auto& r : bbm::store().query("SELECT * FROM posts WHERE parent_id = ?1 ORDER BY posted", {col(p, "id")}))
        replies.push_back(post(r, user));
    bbm::set(x, "Replies", replies);
    bbm::set(x, "NeedLoadReplies", false);
    return x;
}

/** The student DiscussionService's thread: the discussion as a DiscussionThread whose seed post holds its replies. */
std::shared_ptr<DiscussionResponse> studentThread(const std::string& course, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<DiscussionResponse>();
    if (!member(user, course)) return bbm::error<DiscussionResponse>(23, "You are not enrolled in this course.");
    bbm::Row d = bbm::store().one("SELECT * FROM discussions WHERE course_id = ?1 AND id = ?2", {course, id});
    if (d.empty()) return bbm::error<DiscussionResponse>(10308, "No such discussion: " + id);   // ResponseCodeDiscussionThreadUnavailable
    CourseOutlineObject t = thread(d, user);
    auto dt = std::make_shared<DiscussionThread>();
    dt->props_ = t.props_;
    bbm::Row seed = bbm::store().one("SELECT * FROM posts WHERE discussion_id = ?1 AND parent_id = '' ORDER BY posted", {id});
    if (!seed.empty()) bbm::set(*dt, "SeedPost", std::make_shared<DiscussionPost>(postWithReplies(seed, user)));
    bbm::set(*dt, "TotalCommentCount", (int)bbm::toLong(bbm::store().one(
        "SELECT count(*) AS n FROM posts WHERE discussion_id = ?1 AND parent_id <> ''", {id})["n"]));
    auto w = std::make_shared<CourseOutlineObjectWrapper>();
    bbm::set(*w, "DiscussionThread", dt);
    auto r = bbm::ok<DiscussionResponse>();
    bbm::set(*r, "DetailedContent", std::make_shared<CourseOutlineObject>(t));
    bbm::set(*r, "OutlineObjectWrapper", w);
    return r;
}

/** A discussion group (kind group) with its threads: the discussions whose outline items sit under the group's outline item. */
std::shared_ptr<DiscussionResponse> group(const std::string& course, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<DiscussionResponse>();
    if (!member(user, course)) return bbm::error<DiscussionResponse>(23, "You are not enrolled in this course.");
    bbm::Row d = bbm::store().one("SELECT d.*, o.due, o.id AS item_id FROM discussions d LEFT JOIN outline o ON o.id = d.outline_id "
                                  "WHERE d.course_id = ?1 AND d.id = ?2 AND d.kind = 'group'", {course, id});
    if (d.empty()) return bbm::error<DiscussionResponse>(10303, "No such discussion group: " + id);   // ResponseCodeDiscussionForumUnavailable
    CourseOutlineObject g = thread(d, user);
    bbm::set(g, "Id", col(d, "item_id"));
    bbm::set(g, "DiscussionGroupId", id);
    bbm::set(g, "IsGraded", !col(d, "due").empty());
    if (!col(d, "due").empty()) bbm::set(g, "DueDate", bbm::millis(col(d, "due")));
    bbm::Row c = bbm::store().one("SELECT * FROM courses WHERE id = ?1", {course});
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", course);
    bbm::set(*k, "IsAvailable", bbm::toBool(col(c, "is_available")));
    bbm::set(*k, "CourseViewType", bbm::toBool(col(c, "is_ultra")) ? 1 : 0);
    bbm::set(g, "Course", k);
#ifdef BBM_HAS_Grade
    // a graded group: its points possible (a score format), the user's score or none yet, and its grading criteria
    bbm::Row grading = bbm::store().one("SELECT * FROM discussion_grading WHERE discussion_id = ?1", {id});
    if (!grading.empty()) {
        auto grade = std::make_shared<Grade>();
        bbm::Row scored = bbm::store().one("SELECT * FROM grades WHERE assessment_id = ?1 AND user_id = ?2", {id, user});
        bbm::set(*grade, "GradeFormatType", 0);   // SharedConst.GradeFormatType SCORE
        bbm::set(*grade, "Grade", col(scored, "score").empty() ? std::numeric_limits<double>::max() : bbm::toDouble(col(scored, "score")));
        bbm::set(*grade, "TotalGrade", bbm::toDouble(col(grading, "points")));
        bbm::set(*grade, "GradedDate", col(scored, "posted").empty() ? std::numeric_limits<long long>::max() : bbm::millis(col(scored, "posted")));
        bbm::set(g, "Grade", grade);
        bbm::set(g, "GradeCriteriasId", col(grading, "rubric_id"));
    }
#endif
    std::vector<CourseOutlineObject> threads;
    std::vector<CourseOutlineObjectWrapper> wrappers;
    for (auto& t : bbm::store().query("SELECT d.* FROM discussions d JOIN outline o ON o.id = d.outline_id "
                                      "WHERE d.course_id = ?1 AND o.parent_id = ?2 AND o.visible = 1 ORDER BY o.position", {course, col(d, "item_id")})) {
        CourseOutlineObject x = thread(t, user);
        bbm::set(x, "Id", col(t, "outline_id"));
        bbm::set(x, "TotalCommentCount", (int)bbm::toLong(bbm::store().one(
            "SELECT count(*) AS n FROM posts WHERE discussion_id = ?1 AND parent_id <> ''", {col(t, "id")})["n"]));
        bbm::Row seed = bbm::store().one("SELECT user_id FROM posts WHERE discussion_id = ?1 AND parent_id = '' ORDER BY posted", {col(t, "id")});
        if (!seed.empty()) bbm::set(x, "Creator", author(col(seed, "user_id")));
        threads.push_back(x);
        wrappers.push_back(bbm::wrap(x));
    }
    bbm::set(g, "DiscussionThreadCount", (int)threads.size());
    // the threads, on the typed group the app reads them from (DiscussionGroup.getDiscussionThreads)
    bbm::set(g, "DiscussionThreads", threads);
    bbm::set(g, "DiscussionThreadsWrappers", wrappers);
#ifdef BBM_HAS_DiscussionGroupSetting
    auto setting = std::make_shared<DiscussionGroupSetting>();
    bbm::set(*setting, "AllowCreateNewThread", col(d, "due").empty());   // a graded group: the instructor's threads only
    bbm::set(*setting, "AllowEditPosts", true);
    bbm::set(*setting, "AllowDeleteAllPostsWithoutReplies", true);
    bbm::set(g, "DiscussionGroupSetting", setting);
#endif
    bbm::set(g, "CourseOutLineType", col(d, "due").empty() ? 13 : 14);
    auto r = bbm::ok<DiscussionResponse>();
    bbm::set(*r, "DetailedContent", std::make_shared<CourseOutlineObject>(g));
    bbm::set(*r, "OutlineObjectWrapper", std::make_shared<CourseOutlineObjectWrapper>(bbm::wrap(g)));
    return r;
}

std::shared_ptr<SharedBaseResponse> reply(const std::string& course, const std::string& threadId, const std::string& parent,
                                          const std::string& subject, const std::string& body) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!member(user, course)) return bbm::error<SharedBaseResponse>(23, "You are not enrolled in this course.");
    if (bbm::store().one("SELECT id FROM discussions WHERE course_id = ?1 AND id = ?2", {course, threadId}).empty())
        return bbm::error<SharedBaseResponse>(10308, "No such discussion: " + threadId);
    if (body.empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The reply is empty.");
    int n = bbm::store().exec("INSERT INTO posts VALUES (?1, ?2, ?3, ?4, ?5, ?6, strftime('%Y-%m-%dT%H:%M:%SZ','now'), 1)",
                              {bbm::newId("_p"), threadId, parent, user, subject, body});
    return n == 1 ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedDiscussionService_GetDiscussionList_1
bbm::AnyObj SharedDiscussionService::GetDiscussionList(bbm::Str a0) { return list(a0); }
#endif
#ifdef BBM_HAS_SharedDiscussionService_RefreshDiscussionList_5
bbm::AnyObj SharedDiscussionService::RefreshDiscussionList(bbm::Str a0, bool, bool, int, int) { return list(a0); }
#endif
#ifdef BBM_HAS_SharedDiscussionService_GetDiscussionThreadById_3
bbm::AnyObj SharedDiscussionService::GetDiscussionThreadById(bbm::Str a0, bbm::Str a1, bbm::Str) { return threadById(a0, a1); }
#endif
#ifdef BBM_HAS_SharedDiscussionService_RefreshDiscussionThreadById_8
// (courseId, isForumId, the thread's content id, its outline type, ...): the callers name the thread by its content id
bbm::AnyObj SharedDiscussionService::RefreshDiscussionThreadById(bbm::Str a0, bool, bbm::Str a2, int, bbm::Str, bbm::Str, bool, bbm::Str) { return threadById(a0, a2); }
#endif
#if defined(BBM_HAS_SharedDiscussionService_ReplyDiscussionPost_7) && defined(BBM_HAS_DiscussionPostSubmission)
bbm::AnyObj SharedDiscussionService::ReplyDiscussionPost(bbm::Str a0, bool, bbm::Str a2, bbm::Str a3, bbm::Str, bbm::ObjArg<DiscussionPostSubmission> a5, int) {
    // (courseId, isOrg, the thread's content id, the post replied to, the assigned group, the reply, isDraft)
    if (!a5.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No reply given.");
    bbm::Row d = bbm::store().one("SELECT id FROM discussions WHERE course_id = ?1 AND (id = ?2 OR outline_id = ?2)", {a0, a2});
    return reply(a0, d.empty() ? std::string(a2) : col(d, "id"), a3, bbm::get<std::string>(a5->props_, "Subject", ""), bbm::get<std::string>(a5->props_, "Body", ""));
}
#endif
#ifdef BBM_HAS_SharedDiscussionService_ReadDiscussionPost_5
bbm::AnyObj SharedDiscussionService::ReadDiscussionPost(bbm::Str a0, bool, bbm::Str, bbm::Str, const std::vector<StringWrapper>& a4) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    int n = 0;
    for (auto& w : a4) n += std::max(0, bbm::store().exec("UPDATE posts SET is_read = 1 WHERE id = ?1", {bbm::get<std::string>(w.props_, "String", "")}));
    return n > 0 || a4.empty() ? bbm::ok<SharedBaseResponse>() : bbm::error<SharedBaseResponse>(250, "No such post.");   // ResponseCodeDiscussionPostNotFound
}
#endif
#ifdef BBM_HAS_SharedDiscussionService_GetDiscussionGroupById_2
bbm::AnyObj SharedDiscussionService::GetDiscussionGroupById(bbm::Str a0, bbm::Str a1) { return group(a0, a1); }
#endif
#ifdef BBM_HAS_SharedDiscussionService_RefreshDiscussionGroupById_5
bbm::AnyObj SharedDiscussionService::RefreshDiscussionGroupById(bbm::Str a0, bool, int, bbm::Str a3, bool) { return group(a0, a3); }
#endif
#ifdef BBM_HAS_DiscussionService_GetDiscussionById_3
bbm::AnyObj DiscussionService::GetDiscussionById(bbm::Str a0, bbm::Str a1, int) { return studentThread(a0, a1); }
#endif
#ifdef BBM_HAS_DiscussionService_RefreshDiscussionById_7
bbm::AnyObj DiscussionService::RefreshDiscussionById(bbm::Str a0, bbm::Str a1, int, bbm::Str, bbm::Str, bool, bool) { return studentThread(a0, a1); }
#endif
#if defined(BBM_HAS_PostResponse) && defined(BBM_HAS_DiscussionService_GetDiscussionPostById_3) && defined(BBM_HAS_DiscussionService_RefreshDiscussionPostById_7)
namespace {
/** A post of a course's discussion with its replies. */
std::shared_ptr<PostResponse> postById(const std::string& course, const std::string& discussion, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<PostResponse>();
    if (!member(user, course)) return bbm::error<PostResponse>(23, "You are not enrolled in this course.");
    bbm::Row p = bbm::store().one("SELECT p.* FROM posts p JOIN discussions d ON d.id = p.discussion_id WHERE d.course_id = ?1 AND p.id = ?2"
                                  " AND (?3 = '' OR p.discussion_id = ?3)", {course, id, discussion});
    if (p.empty()) return bbm::error<PostResponse>(250, "No such post: " + id);   // ResponseCodeDiscussionPostNotFound
    auto r = bbm::ok<PostResponse>();
    bbm::set(*r, "Reply", std::make_shared<DiscussionPost>(postWithReplies(p, user)));
    return r;
}
}
bbm::AnyObj DiscussionService::GetDiscussionPostById(bbm::Str a0, bbm::Str a1, bbm::ObjArg<DiscussionPost> a2) {
    if (!a2.get()) return bbm::error<PostResponse>(bbm::REQUEST_ERROR, "No post given.");
    return postById(a0, a1, bbm::get<std::string>(a2->props_, "Id", ""));
}
bbm::AnyObj DiscussionService::RefreshDiscussionPostById(bbm::Str a0, bbm::Str a1, bbm::Str a2, int, bbm::Str, bbm::ObjArg<DiscussionPost>, bool) {
    return postById(a0, a1, a2);
}
#if defined(BBM_HAS_SharedDiscussionService_GetDiscussionPostById_4) && defined(BBM_HAS_SharedDiscussionService_RefreshDiscussionPostById_6)
// (courseId, the thread's content id, the post's id, ...): a post of the thread with its replies, as the thread
// component's post view reads it
bbm::AnyObj SharedDiscussionService::GetDiscussionPostById(bbm::Str a0, bbm::Str, bbm::Str a2, bbm::Str) { return postById(a0, "", a2); }
bbm::AnyObj SharedDiscussionService::RefreshDiscussionPostById(bbm::Str a0, bool, bbm::Str, bbm::Str a3, bbm::Str, bool) { return postById(a0, "", a3); }
#endif
#endif
#if defined(BBM_HAS_DiscussionService_ReplyDiscussionPost_5) && defined(BBM_HAS_DiscussionPostSubmission)
bbm::AnyObj DiscussionService::ReplyDiscussionPost(bbm::Str a0, bbm::Str a1, bbm::Str a2, bbm::ObjArg<DiscussionPost>, bbm::ObjArg<DiscussionPostSubmission> a4) {
    if (!a4.get()) return bbm::error<BaseResponse>(bbm::REQUEST_ERROR, "No reply given.");
    auto r = reply(a0, a1, a2, bbm::get<std::string>(a4->props_, "Subject", ""), bbm::get<std::string>(a4->props_, "Body", ""));
    auto b = bbm::ok<BaseResponse>();
    b->props_ = r->props_;
    return b;
}
#endif
}
#endif
