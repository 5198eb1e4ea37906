/*
 * Fills in the student data for the release video screen. addReleaseList names two new features,
 * and addPages creates one page-data object per page, passing each its zero-based index. The page
 * count comes from numPages rather than from the size of the release list.
 */
package com.melnofen.android.bbstudent.ftue;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bblearnshared.ftue.presentation.FtueVideoPresentationBase;

import java.util.ArrayList;

/**
 * Summary:
 *   F.T.U.E., presentation layer.
 * Description:
 *   This screen is about the release of new content.
 *   The layout and most of the implementation is in FtueVideoPresentationBase.
 *
 */
public class StudentFtueVideoPresentation extends FtueVideoPresentationBase {

    public StudentFtueVideoPresentation(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public StudentFtueVideoPresentation(final Context context) {
        super(context);
    }

    public StudentFtueVideoPresentation(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public StudentFtueVideoPresentation(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addReleaseList() {
        // A fresh list replaces any earlier one, so calling this again does not add the two names
        // twice.
        mNewReleaseList = new ArrayList<>();
        mNewReleaseList.add("Profile");
        mNewReleaseList.add("Course Discussion");
    }

    @Override
    public void addPages() {
        // Rebuilding the list from scratch likewise means repeated calls leave exactly numPages
        // entries, indexed from 0.
        mPages = new ArrayList<>();
        for (int i = 0; i < numPages(); i++) {
            mPages.add(new StudentFtueVideoPageData(getContext(), i));
        }
    }

}
