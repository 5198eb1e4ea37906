package com.melnofen.android.appkit.navigation;

/**
 * Extending CommonConstant lets implementors use the keys without qualification.
 */
public interface Component extends CommonConstant {


    /**
     * The presentation mode that this component should be presented
     */
    enum Mode {
        /**
         * Constant names are stored in URIs through name() and read back with valueOf. Renaming
         * one breaks restoring saved states.
         */
        PUSHED,
        MODAL,
        NONE,
    }

    /**
     * Will be called when the component is attached and needs to setup everything.
     */
    void onComponentWillMount();

    /**
     * Will be called when the component becomes active
     */
    void onComponentWillActive();

    /**
     * Will be called when the component becomes inactive
     */
    void onComponentWillInactive();

    /**
     * Will be called when component is going to destroy
     * dispose everything here.
     * Release data here.
     */
    void onComponentWillUnmount();

    /**
     * get navigator
     *
     * @return the navigator of AppKit
     */
    Navigator getNavigator();

    /**
     * returns the presentation mode that this component should be presented.
     *
     * @return presentation mode
     * @see Mode
     */
    Mode getPreferredNavigateMode();

    /**
     * get the name of current component
     *
     * @return the component name
     */
    String getComponentName();

    /**
     * get the presentation mode of current component
     *
     * @return the mode of current presentation
     */
    Mode getMode();

    /**
     * Set Uri to this component
     *
     * @param specificUri uri string
     */
    void setUri(String specificUri);


    /**
     * Refresh the state of the component
     *
     * @param state the specific state Uri
     */
    void setState(String state);

    /**
     * serialize current component
     *
     * @return Serialized component string
     */
    String serialize();

}
