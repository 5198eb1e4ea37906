// Stand-in of the native core BlackboardMobile (stubs/bbmobile): feedback. DataService::PostFeedback keeps what
// the app sends (the feedback text, the contact, the receivers) in the store's feedback table, with the
// signed-in user, if any. UtilityService::PostFeedback (the About screen's app feedback form) keeps each field the
// app sends in the app_feedback table, one row each, with the signed-in user, if any: the request's category,
// title, content and email, the file if one is given, and the named values (the form's ratings and comment).
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_DataService) && defined(BBM_HAS_BaseResponse)
using namespace BBMobileSDK;

namespace BBMobileSDK {
#ifdef BBM_HAS_DataService_PostFeedback_3
bbm::AnyObj DataService::PostFeedback(bbm::Str feedback, bbm::Str contact, bbm::Str receivers) {
    int n = bbm::store().exec("INSERT INTO feedback VALUES (?1, ?2, ?3, ?4, ?5, strftime('%Y-%m-%dT%H:%M:%SZ', 'now'))",
            {bbm::newId("fb-"), bbm::currentUser(), feedback.s, contact.s, receivers.s});
    if (n < 0) return bbm::error<BaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
    return bbm::ok<BaseResponse>();
}
#endif
}
#endif

#if defined(BBM_HAS_UtilityService_PostFeedback_2) && defined(BBM_HAS_Feedback) && defined(BBM_HAS_PostFeedbackRequest) && defined(BBM_HAS_StringWrapper) && defined(BBM_HAS_SharedBaseResponse)
namespace BBMobileSDK {
// the named values come as alternating names and values
bbm::AnyObj UtilityService::PostFeedback(bbm::ObjArg<Feedback> a0, const std::vector<StringWrapper>& a1) {
    std::vector<std::pair<std::string, std::string>> fields;
    if (a0.get()) {
        if (auto request = a0->GetFeedback())
            for (const char* k : {"Category", "Title", "Content", "Email"}) fields.emplace_back(k, bbm::get<std::string>(request->props_, k, ""));
        if (a0->props_.count("File")) fields.emplace_back("File", a0->GetFile());
    }
    for (size_t i = 0; i + 1 < a1.size(); i += 2)
        fields.emplace_back(bbm::get<std::string>(a1[i].props_, "String", ""), bbm::get<std::string>(a1[i + 1].props_, "String", ""));
    std::string id = bbm::newId("fb-");
    for (auto& f : fields)
        if (bbm::store().exec("INSERT INTO app_feedback VALUES (?1, ?2, ?3, ?4, strftime('%Y-%m-%dT%H:%M:%SZ', 'now'))",
                              {id, bbm::currentUser(), f.first, f.second}) < 0)
            return bbm::error<SharedBaseResponse>(bbm::DATABASE_ERROR, bbm::store().lastError());
    return bbm::ok<SharedBaseResponse>();
}
}
#endif
