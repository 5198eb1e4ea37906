/*
 * Declares no members; it only names the contract that the View and Presenter interfaces belong
 * to.
 */
package com.melnofen.android.bbplanner;

public interface BbPlannerLayerContract {
}
