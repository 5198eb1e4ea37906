package com.melnofen.android.bblearncourses.view.apt.coursemodal;

/**
 * Host hook for the term-limit dialog's OK button.
 */
public interface AptTermLimitDialogHelper$ButtonClickListener{
        void onOkButtonClicked();
    }
