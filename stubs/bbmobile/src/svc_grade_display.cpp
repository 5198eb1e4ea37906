// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the chosen school's grade display settings
// (UtilityService::LoadGradeDisplaySetting), from the store's grade_display_settings table: for each course view
// (Ultra, Original) how a grade is shown and typed (its digits, the characters a grade input takes, the rounding mode
// by SharedConst.RoundingMode); a view's row applies to each page (course, outline, question, rubric, submission) and
// each field (cell, grade, total grade).
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_UtilityService_LoadGradeDisplaySetting_1) && defined(BBM_HAS_GradeDisplaySettingResponse) && defined(BBM_HAS_CourseGradeDisplaySetting) && defined(BBM_HAS_PageGradeDisplaySetting) && defined(BBM_HAS_FieldGradeDisplaySetting)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<CourseGradeDisplaySetting> courseView(const std::string& view) {
    bbm::Row s = bbm::store().one("SELECT * FROM grade_display_settings WHERE course_view = ?1 AND institution_id = ?2", {view, bbm::school()});
    if (s.empty()) return nullptr;
    auto field = std::make_shared<FieldGradeDisplaySetting>();
    bbm::set(*field, "DigitCount", (int)bbm::toLong(col(s, "digit_count")));
    bbm::set(*field, "InputCharacterCount", (int)bbm::toLong(col(s, "input_character_count")));
    bbm::set(*field, "RoundingMode", (int)bbm::toLong(col(s, "rounding_mode")));
    auto page = std::make_shared<PageGradeDisplaySetting>();
    for (const char* f : {"Cell", "Grade", "TotalGrade"}) bbm::set(*page, f, field);
    auto c = std::make_shared<CourseGradeDisplaySetting>();
    for (const char* p : {"Course", "Outline", "Question", "Rubric", "Submission"}) bbm::set(*c, p, page);
    return c;
}
}

namespace BBMobileSDK {
bbm::AnyObj UtilityService::LoadGradeDisplaySetting(int) {
    if (bbm::currentUser().empty()) return bbm::needSignIn<GradeDisplaySettingResponse>();
    auto ultra = courseView("ultra");
    auto original = courseView("original");
    if (!ultra || !original)
        return bbm::error<GradeDisplaySettingResponse>(bbm::RESOURCE_NOT_FOUND, "The institution has no grade display settings.");
    auto r = bbm::ok<GradeDisplaySettingResponse>();
    bbm::set(*r, "IsCacheValid", true);
    bbm::set(*r, "UltraCourse", ultra);
    bbm::set(*r, "OriginalCourse", original);
    return r;
}
}
#endif
