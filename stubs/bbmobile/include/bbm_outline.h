// Stand-in of the native core BlackboardMobile (stubs/bbmobile): the typed object a CourseOutlineObjectWrapper
// holds for an outline item (the app reads Document, Link, Folder, Assignment, Test, DiscussionThread ... off it).
#pragma once
#include <limits>
#include "bbm_model.h"

#if defined(BBM_HAS_CourseOutlineObjectWrapper) && defined(BBM_HAS_CourseOutlineObject)
namespace bbm {
inline BBMobileSDK::CourseOutlineObjectWrapper wrap(const BBMobileSDK::CourseOutlineObject& x,
                                                    const std::vector<BBMobileSDK::CourseOutlineObject>* items = nullptr);

template<class T> void typed(BBMobileSDK::CourseOutlineObjectWrapper& w, const char* key, const BBMobileSDK::CourseOutlineObject& x,
                             const std::vector<BBMobileSDK::CourseOutlineObject>* items = nullptr) {
    auto t = std::make_shared<T>();
    t->props_ = x.props_;
    if (items) {
        // the items, and the wrappers the app reads them through (Folder.getItems)
        set(*t, "Items", *items);
        std::vector<BBMobileSDK::CourseOutlineObjectWrapper> wrappers;
        for (auto& item : *items) wrappers.push_back(wrap(item));
        set(*t, "ItemsWrappers", wrappers);
    }
    set(w, key, t);
}

/** A wrapper of the item, holding it as the class its SharedConst.CourseOutlineType names (a folder with its items). */
inline BBMobileSDK::CourseOutlineObjectWrapper wrap(const BBMobileSDK::CourseOutlineObject& x,
                                                    const std::vector<BBMobileSDK::CourseOutlineObject>* items) {
    using namespace BBMobileSDK;
    CourseOutlineObjectWrapper w;
    set(w, "OutlineObject", std::make_shared<CourseOutlineObject>(x));
    switch ((int)get<long long>(x.props_, "CourseOutLineType", "")) {
#ifdef BBM_HAS_Test
    case 1: typed<Test>(w, "Test", x); break;
#endif
#ifdef BBM_HAS_Assignment
    case 2: typed<Assignment>(w, "Assignment", x); break;
#endif
#ifdef BBM_HAS_Link
    case 3:
        typed<Link>(w, "Link", x);
        // the link's address (LinkBean.getUrl, what the content list opens), the outline's file_url
        set(*get<std::shared_ptr<Link>>(w.props_, "Link", ""), "Url", get<std::string>(x.props_, "ViewUrl", ""));
        break;
#endif
#ifdef BBM_HAS_Folder
    case 4:
        typed<Folder>(w, "Folder", x, items);
        // a folder given without its items is loaded when it opens (GetFolderById / GetOutlineObjectById)
        set(*get<std::shared_ptr<Folder>>(w.props_, "Folder", ""), "NeedLoadDetail", items == nullptr);
        break;
#endif
#ifdef BBM_HAS_DiscussionThread
    case 5: typed<DiscussionThread>(w, "DiscussionThread", x); break;
#endif
#ifdef BBM_HAS_DiscussionGroup
    case 13: typed<DiscussionGroup>(w, "DiscussionGroup", x); break;
#endif
#ifdef BBM_HAS_GradedDiscussionGroup
    case 14: typed<GradedDiscussionGroup>(w, "GradedDiscussionGroup", x); break;
#endif
#ifdef BBM_HAS_Journal
    case 10:
        // the app reads a journal only off a wrapper without the plain outline object (ObjectWrapperUtil takes
        // OutlineObject before Journal), as the core hands it
        typed<Journal>(w, "Journal", x);
        w.props_.erase("OutlineObject");
        break;
#endif
#ifdef BBM_HAS_Syllabus
    case 19: typed<Syllabus>(w, "Syllabus", x); break;
#endif
#ifdef BBM_HAS_Document
    default: typed<Document>(w, "Document", x); break;
#else
    default: break;
#endif
    }
    return w;
}
}
#endif

#ifdef BBM_HAS_Grade
namespace bbm {
/** A grade of the store's grades table, as GradeService and the outline's items give it. */
inline std::shared_ptr<BBMobileSDK::Grade> gradeOf(const Row& g) {
    auto x = std::make_shared<BBMobileSDK::Grade>();
    set(*x, "Id", col(g, "id"));
    bool scored = !col(g, "score").empty();
    // the app reads Double.MAX_VALUE as "no grade yet"
    set(*x, "Grade", scored ? toDouble(col(g, "score")) : std::numeric_limits<double>::max());
    set(*x, "TotalGrade", toDouble(col(g, "possible")));
    set(*x, "RawGrade", col(g, "score"));
    set(*x, "RawTotalGrade", col(g, "possible"));
    set(*x, "DisplayScore", col(g, "grade_text"));
    set(*x, "GradedDate", millis(col(g, "posted")));
    set(*x, "IsFinalGrade", toBool(col(g, "is_overall")));
    set(*x, "IsOfficial", scored);
    return x;
}
}
#endif

#if defined(BBM_HAS_Roster) && defined(BBM_HAS_Instructor) && defined(BBM_HAS_TeachingAssistant)
namespace bbm {
/** A course's instructors and teaching assistants, from its memberships, as the overview and the course timeline give them. */
inline std::shared_ptr<BBMobileSDK::Roster> rosterOf(const std::string& courseId) {
    std::vector<BBMobileSDK::Instructor> instructors;
    std::vector<BBMobileSDK::TeachingAssistant> assistants;
    for (auto& u : store().query("SELECT u.*, m.role FROM memberships m JOIN users u ON u.id = m.user_id "
                                 "WHERE m.course_id = ?1 AND m.role IN ('instructor', 'ta') ORDER BY u.last_name", {courseId})) {
        auto fill = [&](BBMobileSDK::BBObject& p) {
            set(p, "Id", col(u, "id"));
            set(p, "UserId", col(u, "id"));
            set(p, "UserName", col(u, "username"));
            set(p, "FirstName", col(u, "first_name"));
            set(p, "LastName", col(u, "last_name"));
            set(p, "DisplayName", col(u, "first_name") + " " + col(u, "last_name"));
            set(p, "Email", col(u, "email"));
            set(p, "AvatarUrl", col(u, "avatar_url"));
            set(p, "Initial", col(u, "first_name").substr(0, 1) + col(u, "last_name").substr(0, 1));
        };
        if (col(u, "role") == "instructor") { BBMobileSDK::Instructor p; fill(p); instructors.push_back(p); }
        else { BBMobileSDK::TeachingAssistant p; fill(p); assistants.push_back(p); }
    }
    auto r = std::make_shared<BBMobileSDK::Roster>();
    set(*r, "Instructors", instructors);
    set(*r, "TeachingAssistants", assistants);
    return r;
}
}
#endif

#if defined(BBM_HAS_ContentSettingsConfig) && defined(BBM_HAS_ContentSettingsGroup)
namespace bbm {
/** The settings an outline item offers its course's graders, by its type: the groups and their options (numbered as
 *  SharedConst.RwdContentSettingsGroup and RwdContentSettingsParams), of which the settings screen shows just these.
 *  Every item its title, visibility and description; an item with an assessment its due date, and for grading its
 *  attempts and points (not editable: the settings' update keeps no points); a test its more options (edit on the
 *  web); a journal its entry, comment and grading switches. */
inline std::shared_ptr<BBMobileSDK::ContentSettingsConfig> settingsConfig(const Row& o) {
    int type = (int)toLong(col(o, "type"));
    bool assessed = !store().one("SELECT id FROM assessments WHERE outline_id = ?1", {col(o, "id")}).empty();
    std::vector<std::pair<int, std::vector<int>>> groups = {{0, {0}}, {1, {1, 5}}};
    if (assessed) groups[1].second.push_back(4);
    if (type == 10) groups[1].second.insert(groups[1].second.end(), {12, 13, 14});
    if (assessed) groups.push_back({2, {6, 8}});
    if (type == 1) groups.push_back({3, {9}});
    std::vector<BBMobileSDK::ContentSettingsGroup> list;
    for (auto& g : groups) {
        BBMobileSDK::ContentSettingsGroup x;
        set(x, "GroupName", g.first);
        set(x, "ParamName", g.second);
        list.push_back(x);
    }
    auto config = std::make_shared<BBMobileSDK::ContentSettingsConfig>();
    set(*config, "ContentSettingsGroups", list);
    return config;
}
}
#endif
