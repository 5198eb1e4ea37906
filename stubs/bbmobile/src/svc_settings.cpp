// Stand-in of the native core BlackboardMobile (stubs/bbmobile): notification settings, from the store's
// notification_settings table (the signed-in user's push settings by category, and the institution's default of
// each category it offers, the rows of no user, where the user has set none); patching writes the user's rows.
// The general settings (due-date reminder interval, who may trigger discussion response notifications) come
// from the notification_general_settings table likewise, and patching them writes the user's rows too. The user's
// role in a course (GetUserRole) comes from the course's memberships.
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
    for (auto& s : bbm::store().query("SELECT setting, enabled FROM notification_settings WHERE channel = 'push' AND (user_id = ?1 OR (user_id = '' "
                                      "AND setting NOT IN (SELECT setting FROM notification_settings WHERE user_id = ?1 AND channel = 'push'))) ORDER BY setting", {user})) {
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

#if defined(BBM_HAS_NotificationGeneralSettingsResponse) && defined(BBM_HAS_NotificationGeneralSettingsList) && defined(BBM_HAS_NotificationGeneralSettings)
std::shared_ptr<NotificationGeneralSettingsResponse> generalSettings() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<NotificationGeneralSettingsResponse>();
    auto list = std::make_shared<NotificationGeneralSettingsList>();
    for (auto& s : bbm::store().query("SELECT name, value, can_user_change FROM notification_general_settings WHERE user_id = ?1 OR (user_id = '' "
                                      "AND name NOT IN (SELECT name FROM notification_general_settings WHERE user_id = ?1))", {user})) {
        auto x = std::make_shared<NotificationGeneralSettings>();
        bbm::set(*x, "AttributeName", s["name"]);
        bbm::set(*x, "AttributeValue", s["value"]);
        bbm::set(*x, "CanUserChange", bbm::toBool(s["can_user_change"]));
        if (s["name"] == "reminder_interval") bbm::set(*list, "Reminder_interval", x);
        else if (s["name"] == "push_discussion_response_recipients") bbm::set(*list, "Push_discussion_response_recipients", x);
    }
    auto r = bbm::ok<NotificationGeneralSettingsResponse>();
    bbm::set(*r, "Settings", list);
    return r;
}
#endif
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
#if defined(BBM_HAS_NotificationGeneralSettingsResponse) && defined(BBM_HAS_NotificationGeneralSettingsList) && defined(BBM_HAS_NotificationGeneralSettings)
#ifdef BBM_HAS_NotificationSettingsService_GetGeneralNotificationSettings_0
bbm::AnyObj NotificationSettingsService::GetGeneralNotificationSettings() { return generalSettings(); }
#endif
#ifdef BBM_HAS_NotificationSettingsService_CacheGeneralNotificationSettings_0
bbm::AnyObj NotificationSettingsService::CacheGeneralNotificationSettings() { return generalSettings(); }
#endif
#ifdef BBM_HAS_NotificationSettingsService_patchGeneralNotificationSettings_1
bbm::AnyObj NotificationSettingsService::patchGeneralNotificationSettings(bbm::ObjArg<NotificationGeneralSettingsResponse> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<NotificationGeneralSettingsResponse>();
    if (!a0.get()) return bbm::error<NotificationGeneralSettingsResponse>(bbm::REQUEST_ERROR, "No settings given.");
    auto list = bbm::get<std::shared_ptr<NotificationGeneralSettingsList>>(a0->props_, "Settings", "");
    if (!list) return bbm::error<NotificationGeneralSettingsResponse>(bbm::REQUEST_ERROR, "No settings given.");
    for (const char* name : {"Reminder_interval", "Push_discussion_response_recipients"}) {
        auto x = bbm::get<std::shared_ptr<NotificationGeneralSettings>>(list->props_, name, "");
        if (!x) continue;
        std::string attribute = bbm::get<std::string>(x->props_, "AttributeName", "");
        if (attribute.empty()) continue;
        bbm::store().exec("INSERT INTO notification_general_settings VALUES (?1, ?2, ?3, 1) "
                          "ON CONFLICT(user_id, name) DO UPDATE SET value = excluded.value",
                          {user, attribute, bbm::get<std::string>(x->props_, "AttributeValue", "")});
    }
    return generalSettings();
}
#endif
#endif
#if defined(BBM_HAS_NotificationSettingsService_GetUserRole_2) && defined(BBM_HAS_UserResponse) && defined(BBM_HAS_User)
// the signed-in user's role in a course (the file view asks it): the course's memberships row, with the user's name
bbm::AnyObj NotificationSettingsService::GetUserRole(bbm::Str a0, bool) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<UserResponse>();
    bbm::Row m = bbm::store().one("SELECT m.role, u.first_name, u.last_name, u.avatar_url FROM memberships m JOIN users u ON u.id = m.user_id "
                                  "WHERE m.user_id = ?1 AND m.course_id = ?2", {user, bbm::str(a0)});
    if (m.empty()) return bbm::error<UserResponse>(23, "You are not enrolled in this course.");
    auto u = std::make_shared<User>();
    bbm::set(*u, "Id", user);
    bbm::set(*u, "FirstName", m["first_name"]);
    bbm::set(*u, "LastName", m["last_name"]);
    bbm::set(*u, "DisplayName", m["first_name"] + " " + m["last_name"]);
    bbm::set(*u, "AvatarUrl", m["avatar_url"]);
    // the course role: its code (P instructor, T teaching assistant, S student) and RoleMembershipType's value
    bbm::set(*u, "UserRole", m["role"] == "instructor" ? "P" : m["role"] == "ta" ? "T" : "S");
    bbm::set(*u, "MembershipRole", m["role"] == "instructor" ? 1 : m["role"] == "ta" ? 2 : 0);
    auto r = bbm::ok<UserResponse>();
    bbm::set(*r, "User", u);
    return r;
}
#endif
}
#endif
