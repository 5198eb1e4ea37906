/*
 * Reusable message node that carries a payload, its owning subscription and a link to the next
 * node. obtain takes the most recently pooled instance when the shared pool has one, and creates a
 * new one otherwise.
 */
package unnamed;

import java.util.ArrayList;

public final class PooledMessage {
   public static final ArrayList pool = new ArrayList();
   public Object payload;
   public Subscription2 owner;
   public PooledMessage next;

   // Reuses a pooled instance when one is available.
   public static PooledMessage obtain(Subscription2 admin, Object payload) {
      // The lock covers only taking an instance from the pool; a new instance is created after the
      // lock is released.
      synchronized(pool) {
         int size = pool.size();
         if (size > 0) {
            PooledMessage callTask = (PooledMessage)pool.remove(size - 1);
            callTask.payload = payload;
            callTask.owner = admin;
            // Clearing next stops a reused instance from keeping its previous link.
            callTask.next = null;
            return callTask;
         }
      }

      PooledMessage message = new PooledMessage();
      message.payload = payload;
      message.owner = admin;
      return message;
   }
}
