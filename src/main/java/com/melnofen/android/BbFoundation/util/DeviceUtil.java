package com.melnofen.android.BbFoundation.util;

/**
 * The foundation's DeviceUtil under the package the older kit's callers name: every method is the one of
 * {@link com.melnofen.mobile.android.bbfoundation.util.DeviceUtil}, reached through this class.
 */
public class DeviceUtil extends com.melnofen.mobile.android.bbfoundation.util.DeviceUtil {
}
