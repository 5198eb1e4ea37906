/*
 * Groups cache state: a provider, a keyed entry map, an item list, a callback object built with 5
 * and this instance, and a dirty flag that starts false. A static ThreadLocal slot can hold one
 * instance per thread.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class ResultCache {
   public static final ThreadLocal LOCAL_INSTANCE = new ThreadLocal();
   public ResultProvider provider;
   public final SimpleArrayMap entries = new SimpleArrayMap();
   public final ArrayList items = new ArrayList();
   public final CallbackSwitch callback = new CallbackSwitch(5, this);
   public boolean dirty = false;
}
