/*
 * Striped long counter. add first tries a CAS on the shared base. Under contention it spreads
 * updates over a table of cells, picked by a per-thread probe hash, and doubles the table while it
 * is smaller than cpuCount. The busy flag works as a spin lock, taken by casBusy and released by
 * writing 0, and guards table creation, slot filling and resizing. sum adds base and every cell.
 */
package unnamed;

import java.io.Serializable;

public final class ConcurrentLongCounter extends CounterCellBase implements Serializable, CounterInterface {

    @Override
    public final void add(long x) {
        // Fast path: while no cell table exists, one CAS on base is enough. A failed CAS signals
        // contention and falls through to the cells.
        CounterCell[] cells = this.cells;
        if (cells == null) {
            long base = this.base;
            if (casBase(base, base + x)) {
                return;
            }
        }
        ThreadLocal probeHolder = CounterCellBase.probeHolder;
        // The probe is an int[1] per thread, so its hash can be changed in place without setting
        // the ThreadLocal again.
        int[] probe = (int[]) probeHolder.get();
        boolean uncontended;
        if (probe != null && cells != null) {
            int length = cells.length;
            if (length >= 1) {
                // The table length starts at 2 and only doubles, so length - 1 masks the hash. For
                // example, length 4 and probe 6 give slot 6 & 3 = 2.
                CounterCell cell = cells[length - 1 & probe[0]];
                if (cell != null) {
                    long value = cell.value;
                    uncontended = cell.cas(value, value + x);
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
            // uncontended becomes false only when a cell CAS just failed. That tells the loop to
            // rehash before retrying.
            uncontended = true;
        }
        int hash;
        // A thread's first use seeds a random nonzero hash. 0 is avoided because the xorshift step
        // would keep it 0 forever.
        if (probe == null) {
            probe = new int[1];
            probeHolder.set(probe);
            hash = CounterCellBase.random.nextInt();
            if (hash == 0) {
                hash = 1;
            }
            probe[0] = hash;
        } else {
            hash = probe[0];
        }
        while (true) {
            boolean collide = false;
            while (true) {
                CounterCell[] current = this.cells;
                if (current != null) {
                    int length = current.length;
                    if (length > 0) {
                        CounterCell cell = current[length - 1 & hash];
                        if (cell == null) {
                            // The new cell is built before the lock is taken. The slot is then
                            // checked again under the lock, and if another thread filled it, the
                            // loop retries with the same hash.
                            if (busy == 0) {
                                CounterCell newCell = new CounterCell(x);
                                if (busy == 0 && casBusy()) {
                                    boolean created;
                                    try {
                                        CounterCell[] rs = this.cells;
                                        if (rs != null) {
                                            int rsLength = rs.length;
                                            if (rsLength > 0) {
                                                int index = (rsLength - 1) & hash;
                                                if (rs[index] == null) {
                                                    rs[index] = newCell;
                                                    created = true;
                                                } else {
                                                    created = false;
                                                }
                                            } else {
                                                created = false;
                                            }
                                        } else {
                                            created = false;
                                        }
                                    } finally {
                                        busy = 0;
                                    }
                                    if (created) {
                                        return;
                                    }
                                    continue;
                                }
                            }
                            collide = false;
                        } else if (!uncontended) {
                            uncontended = true;
                        } else {
                            long value = cell.value;
                            if (cell.cas(value, value + x)) {
                                return;
                            }
                            // Growth happens only below cpuCount and while the table is unchanged.
                            // The first collision just sets collide and rehashes; a second one
                            // doubles the table. With cpuCount 8, a table of 2 grows to 4, then 8,
                            // then stops.
                            if (length < CounterCellBase.cpuCount && this.cells == current) {
                                if (!collide) {
                                    collide = true;
                                } else if (busy == 0 && casBusy()) {
                                    try {
                                        if (this.cells == current) {
                                            // Double the table size under contention.
                                            CounterCell[] expanded = new CounterCell[length << 1];
                                            // Cells keep their indices, and the new upper half
                                            // stays null until filled lazily. The wider mask can
                                            // move a thread to a new slot.
                                            for (int i = 0; i < length; i++) {
                                                expanded[i] = current[i];
                                            }
                                            this.cells = expanded;
                                        }
                                    } finally {
                                        busy = 0;
                                    }
                                    // Restarts the outer loop with collide reset, retrying the
                                    // same hash on the larger table.
                                    break;
                                }
                            } else {
                                collide = false;
                            }
                        }
                        // Advance the probe with a xorshift step.
                        int step = hash ^ hash << 13;
                        step = step ^ step >>> 17;
                        hash = step ^ step << 5;
                        probe[0] = hash;
                        continue;
                    }
                }
                // No table yet: under the lock, the code creates a 2-slot table holding x at hash
                // & 1. It checks cells == current again because another thread may have created
                // the table first.
                if (busy == 0 && this.cells == current && casBusy()) {
                    boolean initialized;
                    try {
                        if (this.cells == current) {
                            CounterCell[] rs = new CounterCell[2];
                            rs[hash & 1] = new CounterCell(x);
                            this.cells = rs;
                            initialized = true;
                        } else {
                            initialized = false;
                        }
                    } finally {
                        busy = 0;
                    }
                    if (initialized) {
                        return;
                    }
                } else {
                    // When another thread holds the lock, the code falls back to a CAS on base.
                    long base = this.base;
                    if (casBase(base, base + x)) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final double doubleValue() {
        return this.sum();
    }

    @Override
    public final float floatValue() {
        return (float) this.sum();
    }

    @Override
    public final int intValue() {
        // The narrowing cast keeps the low 32 bits, so a sum of 2^32 + 5 gives 5.
        return (int) this.sum();
    }

    @Override
    public final void increment() {
        this.add(1L);
    }

    @Override
    public final long longValue() {
        return this.sum();
    }

    @Override
    public final long sum() {
        // Reads base and each cell without the lock, so adds running at the same time may be only
        // partly counted.
        long sum = this.base;
        CounterCell[] as = this.cells;
        if (as != null) {
            for (CounterCell a : as) {
                if (a != null) {
                    sum += a.value;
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
