/*
 * Carries one loading-finished flag, which stays null until setLoadingFinish is called.
 */
package com.melnofen.android.bblearncourses.event;

public class GetCourseBatchEvent {
    private Boolean loadingFinish;

    public Boolean getLoadingFinish() {
        return loadingFinish;
    }

    /**
     * Returns this so a new event can be built and set in one expression.
     */
    public GetCourseBatchEvent setLoadingFinish(Boolean loadingFinish) {
        this.loadingFinish = loadingFinish;
        return this;
    }
}
