/*
 * Encodes bytes as base64 text with '=' padding, using a 64-character alphabet the caller
 * supplies. Each complete three-byte group is packed into 24 bits and split into four 6-bit
 * alphabet indexes here. A trailing one- or two-byte remainder is handed to the inherited
 * encodeChunk.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzam;

import java.io.IOException;

public final class Base64PaddedEncoder extends BaseEncoder {
    public Base64PaddedEncoder(String name, String alphabetChars) {
        super(new Base64Alphabet(name, alphabetChars.toCharArray()), '=');
        // The alphabet length must be exactly 64, because every output character is picked by a
        // 6-bit index from 0 to 63. The comparison result is passed to zzam.zzc.
        zzam.zzc(this.alphabet.chars.length == 64);
    }

    @Override // unnamed.BaseEncoder
    public final void encodeFullBlocks(StringBuilder target, byte[] bytes, int length) throws IOException {
        int offset = 0;
        zzam.zze(0, length, bytes.length);
        while (true) {
            int remaining = length - offset;
            if (remaining >= 3) {
                int thirdIndex = offset + 2;
                int secondIndex = offset + 1;
                // Masking with 255 stops negative bytes from sign-extending into the upper bits.
                // Example: bytes 0x4D, 0x61 and 0x6E give chunk 0x4D616E, which splits into
                // indexes 19, 22, 5 and 46.
                int chunk = ((bytes[offset] & 255) << 16) | ((bytes[secondIndex] & 255) << 8) | (bytes[thirdIndex] & 255);
                Base64Alphabet base64Alphabet = this.alphabet;
                char[] chars = base64Alphabet.chars;
                // Both locals refer to the same array.
                char[] sameChars = base64Alphabet.chars;
                ((Appendable) target).append(chars[chunk >>> 18]);
                ((Appendable) target).append(sameChars[(chunk >>> 12) & 63]);
                ((Appendable) target).append(sameChars[(chunk >>> 6) & 63]);
                ((Appendable) target).append(sameChars[chunk & 63]);
                offset += 3;
            } else {
                // When offset has reached length, the input was an exact multiple of three and
                // nothing is left. Otherwise one or two bytes remain, for example 1 when length is
                // 7.
                if (offset < length) {
                    encodeChunk(target, bytes, offset, remaining);
                    return;
                }
                return;
            }
        }
    }
}
