// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the planner's user preferences. PlannerFTUEService
// gives the signed-in student's planner_preferences row (the kind of school, the feelings on loans and on the major,
// the three interests) and keeps what UpdatePersonalPreference sends; a student without a row has answered nothing
// (-1 each, no interests).
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <sstream>

#if defined(BBM_HAS_PlannerFTUEService) && defined(BBM_HAS_UserPreference) && defined(BBM_HAS_UserPreferenceResponse) && defined(BBM_HAS_StringWrapper)
using namespace BBMobileSDK;

namespace {
std::shared_ptr<UserPreferenceResponse> preference() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<UserPreferenceResponse>();
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<UserPreferenceResponse>(bbm::DATABASE_ERROR, s.lastError());
    bbm::Row r = s.one("SELECT * FROM planner_preferences WHERE user_id = ?1", {user});
    UserPreference p;
    p.SetInstitutionType(r.empty() ? -1 : (int)bbm::toLong(r["institution_type"]));
    p.SetFeelingOnLoan(r.empty() ? -1 : (int)bbm::toLong(r["feeling_on_loan"]));
    p.SetFeelingOnMajor(r.empty() ? -1 : (int)bbm::toLong(r["feeling_on_major"]));
    std::vector<StringWrapper> interests;
    std::stringstream list(r["interests"]);
    for (std::string id; std::getline(list, id, ',');) {
        if (id.empty()) continue;
        StringWrapper w;
        bbm::set(w, "String", id);
        interests.push_back(w);
    }
    p.SetInterests(interests);
    auto resp = bbm::ok<UserPreferenceResponse>();
    resp->SetUserPreference(&p);
    return resp;
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_PlannerFTUEService_GetPersonalPreference_0
bbm::AnyObj PlannerFTUEService::GetPersonalPreference() { return preference(); }
#endif
#ifdef BBM_HAS_PlannerFTUEService_RefreshPersonalPreference_1
bbm::AnyObj PlannerFTUEService::RefreshPersonalPreference(bool) { return preference(); }
#endif
#if defined(BBM_HAS_PlannerFTUEService_UpdatePersonalPreference_1) && defined(BBM_HAS_SharedBaseResponse)
bbm::AnyObj PlannerFTUEService::UpdatePersonalPreference(bbm::ObjArg<UserPreference> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!a0.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No preferences given.");
    std::string interests;
    for (auto& w : a0->GetInterests()) interests += (interests.empty() ? "" : ",") + bbm::get<std::string>(w.props_, "String", "");
    int n = bbm::store().exec("INSERT OR REPLACE INTO planner_preferences VALUES (?1, ?2, ?3, ?4, ?5)",
            {user, std::to_string(a0->GetInstitutionType()), std::to_string(a0->GetFeelingOnLoan()),
             std::to_string(a0->GetFeelingOnMajor()), interests});
    if (n < 0) return bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
    return bbm::ok<SharedBaseResponse>();
}
#endif
}
#endif
