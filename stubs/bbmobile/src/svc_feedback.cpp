// Stand-in of the native core BlackboardMobile (stubs/bbmobile): feedback. DataService::PostFeedback keeps what
// the app sends (the feedback text, the contact, the receivers) in the store's feedback table, with the
// signed-in user, if any.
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
