/*
 * Maps protobuf wire numbers to HashType values through forNumber.
 */
package unnamed;

import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class HashTypeEnumLiteMap implements Internal.EnumLiteMap<HashType> {
    @Override
    public final HashType findValueByNumber(int number) {
        // Generated protobuf enums return null for unknown numbers.
        return HashType.forNumber(number);
    }
}
