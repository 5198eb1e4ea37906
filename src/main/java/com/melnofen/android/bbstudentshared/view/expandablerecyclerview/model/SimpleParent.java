/*
 * Implements Parent with a child list that can be replaced at any time, and always reports the
 * item as initially collapsed.
 */
package com.melnofen.android.bbstudentshared.view.expandablerecyclerview.model;

import java.util.List;

public class SimpleParent<C> implements Parent<C> {
    private List<C> childList;

    /**
     * Protected, so only subclasses or classes in this package can create one; the list is stored
     * as given.
     */
    protected SimpleParent(List<C> childList) {
        this.childList = childList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    @Override
    public List<C> getChildList() {
        return childList;
    }

    public void setChildList(List<C> mChildList) {
        this.childList = mChildList;
    }
}
