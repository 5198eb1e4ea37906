package com.melnofen.android.plannerprogramlist;

/**
 * The program list on tablets. It adds no members and inherits all behaviour from
 * PlannerProgramListFragment unchanged.
 */
public class PlannerProgramListTabletFragment extends PlannerProgramListFragment {
}
