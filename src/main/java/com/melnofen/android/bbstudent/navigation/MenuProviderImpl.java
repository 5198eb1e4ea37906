package com.melnofen.android.bbstudent.navigation;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbfileview.components.FileViewToolsComponent;
import com.melnofen.android.bblogout.LogoutComponent;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.StudentSharedUtil;
import com.melnofen.android.help.HelpComponent;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.utility.BBAssist;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * The student app's navigation menu: the root tabs (stream, courses, calendar, grades), the
 * "more" entries, the profile entry, and the avatar shown with it, read from and written to the
 * profile service of the native core.
 */
public class MenuProviderImpl extends MenuProvider {

    public static final String COMPONENT_STREAM = "stream";
    public static final String COMPONENT_COURSES = "course_timeline";
    public static final String COMPONENT_CALENDAR = "course_calendar";
    public static final String COMPONENT_GRADES = "grades";
    public static final String COMPONENT_ORGANIZATIONS = "organization_timeline";
    public static final String COMPONENT_MESSAGES = "course_messages_landing_list";
    public static final String COMPONENT_INSTITUTION = "course_institution_file_View";
    public static final String COMPONENT_TOOLS = FileViewToolsComponent.COMPONENT_NAME;
    public static final String COMPONENT_ASSIST = "assist";
    public static final String COMPONENT_SETTINGS = "settings";
    public static final String COMPONENT_HELP = "help";
    public static final String COMPONENT_ABOUT = "about";
    public static final String COMPONENT_PROFILE = "profile";
    public static final String COMPONENT_LOGOUT = LogoutComponent.COMPONENT_NAME;
    public static final String COMPONENT_MORE = "more";

    @Override
    public List<DrawerMenu> getDrawerMainMenuList() {
        List<DrawerMenu> menus = new ArrayList<>();
        menus.add(menu(R.drawable.student_ic_menu_stream, R.string.bbstudent_menu_stream, COMPONENT_STREAM, false));
        menus.add(menu(R.drawable.student_ic_menu_course, R.string.bbstudent_menu_course, COMPONENT_COURSES, false));
        menus.add(menu(R.drawable.student_ic_menu_calendar, R.string.bbstudent_menu_calendar, COMPONENT_CALENDAR, false));
        menus.add(menu(R.drawable.student_ic_menu_grades, R.string.bbstudent_menu_grades, COMPONENT_GRADES, false));
        menus.add(menu(com.melnofen.android.appkit.R.drawable.ic_bottom_bar_menu, R.string.bbstudent_menu_more, COMPONENT_MORE, true));
        return menus;
    }

    /**
     * The messages entry is listed only when isIncludeMessage is set; the assist entry is added
     * separately through {@link #getUpdateBbAssistMenu(List)}.
     */
    @Override
    public List<DrawerMenu> getDrawerMoreMenuList(boolean isIncludeMessage) {
        List<DrawerMenu> menus = new ArrayList<>();
        menus.add(menu(R.drawable.student_ic_menu_organization, R.string.bbstudent_menu_organization, COMPONENT_ORGANIZATIONS, true));
        if (isIncludeMessage) {
            // with the messages' unread count that the launch screen keeps (LaunchDataProvider.updateUnreadMessagesCount)
            menus.add(DrawerMenu.obtain().icon(com.melnofen.android.appkit.R.drawable.ic_bottom_bar_messages).name(R.string.bbstudent_menu_message)
                    .link(ComponentURI.obtain().append(COMPONENT_MESSAGES).build()).isMoreOption(true)
                    .badgeCount(BbAppKitApplication.getInstance().getUnreadMessagesCount()).build());
        }
        // the institution page: the institution file view on the page of the institution's tools
        menus.add(DrawerMenu.obtain().icon(R.drawable.student_ic_institution).name(R.string.bbstudent_menu_institution_page)
                .link(StudentSharedUtil.INSTANCE.getInstitutionComponentUri()).isMoreOption(true).build());
        // the tools: the tools file view on that page, as StudentSharedUtil builds the institution entry's link
        Pair<String, String> page = StudentSharedUtil.INSTANCE.getResponsiveUrlForInstitutionPage();
        String tools = StringUtil.isEmpty(page.getFirst()) ? COMPONENT_STREAM : ComponentURI.obtain(true)
                .append(ComponentURI.PathSegment.obtain(COMPONENT_TOOLS).parameter("is_root_fragment", "true")
                        .parameter("view_url", page.getSecond()).build()).build();
        menus.add(DrawerMenu.obtain().icon(com.melnofen.android.appkit.R.drawable.ic_bottom_bar_tools).name(R.string.bbstudent_menu_tools)
                .link(tools).isMoreOption(true).build());
        menus.add(menu(com.melnofen.android.appkit.R.drawable.ic_bottom_bar_settings, R.string.bbstudent_menu_settings, COMPONENT_SETTINGS, true));
        // the help center: the help component needs its type (HelpFragment reads it)
        menus.add(DrawerMenu.obtain().icon(R.drawable.ic_more_menu_help).name(R.string.bbstudent_settings_help)
                .link(HelpComponent.buildUrl(HelpComponent.HELP_TYPE_APP)).isMoreOption(true).build());
        menus.add(menu(R.drawable.ic_more_menu_about, R.string.bbstudent_settings_about, COMPONENT_ABOUT, true));
        // the log-out, the list's last entry
        menus.add(menu(com.melnofen.android.appkit.R.drawable.ic_bottom_bar_logout, R.string.bbstudent_menu_logout, COMPONENT_LOGOUT, true));
        return menus;
    }

    /**
     * Adds the assist entry (before the log-out, the last entry) when the institution has Assist
     * enabled and the list lacks it, and removes it when Assist is off. The given list is changed
     * and returned.
     */
    @Override
    public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList) {
        if (drawerMenuList == null) {
            return null;
        }
        DrawerMenu existing = null;
        for (DrawerMenu menu : drawerMenuList) {
            if (menu != null && menu.appUri != null && menu.appUri.endsWith(COMPONENT_ASSIST)) {
                existing = menu;
                break;
            }
        }
        boolean enabled = isAssistEnabled();
        if (enabled && existing == null) {
            drawerMenuList.add(drawerMenuList.size() - 1, menu(R.drawable.student_ic_bbassist, R.string.bbstudent_menu_assist, COMPONENT_ASSIST, true));
        } else if (!enabled && existing != null) {
            drawerMenuList.remove(existing);
        }
        return drawerMenuList;
    }

    @Override
    public DrawerMenu getProfileNavigationUriMenu() {
        return menu(R.drawable.student_profile_user, R.string.bbstudent_menu_profile, COMPONENT_PROFILE, false);
    }

    @Override
    public boolean removeAvatarImage() throws CommonException {
        SharedBaseResponse response = profileService()
                .removeAvatarPronunciation(SharedConst.RemoveProfileType.DISPLAY_AVATAR.value());
        CommonExceptionUtil.checkException(response);
        return response != null;
    }

    /**
     * With refresh the profile is fetched again; otherwise the cached one is read.
     */
    @Override
    public MenuProfile getProfile(boolean refresh) throws CommonException {
        BBProfileService service = profileService();
        ProfileResponse response = refresh ? service.refreshMyProfile(true) : service.getMyProfile();
        return MenuProfileSDKUtil.convertSDKProfileBeanToComponentProfile(response);
    }

    /**
     * Failures are reported as false, not thrown.
     */
    @Override
    public boolean changeAvatar(String imagePath, String imageMimeType) {
        ProfileResponse response = profileService().changeAvatar(imagePath, imageMimeType);
        return response != null && CommonExceptionUtil.convert(response) == null;
    }

    public static boolean isAssistEnabled() {
        BBUtilityService utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
        BBAssist assist = utilityService != null ? utilityService.getBBAssistConfigFromLocal() : null;
        return assist != null && assist.GetEnabled();
    }

    private static BBProfileService profileService() {
        return ServiceManager.getInstance().get(BBProfileService.class);
    }

    private static DrawerMenu menu(int icon, int name, String componentName, boolean moreOption) {
        return DrawerMenu.obtain()
                .icon(icon)
                .name(name)
                .link(ComponentURI.obtain().append(componentName).build())
                .isMoreOption(moreOption)
                .build();
    }
}
