/*
 * Holds one filter entry: a title, an id, whether it starts selected, and an optional drawable
 * resource id. All four are public fields that the plain getters and setters below read and write
 * directly.
 */
package com.melnofen.mobile.android.bbkit.data;

public class BbKitFilterModel {


    public boolean getDefaultSelection() {
        return defaultSelection;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getFilterId() {
        return filterId;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public boolean defaultSelection;
    public String filterTitle;
    public String filterId;
    public int drawableId;

    /**
     * The only constructor that takes the initial selection; drawableId stays at its default of 0.
     */
    public BbKitFilterModel(boolean isSelected,String title,String id){
        defaultSelection = isSelected;
        filterTitle = title;
        filterId = id;
    }

    public BbKitFilterModel(String title, String id){
        defaultSelection = false;
        filterTitle = title;
        filterId = id;
    }

    /**
     * Like the two-argument form, it starts unselected, and it is the only constructor that also
     * sets the drawable id.
     */
    public BbKitFilterModel(String title, String id, int drawableId){
        defaultSelection = false;
        filterTitle = title;
        filterId = id;
        this.drawableId = drawableId;
    }
}
