/*
 * Mutable holder pairing a schedule view choice with a pair of two boolean checkbox states; its
 * getters and setters only read and replace these two public fields.
 */
package com.melnofen.android.calendar;

import android.util.Pair;

public class ScheduleFilterEventModel {

  public FilterSelection mFilterSelection;
  /**
   * Declared as a raw Pair, though the constructor and setter take a Pair of two Booleans.
   */
  public Pair checkBoxSelection;

  public ScheduleFilterEventModel(FilterSelection selection, Pair<Boolean,Boolean> checkboxSelection) {
    mFilterSelection = selection;
    checkBoxSelection = checkboxSelection;
  }

  public Pair<Boolean,Boolean> getCheckBoxSelection() {
    return checkBoxSelection;
  }

  public FilterSelection getFilterSelection() {
    return mFilterSelection;
  }

  public void setCheckBoxSelection(Pair<Boolean,Boolean> checkBoxSelection) {
    this.checkBoxSelection = checkBoxSelection;
  }

  public void setFilterSelection(FilterSelection filterSelection) {
    this.mFilterSelection = filterSelection;
  }

}
