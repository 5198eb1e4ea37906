package com.melnofen.android.appkit.navigation;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens components by component URI and keeps the stack of open components.
 */
public interface Navigator {

    void open(FragmentActivity from, String uri);

    void open(FragmentActivity from, String uri, int requestCode);

    /**
     * @return the open components as a root URI, "blackboard:/" then each component's state
     */
    String serialize();
}
