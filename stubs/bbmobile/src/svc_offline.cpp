// Stand-in of the native core BlackboardMobile (stubs/bbmobile): what the core keeps for offline use, the files
// under the "offline" folder beside the store (a course download, svc_download.cpp, keeps its items
// there). OfflineCourseSummaryService::GetDownloadedSummary gives their total size (the
// offline settings' downloaded size); OfflineService::ClearDownloadedFiles deletes them
// and the download statuses (offline_downloads).
#include "bbmobile_all.h"
#include "bbm_model.h"
#include <filesystem>

#if defined(BBM_HAS_OfflineCourseSummaryService) && defined(BBM_HAS_OfflineDownloadedSummaryResponse)
namespace {
std::filesystem::path offlineFolder() {
    return std::filesystem::path(bbm::store().path()).parent_path() / "offline";
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_OfflineCourseSummaryService_GetDownloadedSummary_0
bbm::AnyObj OfflineCourseSummaryService::GetDownloadedSummary() {
    long long size = 0;
    std::error_code ec;
    if (std::filesystem::is_directory(offlineFolder(), ec))
        for (auto& f : std::filesystem::recursive_directory_iterator(offlineFolder(), ec))
            if (f.is_regular_file(ec)) size += (long long)f.file_size(ec);
    auto r = bbm::ok<OfflineDownloadedSummaryResponse>();
    bbm::set(*r, "Size", size);
    return r;
}
#endif
#if defined(BBM_HAS_OfflineService) && defined(BBM_HAS_OfflineService_ClearDownloadedFiles_0)
bool OfflineService::ClearDownloadedFiles() {
    std::error_code ec;
    std::filesystem::remove_all(offlineFolder(), ec);
    if (!ec) bbm::store().exec("DELETE FROM offline_downloads");
    return !ec;
}
#endif
}
#endif
