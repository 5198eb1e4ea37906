/*
 * Generates identifiers as strings from random UUIDs.
 */
package com.dalrarel.classroom;

import java.util.UUID;

public class GUIDGenerator {
    public static String getNewGUID(){
        return UUID.randomUUID().toString();
    }
}
