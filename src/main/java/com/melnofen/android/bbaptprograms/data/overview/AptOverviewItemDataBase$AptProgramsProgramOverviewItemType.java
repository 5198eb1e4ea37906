/*
 * Enumerates the kinds of overview item, each tagged with one or more integer sub-type values; the
 * values 0 to 8 are distinct across constants, and OTHER_AREAS_OF_EMPHASIS alone carries two.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public enum AptOverviewItemDataBase$AptProgramsProgramOverviewItemType {
    COMPLETENESS_STATEMENT(0),
    OVERVIEW_AND_SALARY(1),
    PROGRAM_TIMELINE(2),
    DEGREE_PATHWAY(3),
    OTHER_AREAS_OF_EMPHASIS(4,5),
    APPLICATION_CHECKLIST(6),
    REQUIRED_MATERIALS(7),
    RELATED_PROGRAMS(8);

    private int[] subTypeValues;

    private AptOverviewItemDataBase$AptProgramsProgramOverviewItemType(int...subTypeValues){
        this.subTypeValues = subTypeValues;
    }

    public int getSubTypeCount(){
        return subTypeValues.length;
    }

    /**
     * Returns the stored array itself rather than a copy, so writes through it change the
     * constant's values.
     */
    public int[] getValues(){
        return subTypeValues;
    }
}
