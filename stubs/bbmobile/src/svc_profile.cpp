// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the signed-in user's profile, from the store's
// users and profile_fields tables; UpdateProfile writes every field the app set back to the store.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_ProfileService) && defined(BBM_HAS_ProfileResponse) && defined(BBM_HAS_ProfileDetails) && defined(BBM_HAS_Profile) && defined(BBM_HAS_SharedBaseResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<ProfileResponse> myProfile() {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<ProfileResponse>();
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {user});
    auto d = std::make_shared<ProfileDetails>();
    bbm::set(*d, "Id", user);
    bbm::set(*d, "Uuid", user);
    bbm::set(*d, "UserName", col(u, "username"));
    bbm::set(*d, "GivenName", col(u, "first_name"));
    bbm::set(*d, "FamilyName", col(u, "last_name"));
    bbm::set(*d, "EmailAddress", col(u, "email"));
    bbm::set(*d, "StudentId", col(u, "student_id"));
    bbm::set(*d, "AvatarUrl", col(u, "avatar_url"));
    bbm::set(*d, "Locale", col(u, "locale"));
    bbm::set(*d, "SystemRole", col(u, "role"));
    for (auto& f : bbm::store().query("SELECT field, value FROM profile_fields WHERE user_id = ?1", {user}))
        bbm::set(*d, f["field"].c_str(), f["value"]);
    auto p = std::make_shared<Profile>();
    bbm::set(*p, "Id", user);
    bbm::set(*p, "UserId", user);
    bbm::set(*p, "UserName", col(u, "username"));
    bbm::set(*p, "FirstName", col(u, "first_name"));
    bbm::set(*p, "LastName", col(u, "last_name"));
    bbm::set(*p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
    bbm::set(*p, "Email", col(u, "email"));
    bbm::set(*p, "StudentId", col(u, "student_id"));
    bbm::set(*p, "AvatarUrl", col(u, "avatar_url"));
    auto r = bbm::ok<ProfileResponse>();
    bbm::set(*r, "ProfileDetails", d);
    bbm::set(*r, "Profile", p);
    return r;
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_ProfileService_GetMyProfile_0
bbm::AnyObj ProfileService::GetMyProfile() { return myProfile(); }
#endif
#ifdef BBM_HAS_ProfileService_RefreshMyProfile_1
bbm::AnyObj ProfileService::RefreshMyProfile(bool) { return myProfile(); }
#endif
#if defined(BBM_HAS_ProfileService_UpdateProfile_1) && defined(BBM_HAS_ProfileUpdateFields)
bbm::AnyObj ProfileService::UpdateProfile(bbm::ObjArg<ProfileUpdateFields> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!a0.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No profile fields given.");
    static const std::map<std::string, std::string> columns = {{"GivenName", "first_name"}, {"FamilyName", "last_name"}, {"EmailAddress", "email"}};
    for (auto& e : a0->props_) {
        const std::string* v = std::any_cast<std::string>(&e.second);
        if (!v || e.first.empty() || e.first[0] == '\x01' || e.first == "Id" || e.first == "Uuid" || e.first == "UserName") continue;
        auto c = columns.find(e.first);
        if (c != columns.end()) bbm::store().exec("UPDATE users SET " + c->second + " = ?1 WHERE id = ?2", {*v, user});
        else bbm::store().exec("INSERT INTO profile_fields VALUES (?1, ?2, ?3, 'everyone') ON CONFLICT(user_id, field) DO UPDATE SET value = excluded.value",
                               {user, e.first, *v});
    }
    return bbm::ok<SharedBaseResponse>();
}
#endif
}
#endif
