/*
 * String names shared between the native side and JS: module names that bridge modules return from
 * getName, keys for error payloads and component state, topic names for component events, a
 * language key, and button indices for alert dialogs.
 */
package com.melnofen.android.appkit.rn;

/**
 * Constants for react component
 */
public interface Constants {
    String COMPONENT_UID = "uid";

    /**
     * Init state
     */
    String INIT_STATE = "_init_state";

    /**
     * Built-in modules
     */
    String MODULE_NATIVE_I18N = "NativeI18n";
    String MODULE_NAVIGATOR = "NativeNavigator";
    String MODULE_LOGGER = "Logger";
    String MODULE_DATA_PROVIDER = "DataProvider";
    String MODULE_NAVIGATION_BAR = "NavigationBar";
    String MODULE_SHADOW_BAR = "ShadowBar";
    String MODULE_MESSAGE_BAR = "MessageBar";
    String MODULE_NATIVE_ALERT_DIALOG = "NativeAlertDialog";
    String MODULE_COLOR_BAR = "ColorBar";

    /**
     * Error message
     */
    interface ErrorMessage {
        String MESSAGE = "message";
        String CODE = "code";
    }

    /**
     * Component related topics
     */
    interface Component {
        /**
         * ReactComponent uses this as the base when it builds the topic for one component,
         * together with the component id, to publish its state URI.
         */
        String UPDATE_STATE_URI = "Component.Update.StateUri";
        String INTERNAL_WILL_ACTIVE = "Component.Internal.WillActive";
        String INTERNAL_WILL_INACTIVE = "Component.Internal.WillInactive";
    }

    /**
     * Ui constants
     */
    String PREFERRED_LANGUAGE = "preferred_language";

    /**
     * The two buttons take positions 0 and 1, and cancel is -1, so a cancel can never be mistaken
     * for a button press.
     */
    interface AlertDialog {
        int INDEX_PRIMARY_BTN = 0;
        int INDEX_SECONDARY_BTN = 1;
        int INDEX_CANCEL = -1;
    }
}
