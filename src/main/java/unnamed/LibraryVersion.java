/*
 * Immutable value that pairs a required library name with a required version string. Equality and
 * hashing both use both fields, and toString prints them inside braces after the class name.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String str, String st) {
        // The null checks run in field order, so a null name is reported before the version is
        // checked.
        if (str == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = str;
        
        if (st == null) {
            throw new NullPointerException("Null version");
        }
        this.version = st;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another LibraryVersion can be equal, and both strings must match by equals.
        if (obj instanceof LibraryVersion) {
            LibraryVersion i = (LibraryVersion) obj;
            if (libraryName.equals(i.libraryName) && version.equals(i.version)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Takes the name hash XOR 1000003, multiplies it by 1000003, then XORs in the version
        // hash. Any int overflow wraps silently.
        int k = (libraryName.hashCode() ^ 1000003) * 1000003;
        return version.hashCode() ^ k;
    }

    @Override
    public final String toString() {
        StringBuilder el = new StringBuilder("LibraryVersion{libraryName=");
        el.append(libraryName).append(", version=");
        el.append(version).append("}");
        return el.toString();
    }
}
