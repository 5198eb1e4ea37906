// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the chosen school's tools, from the store's
// institution_tools table: the Assist configuration (UtilityService::GetBBAssistConfigFromLocal and
// RefreshBBAssistConfigFromServer: on or off, its page) and the path of the institution page
// (SharedCourseWorkService::GetRwdUrlBasedOnInstitutionTools, and GetRwdUrlBasedOnOutlineType for the outline type
// INSTITUTION_TOOLS: relative to the institution's url; the other outline types are not answered here).
#include "bbmobile_all.h"
#include "bbm_model.h"

using namespace BBMobileSDK;
using bbm::col;

namespace {
bbm::Row tools() {
    return bbm::store().one("SELECT * FROM institution_tools WHERE institution_id = ?1", {bbm::school()});
}
}

#ifdef BBM_HAS_BBAssist
namespace {
std::shared_ptr<BBAssist> assist() {
    bbm::Row t = tools();
    auto a = std::make_shared<BBAssist>();
    bool on = bbm::toBool(col(t, "assist_enabled"));
    bbm::set(*a, "Enabled", on);
    if (on) {
        bbm::set(*a, "Url", col(t, "assist_url"));
        bbm::set(*a, "ExtensionId", col(t, "assist_extension_id"));
        bbm::set(*a, "HandleId", col(t, "assist_handle_id"));
    }
    return a;
}
}
namespace BBMobileSDK {
#ifdef BBM_HAS_UtilityService_GetBBAssistConfigFromLocal_0
bbm::AnyObj UtilityService::GetBBAssistConfigFromLocal() { return assist(); }
#endif
#ifdef BBM_HAS_UtilityService_RefreshBBAssistConfigFromServer_1
bbm::AnyObj UtilityService::RefreshBBAssistConfigFromServer(bool) { return assist(); }
#endif
}
#endif

namespace BBMobileSDK {
#ifdef BBM_HAS_SharedCourseWorkService_GetRwdUrlBasedOnInstitutionTools_0
std::string SharedCourseWorkService::GetRwdUrlBasedOnInstitutionTools() { return col(tools(), "page_path"); }
#endif
}

#if defined(BBM_HAS_SharedCourseWorkService_GetRwdUrlBasedOnOutlineType_1) && defined(BBM_HAS_RwdRequest) && defined(BBM_HAS_RwdResponse)
namespace BBMobileSDK {
bbm::AnyObj SharedCourseWorkService::GetRwdUrlBasedOnOutlineType(bbm::ObjArg<RwdRequest> a0) {
    if (!a0.get()) return bbm::error<RwdResponse>(bbm::REQUEST_ERROR, "No request given.");
    int type = (int)bbm::get<long long>(a0->props_, "OutlineType", "");
    if (type != 126)   // SharedConst.CourseOutlineType INSTITUTION_TOOLS
        return bbm::errorResponse<RwdResponse>("SharedCourseWorkService::GetRwdUrlBasedOnOutlineType");
    auto r = bbm::ok<RwdResponse>();
    bbm::set(*r, "RwdUrl", col(tools(), "page_path"));
    return r;
}
}
#endif
