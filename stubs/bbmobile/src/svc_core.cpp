// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the SDK's configuration and life cycle.
// SharedMobileConfigService keeps the configuration the app sets (SdkUtil.initSdk); InitSDK opens the store.
#include "bbmobile_all.h"
#include "bbm_store.h"
#include <cstdio>

namespace bbm { long long diskFreeSpaceLimit(); }

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedMobileConfigService_SetConfig_2
void SharedMobileConfigService::SetConfig(int a0, bbm::Str a1) { bbm::config()[a0] = bbm::str(a1); }
#endif
#ifdef BBM_HAS_SharedMobileConfigService_GetConfig_1
std::string SharedMobileConfigService::GetConfig(int a0) {
    auto it = bbm::config().find(a0);
    return it == bbm::config().end() ? std::string() : it->second;
}
#endif
#ifdef BBM_HAS_StudentLifeCycleService_InitSDK_0
void StudentLifeCycleService::InitSDK() {
    bbm::Store& s = bbm::store();
    bbm::log("InitSDK: store " + s.path() + (s.good() ? "" : " (" + s.lastError() + ")")
             + ", disk free space limit " + std::to_string(bbm::diskFreeSpaceLimit()));
}
#endif
#ifdef BBM_HAS_StudentLifeCycleService_StopSDK_0
void StudentLifeCycleService::StopSDK() { bbm::closeStore(); }
#endif
#ifdef BBM_HAS_SharedLifeCycleService_InitSDK_0
void SharedLifeCycleService::InitSDK() { bbm::store(); }
#endif
}

// UtilityService: the feature list from the store's features table (with the chosen school's institution_features), the server-driven parameters from its server_params, the host list (the chosen school's host); the app's disk-space callback is asked
// for its limit when the SDK starts; a download copies a file that the store names (files under the store's
// folder: an outline item's file, the school's banner image) into the downloads folder beside the store and reports
// through the app's progress and completion callbacks.
#include "bbm_model.h"
#include <filesystem>
#include <fstream>
#if defined(BBM_HAS_UtilityService) && defined(BBM_HAS_FeatureListResponse) && defined(BBM_HAS_Feature)
namespace BBMobileSDK {
static std::shared_ptr<FeatureListResponse> featureList() {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<FeatureListResponse>(bbm::DATABASE_ERROR, s.lastError());
    std::vector<Feature> list;
    bool newRelic = false, colors = false;
    // the chosen school's own rows (institution_features) take the place of the rows of the same name
    std::string school = s.one("SELECT value FROM bbm_meta WHERE key='school'")["value"];
    if (s.one("SELECT id FROM institution WHERE id = ?1", {school}).empty())
        school = s.one("SELECT id FROM institution ORDER BY rowid LIMIT 1")["id"];
    for (auto& r : s.query("SELECT name, enabled FROM features WHERE name NOT IN (SELECT name FROM institution_features WHERE institution_id = ?1) "
                           "UNION ALL SELECT name, enabled FROM institution_features WHERE institution_id = ?1 ORDER BY name", {school})) {
        Feature f;
        bbm::set(f, "Name", r["name"]);
        bbm::set(f, "Enabled", bbm::toBool(r["enabled"]));
        list.push_back(f);
        if (r["name"] == "new_relic_logging") newRelic = bbm::toBool(r["enabled"]);
        if (r["name"] == "display_color_setting") colors = bbm::toBool(r["enabled"]);
    }
    auto resp = bbm::ok<FeatureListResponse>();
    bbm::set(*resp, "Features", list);
    bbm::set(*resp, "NewRelicLoggingEnabled", newRelic);
    bbm::set(*resp, "IsDisplayColorSetting", colors);
    bbm::set(*resp, "CacheUpdateTime", bbm::nowMillis());
    return resp;
}
#ifdef BBM_HAS_UtilityService_GetFeatureList_0
bbm::AnyObj UtilityService::GetFeatureList() { return featureList(); }
#endif
#ifdef BBM_HAS_UtilityService_RefreshFeatureList_0
bbm::AnyObj UtilityService::RefreshFeatureList() { return featureList(); }
#endif
// the server-driven parameters: the store's server_params table, as alternating names and values
#if defined(BBM_HAS_ServerDrivenResponse) && defined(BBM_HAS_StringWrapper)
static std::shared_ptr<ServerDrivenResponse> serverDrivenParameters() {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<ServerDrivenResponse>(bbm::DATABASE_ERROR, s.lastError());
    std::vector<StringWrapper> params;
    for (auto& r : s.query("SELECT name, value FROM server_params ORDER BY name")) {
        StringWrapper name, value;
        bbm::set(name, "String", r["name"]);
        bbm::set(value, "String", r["value"]);
        params.push_back(name);
        params.push_back(value);
    }
    auto resp = bbm::ok<ServerDrivenResponse>();
    bbm::set(*resp, "ServerDrivenParametersByVec", params);
    return resp;
}
#ifdef BBM_HAS_UtilityService_GetServerDrivenParameters_0
bbm::AnyObj UtilityService::GetServerDrivenParameters() { return serverDrivenParameters(); }
#endif
#ifdef BBM_HAS_UtilityService_RefreshServerDrivenParameters_0
bbm::AnyObj UtilityService::RefreshServerDrivenParameters() { return serverDrivenParameters(); }
#endif
#endif
// the chosen school's institutional policy page: the store's institution_policy table (the login reads it)
#ifdef BBM_HAS_SharedPrivacyPolicyResponse
static std::shared_ptr<SharedPrivacyPolicyResponse> privacyPolicy() {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<SharedPrivacyPolicyResponse>(bbm::DATABASE_ERROR, s.lastError());
    bbm::Row r = s.one("SELECT url FROM institution_policy WHERE institution_id = "
                       "coalesce((SELECT value FROM bbm_meta WHERE key='school'), (SELECT id FROM institution ORDER BY rowid LIMIT 1))");
    auto resp = bbm::ok<SharedPrivacyPolicyResponse>();
    bbm::set(*resp, "PolicyUrl", r["url"]);
    bbm::set(*resp, "IsCacheValid", true);
    return resp;
}
#ifdef BBM_HAS_UtilityService_GetPrivacyPolicy_0
bbm::AnyObj UtilityService::GetPrivacyPolicy() { return privacyPolicy(); }
#endif
#ifdef BBM_HAS_UtilityService_RefreshPrivacyPolicy_0
bbm::AnyObj UtilityService::RefreshPrivacyPolicy() { return privacyPolicy(); }
#endif
#endif
// the hosts whose web pages get the session's cookies (the file view's web view): the chosen school's, from its
// institution url
#if defined(BBM_HAS_HostListResponse) && defined(BBM_HAS_Host)
static std::shared_ptr<HostListResponse> hostList() {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<HostListResponse>(bbm::DATABASE_ERROR, s.lastError());
    std::vector<Host> list;
    for (auto& r : s.query("SELECT url FROM institution WHERE id = ?1", {bbm::school()})) {
        std::string host = r["url"];
        if (host.find("://") != std::string::npos) host = host.substr(host.find("://") + 3);
        host = host.substr(0, host.find('/'));
        if (host.empty()) continue;
        Host h;
        bbm::set(h, "HostType", "institution");
        bbm::set(h, "Hosts", host);   // the app puts https:// before it
        list.push_back(h);
    }
    auto resp = bbm::ok<HostListResponse>();
    bbm::set(*resp, "Results", list);
    bbm::set(*resp, "CacheUpdateTime", bbm::nowMillis());
    return resp;
}
#ifdef BBM_HAS_UtilityService_GetHostList_0
bbm::AnyObj UtilityService::GetHostList() { return hostList(); }
#endif
#ifdef BBM_HAS_UtilityService_RefreshHostList_0
bbm::AnyObj UtilityService::RefreshHostList() { return hostList(); }
#endif
#endif
#ifdef BBM_HAS_UtilityService_GetDbPath_0
std::string UtilityService::GetDbPath() { return bbm::store().path(); }
#endif
#ifdef BBM_HAS_UtilityService_GetUserAgent_0
std::string UtilityService::GetUserAgent() { return "BlackboardMobile-standin/1.0 (offline store)"; }
#endif
#ifdef BBM_HAS_UtilityService_RemoveFile_1
bool UtilityService::RemoveFile(bbm::Str a0) { return !a0.empty() && std::remove(a0.c_str()) == 0; }
#endif
#if defined(BBM_HAS_UtilityService_DownloadFile_6) && defined(BBM_HAS_FileDownloadResponse)
bool UtilityService::DownloadFile(bbm::Str id, bbm::Str, bbm::Str url, bbm::Str name, std::function<void(std::shared_ptr<FileDownloadResponse>)> progress,
        std::function<void(std::shared_ptr<FileDownloadResponse>)> completed) {
    // the app hands an id (a course's; "0000" for the school's banner), a title, the file's address and the name
    // to keep it under; the store names downloadable files by a path relative to its own folder ("files/<course>/<name>")
    std::string store = bbm::store().path();
    std::string dir = store.find('/') == std::string::npos ? "." : store.substr(0, store.rfind('/'));
    std::string rel = url.s;
    auto scheme = rel.find("://");
    if (scheme != std::string::npos) rel = rel.substr(rel.find('/', scheme + 3) == std::string::npos ? rel.size() : rel.find('/', scheme + 3) + 1);
    bool known = !bbm::store().one("SELECT id FROM outline WHERE file_url = ?1 OR file_url = ?2 UNION "
                                   "SELECT institution_id FROM institution_banner WHERE alt_banner_image = '/' || ?2", {url.s, rel}).empty();
    std::ifstream in(dir + "/" + rel, std::ios::binary);
    auto r = std::make_shared<FileDownloadResponse>();
    // kept in the downloads folder beside the store, one folder an id
    std::string folder = dir + "/downloads/" + id.s, dest = folder + "/" + name.s;
    if (known && in) {
        std::error_code ec;
        std::filesystem::create_directories(folder, ec);
        std::ofstream out(dest, std::ios::binary);
        out << in.rdbuf();
        bbm::setStatus(*r, bbm::OK, "");
        bbm::set(*r, "LocalFilePath", dest);
        bbm::set(*r, "Progress", 1.0);
        if (progress) progress(r);
    } else {
        bbm::setStatus(*r, 14, "The file is not in the local store: " + url.s);   // ResponseCodeDownloadFileFailed
        bbm::set(*r, "Progress", 0.0);
    }
    if (completed) completed(r);
    return known && (bool)in;
}
#endif
}
#endif

namespace bbm {
/** Asks the app's registered disk-space callback (SdkUtil) for the free-space limit, when it has one. */
long long diskFreeSpaceLimit() {
    auto f = callback<std::function<long long()>>("UtilityService::RegisterSetDiskFreeSpaceLimitCallback");
    return f ? f() : -1;
}
}
