/*
 * Builds property animators that slide and cross-fade a pair of header text views sideways, for
 * the caller to start. The caller fills a HeaderHorizontalAnimatorAnimatorParameter with a
 * direction, both views and a width, then passes it to getHeaderHorizontalAnimator. That method
 * resets the views' translations and returns up to four animators: one translationX and one alpha
 * animator for each view. Only the left and right directions produce animators; none, up and down
 * return an empty list.
 */
package com.melnofen.android.bbkit.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.TextView;

import java.util.ArrayList;

public class BbHeaderAnimationHelper {

    public static class HeaderAnimatorParameter {
        public HeaderTranslateDirection mDirection;

        public HeaderAnimatorParameter(HeaderTranslateDirection direction) {
            mDirection = direction;
        }
    }

    public static class HeaderHorizontalAnimatorAnimatorParameter extends HeaderAnimatorParameter {
        public TextView mHeaderLeft;
        public TextView mHeaderRight;

        /**
         * Full travel width; each view moves by half of it, computed with integer division.
         */
        public int mMaxWidth;

        public HeaderHorizontalAnimatorAnimatorParameter(HeaderTranslateDirection direction) {
            super(direction);
        }
    }

    public static enum HeaderTranslateDirection {
        none,
        left,
        right,
        up,
        down;
    }


    /**
     * The four offsets start at zero and the chosen direction fills in two of them, so each view
     * animates between zero and half the width. mDirection and mHeaderLeft are used on every call;
     * mHeaderRight is used only for left and right.
     */
    public static ArrayList<Animator> getHeaderHorizontalAnimator(HeaderHorizontalAnimatorAnimatorParameter parameter) {
        ArrayList<Animator> animatorArrayList = new ArrayList<>();

        ObjectAnimator headerLeftAnimator = null;

        ObjectAnimator headerLeftPrevious;
        ObjectAnimator headerRight;
        ObjectAnimator headerRightPrevious;

        float HeaderLeftPrevious = 0, HeaderLeft = 0, HeaderRightPrevious = 0, HeaderRight = 0;


        switch (parameter.mDirection) {
            case none:
                break;
            case left:
                // For mMaxWidth 300, left moves the right view from 150 to 0 and the left view
                // from 0 to -150; an odd width such as 301 truncates to 150 and -150.
                HeaderRightPrevious = parameter.mMaxWidth / 2;
                HeaderLeft = -parameter.mMaxWidth / 2;
                break;
            case right:
                // Mirror of left: with a width of 300 the left view comes in from -150 and the
                // right view leaves to 150.
                HeaderRight = parameter.mMaxWidth / 2;
                HeaderLeftPrevious = -parameter.mMaxWidth / 2;
                break;
            default:
                break;
        }

        parameter.mHeaderLeft.setTranslationX(0);
        parameter.mHeaderLeft.setTranslationY(0);

        // All animators stay null here, so the returned list is empty.
        if (parameter.mDirection != HeaderTranslateDirection.left && parameter.mDirection != HeaderTranslateDirection.right) {
            headerRight = null;
            headerRightPrevious = null;
            headerLeftPrevious = null;
        }

        else {
            headerRight = ObjectAnimator.ofFloat(parameter.mHeaderRight, "translationX", HeaderRightPrevious, HeaderRight);
            headerLeftAnimator = ObjectAnimator.ofFloat(parameter.mHeaderLeft, "translationX", HeaderLeftPrevious, HeaderLeft);
            // Left fades the right view in and the left view out; the right case below swaps the
            // two fades.
            if (parameter.mDirection == HeaderTranslateDirection.left) {
                headerRightPrevious = ObjectAnimator.ofFloat(parameter.mHeaderRight, "alpha", 0, 1);
                headerLeftPrevious = ObjectAnimator.ofFloat(parameter.mHeaderLeft, "alpha", 1, 0);
            }
            else {
                headerLeftPrevious = null;
                headerRightPrevious = null;
            }
            if (parameter.mDirection == HeaderTranslateDirection.right) {
                headerRightPrevious = ObjectAnimator.ofFloat(parameter.mHeaderRight, "alpha", 1, 0);
                headerLeftPrevious = ObjectAnimator.ofFloat(parameter.mHeaderLeft, "alpha", 0, 1);
            }
        }



        // The list order is left slide, right slide, left fade, right fade.
        if (headerLeftAnimator != null) {
            animatorArrayList.add(headerLeftAnimator);
        }

        if (headerRight != null) {
            animatorArrayList.add(headerRight);

            // Zeroes the right view's offsets, as was done for the left view above; the slide
            // animator sets translationX itself once it runs.
            parameter.mHeaderRight.setTranslationX(0);
            parameter.mHeaderRight.setTranslationY(0);
        }


        if (headerLeftPrevious != null) {
            animatorArrayList.add(headerLeftPrevious);
        }
        if (headerRightPrevious != null) {
            animatorArrayList.add(headerRightPrevious);
        }

        return animatorArrayList;
    }
}
