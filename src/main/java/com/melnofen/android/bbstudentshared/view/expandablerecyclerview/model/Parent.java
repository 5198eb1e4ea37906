/*
 * Declares a parent item that supplies its children and whether it starts expanded.
 */
package com.melnofen.android.bbstudentshared.view.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();


    boolean isInitiallyExpanded();
}
