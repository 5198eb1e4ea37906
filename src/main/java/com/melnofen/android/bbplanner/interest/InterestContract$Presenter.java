/*
 * Actions the interest page's view hands to its presenter: setup, a position picked in each of the
 * three groups, and a random pick.
 */
package com.melnofen.android.bbplanner.interest;

public interface InterestContract$Presenter {
    public void initView();

    public void foundationSelected(int position);

    public void interestASelected(int position);

    public void interestBSelected(int position);

    public void startRandomInterest();
}
