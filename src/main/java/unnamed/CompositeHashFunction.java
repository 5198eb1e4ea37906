/*
 * Hash function made of several HashFunctions. Each hasher it hands out is a CompositeHasher built
 * from one fresh hasher per component, in array order. The reported width is the sum of the
 * component widths. Components must be non-null and byte-sized, which is checked once at
 * construction, and equality and hash code follow the array's elements in order.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

import java.util.Arrays;

public final class CompositeHashFunction extends BaseHashFunction {
    public final HashFunction[] hashFunctions;

    public CompositeHashFunction(HashFunction[] hashFunctionArr) {
        super(0);
        // Every entry is null-checked before any bits() call, so a null element fails with
        // NullPointerException rather than inside the size check.
        for (HashFunction hashFunction : hashFunctionArr) {
            Preconditions.checkNotNull(hashFunction);
        }
        this.hashFunctions = hashFunctionArr;
        for (HashFunction hashFunction2 : hashFunctionArr) {
            // For example, components of 32 and 128 bits pass and give bits() of 160, while a
            // 12-bit component throws IllegalArgumentException.
            Preconditions.checkArgument(hashFunction2.bits() % 8 == 0, "the number of bits (%s) in hashFunction (%s) must be divisible by 8", hashFunction2.bits(), hashFunction2);
        }
    }

    @Override // com.google.common.hash.HashFunction
    public final int bits() {
        int i = 0;
        for (HashFunction hashFunction : this.hashFunctions) {
            i += hashFunction.bits();
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CompositeHashFunction) {
            return Arrays.equals(this.hashFunctions, ((CompositeHashFunction) obj).hashFunctions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.hashFunctions);
    }

    @Override // com.google.common.hash.HashFunction
    public final Hasher newHasher() {
        HashFunction[] hashFunctionArr = this.hashFunctions;
        Hasher[] hasherArr = new Hasher[hashFunctionArr.length];
        for (int i = 0; i < hashFunctionArr.length; i++) {
            hasherArr[i] = hashFunctionArr[i].newHasher();
        }
        return new CompositeHasher(this, hasherArr);
    }

    @Override // com.google.common.hash.HashFunction
    public final Hasher newHasher(int i) {
        // The expected input size must be non-negative, and the same hint goes to every component
        // hasher.
        Preconditions.checkArgument(i >= 0);
        HashFunction[] hashFunctionArr = this.hashFunctions;
        Hasher[] hasherArr = new Hasher[hashFunctionArr.length];
        for (int i2 = 0; i2 < hashFunctionArr.length; i2++) {
            hasherArr[i2] = hashFunctionArr[i2].newHasher(i);
        }
        return new CompositeHasher(this, hasherArr);
    }
}
