/*
 * Shows a swipeable series of intro slides with dot indicators and Skip, Back and Continue
 * buttons, and reports finishing and page changes through a FtuSliderClickListener. showSlideView
 * builds the slide list from isInstructor and hands it to a FtuSliderAdapter on the ViewPager2. It
 * then registers a FtuSliderPageChangeCallback, which on each page selection notifies the listener
 * and calls the static updateIndicators and updateNavigationButtons. onClick turns button taps
 * into page moves or a finish call. setIsInstructor must be called before showSlideView and left
 * unchanged afterwards, because onClick rebuilds the list to find the last page.
 */
package com.melnofen.mobile.android.bbkit.view.ftuslider;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DispatchRunnable4;

public class BbKitFtuSliderView extends LinearLayout implements View.OnClickListener {
    public ViewPager2 viewPager;
    public LinearLayout dotsContainer;
    public BbKitButton continueButton;
    public BbKitTextView skipView;
    public BbKitButton backButton;
    public final Context context;
    /**
     * Optional. Each use in this code checks it for null, so while it is unset, finishing taps do
     * nothing and page changes go unreported.
     */
    public FtuSliderClickListener clickListener;
    /**
     * Defaults to false, which selects the three student slides; true selects the single
     * instructor slide.
     */
    public boolean isInstructor;

    public BbKitFtuSliderView(Context context) {
        super(context);
        // Assigned before initViews because initViews and resolveColor read this field.
        this.context = context;
        initViews();
    }

    /**
     * ftuSlideDisplayNumber is the zero-based slide to open on; the no-argument overload passes 0.
     */
    public void showSlideView(int ftuSlideDisplayNumber) {
        final List<FtuSliderModel> slidesList = getSlidesList();

        FtuSliderAdapter ftuSliderAdapter = new FtuSliderAdapter(context, slidesList);
        viewPager.setAdapter(ftuSliderAdapter);

        // With one slide swiping is turned off, which always happens for the instructor list.
        viewPager.setUserInputEnabled(slidesList.size() != 1);
        // post puts the runnable on the view's message queue, so it runs after this method returns
        // rather than inline.
        dotsContainer.post(new DispatchRunnable4(this, slidesList, ftuSlideDisplayNumber, 1));
        // false jumps straight to the page without a smooth-scroll animation.
        viewPager.setCurrentItem(ftuSlideDisplayNumber, false);

        // The callback keeps the same slidesList the adapter shows, so its positions match the
        // pages.
        viewPager.registerOnPageChangeCallback(new FtuSliderPageChangeCallback(this, slidesList));
    }

    public void showSlideView() {
        showSlideView(0);
    }

    public BbKitFtuSliderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public BbKitFtuSliderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public BbKitFtuSliderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Sets button visibility, text and style from the position and the list size; the checks run
     * in order and the first match wins. With 3 slides, position 0 shows Skip and "Continue", 1
     * shows Back and "Next", and 2 shows Back and the dark "Got it". A single slide at position 0
     * shows only "Continue". A position matching no case, such as any position with an empty list
     * or one past the end, leaves the views as they were.
     */
    public static void updateNavigationButtons(final BbKitFtuSliderView ftuSliderView, List<FtuSliderModel> slidesList, int slidePosition) {
        if ((slidesList.size() - 1 == 0) && (slidesList.size() - 1 == slidePosition)) {
            ftuSliderView.skipView.setVisibility(View.GONE);
            ftuSliderView.backButton.setVisibility(View.GONE);
            ftuSliderView.continueButton.setVisibility(View.VISIBLE);
            ftuSliderView.styleButton(ftuSliderView.continueButton, false);
            ftuSliderView.continueButton.setTitleForState("Continue", null);
        } else if ((slidesList.size() - 1 != 0) && (slidesList.size() - 1 == slidePosition)) {
            ftuSliderView.skipView.setVisibility(View.GONE);
            ftuSliderView.backButton.setVisibility(View.VISIBLE);
            ftuSliderView.continueButton.setVisibility(View.VISIBLE);
            ftuSliderView.backButton.setTitleForState("Back", null);
            // true gives the dark filled style, which is used only on the last page of several.
            ftuSliderView.styleButton(ftuSliderView.continueButton, true);
            ftuSliderView.continueButton.setTitleForState("Got it", null);
        } else if ((slidePosition == 0) && (slidesList.size() - 1 > slidePosition)) {
            ftuSliderView.skipView.setVisibility(View.VISIBLE);
            ftuSliderView.backButton.setVisibility(View.GONE);
            ftuSliderView.continueButton.setVisibility(View.VISIBLE);
            ftuSliderView.styleButton(ftuSliderView.continueButton, false);
            ftuSliderView.continueButton.setTitleForState("Continue", null);

        } else if (slidesList.size() - 1 > slidePosition) {
            ftuSliderView.skipView.setVisibility(View.GONE);
            ftuSliderView.backButton.setVisibility(View.VISIBLE);
            ftuSliderView.continueButton.setVisibility(View.VISIBLE);
            ftuSliderView.backButton.setTitleForState("Back", null);
            ftuSliderView.styleButton(ftuSliderView.continueButton, false);
            ftuSliderView.continueButton.setTitleForState("Next", null);
        }
    }

    /**
     * Rebuilds the dot row with one dot per slide, where the dot at slideNumber uses the selected
     * drawable. For example, 3 slides with slideNumber 1 give unselected, selected, unselected.
     */
    public static void updateIndicators(final BbKitFtuSliderView ftuSliderView, List<FtuSliderModel> slidesList, int slideNumber) {
        Context context = ftuSliderView.context;

        // With a single slide no dots are drawn, and any children already in the container are
        // left in place.
        if (slidesList.size() != 1) {
            if (ftuSliderView.dotsContainer != null && ftuSliderView.dotsContainer.getChildCount() > 0) {
                // Old dots are removed first so that each page change replaces the row instead of
                // appending another one.
                ftuSliderView.dotsContainer.removeAllViews();
            }

            // This one value sets each dot's width and height and the gap to its right.
            int indicatorSize = PixelUtil.getPXFromDIP(context, 8);

            for (int i = 0; i <= slidesList.size() - 1; i++) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                layoutParams.setMargins(0, 0, indicatorSize, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setBackgroundResource(slideNumber == i ? R.drawable.ic_bbkit_slider_indicator_selected : R.drawable.ic_bbkit_slider_indicator_not_selected);

                ftuSliderView.dotsContainer.addView(imageView);
            }
        }
    }

    /**
     * Builds a new list on every call, chosen by isInstructor at the moment of the call.
     */
    private List<FtuSliderModel> getSlidesList() {
        if (isInstructor) {
            return getInstructorSlideList();
        }
        return getStudentSlideList();
    }

    private List<FtuSliderModel> getStudentSlideList() {
        ArrayList<FtuSliderModel> slidesList = new ArrayList<>();
        slidesList.add(new FtuSliderModel(R.drawable.ic_bbkit_ftu_slider_banner_one, "Introducing Progress Tracking", "Keep track of where you are with your organization’s content, assignments, and tests."));
        slidesList.add(new FtuSliderModel(R.drawable.ic_bbkit_ftu_slider_banner_two, "Mark content items complete", "Check off the content you’ve already covered. If you feel you need to review it again, you can always go back, and unmark it."));
        slidesList.add(new FtuSliderModel(R.drawable.ic_bbkit_ftu_slider_banner_three, "Auto-complete items", "Once you've submitted items like assignments or tests, progress tracking will automatically mark them as complete."));
        return slidesList;
    }

    private List<FtuSliderModel> getInstructorSlideList() {
        ArrayList<FtuSliderModel> instructorSlidesList = new ArrayList<>();
        instructorSlidesList.add(new FtuSliderModel(R.drawable.ic_bbkit_ftu_slider_instructor_banner, "Introducing Progress Tracking", "Keep track of where you are with your organization’s content, assignments, and tests."));
        return instructorSlidesList;
    }

    /**
     * Looks the color up with no theme supplied.
     */
    public final int resolveColor(int colorId){
        return context.getResources().getColor(colorId, null);
    }

    /**
     * Called from every constructor. It inflates the layout into this view, looks up the child
     * views and routes all three buttons' clicks to onClick.
     */
    public final void initViews() {
        inflate(context, R.layout.bbkit_ftu_slider_view, this);
        viewPager = findViewById(R.id.vp_slider_view);
        dotsContainer = findViewById(R.id.ll_slider_dots_container);
        continueButton = findViewById(R.id.btn_continue);
        backButton = findViewById(R.id.btn_back);
        // Back's title color is set only here, since styleButton is applied only to the continue
        // button.
        backButton.setTitleColorForState(resolveColor(R.color.bbkit_dark_grey), BbKitButton.ButtonState.Normal);
        skipView = findViewById(R.id.tv_skip);
        continueButton.setOnClickListener(this);
        skipView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // The OR adds the underline flag while keeping the paint's other flags.
        skipView.setPaintFlags(skipView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * true gives a black background with a white title and false a white background with a black
     * title. The highlighted state is purple with a dark grey title in both cases.
     */
    public final void styleButton(BbKitButton button, boolean isContentAvailableBanner) {
        if (isContentAvailableBanner) {
            button.setBackgroundColorForState(resolveColor(R.color.bbkit_black), BbKitButton.ButtonState.Normal);
            button.setTitleColorForState(resolveColor(R.color.bbkit_white), BbKitButton.ButtonState.Normal);
            button.setBackgroundColorForState(resolveColor(R.color.bbkit_purple), BbKitButton.ButtonState.Highlighted);
            button.setTitleColorForState(resolveColor(R.color.bbkit_dark_grey), BbKitButton.ButtonState.Highlighted);
        } else {
            button.setBackgroundColorForState(resolveColor(R.color.bbkit_white), BbKitButton.ButtonState.Normal);
            button.setTitleColorForState(resolveColor(R.color.bbkit_black), BbKitButton.ButtonState.Normal);
            button.setBackgroundColorForState(resolveColor(R.color.bbkit_purple), BbKitButton.ButtonState.Highlighted);
            button.setTitleColorForState(resolveColor(R.color.bbkit_dark_grey), BbKitButton.ButtonState.Highlighted);
        }
    }

    /**
     * Continue moves to the next page with animation until the last page, where it finishes
     * through the listener. Skip finishes from any page, and Back moves one page back.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_continue) {
            // The last index comes from a freshly built list, so it follows whatever isInstructor
            // holds at tap time.
            if (viewPager.getCurrentItem() != getSlidesList().size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                if (clickListener != null) {
                    clickListener.onContinueClicked();
                }
            }
        } else if (view.getId() == R.id.tv_skip) {
            if (clickListener != null) {
                clickListener.onContinueClicked();
            }
        } else if (view.getId() == R.id.btn_back) {
            // updateNavigationButtons shows Back only on pages after the first.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    public void setFtuSliderClickListener(FtuSliderClickListener listener) {
        this.clickListener = listener;
    }

    public void setIsInstructor(boolean isInstructor) {
        this.isInstructor = isInstructor;
    }

    /**
     * Implemented by the host. onContinueClicked signals a finish from the last-page Continue or
     * from Skip, and sliderCurrentPosition receives every page index that gets selected.
     */
    public interface  FtuSliderClickListener {
        void onContinueClicked();

        void sliderCurrentPosition(int slidePosition);
    }
}
