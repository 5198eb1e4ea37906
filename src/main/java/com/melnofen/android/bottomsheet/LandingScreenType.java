/*
 * Which landing screen the terms-and-filters sheet serves; it chooses between course and grades
 * broadcast action names.
 */
package com.melnofen.android.bottomsheet;

public enum LandingScreenType {
    COURSE,
    GRADES
}
