/*
 * Holds what one list row needs: its view type, a Parcelable payload, and flags for favourite
 * state and for being the last row of a section. It can also carry a header title, a source module
 * type, an accessibility string resource and a request to take accessibility focus.
 */
package com.melnofen.android.plannerdiscovery.viewdata;

import android.os.Parcelable;
import android.support.annotation.StringRes;

import com.melnofen.android.plannerdiscovery.model.module.ModuleType;

public class ItemViewData {
    private ItemViewType type;
    private Parcelable data;
    /**
     * Of the constructor values, only favorite can change later, through setFavorite.
     */
    private boolean favorite;
    private boolean sectionEnd;
    /**
     * This and moduleTypeBasedOn stay null unless their setters are called.
     */
    private String headerTitle;
    private ModuleType moduleTypeBasedOn;
    /**
     * Holds a string resource id; it is 0 until setAxViewMore is called.
     */
    @StringRes
    private int axViewMore;
    /**
     * False until set.
     */
    private boolean requestAccessibilityFocus;

    public ItemViewData(ItemViewType type, Parcelable data, boolean favorite, boolean sectionEnd) {
        this.type = type;
        this.data = data;
        this.favorite = favorite;
        this.sectionEnd = sectionEnd;
    }

    public ItemViewType getType() {
        return type;
    }

    public boolean isSectionEnd() {
        return sectionEnd;
    }

    public Parcelable getData() {
        return data;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public ModuleType getModuleTypeBasedOn() {
        return moduleTypeBasedOn;
    }

    public void setModuleTypeBasedOn(ModuleType moduleTypeBasedOn) {
        this.moduleTypeBasedOn = moduleTypeBasedOn;
    }

    public int getAxViewMore() {
        return axViewMore;
    }

    public void setAxViewMore(int axViewMore) {
        this.axViewMore = axViewMore;
    }

    public boolean isRequestAccessibilityFocus() {
        return requestAccessibilityFocus;
    }

    public void setRequestAccessibilityFocus(boolean requestAccessibilityFocus) {
        this.requestAccessibilityFocus = requestAccessibilityFocus;
    }
}
