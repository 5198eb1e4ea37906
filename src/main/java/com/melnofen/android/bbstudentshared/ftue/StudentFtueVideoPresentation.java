package com.melnofen.android.bbstudentshared.ftue;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bblearnshared.ftue.presentation.FtueVideoPresentationBase;

import java.util.ArrayList;

/**
 * Implementation of the FtueVideoPresentationBase class that defines the pages to be shown in the view pager.
 * {@link #addReleaseList()} and {@link #addPages()} provide the videos/pages to be shown.
 */
public class StudentFtueVideoPresentation extends FtueVideoPresentationBase
{
    public StudentFtueVideoPresentation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Constructor for creating the view from code.
     *
     * @param context the context provided in the parameters.
     */
    @SuppressWarnings("unused")
    public StudentFtueVideoPresentation(Context context)
    {
        super(context);
    }

    // Also takes a default style attribute
    @SuppressWarnings("unused")
    public StudentFtueVideoPresentation(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Also takes a default style attribute and a default style resource
    @SuppressWarnings("unused")
    public StudentFtueVideoPresentation(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Creates and adds to the class field {@link FtueVideoPresentationBase#mNewReleaseList} the names of the releases to be
     * implemented by this Video Ftue.
     */
    @Override
    public void addReleaseList() {
        // A new list on each call avoids duplicates. Two releases, in the same order as the
        // animation ids in StudentFtueVideoPageData.
        mNewReleaseList = new ArrayList<>();
        mNewReleaseList.add("Profile");
        mNewReleaseList.add("Course Discussion");
    }

    /**
     * Creates and adds to the class field {@link FtueVideoPresentationBase#mPages} the pages to be shown by this presentation.
     */
    @Override
    public void addPages()
    {
        final Context context = getContext();
        mPages = new ArrayList<>();
        // One page per index from 0, all sharing the view's context.
        for(int i = 0; i < numPages(); i++)
        {
            mPages.add(new StudentFtueVideoPageData(context, i));
        }
    }
}
