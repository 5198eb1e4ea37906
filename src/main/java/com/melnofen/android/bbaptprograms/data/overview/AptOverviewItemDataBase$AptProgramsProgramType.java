/*
 * The three program kinds an overview item can belong to; items start as PROGRAM.
 */
package com.melnofen.android.bbaptprograms.data.overview;

public enum AptOverviewItemDataBase$AptProgramsProgramType {
    PROGRAM,
    EMPHASIS,
    TRACKS
}
