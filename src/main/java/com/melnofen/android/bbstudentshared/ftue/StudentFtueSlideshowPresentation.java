package com.melnofen.android.bbstudentshared.ftue;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bblearnshared.ftue.presentation.FtueSlideshowPresentationBase;

import java.util.ArrayList;

/**
 * The presentation class for this FTUE Slideshow. Designate the number of slides in {@link #numSlides()} and then provide the factory methods
 * for the pages you wish to create in {@link #addPages()}. The first parameter is always the position of the page to be added.
 * @see FtueSlideshowPresentationBase
 */
public class StudentFtueSlideshowPresentation extends FtueSlideshowPresentationBase
{
    /**
     * Useful if you are configuring this view from code.
     * @param context Context passed from constructor.
     * @see FtueSlideshowPresentationBase
     */
    public StudentFtueSlideshowPresentation(Context context)
    {
        super(context);
    }

    /**
     * This is the constructor used when creating/inflating a layout.
     * @param context Context passed from constructor.
     * @see FtueSlideshowPresentationBase
     */
    public StudentFtueSlideshowPresentation(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Calls the {@link android.view.View} constructor with your provided parameters.
     * @param context Context passed from constructor.
     * @see FtueSlideshowPresentationBase
     */
    public StudentFtueSlideshowPresentation(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must equal the number of pages addPages creates; both are 4.
     */
    @Override
    public int numSlides()
    {
        return 4;
    }

    @Override
    public void addPages()
    {
        // A new list on each call, so calling again replaces the pages instead of adding
        // duplicates. Positions 0 to 3 match the cases in StudentFtueSlideshowSlide.
        mPages = new ArrayList<>();
        for(int i = 0; i < 4; i++)
        {
            mPages.add(StudentFtueSlideshowSlide.newInstance(i));
        }
    }
}
