// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the SDK's configuration and life cycle.
// SharedMobileConfigService keeps the configuration the app sets (SdkUtil.initSdk); InitSDK opens the store.
#include "bbmobile_all.h"
#include "bbm_store.h"
#include <cstdio>

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedMobileConfigService_SetConfig_2
void SharedMobileConfigService::SetConfig(int a0, const char* a1) { bbm::config()[a0] = bbm::str(a1); }
#endif
#ifdef BBM_HAS_SharedMobileConfigService_GetConfig_1
std::string SharedMobileConfigService::GetConfig(int a0) {
    auto it = bbm::config().find(a0);
    return it == bbm::config().end() ? std::string() : it->second;
}
#endif
#ifdef BBM_HAS_SharedMobileConfigService_PrintAllConfig_0
void SharedMobileConfigService::PrintAllConfig() {
    for (auto& e : bbm::config()) bbm::log("config " + std::to_string(e.first) + " = " + e.second);
}
#endif
#ifdef BBM_HAS_StudentLifeCycleService_InitSDK_0
void StudentLifeCycleService::InitSDK() {
    bbm::Store& s = bbm::store();
    bbm::log("InitSDK: store " + s.path() + (s.good() ? "" : " (" + s.lastError() + ")"));
}
#endif
#ifdef BBM_HAS_StudentLifeCycleService_StopSDK_0
void StudentLifeCycleService::StopSDK() { bbm::closeStore(); }
#endif
#ifdef BBM_HAS_SharedLifeCycleService_InitSDK_0
void SharedLifeCycleService::InitSDK() { bbm::store(); }
#endif
}
