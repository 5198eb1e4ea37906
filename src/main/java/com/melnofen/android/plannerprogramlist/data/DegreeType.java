/*
 * Names the degree kinds a program can have, each with a numeric value; fromValue, called on any
 * constant, returns the matching one or null.
 */
package com.melnofen.android.plannerprogramlist.data;

public enum DegreeType {
    TECHNICAL_DIPLOMA(0),
    ASSOCIATE(1),
    CERTIFICATE(2);

    int mValue;

    DegreeType(int mValue) {
        this.mValue = mValue;
    }

    public int value() {
        return this.mValue;
    }

    public DegreeType fromValue(int value) {
        for (DegreeType degreeType : DegreeType.values()) {
            if (degreeType.value() == value) return degreeType;
        }
        return null;
    }
}
