/*
 * Holds one entry under an areas-of-emphasis item: an icon type, program and subprogram ids, and a
 * program name. Its kind is fixed to OTHER_AREAS_OF_EMPHASIS. It copies the parent's program kind
 * once, at construction, so later changes to the parent's kind do not reach it.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public class AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl extends AptOverviewItemDataBase{
    private int iconType;
    private String programId;
    private String subprogramId;
    private String programName;

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    final AptOverviewItemDataEmphasis emphasis;
    public AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl(AptOverviewItemDataEmphasis parentEmphasis){
        super(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.OTHER_AREAS_OF_EMPHASIS);
        emphasis = parentEmphasis;
        // parentEmphasis must be non-null, because it is dereferenced here.
        setProgramType(emphasis.getProgramType());
    }

    public void setIconType(int iconType){
        this.iconType = iconType;
    }

    public int getIconType(){
        return iconType;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getSubprogramId() {
        return subprogramId;
    }

    public void setSubprogramId(String subprogramId) {
        this.subprogramId = subprogramId;
    }
}
