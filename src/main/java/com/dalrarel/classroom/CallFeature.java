/*
 * Declares a feature interface that has no members at all.
 */
package com.dalrarel.classroom;

public interface CallFeature {

}
