/*
 * Two view choices for a schedule filter: day or month.
 */
package com.melnofen.android.calendar;

public enum FilterSelection {
  DAY_VIEW, MONTH_VIEW
}
