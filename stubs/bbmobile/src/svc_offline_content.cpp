// Stand-in of the native core BlackboardMobile (stubs/bbmobile): offline content of a course. Whether a course's
// content may be downloaded (the store's course_offline table; the outline answers give it as the course's
// IsSupportOffline, see svc_outline.cpp) and OfflineCourseMetaDataService's summary of a course: one metadata entry
// for each visible outline item of the course, for members only; an item is offline available when the course
// supports offline and the item is a document with a file or a folder (counting its visible items); its
// download status is the one the store's offline_downloads table holds for the user (none when no row).
#include "bbmobile_all.h"
#include "bbm_model.h"

#if defined(BBM_HAS_OfflineCourseMetaDataService) && defined(BBM_HAS_OfflineCourseMetaData) && defined(BBM_HAS_OfflineCourseMetaDataSummaryResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace {
std::shared_ptr<OfflineCourseMetaDataSummaryResponse> summary(const std::string& course, const std::string& parent, bool allLevels) {
    std::string user = bbm::currentUser();
    if (user.empty()) return bbm::needSignIn<OfflineCourseMetaDataSummaryResponse>();
    if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course}).empty())
        return bbm::error<OfflineCourseMetaDataSummaryResponse>(23, "You are not enrolled in this course.");
    bool supported = bbm::toBool(bbm::store().one("SELECT supported FROM course_offline WHERE course_id = ?1", {course})["supported"]);
    std::vector<OfflineCourseMetaData> list;
    bool full = true, removable = false;
    for (auto& o : bbm::store().query(allLevels
            ? "SELECT * FROM outline WHERE course_id = ?1 AND visible = 1 ORDER BY parent_id, position"
            : "SELECT * FROM outline WHERE course_id = ?1 AND parent_id = ?2 AND visible = 1 ORDER BY position", {course, parent})) {
        std::string type = col(o, "type");
        int items = (int)bbm::toLong(bbm::store().one("SELECT count(*) AS n FROM outline WHERE parent_id = ?1 AND visible = 1", {col(o, "id")})["n"]);
        bool available = supported && ((type == "0" && !col(o, "file_name").empty()) || (type == "4" && items > 0));
        int status = (int)bbm::toLong(bbm::store().one("SELECT status FROM offline_downloads WHERE user_id = ?1 AND outline_id = ?2",
                                                       {user, col(o, "id")})["status"]);
        OfflineCourseMetaData m;
        bbm::set(m, "CourseId", course);
        bbm::set(m, "CourseOutlineId", col(o, "id"));
        bbm::set(m, "ParentCourseOutlineId", col(o, "parent_id"));
        bbm::set(m, "UserInfoId", user);
        bbm::set(m, "CourseOutlineType", (int)bbm::toLong(type));
        bbm::set(m, "OfflineAvailable", available);
        bbm::set(m, "SubItemsCount", items);
        bbm::set(m, "DownloadStatus", status);
        bbm::set(m, "IsDownloaded", status == 3);   // CourseOutlineDownloadStatus SUCCESS
        list.push_back(m);
        if (available && status != 3) full = false;
        if (status != 0) removable = true;
    }
    auto r = bbm::ok<OfflineCourseMetaDataSummaryResponse>();
    bbm::set(*r, "OfflineCourseMetaDatas", list);
    bbm::set(*r, "IsFullCourseDownloaded", full);
    bbm::set(*r, "IsCourseRemovable", removable);
    bbm::set(*r, "IsCacheValid", true);
    return r;
}
}

namespace BBMobileSDK {
#ifdef BBM_HAS_OfflineCourseMetaDataService_GetCourseMetaDataSummary_2
bbm::AnyObj OfflineCourseMetaDataService::GetCourseMetaDataSummary(bbm::Str a0, bool) { return summary(bbm::str(a0), "", true); }
#endif
#ifdef BBM_HAS_OfflineCourseMetaDataService_GetCourseMetaDataSummaryByLevel_2
bbm::AnyObj OfflineCourseMetaDataService::GetCourseMetaDataSummaryByLevel(bbm::Str a0, bbm::Str a1) {
    return summary(bbm::str(a0), bbm::str(a1), false);
}
#endif
}
#endif
