/*
 * Lets shaded protobuf code turn a wire number into an HpkeKem constant by handing every lookup to
 * HpkeKem.forNumber.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkeKem;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class HpkeKemEnumLiteMap implements Internal.EnumLiteMap {

    @Override  // com.google.crypto.tink.shaded.protobuf.Internal$EnumLiteMap
    public final Internal.EnumLite findValueByNumber(int number) {
        return HpkeKem.forNumber(number);
    }
}
