/*
 * Gives static access to the client framework version by delegating both lookups to
 * VersionWrapper; Version is a plain holder with public mutable fields for the major, minor and
 * revision numbers and a string form.
 */
package com.dalrarel.classroom;

import com.dalrarel.classroom.impl.VersionWrapper;

/**
 * This class exists to inspect the version information of the classroom client framework.
 */
public class VersionInfo {

    public static class Version {
    
        public int versionMajor;
        public int versionMinor;
        public int versionRevision;
        public String versionString;

        public Version(int versionMajor, int versionMinor, int versionRevision, String versionString){
            this.versionMajor = versionMajor;
            this.versionMinor = versionMinor;
            this.versionRevision = versionRevision;
            this.versionString = versionString;
        }
    }

    public static Version getVersion(){
        return VersionWrapper.getVersion();
    }

    /**
     * Returns VersionWrapper's detail text, kept apart from the numeric Version fields.
     */
    public static String getVersionDetail(){
        return VersionWrapper.getVersionDetail();
    }
};
