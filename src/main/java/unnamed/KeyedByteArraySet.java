/*
 * Associates a string key with a growing set of distinct byte arrays, held in one volatile field.
 * add grows the set without locks: it builds a new array and installs it by compare-and-set
 * through VALUE_UPDATER. compareTo orders an instance against a bare String key.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class KeyedByteArraySet implements Comparable {
        public final String key;
        /** Holds either a single byte[] or a byte[][] of distinct values. */
        public volatile Object e;

        public KeyedByteArraySet(final String key, final byte[] value) {
            this.key = key;
            this.e = value;
        }

        public static final AtomicReferenceFieldUpdater<KeyedByteArraySet, Object> VALUE_UPDATER;

        /**
         * Adds the value unless an equal array is already held, retrying when another thread
         * changed the held values concurrently.
         */
        public void add(final byte[] v) {
            // Kept across retries. In this class the held array only grows at its end, so the
            // first i entries were already compared and a retry resumes after them.
            int i = 0;
            retry:
            while (true) {
                final Object current = this.e;
                byte[][] value;
                if (!(current instanceof byte[])) {
                    final byte[][] array = (byte[][]) current;
                    int length;
                    while (true) {
                        length = array.length;
                        if (i >= length) {
                            break;
                        }
                        if (Arrays.equals(v, array[i])) {
                            return;
                        }
                        i++;
                    }
                    // A copy is made so that an array already published is never changed. Example:
                    // held [A, B] plus new C gives [A, B, C].
                    value = Arrays.copyOf(array, length + 1);
                    value[length] = v;
                } else {
                    final byte[] single = (byte[]) current;
                    if (Arrays.equals(v, single)) {
                        return;
                    }
                    value = new byte[2][];
                    value[0] = single;
                    i = 1;
                    value[1] = v;
                }
                while (!VALUE_UPDATER.compareAndSet(this, current, value)) {
                    // A failed set with the field unchanged is simply tried again; a changed field
                    // restarts the scan against the new value.
                    if (VALUE_UPDATER.get(this) != current) {
                        continue retry;
                    }
                }
                return;
            }
        }

        @Override
        public int compareTo(final Object o) {
            // Compares against a String, not another instance; any other argument type fails with
            // ClassCastException.
            return this.key.compareTo((String)o);
        }

        static {
            VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(KeyedByteArraySet.class, Object.class, "e");
        }
    }
