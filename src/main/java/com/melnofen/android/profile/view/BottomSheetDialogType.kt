/*
 * Distinguishes the gender-selection and education-level-selection bottom-sheet dialogs.
 */
package com.melnofen.android.profile.view

enum class BottomSheetDialogType {
    GENDER_SELECTION_DIALOG,
    EDUCATION_LEVEL_SELECTION_DIALOG
}
