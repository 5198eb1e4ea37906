// Stand-in of the native core BlackboardMobile (stubs/bbmobile): notification settings, from the store's
// notification_settings table (the signed-in user's push settings by category); patching writes them back.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_NotificationSettingsService) && defined(BBM_HAS_NotificationSettingsResponse) && defined(BBM_HAS_NotificationSettings)
using namespace BBMobileSDK;

namespace {
std::shared_ptr<NotificationSettingsResponse> settings() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<NotificationSettingsResponse>();
    std::vector<NotificationSettings> list;
    bool any = false;
    for (auto& s : bbm::store().query("SELECT setting, enabled FROM notification_settings WHERE user_id = ?1 AND channel = 'push' ORDER BY setting", {user})) {
        NotificationSettings x;
        bbm::set(x, "Category", s["setting"]);
        bbm::set(x, "Enabled", bbm::toBool(s["enabled"]));
        bbm::set(x, "CanUserChange", true);
        any |= bbm::toBool(s["enabled"]);
        list.push_back(x);
    }
    auto r = bbm::ok<NotificationSettingsResponse>();
    bbm::set(*r, "Settings", list);
    bbm::set(*r, "Enabled", any);
    bbm::set(*r, "IsNonStudentUser", bbm::store().one("SELECT role FROM users WHERE id = ?1", {user})["role"] != "student");
    return r;
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_NotificationSettingsService_GetNotificationSettings_0
bbm::AnyObj NotificationSettingsService::GetNotificationSettings() { return settings(); }
#endif
#ifdef BBM_HAS_NotificationSettingsService_CacheNotificationSettings_0
bbm::AnyObj NotificationSettingsService::CacheNotificationSettings() { return settings(); }
#endif
#ifdef BBM_HAS_NotificationSettingsService_patchNotificationSettings_1
bbm::AnyObj NotificationSettingsService::patchNotificationSettings(bbm::ObjArg<NotificationSettingsResponse> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<NotificationSettingsResponse>();
    if (!a0.get()) return bbm::error<NotificationSettingsResponse>(bbm::REQUEST_ERROR, "No settings given.");
    for (auto& s : bbm::get<std::vector<NotificationSettings>>(a0->props_, "Settings", "")) {
        std::string category = bbm::get<std::string>(s.props_, "Category", "");
        if (category.empty()) continue;
        bbm::store().exec("INSERT INTO notification_settings VALUES (?1, ?2, 'push', ?3) "
                          "ON CONFLICT(user_id, setting, channel) DO UPDATE SET enabled = excluded.enabled",
                          {user, category, bbm::get<bool>(s.props_, "Enabled", "") ? "1" : "0"});
    }
    return settings();
}
#endif
}
#endif
