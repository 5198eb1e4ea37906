/*
 * Byte string over an array whose logical length can be shorter than the array itself. The
 * constructor passes 0, the length and the array size to zzee.b before storing length.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzee;

public final class BoundedByteString2 extends ByteStringBase {
    public final int length;

    public BoundedByteString2(byte[] bArr, int i) {
        super(bArr);
        zzee.b(0, i, bArr.length);
        this.length = i;
    }

    @Override
    public final byte zza(int i) {
        int i2 = this.length;
        // The range is checked with one branch: the OR is negative when i is negative or when i +
        // 1 exceeds length. With length 4, indexes 0 to 3 pass, while 4 (4 - 5 = -1) and -1 are
        // rejected.
        if (((i2 - (i + 1)) | i) >= 0) {
            return this.bytes[i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(FieldStatusResolver.formatMessage(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(MapUtil.formatRange(i, i2, "Index > length: ", ", "));
    }

    /**
     * Unlike zza, this reads the array with no range check.
     */
    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int zzd() {
        return this.length;
    }
}
