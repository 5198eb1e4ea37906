/*
 * An areas-of-emphasis item that keeps its entry objects in insertion order and counts them as its
 * sub-items. Child position 0 is the title row (value 4) and every other position is a data row
 * (value 5), whatever the list holds.
 */
package com.melnofen.android.bbaptprograms.data.overview;

import java.util.ArrayList;
import java.util.List;

public class AptOverviewItemDataEmphasis extends AptOverviewItemDataBase {

    private List<AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl> subprogramData = new ArrayList<>();

    public AptOverviewItemDataEmphasis(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type) {
        super(type);
    }

    public void addEmphasesDatas(AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl emphasisImpl){
        subprogramData.add(emphasisImpl);
    }

    public List<AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl> getSubprogramData() {
        return subprogramData;
    }

    @Override
    public int getSubItemCount() {
        return subprogramData.size();
    }

    @Override
    public int getChildType(int position) {
        // The position is not bounds-checked, so position 3 on an empty list still returns 5.
        return position == 0 ? AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType.PROGRAMS_OVERVIEW_EMPHASIS_ITEM_TITLE.value() : AptOverviewItemDataEmphasis$AptOverviewEmphasisItemType.PROGRAMS_OVERVIEW_EMPHASIS_ITEM_DATA.value();
    }
}
