/*
 * Holds the state every overview item shares: its item kind, program kind, title, id, and enabled
 * and last-item flags. Subclasses override getSubItemCount, getChildType and mergeData when they
 * hold nested rows. By default an item has one sub-item, its child type is its kind's first
 * sub-type value, and merging does nothing.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public abstract class AptOverviewItemDataBase {

    protected AptOverviewItemDataBase$AptProgramsProgramOverviewItemType mType;
    protected AptOverviewItemDataBase$AptProgramsProgramType mProgramType;
    protected String mTitle;
    protected String mId;
    protected boolean mIsEnabled;
    private boolean lastItem;

    public boolean isLastItem() {
        return lastItem;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setProgramType(AptOverviewItemDataBase$AptProgramsProgramType programType) {
        mProgramType = programType;
    }

    public AptOverviewItemDataBase$AptProgramsProgramType getProgramType(){
        return mProgramType;
    }

    public AptOverviewItemDataBase$AptProgramsProgramOverviewItemType getType(){
        return mType;
    }

    public AptOverviewItemDataBase(AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type){
        mType = type;
        // Each item stays PROGRAM until setProgramType changes it.
        mProgramType = AptOverviewItemDataBase$AptProgramsProgramType.PROGRAM;

    }

    /**
     * The index is ignored, so an OVERVIEW_AND_SALARY item returns 1 for every index; a null type
     * given to the constructor makes this throw NullPointerException.
     */
    public int getChildType(int index){
        return mType.getValues()[0];
    }

    public void setTitle(String title){
        mTitle = title;
    }

    public String getTitle(){
        return mTitle;
    }

    public int getSubItemCount(){
        return 1;
    }

    public boolean isEnabled(){
        return mIsEnabled;
    }

    public void setEnabled(boolean enable){
        mIsEnabled = enable;
    }

    public void mergeData(AptOverviewItemDataBase data){
    }

    public void setId(String id){
     mId = id;
    }

    public String getId(){
        return mId;
    }
}
