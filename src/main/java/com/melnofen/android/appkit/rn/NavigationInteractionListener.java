/*
 * Lets a caller open a destination by a URI string or pop back.
 */
package com.melnofen.android.appkit.rn;

/**
 * Interaction with navigation
 */
public interface NavigationInteractionListener {
    void open(String uri);
    void pop();
}
