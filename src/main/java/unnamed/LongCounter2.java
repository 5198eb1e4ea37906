/*
 * Thread-safe long counter in the striped style of LongAdder. An update first tries a CAS on base;
 * under contention it goes to a table of Cell objects indexed by a per-thread hash, so threads
 * mostly update different cells. The table starts with two cells and doubles after repeated
 * collisions while it is smaller than the CPU count. cellsBusy works as a spin lock around
 * creating the table, filling empty slots and growing the table. sum adds base and every cell
 * without locking, and all the Number conversions are derived from it.
 */
package unnamed;

import java.io.Serializable;

public final class LongCounter2 extends CounterBase implements Serializable, LongSumAccumulator {
   @Override
   public final void increment() {
      this.add(1L);
   }

   // Adds to the base value when uncontended, otherwise spreads the update over per-thread cells.
   @Override
   public final void add(long x) {
      // Fast path: while no table exists, one successful CAS on base finishes the update; a failed
      // CAS signals contention and falls through to the striped path.
      Cell[] cells = this.cells;
      if (cells == null) {
         long base = this.base;
         if (this.casBase(base, base + x)) {
            return;
         }
      }

      ThreadLocal hashHolder = CounterBase.threadHashCode;
      // Each thread keeps its hash in a one-element int array held by the ThreadLocal; null means
      // this thread has not probed before.
      int[] hashes = (int[])hashHolder.get();
      boolean uncontended;
      if (hashes != null && cells != null) {
         int length = cells.length;
         if (length >= 1) {
            // Masking with length - 1 picks a slot because lengths are always powers of two (2,
            // then doubled); for example, length 4 and hash 6 give slot 2.
            Cell cell = cells[length - 1 & hashes[0]];
            if (cell != null) {
               long value = cell.value;
               // A failed CAS here leaves uncontended false, so the loop below rehashes once
               // before it starts counting collisions.
               uncontended = cell.compareAndSet(value, value + x);
               if (uncontended) {
                  return;
               }
            } else {
               uncontended = true;
            }
         } else {
            uncontended = true;
         }
      } else {
         uncontended = true;
      }

      int hash;
      if (hashes == null) {
         hashes = new int[1];
         hashHolder.set(hashes);
         hash = CounterBase.random.nextInt();
         // A zero seed would stay zero under xorshift forever and pin the thread to one slot, so 0
         // is replaced by 1.
         if (hash == 0) {
            hash = 1;
         }

         hashes[0] = hash;
      } else {
         hash = hashes[0];
      }

      // Each pass of the outer loop resets collide, so after the table grows the thread needs two
      // fresh collisions before it can grow the table again.
      while (true) {
         int collide = 0;
         while (true) {
            Cell[] current = this.cells;
            if (current != null) {
               int length = current.length;
               if (length > 0) {
                  Cell cell = current[length - 1 & hash];
                  if (cell == null) {
                     // The new cell is built before taking the lock, and the slot is checked again
                     // under the lock, because another thread may have filled it or replaced the
                     // table in between.
                     if (this.cellsBusy == 0) {
                        Cell created = new Cell(x);
                        if (this.cellsBusy == 0 && this.casCellsBusy()) {
                           int stored;
                           try {
                              Cell[] latest = this.cells;
                              if (latest != null) {
                                 int mask = latest.length;
                                 if (mask > 0) {
                                    mask--;
                                    int slot = mask & hash;
                                    if (latest[slot] == null) {
                                       latest[slot] = created;
                                       stored = 1;
                                    } else {
                                       stored = 0;
                                    }
                                 } else {
                                    stored = 0;
                                 }
                              } else {
                                 stored = 0;
                              }
                           } finally {
                              // Released in finally so that an exception can't leave cellsBusy
                              // stuck at 1 and block every later table change.
                              this.cellsBusy = 0;
                           }

                           if (stored != 0) {
                              return;
                           }

                           // Another thread filled the slot first, so the loop retries with the
                           // same hash and will now find a cell to CAS.
                           continue;
                        }
                     }

                     // Reached when the lock was busy or the table changed; collide is cleared and
                     // the thread rehashes.
                     collide = 0;
                  } else if (!uncontended) {
                     // The first failed probe CAS only triggers a rehash, without being counted as
                     // a collision.
                     uncontended = true;
                  } else {
                     long value = cell.value;
                     if (cell.compareAndSet(value, value + x)) {
                        return;
                     }

                     // Growth is capped by cpuCount: with 8 CPUs the table goes 2, 4, 8 and then
                     // only rehashes. Within one pass the first collision sets collide, and a
                     // second one, with the lock won, doubles the table.
                     if (length < CounterBase.cpuCount && this.cells == current) {
                        if (collide == 0) {
                           collide = 1;
                        } else if (this.cellsBusy == 0 && this.casCellsBusy()) {
                           // Doubles the cell table.
                           try {
                              // Checked under the lock so that a table another thread already
                              // replaced is not overwritten.
                              if (this.cells == current) {
                                 Cell[] grown = new Cell[length << 1];
                                 for (int index = 0; index < length; index++) {
                                    grown[index] = current[index];
                                 }

                                 this.cells = grown;
                              }
                           } finally {
                              this.cellsBusy = 0;
                           }

                           // After growing, the thread retries through the outer loop with the
                           // same hash against the larger table.
                           break;
                        }
                     } else {
                        collide = 0;
                     }
                  }

                  // Xorshift step to pick another cell next time.
                  int shifted = hash ^ hash << 13;
                  int mixed = shifted ^ shifted >>> 17;
                  hash = mixed ^ mixed << 5;
                  hashes[0] = hash;
                  continue;
               }
            }

            // No table yet: the thread that wins the lock creates a two-cell table holding its own
            // delta in slot hash & 1, so hash 5 goes to slot 1.
            if (this.cellsBusy == 0 && this.cells == current && this.casCellsBusy()) {
               int initialized;
               try {
                  if (this.cells == current) {
                     Cell[] table = new Cell[2];
                     table[hash & 1] = new Cell(x);
                     this.cells = table;
                     initialized = 1;
                  } else {
                     initialized = 0;
                  }
               } finally {
                  this.cellsBusy = 0;
               }

               if (initialized != 0) {
                  return;
               }
            } else {
               // The lock is held elsewhere or the table changed, so the thread tries base once
               // more and loops again if that fails.
               long base = this.base;
               if (this.casBase(base, base + x)) {
                  return;
               }
            }
         }
      }
   }

   @Override
   public final double doubleValue() {
      return (double)this.sum();
   }

   @Override
   public final float floatValue() {
      return (float)this.sum();
   }

   @Override
   public final int intValue() {
      // The sum is truncated to its low 32 bits; for example, 2^32 + 5 becomes 5.
      return (int)this.sum();
   }

   @Override
   public final long longValue() {
      return this.sum();
   }

   @Override
   public final long sum() {
      // Reads base and then each cell without locking, so updates running at the same time may or
      // may not be counted.
      long sum = this.base;
      Cell[] cells = this.cells;
      if (cells != null) {
         for (Cell cell : cells) {
            if (cell != null) {
               sum += cell.value;
            }
         }
      }

      return sum;
   }

   @Override
   public final String toString() {
      return Long.toString(this.sum());
   }
}
