// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the terms of use agreed, kept by the store.
// TOSService::SetTOSAgreementState keeps the version of the terms the signed-in user agreed to (bbm_meta
// tos_agreed:<user>), or forgets it when the user disagrees; GetTOSAgreeementState answers the state flags of
// TosConfiguration for a version: 2 that version agreed, 4 a newer one, 1 an older one, 0 none.
#include "bbmobile_all.h"
#include "bbm_store.h"
#include "bbm_model.h"

#if defined(BBM_HAS_TOSService) && defined(BBM_HAS_TOSAgreementStateResponse)
using namespace BBMobileSDK;

namespace {
std::string tosKey() { return "tos_agreed:" + bbm::currentUser(); }
}

namespace BBMobileSDK {
#ifdef BBM_HAS_TOSService_GetTOSAgreeementState_1
bbm::AnyObj TOSService::GetTOSAgreeementState(int tosId) {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<TOSAgreementStateResponse>(bbm::DATABASE_ERROR, s.lastError());
    std::string agreed = s.one("SELECT value FROM bbm_meta WHERE key = ?1", {tosKey()})["value"];
    long long version = agreed.empty() ? 0 : bbm::toLong(agreed);
    auto r = bbm::ok<TOSAgreementStateResponse>();
    bbm::set(*r, "State", version == 0 ? 0 : version == tosId ? 2 : version > tosId ? 4 : 1);
    return r;
}
#endif
#ifdef BBM_HAS_TOSService_SetTOSAgreementState_2
bbm::AnyObj TOSService::SetTOSAgreementState(int tosId, bool agreed) {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, s.lastError());
    if (agreed) s.exec("INSERT OR REPLACE INTO bbm_meta VALUES(?1, ?2)", {tosKey(), std::to_string(tosId)});
    else s.exec("DELETE FROM bbm_meta WHERE key = ?1", {tosKey()});
    return bbm::ok<SharedBaseResponse>();
}
#endif
}
#endif
