/*
 * Runtime exception that carries an integer error code beside its message; the one defined code is
 * built by a factory that reads its message from string resources, and isAppVersionTooLowToGrade
 * tests for that code.
 */
package com.melnofen.android.bbassessmentgrading.library.exception;

import android.content.Context;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbassessmentgrading.library.R;

/**
 * Custom exceptions for assignment grading library
 */
public class AssessmentGradingException extends RuntimeException{

    public final int errorCode;
    public static final int ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE = 1;

    public AssessmentGradingException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public static AssessmentGradingException newAppVersionToLowException() {
        // The message is resolved through the application instance's resources, so it follows the
        // app's current locale.
        Context context = BbAppKitApplication.getInstance();
        return new AssessmentGradingException(context.getString(R.string.assessment_grading_rubric_error_unavailable), ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isAppVersionTooLowToGrade() {
        return errorCode == ERROR_CODE_APP_VERSION_TOO_LOW_TO_GRADE;
    }
}
