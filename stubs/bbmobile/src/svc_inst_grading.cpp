// Stand-in of the native core BlackboardMobile (stubs/bbmobile): grading an assignment or test, for a user who is an
// instructor or teaching assistant of its course, from the store's assessments, memberships, users, submissions and
// grades tables. InstAssessmentService: an assessment's overview (the course work with its average grade; the
// students' last submissions by state: to grade, graded but not posted, posted; the students without one).
// InstSubmissionService: a submission to grade, with its grade and the grader's feedback (the grade's comment), and the
// rubric its assessment is graded with (assessment_grading), each row's level chosen for the submission
// (submission_rubric_levels). InstGradingService: a draft of a submission's grade (the feedback and the score, typed or
// the rubric's, kept on the submission: graded, not posted; the rubric's chosen levels kept, and their points the score
// unless the grader typed one), the grades posted (a grades row of each, with its posted date).
#include "bbmobile_all.h"
#include "bbm_outline.h"
#include <cstdio>
#include <limits>

#if defined(BBM_HAS_InstAssessmentService) && defined(BBM_HAS_InstAssessmentOverviewResponse) && defined(BBM_HAS_InstUserSubmission) && defined(BBM_HAS_InstSubmissionService) && defined(BBM_HAS_InstSubmissionDetailResponse) && defined(BBM_HAS_CourseWork) && defined(BBM_HAS_Submission) && defined(BBM_HAS_SubmissionBlock) && defined(BBM_HAS_Grade) && defined(BBM_HAS_Comment) && defined(BBM_HAS_Profile) && defined(BBM_HAS_Course) && defined(BBM_HAS_GradeCriteriaService_GetGradingCriteriaById_1) && defined(BBM_HAS_InstDraftSubmissionGradeResponse) && defined(BBM_HAS_InstPostSubmissionGradeResponse) && defined(BBM_HAS_StringWrapper) && defined(BBM_HAS_GradeCriteriaItem) && defined(BBM_HAS_GradeCriteriaLevel)
using namespace BBMobileSDK;
using bbm::col;

namespace {
/** The assessment (by column, outline item or id) of a course the signed-in user grades, or an empty row. */
bbm::Row graded(const std::string& user, const std::string& course, const std::string& id) {
    return bbm::store().one("SELECT a.*, c.name AS course_name, c.course_code, c.is_ultra FROM assessments a "
                            "JOIN courses c ON c.id = a.course_id JOIN memberships m ON m.course_id = a.course_id "
                            "WHERE (a.column_id = ?1 OR a.outline_id = ?1 OR a.id = ?1) AND (?2 = '' OR a.course_id = ?2) "
                            "AND m.user_id = ?3 AND m.role IN ('instructor', 'ta')", {id, course, user});
}

std::shared_ptr<Profile> profile(const bbm::Row& u) {
    auto p = std::make_shared<Profile>();
    bbm::set(*p, "Id", col(u, "id"));
    bbm::set(*p, "UserName", col(u, "username"));
    bbm::set(*p, "FirstName", col(u, "first_name"));
    bbm::set(*p, "LastName", col(u, "last_name"));
    bbm::set(*p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    bbm::set(*p, "GivenName", col(u, "first_name"));
    bbm::set(*p, "FamilyName", col(u, "last_name"));
    bbm::set(*p, "Email", col(u, "email"));
    bbm::set(*p, "StudentId", col(u, "student_id"));
    bbm::set(*p, "Initial", col(u, "first_name").substr(0, 1) + col(u, "last_name").substr(0, 1));
    return p;
}

/** The course work of an assessment row: its outline item, column, title, due date, points. */
std::shared_ptr<CourseWork> courseWork(const bbm::Row& a) {
    auto w = std::make_shared<CourseWork>();
    bbm::set(*w, "Id", col(a, "outline_id"));
    bbm::set(*w, "ColumnId", col(a, "column_id"));
    bbm::set(*w, "Title", col(a, "title"));
    bbm::set(*w, "Description", col(a, "instructions"));
    bbm::set(*w, "DueDate", bbm::millis(col(a, "due")));
    bbm::set(*w, "CourseOutLineType", col(a, "kind") == "test" ? 1 : 2);
    bbm::set(*w, "MaxNumberOfSubmission", (int)bbm::toLong(col(a, "attempts_allowed")));
    bbm::set(*w, "IsGraded", true);
    bbm::set(*w, "MobileGradingType", 0);   // SharedConst.MobileGradingType.SUPPORTED
    auto course = std::make_shared<Course>();
    bbm::set(*course, "Id", col(a, "course_id"));
    bbm::set(*course, "CourseId", col(a, "course_code"));
    bbm::set(*course, "Name", col(a, "course_name"));
    bbm::set(*course, "CourseViewType", bbm::toBool(col(a, "is_ultra")) ? 1 : 0);
    bbm::set(*w, "Course", course);
    return w;
}

/** A submission row with its submitter and the grade given to it (score, points, posted date, the grader's feedback as its comment). */
std::shared_ptr<Submission> submission(const bbm::Row& s, const bbm::Row& a) {
    auto x = std::make_shared<Submission>();
    bbm::set(*x, "Id", col(s, "id"));
    bbm::set(*x, "SubmissionNumber", (int)bbm::toLong(col(s, "attempt")));
    bbm::set(*x, "SubmitDate", bbm::millis(col(s, "submitted")));
    bbm::set(*x, "ModifyDate", bbm::millis(col(s, "submitted")));
    bbm::set(*x, "SubmissionStatus", col(s, "status") == "draft" ? 0 : col(s, "status") == "submitted" ? 1 : 2);
    bbm::Row posted = bbm::store().one("SELECT * FROM grades WHERE assessment_id = ?1 AND user_id = ?2 AND is_overall = 0",
                                       {col(s, "assessment_id"), col(s, "user_id")});
    // SharedConst.SubmissionGradeStatus: NEED_GRADE 0, DRAFT 1 (graded, not posted), GRADED 2 (posted)
    bbm::set(*x, "GradeStatus", col(s, "status") != "graded" ? 0 : col(posted, "posted").empty() ? 1 : 2);
    // who submitted it (the grading screen names the student)
    bbm::set(*x, "Users", std::vector<Profile>{*profile(bbm::store().one("SELECT * FROM users WHERE id = ?1", {col(s, "user_id")}))});
#ifdef BBM_HAS_SubmissionBlock
    SubmissionBlock text;
    bbm::set(text, "Type", 0);
    bbm::set(text, "Text", col(s, "text"));
    bbm::set(*x, "SubmissionBlocks", std::vector<SubmissionBlock>{text});
#endif
    auto g = std::make_shared<Grade>();
    bbm::set(*g, "Id", col(posted, "id").empty() ? col(s, "id") : col(posted, "id"));
    bool scored = !col(s, "score").empty();
    bbm::set(*g, "Grade", scored ? bbm::toDouble(col(s, "score")) : std::numeric_limits<double>::max());
    bbm::set(*g, "TotalGrade", bbm::toDouble(col(a, "points")));
    bbm::set(*g, "RawGrade", col(s, "score"));
    bbm::set(*g, "RawTotalGrade", col(a, "points"));
    bbm::set(*g, "DisplayScore", col(posted, "grade_text"));
    bbm::set(*g, "GradedDate", col(posted, "posted").empty() ? std::numeric_limits<long long>::max() : bbm::millis(col(posted, "posted")));
    bbm::set(*g, "IsOfficial", scored);
    if (!col(s, "feedback").empty()) {
        Comment c;
        bbm::set(c, "Id", col(s, "id"));
        bbm::set(c, "Comment", col(s, "feedback"));
        bbm::set(c, "SubmitDate", bbm::millis(col(posted, "posted")));
        bbm::set(*g, "Comments", std::vector<Comment>{c});
    }
    bbm::set(*x, "Grade", g);
    bbm::set(*x, "GradeId", col(posted, "id"));
    return x;
}

std::shared_ptr<InstAssessmentOverviewResponse> overview(const std::string& courseId, const std::string& columnId) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<InstAssessmentOverviewResponse>();
    bbm::Row a = graded(user, courseId, columnId);
    if (a.empty()) return bbm::error<InstAssessmentOverviewResponse>(bbm::RESOURCE_NOT_FOUND, "No assignment or test to grade: " + columnId);
    std::vector<InstUserSubmission> ungraded, unposted, posted, notYet;
    std::vector<Grade> grades;
    int students = 0, withGrade = 0, withSubmission = 0;
    double sum = 0;
    for (auto& u : bbm::store().query("SELECT u.* FROM users u JOIN memberships m ON m.user_id = u.id "
                                      "WHERE m.course_id = ?1 AND m.role = 'student' ORDER BY u.last_name, u.first_name", {col(a, "course_id")})) {
        students++;
        InstUserSubmission us;
        bbm::set(us, "User", profile(u));
        bbm::Row s = bbm::store().one("SELECT * FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status <> 'draft' "
                                      "ORDER BY attempt DESC LIMIT 1", {col(a, "id"), col(u, "id")});
        bbm::Row n = bbm::store().one("SELECT count(*) AS n FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status <> 'draft'",
                                      {col(a, "id"), col(u, "id")});
        bbm::set(us, "TotalAttempt", (int)bbm::toLong(n["n"]));
        if (s.empty()) { notYet.push_back(us); continue; }
        withSubmission++;
        auto sub = submission(s, a);
        bbm::set(us, "CurrentSubmission", sub);
        bbm::set(us, "Grade", bbm::get<std::shared_ptr<Grade>>(sub->props_, "Grade", ""));
        bbm::set(us, "GradeId", bbm::get<std::string>(sub->props_, "GradeId", ""));
        bbm::set(us, "GradeStatus", bbm::get<long long>(sub->props_, "GradeStatus", ""));
        if (col(s, "status") != "graded") { ungraded.push_back(us); continue; }
        withGrade++;
        sum += bbm::toDouble(col(s, "score"));
        grades.push_back(*bbm::get<std::shared_ptr<Grade>>(sub->props_, "Grade", ""));
        bbm::Row g = bbm::store().one("SELECT posted FROM grades WHERE assessment_id = ?1 AND user_id = ?2", {col(a, "id"), col(u, "id")});
        (col(g, "posted").empty() ? unposted : posted).push_back(us);
    }
    auto w = courseWork(a);
    if (withGrade > 0) {
        auto average = std::make_shared<Grade>();
        bbm::set(*average, "Grade", sum / withGrade);
        bbm::set(*average, "TotalGrade", bbm::toDouble(col(a, "points")));
        bbm::set(*average, "IsOfficial", true);
        bbm::set(*w, "AverageGrade", average);
    }
    // InstConstants.OutlineGradeSectionType: TO_GRADE 1 | TO_POST 2, POSTED 4, NONE 0
    int section = (ungraded.empty() ? 0 : 1) | (unposted.empty() ? 0 : 2);
    if (section == 0 && !posted.empty()) section = 4;
    bbm::set(*w, "GradeSectionType", section);
    auto r = bbm::ok<InstAssessmentOverviewResponse>();
    bbm::set(*r, "IsCacheValid", true);   // the store is the core's cache: what it holds is current
    bbm::set(*r, "Coursework", w);
    bbm::set(*r, "UngradedSubmissions", ungraded);
    bbm::set(*r, "UnpostedSubmissions", unposted);
    bbm::set(*r, "PostedSubmissions", posted);
    bbm::set(*r, "StudentsNotSubmitYet", notYet);
    std::vector<InstUserSubmission> submitted = ungraded;
    submitted.insert(submitted.end(), unposted.begin(), unposted.end());
    submitted.insert(submitted.end(), posted.begin(), posted.end());
    bbm::set(*r, "StudentsHasSubmission", submitted);
    bbm::set(*r, "StudentGrades", grades);
    bbm::set(*r, "TotalStudentCount", students);
    bbm::set(*r, "StudentHasGradeCount", withGrade);
    bbm::set(*r, "StudentHasSubmissionCount", withSubmission);
    return r;
}

/** A submission to grade, by its id (or the last submission of the assessment named by the id). */
std::shared_ptr<InstSubmissionDetailResponse> gradingSubmission(const std::string& courseId, const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<InstSubmissionDetailResponse>();
    bbm::Row s = bbm::store().one("SELECT * FROM submissions WHERE id = ?1", {id});
    if (s.empty()) return bbm::error<InstSubmissionDetailResponse>(bbm::RESOURCE_NOT_FOUND, "No such submission: " + id);
    bbm::Row a = graded(user, courseId, col(s, "assessment_id"));
    if (a.empty()) return bbm::error<InstSubmissionDetailResponse>(6, "Only the course's graders see its submissions.");   // ResponseCodeForbidden
    auto r = bbm::ok<InstSubmissionDetailResponse>();
    bbm::set(*r, "IsCacheValid", true);   // the store is the core's cache: what it holds is current
    auto x = submission(s, a);
    bbm::set(*r, "CurrentSubmission", x);
    auto w = courseWork(a);
    // the rubric the assessment is graded with, as GradeCriteriaService gives it, holding the submission's grade
    bbm::Row rubric = bbm::store().one("SELECT rubric_id FROM assessment_grading WHERE assessment_id = ?1", {col(a, "id")});
    if (!rubric.empty()) {
        std::shared_ptr<GradeCriteriaResponse> found = GradeCriteriaService().GetGradingCriteriaById(col(rubric, "rubric_id"));
        auto criterias = bbm::get<std::vector<GradeCriteria>>(found->props_, "GradeCriterias", "");
        for (auto& c : criterias) {
            bbm::set(c, "Grade", bbm::get<std::shared_ptr<Grade>>(x->props_, "Grade", ""));
            // each row's level chosen for this submission, selected among the row's levels
            auto items = bbm::get<std::vector<GradeCriteriaItem>>(c.props_, "CriteriaItems", "");
            for (auto& item : items) {
                bbm::Row chosen = bbm::store().one("SELECT level_id FROM submission_rubric_levels WHERE submission_id = ?1 AND row_id = ?2",
                                                   {id, bbm::get<std::string>(item.props_, "Id", "")});
                auto levels = bbm::get<std::vector<GradeCriteriaLevel>>(item.props_, "CriteriaLevels", "");
                for (auto& level : levels) {
                    if (chosen.empty() || bbm::get<std::string>(level.props_, "Id", "") != col(chosen, "level_id")) continue;
                    bbm::set(level, "IsSelected", true);
                    bbm::set(item, "SelectedCriteriaLevel", std::make_shared<GradeCriteriaLevel>(level));
                    bbm::set(item, "SelectedGradeValue", bbm::get<double>(level.props_, "Value", ""));
                }
                bbm::set(item, "CriteriaLevels", levels);
            }
            bbm::set(c, "CriteriaItems", items);
        }
        bbm::set(*w, "GradeCriterias", criterias);
        bbm::set(*w, "AllowRubricGrading", true);
        bbm::set(*w, "CanOverrideRubric", true);
    }
    bbm::set(*r, "GradeItem", std::static_pointer_cast<CourseOutlineObject>(w));
    bbm::set(*r, "OutlineObjectWrapper", std::make_shared<CourseOutlineObjectWrapper>(bbm::wrap(*w)));
    bbm::set(*r, "IsRubricGrading", !rubric.empty());
    return r;
}

/** A grader's draft (InstConstants.InstDraftGradeStrategy: FEEDBACK 1, SCORE 2, RUBRIC 4): the feedback and the score (as
 * typed, or the rubric's grade) kept on the submission, graded and not posted; the submission as it is then. */
std::shared_ptr<InstDraftSubmissionGradeResponse> draftGrade(const std::string& courseId, const std::string& id, const std::string& feedback,
                                                            std::string score, const std::shared_ptr<GradeCriteria>& criteria, int strategy) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<InstDraftSubmissionGradeResponse>();
    bbm::Row s = bbm::store().one("SELECT * FROM submissions WHERE id = ?1 AND status <> 'draft'", {id});
    if (s.empty()) return bbm::error<InstDraftSubmissionGradeResponse>(bbm::RESOURCE_NOT_FOUND, "No such submission: " + id);
    bbm::Row a = graded(user, courseId, col(s, "assessment_id"));
    if (a.empty()) return bbm::error<InstDraftSubmissionGradeResponse>(6, "Only the course's graders grade its submissions.");   // ResponseCodeForbidden
    std::vector<std::pair<std::string, std::string>> chosenLevels;   // (row, level) of each row whose level was chosen
    if ((strategy & 4) && criteria) {
        // the rubric's chosen levels kept; their points are the score, unless the grader typed one (an override)
        auto g = bbm::get<std::shared_ptr<Grade>>(criteria->props_, "Grade", "");
        score = g ? bbm::get<std::string>(g->props_, "RawGrade", "") : "";
        double points = 0;
        for (auto& item : bbm::get<std::vector<GradeCriteriaItem>>(criteria->props_, "CriteriaItems", "")) {
            auto level = bbm::get<std::shared_ptr<GradeCriteriaLevel>>(item.props_, "SelectedCriteriaLevel", "");
            bbm::Row l = level ? bbm::store().one("SELECT points FROM rubric_levels WHERE id = ?1 AND row_id = ?2",
                                                  {bbm::get<std::string>(level->props_, "Id", ""), bbm::get<std::string>(item.props_, "Id", "")})
                               : bbm::Row();
            if (l.empty()) continue;
            chosenLevels.push_back({bbm::get<std::string>(item.props_, "Id", ""), bbm::get<std::string>(level->props_, "Id", "")});
            points += bbm::toDouble(col(l, "points"));
        }
        if (!chosenLevels.empty() && !(g && bbm::get<bool>(g->props_, "IsOverride", ""))) {
            char text[32];
            snprintf(text, sizeof text, "%g", points);
            score = text;
        }
    }
    if ((strategy & 6) && score.empty()) return bbm::error<InstDraftSubmissionGradeResponse>(bbm::REQUEST_ERROR, "No score to keep.");
    if ((strategy & 4) && criteria) {
        bbm::store().exec("DELETE FROM submission_rubric_levels WHERE submission_id = ?1", {id});
        for (auto& c : chosenLevels) bbm::store().exec("INSERT INTO submission_rubric_levels VALUES (?1, ?2, ?3)", {id, c.first, c.second});
    }
    if (strategy & 1) bbm::store().exec("UPDATE submissions SET feedback = ?2 WHERE id = ?1", {id, feedback});
    if (strategy & 6) bbm::store().exec("UPDATE submissions SET score = ?2, status = 'graded' WHERE id = ?1", {id, score});
    auto r = bbm::ok<InstDraftSubmissionGradeResponse>();
    bbm::set(*r, "Submission", submission(bbm::store().one("SELECT * FROM submissions WHERE id = ?1", {id}), a));
    return r;
}

/** The graded submissions' grades posted: each kept in grades (its score and percentage text, posted now). */
std::shared_ptr<InstPostSubmissionGradeResponse> postGrades(const std::string& courseId, const std::vector<StringWrapper>& ids) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<InstPostSubmissionGradeResponse>();
    std::vector<StringWrapper> done, failed;
    for (auto& w : ids) {
        bbm::Row s = bbm::store().one("SELECT * FROM submissions WHERE id = ?1 AND status = 'graded'", {bbm::get<std::string>(w.props_, "String", "")});
        bbm::Row a = s.empty() ? s : graded(user, courseId, col(s, "assessment_id"));
        bbm::Row g = bbm::store().one("SELECT id FROM grades WHERE assessment_id = ?1 AND user_id = ?2 AND is_overall = 0", {col(a, "id"), col(s, "user_id")});
        int n = a.empty() ? 0 : bbm::store().exec(
            "INSERT OR REPLACE INTO grades VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, printf('%d%%', round(100.0 * ?6 / ?7)), "
            "strftime('%Y-%m-%dT%H:%M:%SZ','now'), 0)",
            {col(g, "id").empty() ? bbm::newId("_g") : col(g, "id"), col(a, "course_id"), col(s, "user_id"), col(a, "id"), col(a, "title"),
             col(s, "score"), col(a, "points")});
        (n == 1 ? done : failed).push_back(w);
    }
    auto r = bbm::ok<InstPostSubmissionGradeResponse>();
    bbm::set(*r, "SuccessedSubmissionIds", done);
    bbm::set(*r, "FailedSubmissionIds", failed);
    return r;
}
} // namespace

namespace BBMobileSDK {
#ifdef BBM_HAS_InstAssessmentService_GetAssessmentOverview_2
bbm::AnyObj InstAssessmentService::GetAssessmentOverview(bbm::Str a0, bbm::Str a1) { return overview(bbm::str(a0), bbm::str(a1)); }
#endif
#ifdef BBM_HAS_InstAssessmentService_RefreshAssessmentOverview_5
bbm::AnyObj InstAssessmentService::RefreshAssessmentOverview(bbm::Str a0, bool, bbm::Str a2, bool, bool) { return overview(bbm::str(a0), bbm::str(a2)); }
#endif
#ifdef BBM_HAS_InstSubmissionService_GetGradingSubmission_3
bbm::AnyObj InstSubmissionService::GetGradingSubmission(bbm::Str a0, bbm::Str, bbm::Str a2) { return gradingSubmission(bbm::str(a0), bbm::str(a2)); }
#endif
#ifdef BBM_HAS_InstGradingService_DraftSubmissionGrade_8
bbm::AnyObj InstGradingService::DraftSubmissionGrade(bbm::Str a0, bool, bbm::Str, bbm::Str a3, bbm::Str a4, bbm::Str a5, bbm::ObjArg<GradeCriteria> a6, int a7) {
    return draftGrade(bbm::str(a0), bbm::str(a3), bbm::str(a4), bbm::str(a5), a6.sp, a7);
}
#endif
#ifdef BBM_HAS_InstGradingService_PostSubmissionsGrade_4
bbm::AnyObj InstGradingService::PostSubmissionsGrade(bbm::Str a0, bool, bbm::Str, const std::vector<StringWrapper>& a3) { return postGrades(bbm::str(a0), a3); }
#endif
#ifdef BBM_HAS_InstSubmissionService_RefreshGradingSubmission_6
bbm::AnyObj InstSubmissionService::RefreshGradingSubmission(bbm::Str a0, bool, bbm::Str, bbm::Str a3, bbm::Str, bool) {
    return gradingSubmission(bbm::str(a0), bbm::str(a3));
}
#endif
}
#endif
