package com.melnofen.android.plannercoursedetail;

import android.support.annotation.RestrictTo;

/**
 * Defines the data and behaviors that are able to show in the Course Detail View.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ContentViewer {
    /**
     * An opportunity to generate the display format of the credit information.
     *
     * @param creditNum The credit number
     * @return The formatted credit text
     */
    String generateCreditText(String creditNum);

    /**
     * Set the whole content view visible.
     */
    void showContentView();

    /**
     * Set the whole content view invisible.
     */
    void hideContentView();

    /**
     * Set the course description part visible.
     */
    void showCourseDescription();

    /**
     * Set the course description part invisible.
     */
    void hideCourseDescription();

    /**
     * Hide the "not required for program" note.
     */
    void hideNotRequiredForProgram();

    /**
     * Show the "not required for program" note.
     */
    void showNotRequiredForProgram();

    /**
     * Set the name of the course
     *
     * @param name The text of course name
     */
    void setCourseName(CharSequence name);

    /**
     * Set the text of department of the course
     *
     * @param department The text of department of the course
     */
    void setCourseDepartment(CharSequence department);

    /**
     * Set the text of catalog number and credit data
     *
     * @param text The text of catalog number and credit
     */
    void setCourseCatalogNoAndCreditText(CharSequence text);

    /**
     * Set the content description of catalog number and credit info
     *
     * @param text The content description of catalog number and credit info
     */
    void setCourseCatalogNoAndCreditContentDescription(CharSequence text);

    /**
     * Set the text of description of the course
     *
     * @param description The text of description of the course
     */
    void setCourseDescription(CharSequence description);
}
