/*
 * Holds PEM parsing state: a BufferedReader and a Tink PemKeyType, as public mutable fields with
 * no behavior of their own.
 */
package unnamed;

import com.google.crypto.tink.PemKeyType;

import java.io.BufferedReader;

public final class PemParserState {
    public BufferedReader reader;
    public PemKeyType keyType;
}
