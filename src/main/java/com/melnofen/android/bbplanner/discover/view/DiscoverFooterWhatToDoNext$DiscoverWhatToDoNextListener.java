/*
 * Callback interface with one method per clickable action of the what-to-do-next footer.
 */
package com.melnofen.android.bbplanner.discover.view;

public interface DiscoverFooterWhatToDoNext$DiscoverWhatToDoNextListener {
    void onUpdateInterestClicked();

    void onContactAdvisorClicked();

    void onPoweredByBurningGlassClicked();

    void onPoweredByRoadtripNationClicked();
}
