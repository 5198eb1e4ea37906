/*
 * Hands out increasing long ids from one atomic counter, starting at 0, then 1, 2 and so on.
 */
package com.melnofen.android.bblearnstream.util;

import java.util.concurrent.atomic.AtomicLong;

public class UniqueIdGenerator {
    public static final AtomicLong counter = new AtomicLong(0);

    public static long getUniqueId() {
        return counter.getAndIncrement();
    }
}
