/*
 * Holds one shared SHA-256 hash function built on the named message digest.
 */
package unnamed;

public abstract class Sha256Holder {

    public static final DigestHashFunction SHA256 = new DigestHashFunction("SHA-256", "Hashing.sha256()");
}
