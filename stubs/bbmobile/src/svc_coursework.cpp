// Stand-in of the native core BlackboardMobile (stubs/bbmobile): course work (assignments and tests), from the
// store's assessments, submissions and grades tables (by id, also through the batch call of the assessment
// screen). Submitting writes an attempt (refused past the attempts allowed) and reports to the app's registered
// submission callbacks (IBBSubmissionProgressCallback, IBBCourseWorkSubmissionCallback); the submissions of a
// column are read back from the store. Starting an attempt gives a new one (or the saved draft), continuing gives
// the draft; saving or submitting an attempt writes it under its id. An attempt carries its grade (the score, or none
// yet, of the assessment's points) and, after its text, the files the student attached (submission_files of kind
// 'submission': each with its address on the institution's host and the address of its annotated view);
// SharedCourseWorkService gives one of the user's attempts by id, SharedSubmissionService a file of an attempt again
// (the student's, or one the grader attached to the feedback), with its annotated view's address.
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <limits>

#if defined(BBM_HAS_CourseWorkService) && defined(BBM_HAS_Submission) && defined(BBM_HAS_SubmissionBlock) && defined(BBM_HAS_CourseWork) && defined(BBM_HAS_CourseWorkResponse) && defined(BBM_HAS_SharedBaseResponse) && defined(BBM_HAS_Grade) && defined(BBM_HAS_Course)
using namespace BBMobileSDK;
using bbm::col;

namespace {
#ifdef BBM_HAS_Attachment
/** A file of submission_files as the core's attachment: its name, type, size, address and annotated view's address. */
std::shared_ptr<Attachment> attachment(const bbm::Row& f) {
    auto x = std::make_shared<Attachment>();
    bbm::set(*x, "Id", col(f, "id"));
    bbm::set(*x, "Title", col(f, "title"));
    bbm::set(*x, "FileName", col(f, "file_name"));
    bbm::set(*x, "DocumentType", col(f, "document_type"));
    bbm::set(*x, "FileSize", bbm::toLong(col(f, "file_size")));
    bbm::set(*x, "DocUrl", col(f, "url"));
    bbm::set(*x, "CrocdocViewUrl", col(f, "view_url"));
    bbm::set(*x, "IsSavedInSubmission", true);
    return x;
}
#endif

Submission submission(const bbm::Row& s) {
    Submission x;
    bbm::set(x, "Id", col(s, "id"));
    bbm::set(x, "SubmissionNumber", (int)bbm::toLong(col(s, "attempt")));
    bbm::set(x, "SubmitDate", bbm::millis(col(s, "submitted")));
    bbm::set(x, "ModifyDate", bbm::millis(col(s, "submitted")));
    // as the app reads it (SharedConst.SubmissionStatus): NEW 0, DRAFT 1, SUBMITTED 2, GRADED 3
    bbm::set(x, "SubmissionStatus", col(s, "status") == "draft" ? 1 : col(s, "status") == "submitted" ? 2 : 3);
    bbm::set(x, "HasAdditionalSubmissionBlocks", true);
    SubmissionBlock text;
    bbm::set(text, "Type", 0);
    bbm::set(text, "Text", col(s, "text"));
    std::vector<SubmissionBlock> blocks{text};
#ifdef BBM_HAS_Attachment
    // the attached files (SharedConst.SubmissionBlockType ATTACHMENT 1)
    for (auto& f : bbm::store().query("SELECT * FROM submission_files WHERE submission_id = ?1 AND kind = 'submission' ORDER BY position", {col(s, "id")})) {
        SubmissionBlock file;
        bbm::set(file, "Type", 1);
        bbm::set(file, "Attachment", attachment(f));
        blocks.push_back(file);
    }
#endif
    bbm::set(x, "SubmissionBlocks", blocks);
    // its grade: the score, or the largest double (not graded yet) as the core marks it, of the points possible
    auto g = std::make_shared<Grade>();
    bbm::Row a = bbm::store().one("SELECT points FROM assessments WHERE id = ?1", {col(s, "assessment_id")});
    bbm::set(*g, "Grade", col(s, "score").empty() ? std::numeric_limits<double>::max() : bbm::toDouble(col(s, "score")));
    bbm::set(*g, "TotalGrade", bbm::toDouble(col(a, "points")));
    bbm::set(x, "Grade", g);
    return x;
}

std::shared_ptr<CourseWorkResponse> courseWork(const std::string& columnOrOutlineOrId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<CourseWorkResponse>();
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE column_id = ?1 OR outline_id = ?1 OR id = ?1", {columnOrOutlineOrId});
    if (a.empty()) return bbm::error<CourseWorkResponse>(bbm::RESOURCE_NOT_FOUND, "No such assignment or test: " + columnOrOutlineOrId);
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(a, "course_id")}).empty())
        return bbm::error<CourseWorkResponse>(23, "You are not enrolled in this course.");
    auto w = std::make_shared<CourseWork>();
    bbm::set(*w, "Id", col(a, "outline_id"));
    bbm::set(*w, "ColumnId", col(a, "column_id"));
    bbm::set(*w, "Title", col(a, "title"));
    bbm::set(*w, "Description", col(a, "instructions"));
    bbm::set(*w, "DueDate", bbm::millis(col(a, "due")));
    bbm::set(*w, "CourseOutLineType", col(a, "kind") == "test" ? 1 : 2);
    bbm::set(*w, "MaxNumberOfSubmission", (int)bbm::toLong(col(a, "attempts_allowed")));
    // an access code guards its attempts (assessment_access)
    bbm::set(*w, "HasPassword", !bbm::store().one("SELECT 1 AS x FROM assessment_access WHERE assessment_id = ?1", {col(a, "id")}).empty());
    auto k = std::make_shared<Course>();
    bbm::set(*k, "Id", col(a, "course_id"));
    bbm::set(*w, "Course", k);
    // the points possible; the user's score, or the largest double (no score yet) as the core marks it
    auto g = std::make_shared<Grade>();
    bbm::Row scored = bbm::store().one("SELECT score FROM grades WHERE assessment_id = ?1 AND user_id = ?2", {col(a, "id"), user});
    bbm::set(*g, "Grade", col(scored, "score").empty() ? std::numeric_limits<double>::max() : bbm::toDouble(col(scored, "score")));
    bbm::set(*g, "TotalGrade", bbm::toDouble(col(a, "points")));
    bbm::set(*w, "Grade", g);
    std::vector<Submission> subs;
    bool lastDraft = false;
    for (auto& s : bbm::store().query("SELECT * FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 ORDER BY attempt", {col(a, "id"), user})) {
        subs.push_back(submission(s));
        lastDraft = col(s, "status") == "draft";
    }
    bbm::set(*w, "Submissions", subs);
    // the attempts made, a draft that can be continued included
    bbm::set(*w, "CurrentSubmissionNumber", (int)subs.size());
    bbm::set(*w, "IsLastSubmitDraft", lastDraft);
    auto r = bbm::ok<CourseWorkResponse>();
    bbm::set(*r, "CourseWork", w);
    return r;
}

/**
 * An attempt of the user to work on (CreateSubmissionById, ContinueSubmissionById): the draft row, or a new
 * attempt (status NEW, the next number, not stored until saved or submitted), with its course work; no attempt
 * left (203) once the submitted ones reach the attempts allowed; a start while a draft is kept gives that draft
 * with 205 (a draft found), as the app expects. An assessment with a password (assessment_access) opens only with
 * that password: any other is refused with ResponseCodeTestAssignmentPasswordError (201).
 */
std::shared_ptr<SubmissionResponse> attempt(const std::string& target, const std::string& draftId, bool start, const std::string& password) {
    auto work = courseWork(target);
    if (bbm::get<long long>(work->props_, "ErrorCode", "") != 0) {
        auto r = std::make_shared<SubmissionResponse>();
        r->props_ = work->props_;
        return r;
    }
    std::string user = bbm::currentUser();
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE column_id = ?1 OR outline_id = ?1 OR id = ?1", {target});
    bbm::Row access = bbm::store().one("SELECT access_code FROM assessment_access WHERE assessment_id = ?1", {col(a, "id")});
    if (!access.empty() && col(access, "access_code") != password)
        return bbm::error<SubmissionResponse>(201, "The password is incorrect.");   // ResponseCodeTestAssignmentPasswordError
    bbm::Row draft = bbm::store().one("SELECT * FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status = 'draft' AND (?3 = '' OR id = ?3)",
                                      {col(a, "id"), user, draftId});
    bbm::Row done = bbm::store().one("SELECT count(*) AS n, max(attempt) AS last FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status <> 'draft'",
                                     {col(a, "id"), user});
    std::shared_ptr<SubmissionResponse> r;
    std::shared_ptr<Submission> x;
    if (!draft.empty()) {
        r = start ? bbm::error<SubmissionResponse>(205, "A draft of this attempt is saved.") : bbm::ok<SubmissionResponse>();
        x = std::make_shared<Submission>(submission(draft));
    } else if (!start) {
        return bbm::error<SubmissionResponse>(bbm::RESOURCE_NOT_FOUND, "No such draft: " + draftId);
    } else if (bbm::toLong(col(a, "attempts_allowed")) > 0 && bbm::toLong(done["n"]) >= bbm::toLong(col(a, "attempts_allowed"))) {
        return bbm::error<SubmissionResponse>(203, "No attempts left for " + col(a, "title") + ".");
    } else {
        r = bbm::ok<SubmissionResponse>();
        x = std::make_shared<Submission>();
        bbm::set(*x, "Id", bbm::newId("_sb"));
        bbm::set(*x, "SubmissionNumber", (int)(bbm::toLong(done["last"]) + 1));
        bbm::set(*x, "SubmissionStatus", 0);
        bbm::set(*x, "HasAdditionalSubmissionBlocks", true);
    }
    bbm::set(*x, "CourseWork", bbm::get<std::shared_ptr<CourseWork>>(work->props_, "CourseWork", ""));
    bbm::set(*r, "Submission", x);
    return r;
}

/** One of the user's attempts of an assessment (by column, outline item or id), by its id, with its course work. */
std::shared_ptr<SubmissionResponse> attemptById(const std::string& target, const std::string& id) {
    auto work = courseWork(target);
    if (bbm::get<long long>(work->props_, "ErrorCode", "") != 0) {
        auto r = std::make_shared<SubmissionResponse>();
        r->props_ = work->props_;
        return r;
    }
    bbm::Row s = bbm::store().one("SELECT s.* FROM submissions s JOIN assessments a ON a.id = s.assessment_id "
                                  "WHERE s.id = ?1 AND s.user_id = ?2 AND (a.column_id = ?3 OR a.outline_id = ?3 OR a.id = ?3)",
                                  {id, bbm::currentUser(), target});
    if (s.empty()) return bbm::error<SubmissionResponse>(bbm::RESOURCE_NOT_FOUND, "No such attempt: " + id);
    auto x = std::make_shared<Submission>(submission(s));
    bbm::set(*x, "CourseWork", bbm::get<std::shared_ptr<CourseWork>>(work->props_, "CourseWork", ""));
    auto r = bbm::ok<SubmissionResponse>();
    bbm::set(*r, "Submission", x);
    return r;
}

/** The text of the blocks the app filled in. */
std::string text(Submission* s) {
    std::string t;
    for (auto& b : bbm::get<std::vector<SubmissionBlock>>(s->props_, "SubmissionBlocks", "")) {
        std::string v = bbm::get<std::string>(b.props_, "Text", "Content");
        if (!v.empty()) t += (t.empty() ? "" : "\n") + v;
    }
    return t;
}

/** Writes the attempt; code 0 or the error. */
template<class R> std::shared_ptr<R> submit(const std::string& column, const std::string& course, Submission* s, bool draft) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<R>();
    if (!s) return bbm::error<R>(bbm::REQUEST_ERROR, "No submission given.");
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE (column_id = ?1 OR outline_id = ?1 OR id = ?1) AND (?2 = '' OR course_id = ?2)", {column, course});
    if (a.empty()) return bbm::error<R>(bbm::RESOURCE_NOT_FOUND, "No such assignment or test: " + column);
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(a, "course_id")}).empty())
        return bbm::error<R>(23, "You are not enrolled in this course.");
    bbm::Row done = bbm::store().one("SELECT count(*) AS n, max(attempt) AS last FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status <> 'draft'",
                                     {col(a, "id"), user});
    if (!draft && bbm::toLong(col(a, "attempts_allowed")) > 0 && bbm::toLong(done["n"]) >= bbm::toLong(col(a, "attempts_allowed")))
        return bbm::error<R>(bbm::REQUEST_ERROR, "No attempts left for " + col(a, "title") + ".");
    std::string id = bbm::get<std::string>(s->props_, "Id", "");
    bbm::Row own = bbm::store().one("SELECT status FROM submissions WHERE id = ?1 AND assessment_id = ?2 AND user_id = ?3", {id, col(a, "id"), user});
    if (!own.empty() && col(own, "status") != "draft")
        return bbm::error<R>(204, "This attempt is already submitted.");
    bbm::store().exec("DELETE FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status = 'draft'", {col(a, "id"), user});
    if (id.empty()) id = bbm::newId("_sb");
    int n = bbm::store().exec("INSERT INTO submissions VALUES (?1, ?2, ?3, ?4, ?5, ?6, '', strftime('%Y-%m-%dT%H:%M:%SZ','now'), NULL, '')",
                              {id, col(a, "id"), user, std::to_string(bbm::toLong(done["last"]) + 1), draft ? "draft" : "submitted", text(s)});
    if (n != 1) return bbm::error<R>(bbm::DATABASE_ERROR, bbm::store().lastError());
    if (!draft) {
        bbm::store().exec("INSERT INTO stream VALUES (?1, ?2, ?3, 3, 1, ?4, 'Submitted', ?5, strftime('%Y-%m-%dT%H:%M:%SZ','now'), '', 1, 0)",
                          {bbm::newId("_st"), user, col(a, "course_id"), col(a, "title"), col(a, "outline_id")});
    }
    // the upload queue reports the attempt written (saved or submitted): state changed (0) from running (1) to
    // success (2), with its course work and course, as the app's upload service addresses it
    auto stored = std::make_shared<Submission>(submission(bbm::store().one("SELECT * FROM submissions WHERE id = ?1", {id})));
    bbm::set(*stored, "CourseWork", bbm::get<std::shared_ptr<CourseWork>>(courseWork(col(a, "outline_id"))->props_, "CourseWork", ""));
    auto progress = bbm::callback<std::function<void(int, int, int, double, std::shared_ptr<Submission>, int)>>(
        "CourseWorkService::RegisterCallbackSubmitQueueing");
    if (progress) progress(0, 1, 2, 1.0, stored, 0);
    if (!draft) {
        auto completed = bbm::callback<std::function<void(double)>>("CourseWorkService::RegisterSubmissionCallback");
        if (completed) completed(1.0);
    }
    return bbm::ok<R>();
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_CourseWorkService_Submit_5
bbm::AnyObj CourseWorkService::Submit(bbm::Str a0, bool, bbm::Str a2, int, bbm::ObjArg<Submission> a4) {
    return submit<SharedBaseResponse>(bbm::str(a0), bbm::str(a2), a4.get(), false);
}
#endif
#ifdef BBM_HAS_CourseWorkService_SubmitInBackground_5
bool CourseWorkService::SubmitInBackground(bbm::Str a0, bool, bbm::Str a2, int, bbm::ObjArg<Submission> a4) {
    auto r = submit<SharedBaseResponse>(bbm::str(a2), bbm::str(a0), a4.get(), false);
    return bbm::get<long long>(r->props_, "ErrorCode", "") == 0;
}
#endif
#if defined(BBM_HAS_CourseWorkService_SaveDraftInBackground_5)
bool CourseWorkService::SaveDraftInBackground(bbm::Str a0, bool, bbm::Str a2, int, bbm::ObjArg<Submission> a4) {
    auto r = submit<SharedBaseResponse>(bbm::str(a2), bbm::str(a0), a4.get(), true);   // as SubmitInBackground: course, column
    return bbm::get<long long>(r->props_, "ErrorCode", "") == 0;
}
#endif
#ifdef BBM_HAS_CourseWorkService_CreateSubmissionById_5
bbm::AnyObj CourseWorkService::CreateSubmissionById(bbm::Str, bool, bbm::Str a2, int, bbm::Str a4) {
    return attempt(bbm::str(a2), "", true, bbm::str(a4));
}
#endif
#ifdef BBM_HAS_CourseWorkService_ContinueSubmissionById_7
bbm::AnyObj CourseWorkService::ContinueSubmissionById(bbm::Str, bool, bbm::Str a2, int, bbm::Str a4, bbm::Str a5, bool) {
    return attempt(bbm::str(a2), bbm::str(a4), false, bbm::str(a5));
}
#endif
#ifdef BBM_HAS_CourseWorkService_GetSubmissionsById_2
bbm::AnyObj CourseWorkService::GetSubmissionsById(bbm::Str, bbm::Str a1) { return courseWork(bbm::str(a1)); }
#endif
#ifdef BBM_HAS_CourseWorkService_GetCourseWorkById_2
bbm::AnyObj CourseWorkService::GetCourseWorkById(bbm::Str, bbm::Str a1) { return courseWork(bbm::str(a1)); }
#endif
#ifdef BBM_HAS_CourseWorkService_GetCourseWorkBatchById_2
bbm::AnyObj CourseWorkService::GetCourseWorkBatchById(bbm::Str, bbm::Str a1) { return courseWork(bbm::str(a1)); }
#endif
#ifdef BBM_HAS_CourseWorkService_RefreshCourseWorkBatchById_4
bbm::AnyObj CourseWorkService::RefreshCourseWorkBatchById(bbm::Str, bool, bbm::Str a2, bool) { return courseWork(bbm::str(a2)); }
#endif
#ifdef BBM_HAS_CourseWorkService_RefreshCourseWorkById_4
bbm::AnyObj CourseWorkService::RefreshCourseWorkById(bbm::Str, bool, bbm::Str a2, bool) { return courseWork(bbm::str(a2)); }
#endif
// the upload queue (the upload service stops, and logging out warns of nothing left, when it is empty): submit() writes
// each attempt to the store within the call that hands it in and reports it done, so no attempt waits in it
#ifdef BBM_HAS_CourseWorkService_GetAllQueueingSubmissions_0
std::vector<Submission> CourseWorkService::GetAllQueueingSubmissions() { return {}; }
#endif
// an attempt by id: course, outline item, course outline type, attempt id (as the submission screen asks for it)
#ifdef BBM_HAS_SharedCourseWorkService_GetSubmissionById_4
bbm::AnyObj SharedCourseWorkService::GetSubmissionById(bbm::Str, bbm::Str a1, int, bbm::Str a3) {
    return attemptById(bbm::str(a1), bbm::str(a3));
}
#endif
#ifdef BBM_HAS_SharedCourseWorkService_RefreshSubmissionById_6
bbm::AnyObj SharedCourseWorkService::RefreshSubmissionById(bbm::Str, bool, bbm::Str a2, int, bbm::Str a4, bool) {
    return attemptById(bbm::str(a2), bbm::str(a4));
}
#endif
#ifdef BBM_HAS_SharedCourseWorkService_RefreshSubmissionById_7
bbm::AnyObj SharedCourseWorkService::RefreshSubmissionById(bbm::Str, bool, bbm::Str a2, int, bbm::Str a4, bbm::Str, bool) {
    return attemptById(bbm::str(a2), bbm::str(a4));
}
#endif
// a file attached to an attempt, again (its annotated view's address may change): course, use the cache, the attempt,
// the file; only the user's own attempt, or one of a course the user grades
#if defined(BBM_HAS_SharedSubmissionService_RefreshSubmissionAttachment_4) && defined(BBM_HAS_SubmissionAttachmentResponse) && defined(BBM_HAS_Attachment)
bbm::AnyObj SharedSubmissionService::RefreshSubmissionAttachment(bbm::Str a0, bool, bbm::Str a2, bbm::Str a3) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SubmissionAttachmentResponse>();
    bbm::Row f = bbm::store().one("SELECT f.* FROM submission_files f JOIN submissions s ON s.id = f.submission_id "
                                  "JOIN assessments a ON a.id = s.assessment_id "
                                  "WHERE f.id = ?1 AND f.submission_id = ?2 AND (?3 = '' OR a.course_id = ?3) AND (s.user_id = ?4 OR EXISTS "
                                  "(SELECT 1 FROM memberships m WHERE m.user_id = ?4 AND m.course_id = a.course_id AND m.role IN ('instructor', 'ta')))",
                                  {bbm::str(a3), bbm::str(a2), bbm::str(a0), user});
    if (f.empty()) return bbm::error<SubmissionAttachmentResponse>(bbm::RESOURCE_NOT_FOUND, "No such file of the attempt: " + bbm::str(a3));
    auto r = bbm::ok<SubmissionAttachmentResponse>();
    bbm::set(*r, "Attachment", attachment(f));
    return r;
}
#endif
}
#endif
