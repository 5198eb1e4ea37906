/*
 * Whether the selector pre-jumps beside the target, and on which side.
 */
package com.melnofen.android.bbstudentshared.view;

public enum BbSwipeSelectorView$TransitionType {
    NONE,
    LEFT,
    RIGHT
}
