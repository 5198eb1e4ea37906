// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the chosen school's banner image
// (BannerImageService::RefreshBannerImage), from the store's institution_banner table: the path of its alternative
// banner image on the school's host, a file of the store's folder, which the app fetches after a login through
// UtilityService::DownloadFile (svc_core.cpp). A school without a row has none.
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_BannerImageService_RefreshBannerImage_0) && defined(BBM_HAS_BannerImageResponse)
namespace BBMobileSDK {
bbm::AnyObj BannerImageService::RefreshBannerImage() {
    auto r = bbm::ok<BannerImageResponse>();
    bbm::set(*r, "AltBannerImage", bbm::store().one("SELECT alt_banner_image FROM institution_banner WHERE institution_id = ?1",
                                                    {bbm::school()})["alt_banner_image"]);
    return r;
}
}
#endif
