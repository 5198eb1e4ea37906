package com.melnofen.android.BbKit.filepicker;

/**
 * The file picker helpers under the package the older kit's callers name: every method is the one
 * of {@link com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil}, reached through this
 * class.
 */
public class BbFilePickerUtil extends com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil {
}
