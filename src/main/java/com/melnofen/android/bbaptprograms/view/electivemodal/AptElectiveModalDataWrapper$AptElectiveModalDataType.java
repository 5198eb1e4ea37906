/*
 * Kinds of list that an elective modal wrapper can carry.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

public enum AptElectiveModalDataWrapper$AptElectiveModalDataType {
   EMPTY,
   GENERAL_ELECTIVE,
   REQUIREMENT_ELECTIVE
}
