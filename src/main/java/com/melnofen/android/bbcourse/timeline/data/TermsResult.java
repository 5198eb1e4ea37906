/*
 * Immutable result of one terms request: the page of terms, the total number available for paging,
 * and the user's saved timeline preferences.
 */
package com.melnofen.android.bbcourse.timeline.data;

import java.util.List;

public class TermsResult {

    /**
     * Declared as a raw List, and getTerms hands it back as List<Term> through an unchecked
     * conversion.
     */
    public final List terms;

    public final int totalCount;

    public final TimelinePreferences userTimelinePreferences;


    public TermsResult(List<Term> terms, int totalCount, TimelinePreferences userTimelinePreferences) {
        this.terms = terms;
        this.totalCount = totalCount;
        this.userTimelinePreferences = userTimelinePreferences;
    }

    public List<Term> getTerms() {
        return terms;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public TimelinePreferences getUserTimelinePreferances() {
        return userTimelinePreferences;
    }

}
