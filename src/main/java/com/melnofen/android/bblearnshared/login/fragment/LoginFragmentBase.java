package com.melnofen.android.bblearnshared.login.fragment;

import android.app.Fragment;

/**
 * Lets code holding any login fragment ask whether a login animation is running.
 */
public abstract class LoginFragmentBase extends Fragment {
    /**
     * The implementing class should return true while a login animation is running.
     */
    public abstract boolean isInAnimation();
}
