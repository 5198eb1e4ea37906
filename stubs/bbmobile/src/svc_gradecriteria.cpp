// Stand-in of the native core BlackboardMobile (stubs/bbmobile): grading criteria (rubrics), from the store's
// rubrics, rubric_rows and rubric_levels tables: GradeCriteriaService::GetGradingCriteriaById gives the rubric
// with its rows (criteria items) and each row's levels, for a user enrolled in the rubric's course.
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <algorithm>
#include <cstdio>
#include <limits>

#if defined(BBM_HAS_GradeCriteriaService_GetGradingCriteriaById_1) && defined(BBM_HAS_GradeCriteriaResponse) && defined(BBM_HAS_GradeCriteria) && defined(BBM_HAS_GradeCriteriaItem) && defined(BBM_HAS_GradeCriteriaLevel)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<GradeCriteriaResponse> criteriaById(const std::string& id) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<GradeCriteriaResponse>();
    bbm::Row r = bbm::store().one("SELECT r.*, c.is_ultra FROM rubrics r JOIN courses c ON c.id = r.course_id WHERE r.id = ?1", {id});
    if (r.empty()) return bbm::error<GradeCriteriaResponse>(bbm::RESOURCE_NOT_FOUND, "No such grading criteria: " + id);
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, col(r, "course_id")}).empty())
        return bbm::error<GradeCriteriaResponse>(23, "You are not enrolled in this course.");
    GradeCriteria criteria;
    bbm::set(criteria, "Id", id);
    bbm::set(criteria, "Title", col(r, "title"));
    bbm::set(criteria, "Description", col(r, "description"));
    bbm::set(criteria, "CriteriaType", (int)bbm::toLong(col(r, "criteria_type")));
    bbm::set(criteria, "UsedForGrading", true);
    bbm::set(criteria, "DefaultGradeCriteria", true);
    std::vector<GradeCriteriaItem> items;
    for (auto& row : bbm::store().query("SELECT * FROM rubric_rows WHERE rubric_id = ?1 ORDER BY position", {id})) {
        GradeCriteriaItem item;
        bbm::set(item, "Id", col(row, "id"));
        bbm::set(item, "Name", col(row, "name"));
        bbm::set(item, "Percent", col(row, "percent"));
        // the row's share of the rubric's total, in percent (the app reads it as ValueOfTotalGrade)
        bbm::set(item, "ValueOfTotalGrade", col(row, "percent"));
        bbm::set(item, "SelectedGradeValue", std::numeric_limits<double>::max());   // not graded yet
        std::vector<GradeCriteriaLevel> levels;
        double best = 0;
        for (auto& l : bbm::store().query("SELECT * FROM rubric_levels WHERE row_id = ?1 ORDER BY position", {col(row, "id")})) {
            GradeCriteriaLevel level;
            bbm::set(level, "Id", col(l, "id"));
            bbm::set(level, "Name", col(l, "name"));
            bbm::set(level, "Description", col(l, "description"));
            bbm::set(level, "Value", col(l, "points"));
            bbm::set(level, "StartValue", col(l, "points"));
            bbm::set(level, "EndValue", col(l, "points"));
            best = std::max(best, bbm::toDouble(col(l, "points")));
            levels.push_back(level);
        }
        bbm::set(item, "CriteriaLevels", levels);
        // the row's possible points: those of its best level (a %g text, "10"; the app reads them as
        // CriteriaLevelPercent, its possible points value)
        char total[32];
        snprintf(total, sizeof total, "%g", best);
        bbm::set(item, "CriteriaLevelPercent", std::string(total));
        items.push_back(item);
    }
    bbm::set(criteria, "CriteriaItems", items);
    auto resp = bbm::ok<GradeCriteriaResponse>();
    bbm::set(*resp, "GradeCriteriasId", id);
    bbm::set(*resp, "IsUltraCourse", bbm::toBool(col(r, "is_ultra")));
    bbm::set(*resp, "GradeCriterias", std::vector<GradeCriteria>{criteria});
    return resp;
}
} // namespace

namespace BBMobileSDK {
bbm::AnyObj GradeCriteriaService::GetGradingCriteriaById(bbm::Str a0) { return criteriaById(a0); }
}
#endif
