/*
 * Describes one planner page in a swipe selector. The constructor picks the title, subtitle and
 * icon resources from the content type and throws for any type that has no resources assigned.
 */
package com.melnofen.android.plannerbase.data;

import android.support.annotation.StringRes;

import com.melnofen.android.plannerbase.PlannerBaseFragmentPresenter;
import com.melnofen.android.plannerbase.R;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;

public class PlannerContentData extends SwipeItemData {
    private PlannerBaseFragmentPresenter.PlannerContentType contentType;
    @StringRes
    private int subTitleResId;

    public PlannerContentData(PlannerBaseFragmentPresenter.PlannerContentType type) {
        // The base values are passed as zeros; the inherited mTitle and mIcon fields are then
        // assigned in the switch below.
        super(0, 0, 0);
        contentType = type;
        switch (contentType) {
            case PLANNER_CONTENT_TYPE_DISCOVER_CAREER:
                mTitle = R.string.bbplanner_base_illustration_discover_career_title;
                subTitleResId = R.string.bbplanner_base_illustration_discover_career_subtitle;
                mIcon = R.drawable.bbplanner_base_ship_animation0001;
                break;
            case PLANNER_CONTENT_TYPE_BROWSER_PROGRAMS:
                mTitle = R.string.bbplanner_base_illustration_browse_program_title;
                subTitleResId = R.string.bbplanner_base_illustration_browse_program_subtitle;
                mIcon = R.drawable.bbplanner_base_browser_programs;
                break;
            // Only the discover-career and browse-programs types can be built, and any other type
            // fails at construction.
            default:
                throw new RuntimeException("Unknown planner content type:" + contentType);
        }
    }

    public PlannerBaseFragmentPresenter.PlannerContentType getContentType() {
        return contentType;
    }

    /**
     * Returns a string resource id, not the text itself.
     */
    public int getSubTitle() {
        return subTitleResId;
    }

}
