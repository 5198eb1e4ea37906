/*
 * Delivers posted events off the caller's thread. enqueue stores each event with its subscription
 * in the shared queue and, if no drain is active, hands this object to the event bus executor. run
 * then polls the queue and invokes each subscriber in turn. The volatile running flag, set and
 * cleared under this object's lock, keeps a second drain from being scheduled while one is active.
 */
package unnamed;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;

public final class AsyncEventQueue implements Runnable, Poster {
   public final ObjectBuilder queue;
   public final EventBus eventBus;
   public volatile boolean running;

   public AsyncEventQueue(EventBus eventBus) {
      super();
      this.eventBus = eventBus;
      this.queue = new ObjectBuilder(7);
   }

   @Override
   public final void enqueue(Subscription2 subscription, Object event) {
      PooledMessage pendingPost = PooledMessage.obtain(subscription, event);
      synchronized(this) {
         this.queue.add(pendingPost);
         if (!this.running) {
            this.running = true;
            this.eventBus.executorService.execute(this);
         }

      }
   }

   @Override
   public final void run() {
      try {
         while(true) {
            ObjectBuilder queue = this.queue;
            PooledMessage pendingPost;
            synchronized(queue) {
               // Waits at most one second on the queue's monitor before polling, so an idle drain
               // ends instead of blocking forever.
               if (queue.secondary == null) {
                  queue.wait(1000L);
               }

               pendingPost = queue.poll();
            }

            // Re-polling under the same lock enqueue uses closes the gap with a concurrent add:
            // either the new post is found here, or running is cleared first and the next enqueue
            // schedules a fresh drain.
            if (pendingPost == null) {
               synchronized(this) {
                  pendingPost = this.queue.poll();
                  if (pendingPost == null) {
                     this.running = false;
                     return;
                  }
               }
            }

            this.eventBus.invokeSubscriber(pendingPost);
         }
      } catch (InterruptedException e) {
         this.eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
      } finally {
         // Also clears the flag after an interruption, so a later enqueue can schedule a new
         // drain.
         this.running = false;
      }

   }
}
