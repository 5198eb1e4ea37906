package com.melnofen.android.BbFoundation.util;

/**
 * The foundation's IntentUtil under the package the older kit's callers name: every method is the one of
 * {@link com.melnofen.mobile.android.bbfoundation.util.IntentUtil}, reached through this class.
 */
public class IntentUtil extends com.melnofen.mobile.android.bbfoundation.util.IntentUtil {
}
