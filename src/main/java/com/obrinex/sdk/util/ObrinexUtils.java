package com.obrinex.sdk.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The running sequence number stamped on each Zebra; a new session starts it over.
 */
public class ObrinexUtils {

    private static final AtomicInteger zebraSeq = new AtomicInteger(0);

    public static int getNextZebraSeqValue() {
        return zebraSeq.incrementAndGet();
    }

    public static void resetZebraSeqValue() {
        zebraSeq.set(0);
    }
}
