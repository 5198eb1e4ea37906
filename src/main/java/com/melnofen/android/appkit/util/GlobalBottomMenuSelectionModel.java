package com.melnofen.android.appkit.util;

/**
 * This class is being used to get access the current selected root menu/more bottom menu
 */
public class GlobalBottomMenuSelectionModel {

    public static GlobalBottomMenuSelectionModel instance;
    /**
     * Both names stay null until their setter is called.
     */
    public String rootComponentName;
    public String moreComponentName;

    /**
     * Lazily creates the shared instance on first call. The public static field can also be read
     * or replaced directly.
     */
    public static GlobalBottomMenuSelectionModel getInstance() {
        if (instance == null) {
            instance = new GlobalBottomMenuSelectionModel();
            return instance;
        }
        return instance;
    }


    /**
     * Get the name of selected component from the more menu
     *
     * @return component name
     */
    public String getSelectedMoreComponentName() {
        return moreComponentName;
    }


    /**
     * Get the name of selected root component name from the bottom menu
     *
     * @return component name
     */
    public String getSelectedRootComponentName() {
        return rootComponentName;
    }

    /**
     * Set the name of current selected more component
     * @param componentName component name
     */
    public void setSelectedMoreComponentName(String componentName) {
        this.moreComponentName = componentName;
    }


    /**
     * Set the name of current selected root component
     * @param componentName component name
     */
    public void setSelectedRootComponentName(String componentName) {
        this.rootComponentName = componentName;
    }
}
