package com.melnofen.mobile.android.bbfoundation.util;

/**
 * The foundation's StorageUtil under the package the newer kit's callers name: every member is the one of
 * {@link com.melnofen.android.BbFoundation.util.StorageUtil}, reached through this class.
 */
public class StorageUtil extends com.melnofen.android.BbFoundation.util.StorageUtil {
}
