/*
 * A completeness item holding a progress value; it reports zero sub-items instead of the base
 * default of one.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataCompleteness extends AptOverviewItemDataBase {
    /**
     * Stays 0.0 until setProgress is called.
     */
    private double progress;

    public AptOverviewItemDataCompleteness(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public int getSubItemCount() {
        return 0;
    }
}
