/*
 * Holds one shared MessageDigestHashFunction for the SHA-512 digest.
 */
package unnamed;

public abstract class HashAlgorithms {
    public static final MessageDigestHashFunction SHA_512 = new MessageDigestHashFunction("SHA-512", "Hashing.sha512()");
}
