/*
 * Supplies the four slides of the student walkthrough: numSlides reports 4, and addPages builds a
 * fresh list of four slide fragments, each given its position from 0 to 3.
 */
package com.melnofen.android.bbstudent.ftue;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bblearnshared.ftue.presentation.FtueSlideshowPresentationBase;

import java.util.ArrayList;

/**
 * Summary:
 *   Custom pages for slideshow walkthrough.
 */
public class StudentFtueSlideshowPresentation extends FtueSlideshowPresentationBase {

    /**
     * Public constructor.
     * @param context Context.
     */
    public StudentFtueSlideshowPresentation(final Context context)
    {
        super(context);
    }

    /**
     * @see android.view.View#View(android.content.Context, android.util.AttributeSet)
     */
    public StudentFtueSlideshowPresentation(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * @see android.view.View#View(android.content.Context, android.util.AttributeSet, int)
     */
    public StudentFtueSlideshowPresentation(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int numSlides() {
        return 4;
    }

    @Override
    public void addPages() {
        mPages = new ArrayList<>();
        // The loop bound repeats the count returned by numSlides, so the two must be changed
        // together.
        for (int i = 0; i < 4; i++) {
            mPages.add(StudentFtueSlideshowSlide.newInstance(i));
        }
    }

}
