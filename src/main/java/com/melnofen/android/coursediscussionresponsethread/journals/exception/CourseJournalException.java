/*
 * A checked exception that carries a CourseJournalErrorCode beside an optional message, and
 * JOURNAL_UNAVAILABLE is its only code; both constructors store the code in a public final field,
 * which getCode() returns unchanged.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseJournalException extends Exception {

    public final CourseJournalErrorCode errorCode;

    public CourseJournalException(CourseJournalErrorCode error) {
        super();
        errorCode = error;
    }

    /**
     * A null detailMessage leaves the exception without a message, as with the one-argument
     * constructor.
     */
    public CourseJournalException(@NonNull CourseJournalErrorCode error, @Nullable String detailMessage) {
        super(detailMessage);
        errorCode = error;
    }

    public CourseJournalErrorCode getCode() {
        return errorCode;
    }

    public enum CourseJournalErrorCode {
        JOURNAL_UNAVAILABLE
    }
}
