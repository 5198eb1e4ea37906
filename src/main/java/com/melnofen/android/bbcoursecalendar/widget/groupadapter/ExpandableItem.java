package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

/**
 * The header item of an ExpandableGroup; the group hands itself to it so the header can toggle it.
 */
public interface ExpandableItem {
    void setExpandableGroup(ExpandableGroup onToggleListener);
}
