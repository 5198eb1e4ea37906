/*
 * Memoizes a lazy value. The delegate is evaluated on first access and its result is kept through
 * a soft or weak reference, so it is computed again only after the collector clears that
 * reference. Reads use double-checked locking on a volatile field.
 */
package unnamed;

import fj.P1;
import fj.data.Option;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public final class SoftWeakMemo extends P1 {
   // 0 memoizes through a soft reference, any other value through a weak one
   public final int mode;
   public final Object lock = new Object();
   public volatile Reference cached = null;
   public final P1 delegate;


   public SoftWeakMemo(P1 delegate, int mode) {
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public final Object _1() {
      Reference cached = this.cached;
      Option lockedValue = null;
      Option value;
      // Fast path without the lock; a cleared reference yields null and falls through to the
      // locked path.
      if(cached != null) {
         value = (Option)this.cached.get();
      } else {
         value = null;
      }

      if(value == null) {
         Object lock = this.lock;
         synchronized(lock) {
            // Checked again under the lock, so a thread that waited does not evaluate the delegate
            // after another thread has stored a result.
            if(this.cached != null) {
               lockedValue = (Option)this.cached.get();
            }

            if(lockedValue == null) {
               // Wrapping in Option lets a null result still count as cached.
               value = Option.some(this.delegate._1());
               Reference reference;
               switch(this.mode) {
               case 0:
                  reference = new SoftReference(value);
                  break;
               default:
                  reference = new WeakReference(value);
                  break;
               }

               this.cached = reference;
            } else {
               value = lockedValue;
            }
         }
      }

      return value.some();
   }

   @Override
   public P1 softMemo() {
      P1 memo = this;
      switch(this.mode) {
      case 0:
         break;
      default:
         memo = super.softMemo();
      }

      return memo;
   }

   @Override
   public P1 weakMemo() {
      P1 memo = this;
      switch(this.mode) {
      case 1:
         break;
      default:
         memo = super.weakMemo();
      }

      return memo;
   }
}
