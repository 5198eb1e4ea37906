package com.melnofen.mobile.android.bbkit.view.listitem.data;

/**
 * Interface for Base Suggestion Item Data
 */

public interface BbKitBaseSuggestionItemData {

    /**
     * Get Suggestion display string
     * @return display string
     */
    String getSuggestionDisplayString();


    /**
     * Get Suggestion Id
     * @return String suggestion id
     */
    String getSuggestionId();
}
