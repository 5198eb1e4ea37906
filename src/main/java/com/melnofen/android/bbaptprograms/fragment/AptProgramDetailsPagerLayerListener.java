package com.melnofen.android.bbaptprograms.fragment;

import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

/**
 * Receives elective item clicks from the curriculum fragment.
 */
public interface AptProgramDetailsPagerLayerListener {
    /**
     * Called with the clicked general elective curriculum entry.
     */
    void onCurriculumGeneralElectiveItemClick(AptCurriculumData data);
    /**
     * Called with the clicked requirement X/Y elective entry.
     */
    void onCurriculumRequirementXYElectiveItemClick(AptCurriculumData data);
}
