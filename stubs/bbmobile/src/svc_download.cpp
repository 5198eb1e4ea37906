// Stand-in of the native core BlackboardMobile (stubs/bbmobile): a course downloaded for offline use
// (SharedCourseOutlineService::DownloadCourse), for a member of the course. The download needs the bytes of the
// course's visible items (their texts and the store's files they name); when the device has less space free than
// that (the app's disk-space callback, or the setting bbmobile.freeSpace / BBMOBILE_FREE_SPACE, in bytes, in its
// place), it fails with ResponseCodeNoEnoughSpace. Otherwise it keeps each item in the "offline" folder beside the
// store (offline/<course>/<item>/: its texts, item.html, and a copy of its file) and its status for the user in
// offline_downloads (succeeded, or failed when the store lacks the file the item names), which the offline summaries
// read back (svc_offline_content.cpp, svc_offline.cpp); either way the app's course outline download progress
// callback hears it. A course supports offline use when the institution's feature list has
// PAGE_COURSE_OFFLINE on (the course's IsSupportOffline, set where svc_outline builds the course).
#include "bbmobile_all.h"
#include "bbm_model.h"

#include <filesystem>
#include <fstream>

#if defined(BBM_HAS_SharedCourseOutlineService_DownloadCourse_3) && defined(BBM_HAS_CourseOutlineDownloadProgressResponse)
using namespace BBMobileSDK;
using bbm::col;

namespace bbm { long long diskFreeSpaceLimit(); }

namespace {

const int NO_ENOUGH_SPACE = 508;   // SharedConst.ResponseCode.ResponseCodeNoEnoughSpace
const int DOWNLOAD_SUCCESS = 3, DOWNLOAD_FAILED = 4;   // SharedConst.CourseOutlineDownloadStatus

/** The bytes free for the core's downloads: the setting, else what the app's disk-space callback answers. */
long long freeSpace() {
    std::string set = bbm::setting("bbmobile.freeSpace", "BBMOBILE_FREE_SPACE");
    return set.empty() ? bbm::diskFreeSpaceLimit() : std::stoll(set);
}

/** The bytes a download of the course's visible items needs: their titles, descriptions and bodies, and their files. */
long long courseBytes(const std::string& course) {
    std::string store = bbm::store().path();
    std::string dir = store.find('/') == std::string::npos ? "." : store.substr(0, store.rfind('/'));
    long long bytes = 0;
    for (auto& o : bbm::store().query("SELECT * FROM outline WHERE course_id = ?1 AND visible = 1", {course})) {
        bytes += (long long)(col(o, "title").size() + col(o, "description").size() + col(o, "body").size());
        if (!col(o, "file_url").empty()) {
            std::ifstream in(dir + "/" + col(o, "file_url"), std::ios::binary | std::ios::ate);
            if (in) bytes += (long long)in.tellg();
        }
    }
    return bytes;
}

/** Keeps the course's visible items in the offline folder and their status in offline_downloads; false if one failed. */
bool keep(const std::string& user, const std::string& course) {
    std::filesystem::path dir = std::filesystem::path(bbm::store().path()).parent_path();
    bool all = true;
    for (auto& o : bbm::store().query("SELECT * FROM outline WHERE course_id = ?1 AND visible = 1", {course})) {
        std::filesystem::path item = dir / "offline" / course / col(o, "id");
        std::error_code ec;
        std::filesystem::create_directories(item, ec);
        std::ofstream(item / "item.html", std::ios::binary) << col(o, "title") << "\n" << col(o, "description") << "\n" << col(o, "body");
        if (!col(o, "file_name").empty())
            std::filesystem::copy_file(dir / col(o, "file_url"), item / col(o, "file_name"),
                                       std::filesystem::copy_options::overwrite_existing, ec);
        all = all && !ec;
        bbm::store().exec("INSERT OR REPLACE INTO offline_downloads VALUES (?1, ?2, ?3, ?4)",
                          {user, course, col(o, "id"), std::to_string(ec ? DOWNLOAD_FAILED : DOWNLOAD_SUCCESS)});
    }
    return all;
}

} // namespace

namespace BBMobileSDK {
void SharedCourseOutlineService::DownloadCourse(bbm::Str a0, bool, bool) {
    std::string user = bbm::currentUser(), course = bbm::str(a0);
    auto progress = bbm::callback<std::function<void(std::shared_ptr<CourseOutlineDownloadProgressResponse>)>>(
        "SharedCourseOutlineService::RegisterCourseOutlineDownloadProgressCallBack");
    std::shared_ptr<CourseOutlineDownloadProgressResponse> r;
    bool kept = false;
    if (user.empty()) {
        r = bbm::needSignIn<CourseOutlineDownloadProgressResponse>();
    } else if (bbm::store().one("SELECT role FROM memberships WHERE user_id = ?1 AND course_id = ?2", {user, course}).empty()) {
        r = bbm::error<CourseOutlineDownloadProgressResponse>(23, "You are not enrolled in this course.");
    } else {
        long long need = courseBytes(course), free = freeSpace();
        if (free >= 0 && need > free) {
            r = bbm::error<CourseOutlineDownloadProgressResponse>(NO_ENOUGH_SPACE, "Not enough space on the device: "
                    + std::to_string(need) + " bytes needed, " + std::to_string(free) + " free.");
        } else {
            r = bbm::ok<CourseOutlineDownloadProgressResponse>();
            kept = keep(user, course);
        }
    }
    bool done = bbm::get<long long>(r->props_, "ErrorCode", "") == bbm::OK;
    bbm::set(*r, "CourseId", course);
    bbm::set(*r, "CourseOutlineId", course);
    bbm::set(*r, "Progress", done ? 1.0 : 0.0);
    bbm::set(*r, "DownloadStatus", done && kept ? DOWNLOAD_SUCCESS : DOWNLOAD_FAILED);
    bbm::set(*r, "LastDownloadedTime", done ? bbm::nowMillis() : 0LL);
    if (progress) progress(r);
}
}
#endif
