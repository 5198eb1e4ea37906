/*
 * Visibility callbacks; BbBaseFragment calls each one only when its tracked visibility flips.
 */
package com.melnofen.android.bblearnshared.fragment;

public interface BbFragmentLifeCycle {
    void onFragmentVisible();

    void onFragmentInvisible();
}
