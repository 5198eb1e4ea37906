package com.melnofen.android.plannerprogramlist.viewdata;

import com.melnofen.android.plannerprogramlist.data.Program;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

/**
 * One row of the program list. The first row is the sort spinner and carries only the selected
 * sort type; every other row carries a program and the title of the group it is listed under
 * (getGroupTitle). Rows with the same group title id share one sticky header.
 */
public class ProgramListItemData extends BbKitListItemData {

    private SortType selectedSortType;
    private Program program;
    private long groupTitleId;

    /**
     * The spinner row.
     */
    public ProgramListItemData(SortType selectedSortType) {
        this.selectedSortType = selectedSortType;
    }

    /**
     * A program row.
     */
    public ProgramListItemData(Program program, long groupTitleId, String groupTitle) {
        this.program = program;
        this.groupTitleId = groupTitleId;
        this.groupTitle = groupTitle;
    }

    /**
     * Null for program rows.
     */
    public SortType getSelectedSortType() {
        return selectedSortType;
    }

    public Program getProgram() {
        return program;
    }

    public long getGroupTitleId() {
        return groupTitleId;
    }
}
