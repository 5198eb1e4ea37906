/*
 * Empty marker interface implemented by SlideInBarAttachListener; it declares no methods.
 */
package com.melnofen.mobile.android.bbkit.view;

public interface AttachStateListener {
}
