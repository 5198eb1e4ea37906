/*
 * Kind of landing selection; it picks the broadcast action and which position field is written.
 */
package com.melnofen.android.bottomsheet;

public enum EventType {
    TERM_SELECTION,
    FILTER_SELECTION
}
