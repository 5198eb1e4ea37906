/*
 * Callbacks the presenter drives: the school image, plus initialized and changed notices that
 * carry validity flags.
 */
package com.melnofen.android.bbplanner.personalinfo;

public interface PersonalInfoContract$View
{
    void updateSchoolLandscape(int schoolResId);
    void onPersonalInfoInitialized(boolean dataValid);
    void onPersonalInfoChanged(boolean dataValid, boolean changed);
}
