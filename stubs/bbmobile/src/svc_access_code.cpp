// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the access code of an assessment in an Ultra course
// (SharedCourseWorkService::CheckPassword: course, outline item or column, the code the student typed), from the
// store's assessments, memberships, assessment_access and submissions tables. A wrong code is refused with
// ResponseCodeIncorrectPassword (210); the right one (or an assessment without a code) gives the attempt to open: its
// page on the chosen school's site (a new attempt, or the saved draft to continue).
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_SharedCourseWorkService_CheckPassword_5) && defined(BBM_HAS_SubmissionResponse) && defined(BBM_HAS_Submission)
using namespace BBMobileSDK;
using bbm::col;

namespace BBMobileSDK {
bbm::AnyObj SharedCourseWorkService::CheckPassword(bbm::Str a0, bbm::Str a1, bbm::Str a2, bool, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SubmissionResponse>();
    std::string course = bbm::str(a0), target = bbm::str(a1), code = bbm::str(a2);
    bbm::Row a = bbm::store().one("SELECT * FROM assessments WHERE (column_id = ?1 OR outline_id = ?1 OR id = ?1) AND (?2 = '' OR course_id = ?2)",
                                  {target, course});
    if (a.empty()) return bbm::error<SubmissionResponse>(bbm::RESOURCE_NOT_FOUND, "No such assignment or test: " + target);
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(a, "course_id")}).empty())
        return bbm::error<SubmissionResponse>(23, "You are not enrolled in this course.");
    bbm::Row access = bbm::store().one("SELECT access_code FROM assessment_access WHERE assessment_id = ?1", {col(a, "id")});
    if (!access.empty() && col(access, "access_code") != code)
        return bbm::error<SubmissionResponse>(210, "The access code is incorrect.");   // ResponseCodeIncorrectPassword
    bbm::Row draft = bbm::store().one("SELECT id FROM submissions WHERE assessment_id = ?1 AND user_id = ?2 AND status = 'draft'",
                                      {col(a, "id"), user});
    bbm::Row inst = bbm::store().one("SELECT url FROM institution WHERE id = ?1", {bbm::school()});
    auto x = std::make_shared<Submission>();
    bbm::set(*x, "IsContinueAttempt", !draft.empty());
    bbm::set(*x, "RwdUrl", col(inst, "url") + "/ultra/courses/" + col(a, "course_id") + "/outline/assessment/" + col(a, "outline_id")
                               + "/overview/attempt/" + (draft.empty() ? std::string("create") : "_" + col(draft, "id") + "/continue"));
    auto r = bbm::ok<SubmissionResponse>();
    bbm::set(*r, "Submission", x);
    return r;
}
}
#endif
