/*
 * Holds one shared hash function for the "SHA-1" algorithm, created once when the class first
 * loads.
 */
package unnamed;

public abstract class HashFunctions {
    public static final DigestHashFunction sha1 = new DigestHashFunction("SHA-1", "Hashing.sha1()");
}
