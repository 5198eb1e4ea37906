package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * A data provider for navigation menu items.
 */
public abstract class MenuProvider extends BaseDataProviderImpl {

    /**
     * Get drawer base menu items.
     *
     * @return drawer menu item list.
     */
    public abstract List<DrawerMenu> getDrawerMainMenuList();

    /**
     * Get drawer more menu items
     *
     * @param isIncludeMessage flag passed on to the implementation.
     * @return drawer menu item list.
     */
    public abstract List<DrawerMenu> getDrawerMoreMenuList(boolean isIncludeMessage);

    /**
     * Receives the list to update and returns the implementation's result.
     */
    public abstract List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList);

    /**
     * Returns the profile menu item.
     *
     * @return profile menu item.
     */
    public abstract DrawerMenu getProfileNavigationUriMenu();


    /**
     * Never returns null. A null from the implementation becomes a new empty list on each call.
     */
    public List<DrawerMenu> fetchMainMenuListItems() {

        final List<DrawerMenu> menuList = getDrawerMainMenuList();

        return menuList != null ? menuList : new ArrayList();
    }

    /**
     * Get drawer more menu items, never null.
     *
     * @param isIncludeMessage flag passed on to {@link #getDrawerMoreMenuList(boolean)}.
     * @return drawer menu item list.
     */
    public List<DrawerMenu> fetchMoreMenuListItems(boolean isIncludeMessage) {

        final List<DrawerMenu> menuList = getDrawerMoreMenuList(isIncludeMessage);

        return menuList != null ? menuList : new ArrayList();
    }

    /**
     * Passes the implementation's result through as is. Unlike the fetch methods, null is not
     * replaced here.
     */
    public List<DrawerMenu> updateBbAssistMenu(List<DrawerMenu> drawerMenuList) {
        return getUpdateBbAssistMenu(drawerMenuList);
    }

    public abstract boolean removeAvatarImage() throws CommonException;

    /**
     * The refresh flag is passed unchanged to the implementation.
     */
    public abstract MenuProfile getProfile(boolean refresh) throws CommonException;

    public abstract boolean changeAvatar(String imagePath, String imageMimeType);
}
