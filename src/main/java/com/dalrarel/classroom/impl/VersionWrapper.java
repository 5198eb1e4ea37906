/*
 * Static native calls that return the library version and a detail string; no instance is needed.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.VersionInfo;

public class VersionWrapper {
    static public native VersionInfo.Version getVersion();
    static public native String getVersionDetail();
}
