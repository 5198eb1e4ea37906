/*
 * Dagger provider that, on each get, wraps the Provider stored as the map entry's value in a new
 * DoubleCheck lazy, which caches the first value it obtains from that provider.
 */
package unnamed;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderLazyFactory;
import dagger.internal.Provider;

import java.util.Map;

public final class LazyMapProvider implements Provider {
   public final Map.Entry entry;

   public LazyMapProvider(Map.Entry entry) {
      this.entry = entry;
   }

   @Override
   public final Object get() {
      Factory factory = MapProviderLazyFactory.b;
      return DoubleCheck.lazy((Provider)this.entry.getValue());
   }
}
