// Stand-in of the native core BlackboardMobile (stubs/bbmobile): sign-in and the institution, from the store.
// Login checks the user name and password against the users table; the signed-in user is kept in the store
// (bbm_meta.current_user) with a session cookie, so a remembered login lasts until Logout. The session cookie is
// the server's BbRouter form ("expires:<epoch seconds>,id:...,timeout:<seconds>,..."): the session ends
// after the idle timeout of the institution's session_policy row (setting bbmobile.sessionTimeout /
// BBMOBILE_SESSION_TIMEOUT: another timeout in seconds), and ProfileService::KeepSessionActive renews it; the
// policy's maximum lifetime counts from the login (setting bbmobile.sessionMaxLifetime /
// BBMOBILE_SESSION_MAX_LIFETIME), ProfileService::LoadTimeSessionInactive tells how much of it is left. An institution
// carries the email and phone of its advising office where institution_contacts gives them. The login screen's
// saved accounts (SaveUserCredential, GetManageAccounts, DeleteSavedAccount) are kept in saved_accounts, a login
// offering to save or update the account there; its recent schools are the schools chosen (SetMySchool), kept in
// recent_schools with the text of the search that found each (SearchInstitutions).
#include "bbmobile_all.h"
#include "bbm_store.h"

#if defined(BBM_HAS_SharedCredentialService) && defined(BBM_HAS_SharedLoginResponse) && defined(BBM_HAS_SharedCredentials) && defined(BBM_HAS_SharedInstitution) && defined(BBM_HAS_SharedLicenseResp) && defined(BBM_HAS_SharedBaseResponse) && defined(BBM_HAS_SharedInstitutionResponse)
using namespace BBMobileSDK;

namespace bbm { void auto_callbacks_cookie_refreshed(); }

namespace {
bbm::Row institutionRow() {
    bbm::Store& s = bbm::store();
    std::string chosen = s.one("SELECT value FROM bbm_meta WHERE key='school'")["value"];
    bbm::Row r = s.one("SELECT * FROM institution WHERE id = ?1", {chosen});
    return r.empty() ? s.one("SELECT * FROM institution ORDER BY rowid LIMIT 1") : r;
}

std::shared_ptr<SharedInstitution> institution(const bbm::Row& r) {
    auto i = std::make_shared<SharedInstitution>();
    i->SetId(r.count("id") ? r.at("id") : "");
    i->SetName(r.count("name") ? r.at("name") : "");
    // the domain is the url's host, as the app reads it (it compares pages' hosts with it, puts https:// before it)
    std::string host = r.count("url") ? r.at("url") : "";
    if (host.find("://") != std::string::npos) host = host.substr(host.find("://") + 3);
    i->SetDomain(host.substr(0, host.find('/')));
    i->SetLoginUrl(r.count("url") ? r.at("url") + "/webapps/login/" : "");
    i->SetApplicationUrl(r.count("url") ? r.at("url") : "");
    // the licence server stand-in refuses every licence, whatever the store holds
    i->SetIsMobileSupported(false);
    i->SetIsForceWebLogin(false);
    i->SetNeedCheckUserLicense(true);
    i->SetTenantId(r.count("client_id") ? r.at("client_id") : "");
    // the institution's advising contact, where it gives one
    bbm::Row c = bbm::store().one("SELECT email, phone FROM institution_contacts WHERE institution_id = ?1", {r.count("id") ? r.at("id") : ""});
    i->SetEmail(c["email"]);
    i->SetPhone(c["phone"]);
    return i;
}

std::string meta(const std::string& key) { return bbm::store().one("SELECT value FROM bbm_meta WHERE key=?1", {key})["value"]; }
void setMeta(const std::string& key, const std::string& value) {
    bbm::store().exec("INSERT OR REPLACE INTO bbm_meta VALUES(?1, ?2)", {key, value});
}

std::shared_ptr<SharedCredentials> credentials(const bbm::Row& u) {
    bbm::Row inst = institutionRow();
    auto c = std::make_shared<SharedCredentials>();
    c->SetUserId(u.at("id"));
    c->SetUserName(u.at("username"));
    c->SetPassword(meta("remember") == "1" ? u.at("password") : "");
    c->SetSchoolId(inst["id"]);
    c->SetSchoolName(inst["name"]);
    c->SetIsLoggedIn(true);
    c->SetIsKeepMeLoggedIn(meta("remember") == "1");
    c->SetLastLoginTime(bbm::toLong(meta("login_time")));
    c->SetCookies(meta("cookies"));
    c->SetSiteId(inst["id"]);
    c->SetXsrfToken(meta("xsrf"));
    c->SetConcurrentSessionControl(0);
    c->SetConcurrentSessionsTerminated(false);
    c->SetPasswordExpired(false);
    c->SetIsProspectiveStudent(false);
    // the login offers to save the account at this school (1), to update its saved password (2), or neither (0)
    bbm::Row saved = bbm::store().one("SELECT password FROM saved_accounts WHERE user_id = ?1 AND school_id = ?2", {u.at("id"), inst["id"]});
    c->SetShowSaveAccountDetailsPopUp(saved.empty() ? 1 : saved["password"] != u.at("password") ? 2 : 0);
    return c;
}

/** A value of the institution's session policy in seconds: the setting (if any), else the policy's column, else the fallback. */
long long sessionPolicy(const char* property, const char* envName, const std::string& column, long long fallback) {
    std::string set = property ? bbm::setting(property, envName) : std::string();
    if (!set.empty()) return bbm::toLong(set);
    std::string policy = bbm::store().one("SELECT " + column + " AS v FROM session_policy WHERE institution_id = ?1",
                                          {institutionRow()["id"]})["v"];
    return policy.empty() ? fallback : bbm::toLong(policy);
}

/** The idle timeout of a session in seconds (three hours without a policy). */
long long sessionTimeout() { return sessionPolicy("bbmobile.sessionTimeout", "BBMOBILE_SESSION_TIMEOUT", "idle_timeout_seconds", 10800); }

/** Sets the session cookies of the current user, the session expiring the idle timeout from now. */
void issueSessionCookies(const std::string& userId, const std::string& sessionId, const std::string& javaSession) {
    long long timeout = sessionTimeout();
    long long expires = bbm::nowMillis() / 1000 + timeout;
    setMeta("session_id", sessionId);
    setMeta("java_session", javaSession);
    setMeta("cookies", "BbRouter=expires:" + std::to_string(expires) + ",id:" + sessionId + ",site:" + institutionRow()["id"]
            + ",timeout:" + std::to_string(timeout) + ",user:" + userId + ",v:2,xsrf:" + meta("xsrf")
            + "; JSESSIONID=" + javaSession);
}

/** Signs the user in (the password already checked) and gives the login response. */
std::shared_ptr<SharedLoginResponse> signIn(const bbm::Row& u, bool remember) {
    std::string previous = meta("last_user");
    bbm::setCurrentUser(u.at("id"));
    setMeta("last_user", u.at("id"));
    setMeta("remember", remember ? "1" : "0");
    setMeta("login_time", std::to_string(bbm::nowMillis()));
    setMeta("xsrf", bbm::newId("x"));
    issueSessionCookies(u.at("id"), bbm::newId("s"), bbm::newId("j"));
    auto r = bbm::ok<SharedLoginResponse>();
    r->SetCredentials(credentials(u).get());
    r->SetIsUserChanged(!previous.empty() && previous != u.at("id"));
    r->SetPasswordExpired(false);
    bbm::auto_callbacks_cookie_refreshed();
    return r;
}

std::shared_ptr<SharedLoginResponse> login(const bbm::Str& userName, const bbm::Str& password, bool remember) {
    bbm::Store& s = bbm::store();
    if (!s.good()) return bbm::error<SharedLoginResponse>(bbm::DATABASE_ERROR, s.lastError());
    bbm::Row u = s.one("SELECT * FROM users WHERE lower(username) = lower(?1)", {bbm::str(userName)});
    if (u.empty() || u["password"] != bbm::str(password)) {
        bbm::log("login refused for " + bbm::str(userName));
        return bbm::error<SharedLoginResponse>(bbm::USERNAME_PASSWORD_ERROR, "The username or password you entered is incorrect.");
    }
    return signIn(u, remember);
}

bbm::Row currentUserRow() {
    std::string id = bbm::currentUser();
    return id.empty() ? bbm::Row() : bbm::store().one("SELECT * FROM users WHERE id = ?1", {id});
}
} // namespace

namespace bbm {
void auto_callbacks_cookie_refreshed() {
    auto f = callback<std::function<void()>>("SharedCredentialService::RegisterCookieUpdateCallback");
    if (f) f();
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedCredentialService_Login_3
bbm::AnyObj SharedCredentialService::Login(bbm::Str a0, bbm::Str a1, bool a2) { return login(a0, a1, a2); }
#endif
#ifdef BBM_HAS_SharedCredentialService_FTWLogin_4
bbm::AnyObj SharedCredentialService::FTWLogin(bbm::Str a0, bbm::Str a1, bool checkLicense, bool) {
    // asked to check the licence, the licence server stand-in refuses (102: SC_RESPONSE_CODE_INVALID_LICENSE)
    if (checkLicense) return bbm::error<SharedLoginResponse>(102, "The institution's licence does not cover the mobile app.");
    return login(a0, a1, true);
}
#endif
#ifdef BBM_HAS_SharedCredentialService_SaveUserIdAndCookies_2
bbm::AnyObj SharedCredentialService::SaveUserIdAndCookies(bbm::Str a0, bbm::Str a1) {
    bbm::Row u = bbm::store().one("SELECT * FROM users WHERE id = ?1", {bbm::str(a0)});
    if (u.empty() || bbm::str(a1).empty())
        return bbm::error<SharedLoginResponse>(bbm::USERNAME_PASSWORD_ERROR, "Unknown user or empty session.");
    auto r = signIn(u, true);
    setMeta("cookies", bbm::str(a1));
    return r;
}
#endif
#ifdef BBM_HAS_SharedCredentialService_GetMyCredentials_0
bbm::AnyObj SharedCredentialService::GetMyCredentials() {
    bbm::Row u = currentUserRow();
    return u.empty() ? std::shared_ptr<SharedCredentials>() : credentials(u);
}
#endif
#ifdef BBM_HAS_SharedCredentialService_GetMySchool_0
bbm::AnyObj SharedCredentialService::GetMySchool() {
    bbm::Row r = institutionRow();
    return r.empty() ? std::shared_ptr<SharedInstitution>() : institution(r);
}
#endif
#ifdef BBM_HAS_SharedCredentialService_GetMySchoolForNotification_0
bbm::AnyObj SharedCredentialService::GetMySchoolForNotification() { return GetMySchool(); }
#endif
#ifdef BBM_HAS_SharedCredentialService_SetMySchool_1
bool SharedCredentialService::SetMySchool(bbm::ObjArg<SharedInstitution> a0) {
    if (!a0.get()) return false;
    std::string id = a0->GetId();
    if (bbm::store().one("SELECT id FROM institution WHERE id = ?1", {id}).empty()) return false;
    setMeta("school", id);
    // a recent school of the login screen, with the text of the search that found it
    bbm::store().exec("INSERT OR REPLACE INTO recent_schools VALUES(?1, ?2)", {id, meta("search_text")});
    return true;
}
#endif
#ifdef BBM_HAS_SharedCredentialService_Logout_0
void SharedCredentialService::Logout() {
    bbm::setCurrentUser("");
    setMeta("cookies", "");
    setMeta("session_id", "");
}
#endif
#ifdef BBM_HAS_SharedCredentialService_GetCookies_0
std::string SharedCredentialService::GetCookies() { return bbm::currentUser().empty() ? std::string() : meta("cookies"); }
#endif
#ifdef BBM_HAS_SharedCredentialService_GetEncodedCookiesForMbaas_0
std::string SharedCredentialService::GetEncodedCookiesForMbaas() { return GetCookies(); }
#endif
#ifdef BBM_HAS_SharedCredentialService_RefreshCookies_0
bool SharedCredentialService::RefreshCookies() {
    if (bbm::currentUser().empty() || meta("session_id").empty()) return false;
    issueSessionCookies(bbm::currentUser(), meta("session_id"), meta("java_session"));
    bbm::auto_callbacks_cookie_refreshed();
    return true;
}
#endif
#if defined(BBM_HAS_ProfileService_KeepSessionActive_0) && defined(BBM_HAS_ProfileService)
/** The user is active: the session lives on for another idle timeout from now (the same session, a new expiry). */
bbm::AnyObj ProfileService::KeepSessionActive() {
    std::string user = bbm::currentUser();
    if (user.empty() || meta("session_id").empty()) return bbm::error<SharedBaseResponse>(3, "Sign in first.");
    issueSessionCookies(user, meta("session_id"), meta("java_session"));
    bbm::auto_callbacks_cookie_refreshed();
    return bbm::ok<SharedBaseResponse>();
}
#endif
#if defined(BBM_HAS_ProfileService_LoadTimeSessionInactive_1) && defined(BBM_HAS_SessionTimeInActive)
/** The maximum session lifetime: whether the policy enforces one, the milliseconds of it left since the login, the warning's lead. */
bbm::AnyObj ProfileService::LoadTimeSessionInactive(bool) {
    if (bbm::currentUser().empty() || meta("session_id").empty()) return bbm::error<SessionTimeInActive>(3, "Sign in first.");
    long long lifetime = sessionPolicy("bbmobile.sessionMaxLifetime", "BBMOBILE_SESSION_MAX_LIFETIME", "max_lifetime_seconds", 0);
    long long left = bbm::toLong(meta("login_time")) + lifetime * 1000 - bbm::nowMillis();
    auto r = bbm::ok<SessionTimeInActive>();
    r->SetMaximumSessionLifeTimeoutRequired(lifetime > 0);
    r->SetTimeBeforeTimeout(lifetime > 0 ? (left > 0 ? left : 0) : 0);
    r->SetTimeBeforeTimeoutToShowWarning(sessionPolicy(nullptr, nullptr, "warning_seconds", 300) * 1000);
    return r;
}
#endif
#ifdef BBM_HAS_SharedCredentialService_CheckUserLicense_1
bbm::AnyObj SharedCredentialService::CheckUserLicense(bbm::Str) {
    // the licence server stand-in refuses every user: LicenseStatusInvalid (0)
    auto r = bbm::ok<SharedLicenseResp>();
    r->SetLicenseStatus(0);
    return r;
}
#endif
#ifdef BBM_HAS_SharedCredentialService_SaveUserCredential_6
/** Saves (or updates) an account at a school: user id, user name, password, the school's id and name (the domain name
 *  the login screen looks its saved accounts up by), as the login's save popup passes them. */
bbm::AnyObj SharedCredentialService::SaveUserCredential(bbm::Str a0, bbm::Str a1, bbm::Str a2, bbm::Str a3, bbm::Str a4, bool) {
    if (bbm::store().one("SELECT id FROM users WHERE id = ?1", {bbm::str(a0)}).empty())
        return bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "Unknown user.");
    bbm::store().exec("INSERT OR REPLACE INTO saved_accounts VALUES(?1, ?2, ?3, ?4, ?5)",
                      {bbm::str(a0), bbm::str(a1), bbm::str(a2), bbm::str(a3), bbm::str(a4)});
    return bbm::ok<SharedBaseResponse>();
}
#endif
#if defined(BBM_HAS_SharedCredentialService_GetManageAccounts_1) && defined(BBM_HAS_SharedManageAccountResponse) && defined(BBM_HAS_SharedManageAccounts)
/** The accounts saved at the school of that domain name, in the order they were saved. */
bbm::AnyObj SharedCredentialService::GetManageAccounts(bbm::Str a0) {
    std::vector<SharedManageAccounts> list;
    for (auto& r : bbm::store().query("SELECT * FROM saved_accounts WHERE domain_name = ?1 ORDER BY rowid", {bbm::str(a0)})) {
        SharedManageAccounts a;
        a.SetUserId(r["user_id"]);
        a.SetUserName(r["user_name"]);
        a.SetPassword(r["password"]);
        a.SetSchoolId(r["school_id"]);
        a.SetDomainName(r["domain_name"]);
        list.push_back(a);
    }
    auto resp = bbm::ok<SharedManageAccountResponse>();
    resp->SetManageAccounts(list);
    return resp;
}
#endif
#ifdef BBM_HAS_SharedCredentialService_DeleteSavedAccount_1
bbm::AnyObj SharedCredentialService::DeleteSavedAccount(bbm::Str a0) {
    if (bbm::str(a0).empty() || bbm::store().exec("DELETE FROM saved_accounts WHERE user_id = ?1", {bbm::str(a0)}) <= 0)
        return bbm::error<SharedBaseResponse>(bbm::RESOURCE_NOT_FOUND, "No saved account of that user.");
    return bbm::ok<SharedBaseResponse>();
}
#endif

#ifdef BBM_HAS_SharedInstitutionService_SearchInstitutions_1
bbm::AnyObj SharedInstitutionService::SearchInstitutions(bbm::Str a0) {
    setMeta("search_text", bbm::str(a0));
    auto rows = bbm::store().query("SELECT * FROM institution WHERE name LIKE '%' || ?1 || '%' OR url LIKE '%' || ?1 || '%' ORDER BY name", {bbm::str(a0)});
    std::vector<SharedInstitution> list;
    for (auto& r : rows) list.push_back(*institution(r));
    auto resp = bbm::ok<SharedInstitutionResponse>();
    resp->SetInstitutions(list);
    return resp;
}
#endif
#if defined(BBM_HAS_SharedInstitutionService_GetRecentSearchInstitutionList_0) && defined(BBM_HAS_SharedRecentSearchInstiutionResponse) && defined(BBM_HAS_SharedRecentSearchInstiution)
/** The schools chosen on this device, the latest first; each id carries the search text that found it, "id[text]". */
bbm::AnyObj SharedInstitutionService::GetRecentSearchInstitutionList() {
    std::vector<SharedRecentSearchInstiution> list;
    for (auto& r : bbm::store().query("SELECT r.institution_id, r.search_text, i.name FROM recent_schools r "
                                      "JOIN institution i ON i.id = r.institution_id ORDER BY r.rowid DESC")) {
        SharedRecentSearchInstiution school;
        school.SetSchoolId(r["institution_id"] + (r["search_text"].empty() ? "" : "[" + r["search_text"] + "]"));
        school.SetSchoolName(r["name"]);
        list.push_back(school);
    }
    auto resp = bbm::ok<SharedRecentSearchInstiutionResponse>();
    resp->SetRecentSchools(list);
    return resp;
}
#endif
}
#endif
