/*
 * Receives each action the edit-text dialog reports, along with its text.
 */
package com.melnofen.android.bblearnassessments.util;

public abstract interface AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback
{
    public abstract void onTextEdited(AssessmentsEditTextDialog$Action action, String text);
}
