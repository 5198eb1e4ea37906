// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the planner's discover pages. DiscoverService
// answers from the store's planner tables: the discover page (no id) the careers that suit the signed-in student's
// interests (planner_preferences) and the majors they ask for; a career's page (id, module type 0) its majors and
// skills and the careers that share one of them; a major's (3) or a skill's (2) page the careers that ask for it.
// Each module travels in a DiscoverModuleWrapper, as the app reads them.
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <sstream>

#if defined(BBM_HAS_DiscoverService) && defined(BBM_HAS_DiscoverCareersResponse) && defined(BBM_HAS_DiscoverModuleWrapper) \
    && defined(BBM_HAS_ModuleCareer) && defined(BBM_HAS_ModuleMajor) && defined(BBM_HAS_ModuleSkill)
using namespace BBMobileSDK;

namespace {
// PlannerConstantEnum.DiscoverModuleType
enum { CAREER = 0, SKILL = 2, MAJOR = 3 };

template<class T> std::vector<T> items(const std::string& sql, const std::vector<std::string>& params) {
    std::vector<T> list;
    for (auto& r : bbm::store().query(sql, params)) {
        T item;
        item.SetId(r["id"]);
        item.SetName(r["name"]);
        list.push_back(item);
    }
    return list;
}

DiscoverModuleWrapper careers(const std::string& sql, const std::vector<std::string>& params) {
    ModuleCareer m;
    m.SetModuleType(CAREER);
    std::vector<Career> list;
    for (auto& r : bbm::store().query(sql, params)) {
        Career c;
        c.SetId(r["id"]);
        c.SetName(r["name"]);
        c.SetDescription(r["description"]);
        list.push_back(c);
    }
    m.SetCareers(list);
    DiscoverModuleWrapper w;
    w.SetCareer(&m);
    return w;
}

DiscoverModuleWrapper majors(const std::string& sql, const std::vector<std::string>& params) {
    ModuleMajor m;
    m.SetModuleType(MAJOR);
    m.SetMajors(items<Major>(sql, params));
    DiscoverModuleWrapper w;
    w.SetMajor(&m);
    return w;
}

DiscoverModuleWrapper skills(const std::string& sql, const std::vector<std::string>& params) {
    ModuleSkill m;
    m.SetModuleType(SKILL);
    m.SetSkills(items<Skill>(sql, params));
    DiscoverModuleWrapper w;
    w.SetSkill(&m);
    return w;
}

std::shared_ptr<DiscoverCareersResponse> respond(const std::vector<DiscoverModuleWrapper>& modules) {
    auto resp = bbm::ok<DiscoverCareersResponse>();
    bbm::set(*resp, "DiscoverModulesWrapper", modules);
    return resp;
}

/** The discover page: the careers of the student's interests, then their majors. */
std::shared_ptr<DiscoverCareersResponse> discover() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<DiscoverCareersResponse>();
    if (!bbm::store().good()) return bbm::error<DiscoverCareersResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
    // the interests as ",a,b,c," so that one LIKE finds a career's interest among them
    std::string interests = "," + bbm::store().one("SELECT interests FROM planner_preferences WHERE user_id = ?1", {user})["interests"] + ",";
    const char* suited = "SELECT * FROM planner_careers WHERE ?1 LIKE '%,' || interest || ',%' ORDER BY name";
    return respond({careers(suited, {interests}),
                    majors("SELECT DISTINCT m.* FROM planner_majors m JOIN planner_career_links l ON l.kind = 'major' AND l.item_id = m.id "
                           "JOIN planner_careers c ON c.id = l.career_id WHERE ?1 LIKE '%,' || c.interest || ',%' ORDER BY m.name", {interests})});
}

/** A career's, a major's or a skill's page. */
std::shared_ptr<DiscoverCareersResponse> page(const std::string& id, int type) {
    if (bbm::currentUser().empty()) return bbm::needSignIn<DiscoverCareersResponse>();
    if (type == CAREER) {
        if (bbm::store().one("SELECT id FROM planner_careers WHERE id = ?1", {id}).empty())
            return bbm::error<DiscoverCareersResponse>(bbm::RESOURCE_NOT_FOUND, "No such career.");
        return respond({
            majors("SELECT m.* FROM planner_majors m JOIN planner_career_links l ON l.item_id = m.id WHERE l.career_id = ?1 AND l.kind = 'major' ORDER BY m.name", {id}),
            skills("SELECT s.* FROM planner_skills s JOIN planner_career_links l ON l.item_id = s.id WHERE l.career_id = ?1 AND l.kind = 'skill' ORDER BY s.name", {id}),
            careers("SELECT DISTINCT c.* FROM planner_careers c JOIN planner_career_links l ON l.career_id = c.id "
                    "WHERE c.id <> ?1 AND l.item_id IN (SELECT item_id FROM planner_career_links WHERE career_id = ?1) ORDER BY c.name", {id})});
    }
    if (type == MAJOR || type == SKILL) {
        const char* table = type == MAJOR ? "planner_majors" : "planner_skills";
        if (bbm::store().one(std::string("SELECT id FROM ") + table + " WHERE id = ?1", {id}).empty())
            return bbm::error<DiscoverCareersResponse>(bbm::RESOURCE_NOT_FOUND, type == MAJOR ? "No such major." : "No such skill.");
        return respond({careers("SELECT c.* FROM planner_careers c JOIN planner_career_links l ON l.career_id = c.id "
                                "WHERE l.item_id = ?1 AND l.kind = ?2 ORDER BY c.name", {id, type == MAJOR ? "major" : "skill"})});
    }
    return bbm::error<DiscoverCareersResponse>(bbm::REQUEST_ERROR, "The store has no discover page of this kind.");
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_DiscoverService_GetDiscoverModules_0
bbm::AnyObj DiscoverService::GetDiscoverModules() { return discover(); }
#endif
#ifdef BBM_HAS_DiscoverService_RefreshDiscoverModules_1
bbm::AnyObj DiscoverService::RefreshDiscoverModules(bool) { return discover(); }
#endif
#ifdef BBM_HAS_DiscoverService_GetDiscoverModulesById_2
bbm::AnyObj DiscoverService::GetDiscoverModulesById(bbm::Str a0, int a1) { return page(bbm::str(a0), a1); }
#endif
#ifdef BBM_HAS_DiscoverService_RefreshDiscoverModulesById_3
bbm::AnyObj DiscoverService::RefreshDiscoverModulesById(bbm::Str a0, int a1, bool) { return page(bbm::str(a0), a1); }
#endif
}
#endif
