// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the signed-in user's profile, from the store's
// users and profile_fields tables; UpdateProfile writes every field the app set back to the store, the display
// choice (a number) as the name the app reads; the password settings from the password_policy table, and
// UpdatePassword checks the old password and those rules; the institution's pronouns (pronouns table), and a
// user's request for one more. The institution's rows are those of the chosen school (bbm::school).
// A gender or an education level that the store does not hold is answered as the app's unset one, UNKNOWN.
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <cctype>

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
    // a gender or an education level that the store does not hold is unset, as the app reads it (ProfileSDKUtil)
    for (const char* f : {"Gender", "EducationLevel"})
        if (!d->props_.count(f)) bbm::set(*d, f, "UNKNOWN");
    // the number of the kept display choice, as the app sends it back with any profile change
    std::string shown = bbm::get<std::string>(d->props_, "PreferredDisplayName", nullptr);
    bbm::set(*d, "SelectedDisplayName", shown == "BOTH" ? 2 : shown == "OTHER_NAME" ? 1 : 0);
#if defined(BBM_HAS_ProfilePermissions) && defined(BBM_HAS_FieldPermissions)
    // what the user may change: the password when the institution's policy lets users change theirs, and the
    // fields its profile_field_permissions rows let users change (Field) or hide from others (FieldHide)
    auto perms = std::make_shared<ProfilePermissions>();
    bbm::Row policy = bbm::store().one("SELECT user_can_change FROM password_policy WHERE institution_id = ?1", {bbm::school()});
    bbm::set(*perms, "EditPassword", col(policy, "user_can_change") == "1");
    auto fields = std::make_shared<FieldPermissions>();
    for (auto& f : bbm::store().query("SELECT field, editable, hidden FROM profile_field_permissions WHERE institution_id = ?1",
                                      {bbm::school()})) {
        bbm::set(*fields, f["field"].c_str(), f["editable"] == "1");
        bbm::set(*fields, (f["field"] + "Hide").c_str(), f["hidden"] == "1");
    }
    bbm::set(*perms, "FieldPermissions", fields);
    bbm::set(*d, "Permissions", perms);
#endif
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
    // the app reads the profile by its type (SharedConst.ProfileType: 0 instructor, 1 teaching assistant,
    // 2 student) from the response's wrapper, which holds it as a Profile and as the object of its role
    std::string role = col(u, "role");
    int type = role == "student" ? 2 : role == "instructor" ? 0 : (role == "ta" || role == "teaching_assistant") ? 1 : 0x7fffffff;
    bbm::set(*p, "Type", type);
    bbm::set(*p, "Initial", col(u, "first_name").substr(0, 1) + col(u, "last_name").substr(0, 1));
    auto r = bbm::ok<ProfileResponse>();
    bbm::set(*r, "ProfileDetails", d);
    bbm::set(*r, "Profile", p);
#if defined(BBM_HAS_ProfileWrapper) && defined(BBM_HAS_Student) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
    auto w = std::make_shared<ProfileWrapper>();
    bbm::set(*w, "Profile", p);
    if (type == 2) { auto s = std::make_shared<Student>(); s->props_ = p->props_; bbm::set(*w, "Student", s); }
    if (type == 0) { auto i = std::make_shared<Instructor>(); i->props_ = p->props_; bbm::set(*w, "Instructor", i); }
    if (type == 1) { auto t = std::make_shared<TeachingAssistant>(); t->props_ = p->props_; bbm::set(*w, "TeachingAssistant", t); }
    bbm::set(*r, "ProfileWrapper", w);
#endif
    return r;
}

#if defined(BBM_HAS_PasswordSettings) && defined(BBM_HAS_ProfilePassword)
/** The password rules of the signed-in user's institution (the store's password_policy row). */
bbm::Row passwordPolicy() {
    bbm::Store& s = bbm::store();
    std::string chosen = s.one("SELECT value FROM bbm_meta WHERE key='school'")["value"];
    bbm::Row r = s.one("SELECT * FROM password_policy WHERE institution_id = ?1", {chosen});
    return r.empty() ? s.one("SELECT * FROM password_policy WHERE institution_id = (SELECT id FROM institution ORDER BY rowid LIMIT 1)") : r;
}

std::shared_ptr<PasswordSettings> passwordSettings() {
    if (bbm::currentUser().empty()) return bbm::needSignIn<PasswordSettings>();
    bbm::Row p = passwordPolicy();
    if (p.empty()) return bbm::error<PasswordSettings>(bbm::RESOURCE_NOT_FOUND, "The institution has no password policy.");
    auto r = bbm::ok<PasswordSettings>();
    bbm::set(*r, "PasswordLength", std::atoi(col(p, "min_length").c_str()));
    bbm::set(*r, "PasswordMaxLength", std::atoi(col(p, "max_length").c_str()));
    bbm::set(*r, "NumericRequired", col(p, "numeric_required") == "1");
    bbm::set(*r, "UppercaseRequired", col(p, "uppercase_required") == "1");
    bbm::set(*r, "LowercaseRequired", col(p, "lowercase_required") == "1");
    bbm::set(*r, "SpecialCharsRequired", col(p, "special_required") == "1");
    return r;
}

/** The rules of the policy that the password breaks, as the server words them; empty when it meets them all. */
std::vector<std::string> brokenRules(const std::string& pw, const bbm::Row& p) {
    static const std::string specials = "~!@#$%^&*_-+=`|(){}[]:;\"'<>,.?/";
    std::vector<std::string> broken;
    size_t min = std::atoi(col(p, "min_length").c_str()), max = std::atoi(col(p, "max_length").c_str());
    if (pw.size() < min) broken.push_back("Password must be at least " + std::to_string(min) + " characters long");
    if (max > 0 && pw.size() > max) broken.push_back("Password must be at most " + std::to_string(max) + " characters long");
    auto any = [&](int (*f)(int)) { for (unsigned char c : pw) if (f(c)) return true; return false; };
    if (col(p, "numeric_required") == "1" && !any(::isdigit)) broken.push_back("Password must contain a number");
    if (col(p, "uppercase_required") == "1" && !any(::isupper)) broken.push_back("Password must contain an uppercase letter");
    if (col(p, "lowercase_required") == "1" && !any(::islower)) broken.push_back("Password must contain a lowercase letter");
    if (col(p, "special_required") == "1" && pw.find_first_of(specials) == std::string::npos)
        broken.push_back("Password must contain a special character");
    return broken;
}
#endif

#if defined(BBM_HAS_Pronouns) && defined(BBM_HAS_PronounResult) && defined(BBM_HAS_PronounRequest)
/** The pronouns of the institution's list (approved ones, and the ones users asked for, pending). */
std::shared_ptr<Pronouns> pronouns() {
    if (bbm::currentUser().empty()) return bbm::needSignIn<Pronouns>();
    std::vector<PronounResult> results;
    for (auto& row : bbm::store().query("SELECT * FROM pronouns WHERE institution_id = ?1 ORDER BY rowid", {bbm::school()})) {
        PronounResult x;
        bbm::set(x, "Id", row["id"]);
        bbm::set(x, "Name", row["name"]);
        bbm::set(x, "Status", row["status"]);
        results.push_back(x);
    }
    auto r = bbm::ok<Pronouns>();
    bbm::set(*r, "Results", results);
    return r;
}
#endif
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
    // the display choice: the app sends the number of the option its screen offers (NameDisplayType: 0 first name,
    // 1 additional name, 2 both); the server keeps it as the name the app reads back (PreferredDisplayName)
    static const char* choices[] = {"GIVEN_NAME", "OTHER_NAME", "BOTH"};
    if (a0->props_.count("SelectedDisplayName")) {
        long long n = bbm::get<long long>(a0->props_, "SelectedDisplayName", nullptr);
        if (n < 0 || n > 2) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "Unknown display name choice.");
        bbm::store().exec("INSERT INTO profile_fields VALUES (?1, 'PreferredDisplayName', ?2, 'everyone') "
                          "ON CONFLICT(user_id, field) DO UPDATE SET value = excluded.value", {user, choices[n]});
    }
    return bbm::ok<SharedBaseResponse>();
}
#endif
#if defined(BBM_HAS_Pronouns) && defined(BBM_HAS_PronounResult) && defined(BBM_HAS_PronounRequest)
#ifdef BBM_HAS_ProfileService_RefreshPronouns_0
bbm::AnyObj ProfileService::RefreshPronouns() { return pronouns(); }
#endif
#ifdef BBM_HAS_ProfileService_CachePronouns_0
bbm::AnyObj ProfileService::CachePronouns() { return pronouns(); }
#endif
#ifdef BBM_HAS_ProfileService_UpdatePronouns_1
// a user's request for a pronoun the list lacks: kept, pending, until the institution approves it
bbm::AnyObj ProfileService::UpdatePronouns(bbm::ObjArg<PronounRequest> a0) {
    if (bbm::currentUser().empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!a0.get() || a0->GetName().empty()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No pronoun given.");
    bbm::store().exec("INSERT INTO pronouns VALUES (?1, ?2, ?3, 'PENDING')", {bbm::school(), bbm::newId("pr"), a0->GetName()});
    return bbm::ok<SharedBaseResponse>();
}
#endif
#endif
#if defined(BBM_HAS_PasswordSettings) && defined(BBM_HAS_ProfilePassword)
#ifdef BBM_HAS_ProfileService_RefreshPasswordSettings_1
bbm::AnyObj ProfileService::RefreshPasswordSettings(bool) { return passwordSettings(); }
#endif
#ifdef BBM_HAS_ProfileService_CachePasswordSettings_1
bbm::AnyObj ProfileService::CachePasswordSettings(bool) { return passwordSettings(); }
#endif
#ifdef BBM_HAS_ProfileService_UpdatePassword_1
// the old password must be the user's (else error 107, ResponseCodePasswordIncorrect); a new one that breaks
// the institution's rules is refused with the broken rules as the server lists them ("[rule,rule]")
bbm::AnyObj ProfileService::UpdatePassword(bbm::ObjArg<ProfilePassword> a0) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<SharedBaseResponse>();
    if (!a0.get()) return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "No password given.");
    bbm::Row u = bbm::store().one("SELECT password FROM users WHERE id = ?1", {user});
    if (col(u, "password") != a0->GetInputOldPassword())
        return bbm::error<SharedBaseResponse>(107, "The current password is incorrect.");
    std::vector<std::string> broken = brokenRules(a0->GetPassword(), passwordPolicy());
    if (!broken.empty()) {
        std::string list;
        for (auto& b : broken) list += (list.empty() ? "" : ",") + b;
        return bbm::error<SharedBaseResponse>(bbm::REQUEST_ERROR, "[" + list + "]");
    }
    bbm::store().exec("UPDATE users SET password = ?1 WHERE id = ?2", {a0->GetPassword(), user});
    return bbm::ok<SharedBaseResponse>();
}
#endif
#endif
}
#endif
