/*
 * Converts distances between miles and kilometers, which are named by int constants. The
 * two-argument form takes miles as the source unit.
 */
package com.melnofen.android.BbFoundation.util;

import com.melnofen.android.BbFoundation.log.Logr;

public class UnitsUtil {

    public static final int MILES = 1;
    public static final int KILOMETERS = 2;

    public static double convertDistance(double distance, int unitTo) {
        return convertDistance(distance, MILES, unitTo); //default
    }

    public static double convertDistance(double distance, int unitFrom, int unitTo) {
        if (unitFrom == unitTo) {
            return distance;
        }
        switch (unitFrom) {
            case MILES:
                if (unitTo == KILOMETERS) {
                    // For example, 10 miles gives 16.09344 kilometers.
                    return distance * 1.609344;
                }
                break;
            case KILOMETERS:
                if (unitTo == MILES) {
                    return distance * 0.621371;
                }
                break;
        }
        // Reached only for unit codes other than the two constants. The distance is then returned
        // unconverted.
        Logr.error("Undefined unit conversion!");
        return distance;
    }

}
