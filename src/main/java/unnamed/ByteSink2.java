/*
 * Writes single bytes, byte ranges and primitive values, and reports the current write position.
 */
package unnamed;

public interface ByteSink2 extends BinaryBuffer {
    void put(byte b2);

    void put(byte[] bArr, int i, int i2);

    void putDouble(double d);

    void putFloat(float f);

    void putInt(int i);

    void putLong(long j);

    void putShort(short s);

    int writePosition();
}
