/*
 * Declares no members of its own; the page's contracts are InterestContract$Presenter and
 * InterestContract$View.
 */
package com.melnofen.android.bbplanner.interest;

public interface InterestContract {
}
