/*
 * Mutable holder for a decode step's tag, numeric value and object, paired with a fixed extension
 * registry.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class DecodeState {
   public int tag;
   public long value;
   public Object object;
   public final ExtensionRegistryLite extensionRegistry;

   public DecodeState(ExtensionRegistryLite extensionRegistry) {
      this.extensionRegistry = extensionRegistry;
   }
}
