/*
 * Tells protobuf parsing whether an integer is a known HpkeAead enum value, by checking that
 * forNumber resolves it.
 */
package unnamed;

import com.google.crypto.tink.proto.HpkeAead;
import com.google.crypto.tink.shaded.protobuf.Internal;

public final class HpkeAeadVerifier implements Internal.EnumVerifier {
   public static final HpkeAeadVerifier INSTANCE = new HpkeAeadVerifier();


   @Override
   public final boolean isInRange(int number) {
      return HpkeAead.forNumber(number) != null;
   }
}
