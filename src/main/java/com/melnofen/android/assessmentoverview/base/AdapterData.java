/*
 * Holds one row of the assessment overview list: its view type, the row's payload object, an
 * optional grade status, and two mutable flags, the check state and actionEnable, which the
 * adapter changes as rows are selected. The shorter constructors chain into the four-argument
 * form, which fills in the defaults.
 */
package com.melnofen.android.assessmentoverview.base;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

/**
 * Data object to store the view type and corresponding context of assessment overview item.
 */

public class AdapterData {
    /**
     * INVISIBLE is the default from the two-argument constructor; the adapter switches rows
     * between CHECKED and UNCHECKED while selection is on.
     */
    public enum CheckedListItemState{
        CHECKED,
        UNCHECKED,
        INVISIBLE}

    public final int viewType;
    public final Object object;
    public CheckedListItemState checkedListItemState;
    public final GradeStatus gradeStatus;
    /**
     * Starts true for every row; no constructor takes a value for it.
     */
    public boolean actionEnable = true;


    /**
     * For example, new AdapterData(1, x) ends with state INVISIBLE and gradeStatus null.
     */
    public AdapterData(int viewType, Object object) {
        this(viewType, object, CheckedListItemState.INVISIBLE);
    }

    public AdapterData(int viewType, Object object, CheckedListItemState checkedListItemState){
        this(viewType, object, checkedListItemState, null);
    }

    public AdapterData(int viewType, Object object,  CheckedListItemState checkedListItemState, GradeStatus gradeStatus) {
        this.viewType = viewType;
        this.object = object;
        this.checkedListItemState = checkedListItemState;
        this.gradeStatus = gradeStatus;
    }

    public CheckedListItemState getCheckedListItemState() {
        return checkedListItemState;
    }

    public GradeStatus getGradeStatus() {
        return gradeStatus;
    }

    public Object getObject() {
        return object;
    }

    public int getViewType() {
        return viewType;
    }

    public void setCheckedListItemState(CheckedListItemState checkedListItemState) {
        this.checkedListItemState = checkedListItemState;
    }

    public boolean isActionEnable() {
        return actionEnable;
    }

    public void setActionEnable(boolean actionEnable) {
        this.actionEnable = actionEnable;
    }
}
