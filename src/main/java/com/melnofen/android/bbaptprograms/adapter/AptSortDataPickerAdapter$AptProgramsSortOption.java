/*
 * Pairs the label shown in the sort picker with the sort type it selects; both are fixed at
 * construction.
 */
package com.melnofen.android.bbaptprograms.adapter;

import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

public class AptSortDataPickerAdapter$AptProgramsSortOption
{
    /**
     * Package-visible, so AptSortDataPickerAdapter reads it directly for the checked title.
     */
    String displayOption;
    private BbAptConstantEnum.BbProgramsSortType sortType;

    public AptSortDataPickerAdapter$AptProgramsSortOption(String displayOption, BbAptConstantEnum.BbProgramsSortType sortType)
    {
        this.displayOption = displayOption;
        this.sortType = sortType;
    }

    public String getDisplayOption()
    {
        return displayOption;
    }

    public BbAptConstantEnum.BbProgramsSortType getSortType()
    {
        return sortType;
    }
}
