/*
 * Tablet variant that inherits all behavior from PlannerMyInterestsFragment unchanged.
 */
package com.melnofen.android.plannermyinterests;

public class PlannerMyInterestsTabletFragment extends PlannerMyInterestsFragment {
}
