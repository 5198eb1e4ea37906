/*
 * Lists the four kinds of change a stream adapter update can describe.
 */
package com.melnofen.android.bblearnstream.fragment;

public enum StreamFragmentWithLoading$StreamAdapterUpdate$UpdateType {
    INSERTED,
    CHANGED,
    REMOVED,
    MOVED
}
