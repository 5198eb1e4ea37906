// Stand-in of the native core BlackboardMobile (stubs/bbmobile): SettingsService, the signed-in user's settings of
// an Ultra institution. Language and privacy: the institution's available language packs (language_packs) and the
// user's language (users.locale) and profile visibility (profile_privacy); UpdateLanguagePrivacy writes the
// locale (category "LANGUAGE", only an available pack's) or the visibility (category "PRIVACY"). Email
// notifications: how and whether the user gets them (email_notification_settings) and the institution's email
// categories (email_notification_items) with the user's choice (notification_settings, channel 'email');
// UpdateEmailSetting writes them back. Stream notifications: the institution's stream items by field of the stream
// settings (stream_notification_items) with the user's choice (notification_settings, channel 'stream');
// UpdateStreamSetting writes the items' choices back. Where the user has no row, the rows of no user (user_id '')
// give the institution's default.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_SettingsService) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
#if defined(BBM_HAS_LanguagePrivacyResponse) && defined(BBM_HAS_UserInfo) && defined(BBM_HAS_LanguageList) && defined(BBM_HAS_Languages)
std::shared_ptr<LanguagePrivacyResponse> languagePrivacy() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<LanguagePrivacyResponse>();
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {user});
    bbm::Row p = bbm::store().one("SELECT * FROM profile_privacy WHERE user_id = ?1", {user});
    auto info = std::make_shared<UserInfo>();
    bbm::set(*info, "UserId", user);
    bbm::set(*info, "UserName", col(u, "username"));
    bbm::set(*info, "FirstName", col(u, "first_name"));
    bbm::set(*info, "LastName", col(u, "last_name"));
    bbm::set(*info, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    bbm::set(*info, "Email", col(u, "email"));
    bbm::set(*info, "SystemRole", col(u, "role"));
    bbm::set(*info, "AvatarUrl", col(u, "avatar_url"));
    bbm::set(*info, "Locale", col(u, "locale"));
    bbm::set(*info, "LocaleName", bbm::store().one("SELECT name FROM language_packs WHERE locale = ?1", {col(u, "locale")})["name"]);
    // no row: the platform's default, anyone in the user's courses, every part shown
    bbm::set(*info, "VisibilityScope", p.empty() ? 1 : std::atoi(col(p, "visibility_scope").c_str()));
    bbm::set(*info, "ShowWorkInfo", p.empty() || col(p, "show_work_info") == "1");
    bbm::set(*info, "ShowAddContactInfo", p.empty() || col(p, "show_contact_info") == "1");
    bbm::set(*info, "ShowAddressInfo", p.empty() || col(p, "show_address_info") == "1");
    bbm::set(*info, "ShowEmailInfo", p.empty() || col(p, "show_email_info") == "1");
    std::vector<Languages> packs;
    for (auto& l : bbm::store().query("SELECT * FROM language_packs WHERE is_available = 1 ORDER BY sort, name")) {
        Languages x;
        bbm::set(x, "Id", l["id"]);
        bbm::set(x, "Locale", l["locale"]);
        bbm::set(x, "LocaleObject", l["locale"]);
        bbm::set(x, "Name", l["name"]);
        bbm::set(x, "IsAvailable", true);
        bbm::set(x, "IsDefault", l["is_default"] == "1");
        bbm::set(x, "UserEnabled", true);
        bbm::set(x, "IsCourseEnabled", true);
        bbm::set(x, "UltraCompat", true);
        bbm::set(x, "LeftToRight", l["left_to_right"] == "1");
        packs.push_back(x);
    }
    auto list = std::make_shared<LanguageList>();
    bbm::set(*list, "Languages", packs);
    auto r = bbm::ok<LanguagePrivacyResponse>();
    bbm::set(*r, "UserResponse", info);
    bbm::set(*r, "LanguageList", list);
    return r;
}
#endif

#if defined(BBM_HAS_Settings)
/** The email categories under parent (the top ones for ""), with the user's choice of each. */
std::vector<Settings> emailItems(const std::string& user, const std::string& parent) {
    std::vector<Settings> list;
    for (auto& i : bbm::store().query("SELECT i.*, IFNULL(n.enabled, d.enabled) AS enabled FROM email_notification_items i LEFT JOIN notification_settings n "
                                      "ON n.user_id = ?1 AND n.setting = i.category AND n.channel = 'email' LEFT JOIN notification_settings d "
                                      "ON d.user_id = '' AND d.setting = i.category AND d.channel = 'email' "
                                      "WHERE IFNULL(i.parent_id, '') = ?2 ORDER BY i.sort", {user, parent})) {
        Settings x;
        bbm::set(x, "Id", i["id"]);
        bbm::set(x, "Category", i["category"]);
        bbm::set(x, "CategoryLabel", i["label"]);
        bbm::set(x, "Title", i["label"]);
        bbm::set(x, "CanUserChange", i["can_user_change"] == "1");
        bbm::set(x, "IsAvailable", true);
        bbm::set(x, "IsEditable", i["can_user_change"] == "1");
        bbm::set(x, "IsEnabled", i["enabled"] == "1");
        std::vector<Settings> children = emailItems(user, i["id"]);
        if (!children.empty()) bbm::set(x, "ChildSettings", children);
        list.push_back(x);
    }
    return list;
}

/** Keeps the user's choice of each setting (and of its children) of the channel. */
void keepChoices(const std::string& user, const std::vector<Settings>& settings, const char* channel) {
    for (auto& s : settings) {
        std::string category = bbm::get<std::string>(s.props_, "Category", "");
        if (!category.empty())
            bbm::store().exec("INSERT INTO notification_settings VALUES (?1, ?2, ?3, ?4) "
                              "ON CONFLICT(user_id, setting, channel) DO UPDATE SET enabled = excluded.enabled",
                              {user, category, channel, bbm::get<bool>(s.props_, "IsEnabled", "Enabled") ? "1" : "0"});
        keepChoices(user, bbm::get<std::vector<Settings>>(s.props_, "ChildSettings", ""), channel);
    }
}
#endif

#if defined(BBM_HAS_EmailSettingsResponse) && defined(BBM_HAS_Result) && defined(BBM_HAS_Settings)
std::shared_ptr<EmailSettingsResponse> emailSettings() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<EmailSettingsResponse>();
    bbm::Row e = bbm::store().one("SELECT * FROM email_notification_settings WHERE user_id IN (?1, '') ORDER BY user_id = ''", {user});
    auto result = std::make_shared<Result>();
    bbm::set(*result, "DistributorName", col(e, "distributor_name"));
    bbm::set(*result, "EmailDelivery", std::atoi(col(e, "email_delivery").c_str()));
    bbm::set(*result, "IsEnabled", col(e, "enabled") == "1");
    bbm::set(*result, "Settings", emailItems(user, ""));
    auto r = bbm::ok<EmailSettingsResponse>();
    bbm::set(*r, "EmailSettings", result);
    return r;
}
#endif

#if defined(BBM_HAS_StreamSettingsResponse) && defined(BBM_HAS_StreamResult) && defined(BBM_HAS_SettingsStream) && defined(BBM_HAS_Settings)
const char* const streamFields[] = {"InstitutionAnnouncements", "CourseAnnouncements", "GradedItemDue", "NewContent",
    "GradesPosted", "NewGradeableItems", "GradesNeedReconciling", "StudentPerformanceAlert", "Discussion",
    "DiscussionActivity", "GradesAndActivity", "Calendar", "CourseAvailable", "Blog", "Journal", "Wiki"};

std::shared_ptr<StreamSettingsResponse> streamSettings() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<StreamSettingsResponse>();
    auto stream = std::make_shared<SettingsStream>();
    for (const char* field : streamFields) {
        std::vector<Settings> items;
        for (auto& i : bbm::store().query("SELECT i.*, IFNULL(n.enabled, d.enabled) AS enabled FROM stream_notification_items i LEFT JOIN notification_settings n "
                                          "ON n.user_id = ?1 AND n.setting = i.category AND n.channel = 'stream' LEFT JOIN notification_settings d "
                                          "ON d.user_id = '' AND d.setting = i.category AND d.channel = 'stream' "
                                          "WHERE i.stream_field = ?2 ORDER BY i.sort", {user, field})) {
            Settings x;
            bbm::set(x, "Id", i["id"]);
            bbm::set(x, "Category", i["category"]);
            bbm::set(x, "CategoryLabel", i["label"]);
            bbm::set(x, "Title", i["title"]);
            bbm::set(x, "CanUserChange", true);
            bbm::set(x, "IsAvailable", true);
            bbm::set(x, "IsEditable", true);
            bbm::set(x, "IsEnabled", i["enabled"] == "1");
            items.push_back(x);
        }
        bbm::set(*stream, field, items);
    }
    auto result = std::make_shared<StreamResult>();
    bbm::set(*result, "Key", std::string("stream"));
    bbm::set(*result, "Version", 1);
    bbm::set(*result, "Required", false);
    bbm::set(*result, "Settings", stream);
    auto r = bbm::ok<StreamSettingsResponse>();
    bbm::set(*r, "StreamSettings", result);
    return r;
}
#endif
}

namespace BBMobileSDK {
#if defined(BBM_HAS_LanguagePrivacyResponse) && defined(BBM_HAS_UserInfo) && defined(BBM_HAS_LanguageList) && defined(BBM_HAS_Languages)
#ifdef BBM_HAS_SettingsService_CacheLanguagePrivacy_1
bbm::AnyObj SettingsService::CacheLanguagePrivacy(bbm::Str) { return languagePrivacy(); }
#endif
#ifdef BBM_HAS_SettingsService_RefreshLanguagePrivacy_1
bbm::AnyObj SettingsService::RefreshLanguagePrivacy(bbm::Str) { return languagePrivacy(); }
#endif
#endif
#if defined(BBM_HAS_SettingsService_UpdateLanguagePrivacy_3) && defined(BBM_HAS_ProfileRequest)
// the category names what the request changes: "LANGUAGE" the user's locale, "PRIVACY" the profile's visibility
bbm::AnyObj SettingsService::UpdateLanguagePrivacy(bbm::Str, bbm::ObjArg<ProfileRequest> request, bbm::Str category) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!request.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No settings given.");
    if (category.s == "LANGUAGE") {
        std::string locale = bbm::get<std::string>(request->props_, "Locale", "");
        if (bbm::store().one("SELECT id FROM language_packs WHERE locale = ?1 AND is_available = 1", {locale}).empty())
            return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "The language " + locale + " is not available.");
        bbm::store().exec("UPDATE users SET locale = ?2 WHERE id = ?1", {user, locale});
        return bbm::ok<SharedBaseResponse>();
    }
    if (category.s == "PRIVACY") {
        auto flag = [&](const char* k) { return std::string(bbm::get<bool>(request->props_, k, "") ? "1" : "0"); };
        int scope = (int)bbm::get<long long>(request->props_, "VisibilityScope", "");
        if (scope < 0 || scope > 2) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No such visibility.");
        // a request that names no part leaves the parts as they were
        bool parts = request->props_.count("ShowWorkInfo") || request->props_.count("ShowAddContactInfo")
                || request->props_.count("ShowAddressInfo") || request->props_.count("ShowEmailInfo");
        bbm::store().exec("INSERT INTO profile_privacy VALUES (?1, ?2, 1, 1, 1, 1) "
                          "ON CONFLICT(user_id) DO UPDATE SET visibility_scope = excluded.visibility_scope", {user, std::to_string(scope)});
        if (parts)
            bbm::store().exec("UPDATE profile_privacy SET show_work_info = ?2, show_contact_info = ?3, show_address_info = ?4, "
                              "show_email_info = ?5 WHERE user_id = ?1",
                              {user, flag("ShowWorkInfo"), flag("ShowAddContactInfo"), flag("ShowAddressInfo"), flag("ShowEmailInfo")});
        return bbm::ok<SharedBaseResponse>();
    }
    return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No such settings category: " + category.s);
}
#endif
#if defined(BBM_HAS_EmailSettingsResponse) && defined(BBM_HAS_Result) && defined(BBM_HAS_Settings)
#ifdef BBM_HAS_SettingsService_CacheEmailSetting_1
bbm::AnyObj SettingsService::CacheEmailSetting(bbm::Str) { return emailSettings(); }
#endif
#ifdef BBM_HAS_SettingsService_RefreshEmailSetting_1
bbm::AnyObj SettingsService::RefreshEmailSetting(bbm::Str) { return emailSettings(); }
#endif
#if defined(BBM_HAS_SettingsService_UpdateEmailSetting_1) && defined(BBM_HAS_EmailRequest)
bbm::AnyObj SettingsService::UpdateEmailSetting(bbm::ObjArg<EmailRequest> request) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!request.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No settings given.");
    keepChoices(user, bbm::get<std::vector<Settings>>(request->props_, "Settings", ""), "email");
    bbm::store().exec("INSERT INTO email_notification_settings VALUES (?1, ?2, ?3, ?4) ON CONFLICT(user_id) DO UPDATE SET "
                      "distributor_name = excluded.distributor_name, email_delivery = excluded.email_delivery, enabled = excluded.enabled",
                      {user, bbm::get<std::string>(request->props_, "DistributorName", ""),
                       std::to_string(bbm::get<long long>(request->props_, "EmailDelivery", "")),
                       bbm::get<bool>(request->props_, "IsEnabled", "Enabled") ? "1" : "0"});
    return bbm::ok<SharedBaseResponse>();
}
#endif
#endif
#if defined(BBM_HAS_StreamSettingsResponse) && defined(BBM_HAS_StreamResult) && defined(BBM_HAS_SettingsStream) && defined(BBM_HAS_Settings)
#ifdef BBM_HAS_SettingsService_CacheStreamSetting_1
bbm::AnyObj SettingsService::CacheStreamSetting(bbm::Str) { return streamSettings(); }
#endif
#ifdef BBM_HAS_SettingsService_RefreshStreamSetting_1
bbm::AnyObj SettingsService::RefreshStreamSetting(bbm::Str) { return streamSettings(); }
#endif
#if defined(BBM_HAS_SettingsService_UpdateStreamSetting_1) && defined(BBM_HAS_StreamRequest)
bbm::AnyObj SettingsService::UpdateStreamSetting(bbm::ObjArg<StreamRequest> request) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!request.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No settings given.");
    auto stream = bbm::get<std::shared_ptr<SettingsStream>>(request->props_, "Settings", "");
    if (!stream) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No settings given.");
    for (const char* field : streamFields)
        keepChoices(user, bbm::get<std::vector<Settings>>(stream->props_, field, ""), "stream");
    return bbm::ok<SharedBaseResponse>();
}
#endif
#endif
}
#endif
