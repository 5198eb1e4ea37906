/*
 * Empty marker interface implemented by SlideInBarLayoutListener; it declares no methods.
 */
package com.melnofen.mobile.android.bbkit.view;

public interface LayoutListener {
}
