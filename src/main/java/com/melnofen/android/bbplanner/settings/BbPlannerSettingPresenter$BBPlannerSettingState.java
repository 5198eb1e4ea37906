package com.melnofen.android.bbplanner.settings;

/**
 * Marks the state values held by {@link BbPlannerSettingPresenter}.
 */
public @interface BbPlannerSettingPresenter$BBPlannerSettingState {}
