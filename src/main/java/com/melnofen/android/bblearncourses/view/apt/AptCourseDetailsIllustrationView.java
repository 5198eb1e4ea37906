/*
 * Lays out a course-details header drawing: a background image of books, a book icon with course
 * text, a shadow image and a course-info layout, positioned by hand rather than by a stock layout.
 * initViews inflates the children and tints the icon background. onMeasure sizes the images at
 * their natural size and the info block against the parent's constraints, then picks a height from
 * those sizes. onLayout stacks the info block under the centred background, places the icon on the
 * background's bottom edge and shifts the shadow to meet both.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.bblearncourses.R;

/**
 * Custom view which contains book icons and the course information
 */

public class AptCourseDetailsIllustrationView extends ViewGroup {

    private ImageView booksBackgroundView;
    private AptAcademicPlanCourseIconView bookIconView;
    private ImageView bookShadowView;
    private ViewGroup courseInfoLayout;

    public AptCourseDetailsIllustrationView(Context context) {
        this(context, null);
    }

    public AptCourseDetailsIllustrationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AptCourseDetailsIllustrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater
                .from(context)
                .inflate(R.layout.apt_course_details_illustration_layout, this);
        bookShadowView = (ImageView) findViewById(R.id.iv_book_shadow);
        booksBackgroundView = (ImageView) findViewById(R.id.iv_books_bg);
        bookIconView = (AptAcademicPlanCourseIconView) findViewById(R.id.iv_book);
        courseInfoLayout = (ViewGroup) findViewById(R.id.ll_course_details_course_info_layout);

        Drawable drawable = bookIconView.getBackground();
        if (drawable != null) {
            // SRC_IN keeps the background's shape and replaces its colour with bright blue; a null
            // background is left untouched.
            drawable.setColorFilter(getResources().getColor(R.color.bright_blue), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childrenCount = getChildCount();

        for (int index = 0; index < childrenCount; index++) {
            View child = getChildAt(index);
            if (child == null || child.getVisibility() == View.GONE) {
                continue;
            }

            // Image children are measured with UNSPECIFIED specs so they report their natural
            // size, while only the info layout is limited by this view's width and height specs.
            if (courseInfoLayout != child) {
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }

        // Height is the smaller of two stacks plus vertical padding. With shadow 200, icon 80,
        // background 120 and info 60, the stacks are 200+80−120=160 and 80+60=140, so the measured
        // height is 140.
        int minHeight = Math.min(bookShadowView.getMeasuredHeight() + bookIconView.getMeasuredHeight() - booksBackgroundView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom(), bookIconView.getMeasuredHeight() + courseInfoLayout.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());

        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), minHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        int paddingLeft = getPaddingLeft();
        int paddingBottom = getPaddingBottom();
        // xOffset is the right edge of a background image centred horizontally; with width 400 and
        // background width 200 it is 300.
        int xOffset = width / 2 + booksBackgroundView.getMeasuredWidth() / 2;
        // The block height used for placement is capped by the shadow height, and topOffset then
        // puts that block against the bottom padding.
        int minHeight = Math.min(bookShadowView.getMeasuredHeight(), booksBackgroundView.getMeasuredHeight() + courseInfoLayout.getMeasuredHeight());
        int photoShadowMaxLength = Math.min(bookShadowView.getMeasuredWidth(), xOffset - paddingLeft);
        int topOffset = height - paddingBottom - minHeight;

        // Layout the background image
        booksBackgroundView.layout(xOffset - booksBackgroundView.getMeasuredWidth(),
                topOffset,
                xOffset,
                booksBackgroundView.getMeasuredHeight() + topOffset);

        // The info layout starts at the left padding directly under the background image.
        courseInfoLayout.layout(paddingLeft,
                topOffset + booksBackgroundView.getMeasuredHeight(),
                courseInfoLayout.getMeasuredWidth() + paddingLeft,
                topOffset + booksBackgroundView.getMeasuredHeight() + courseInfoLayout.getMeasuredHeight());

        // Layout the book shadow image
        bookShadowView.layout(paddingLeft,
                height - paddingBottom - bookShadowView.getMeasuredHeight(),
                bookShadowView.getMeasuredWidth() + paddingLeft,
                height - paddingBottom);
        // Shifts the shadow left so its right edge lands at paddingLeft plus photoShadowMaxLength.
        // With paddingLeft 16, xOffset 300 and shadow width 350, the limit is 284 and the shift is
        // −66, putting the right edge at 300, level with the background's right edge.
        bookShadowView.setTranslationX(photoShadowMaxLength - bookShadowView.getMeasuredWidth());
        // Moves the bottom-anchored shadow down so its top aligns with topOffset: its top becomes
        // height − paddingBottom − minHeight.
        bookShadowView.setTranslationY(bookShadowView.getMeasuredHeight() - minHeight);

        // Layout the book icon
        int bookIconTop = topOffset + booksBackgroundView.getMeasuredHeight();
        // The icon is centred horizontally and its bottom sits on the background image's bottom
        // edge, where the info layout begins.
        bookIconView.layout(width / 2 - bookIconView.getMeasuredWidth() / 2,
                bookIconTop - bookIconView.getMeasuredHeight(),
                width / 2 + bookIconView.getMeasuredWidth() / 2,
                bookIconTop);
    }

    /**
     * Sets the text drawn on the book icon, which inflation has already created.
     */
    public void setCourseIconText(String courseIconText) {
        bookIconView.setText(courseIconText);
    }
}
