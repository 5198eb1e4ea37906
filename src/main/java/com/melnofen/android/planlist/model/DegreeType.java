/*
 * Degree kinds a plan can have, stored by ordinal when parcelled.
 */
package com.melnofen.android.planlist.model;

public enum DegreeType {
    TECHNICAL_DIPLOMA, ASSOCIATE, CERTIFICATE
}
