package com.dalrarel.classroom;

/**
 * This class is used for defining current view mode and requesting view 
 * mode changes.
 */
public interface ViewFeature {

    /**
     * @param viewMode
     *            The supposed view mode.
     * @return True if it is allowed to switch to the supposed mode.
     */
    boolean checkModeSwitchPermitted(APIConstants.ViewMode viewMode);

    /**
     * @return The current view mode.
     */
    APIConstants.ViewMode getViewMode();

    /**
     * @param viewMode
     *            The requested view mode.
     * @return True if the switch was requested.
     */
    boolean requestModeSwitch(APIConstants.ViewMode viewMode);

    /**
     * A true result from requestModeSwitch only confirms a request. Read getViewMode for the mode
     * actually in force.
     */
    int getViewInitiator();

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();
}
