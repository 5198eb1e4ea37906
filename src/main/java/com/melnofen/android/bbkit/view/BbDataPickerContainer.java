/*
 * Builds a picker widget from an inflated layout: a description row that, when tapped, drives
 * BbExpandableContainerHelper to expand or shrink the picker list beneath it. The container
 * registers itself as the helper's expand listener, and its callbacks animate the divider colors
 * and alpha, the description text color and a frame-by-frame arrow, and scroll the checked item to
 * the middle. After expanding, it adds a BbDataPickerOverlayView to overlayParent covering its own
 * screen bounds; a tap outside those bounds calls back to collapse it, and after shrinking the
 * overlay is removed. Item selection updates the description text, with a shake animation when a
 * position is selected.
 */
package com.melnofen.android.BbKit.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.BbKit.R;
import com.melnofen.android.BbKit.animation.BbExpandableContainerHelper;
import com.melnofen.android.bbkit.drawable.BbAnimationDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A data picker container contains a data picker view and a description area.
 * Click on description area will expand/collapse data picker.
 */
public class BbDataPickerContainer extends LinearLayout implements BbDataPickerView.OnItemSelectedListener, View.OnClickListener, BbExpandableContainerHelper.OnExpandListener, BbDataPickerOverlayView.OnSortPickerOutsideTouchedListener
{
    /**
     * Per-frame duration in milliseconds for the arrow AnimationDrawables: the 18 expand frames
     * play for 18 × 33 = 594 ms and the 21 collapse frames for 693 ms.
     */
    protected static final int FRAME_RATE = 33;
    protected BbDataPickerView mBbDataPickerView;
    protected TextView mDescription;
    protected TextView mDescriptionTitle;
    protected ViewGroup mDescriptionContainer;
    /**
     * The overlay can only be shown or removed once setOverlayParentView has set this parent and
     * the parent is attached to a window; otherwise both calls return without effect.
     */
    public BbDataPickerOverlayView overlayView;
    public ViewGroup overlayParent;
    protected ImageView mExpandButton;
    /**
     * Read back by isExpandable; taps are blocked by disabling the description container rather
     * than by checking this flag.
     */
    public boolean expandable;
    protected BbExpandableContainerHelper mBbExpandableContainerHelper;
    protected View mBottomDivider;
    protected View mUpDivider;
    protected View mUpDividerBackground;
    protected AnimationDrawable mDropArrowAnimationDrawable;
    /**
     * Field initializers run after the LinearLayout super constructor, so getResources is usable
     * here; these are the two colors onExpandAnimationUpdate blends between and onExpanded
     * applies.
     */
    public int expandedDividerColor = getResources().getColor(R.color.purple);
    public int unexpandedDividerColor = getResources().getColor(R.color.middle_light_grey);

    public BbDataPickerContainer(Context context)
    {
        super(context);
        initViews();
    }

    public BbDataPickerContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public BbDataPickerContainer(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public boolean isExpandable()
    {
        return expandable;
    }

    /**
     * Calls straight through; the delay comes from onExpandAnimationStart, which posts this call
     * to the UI thread's queue.
     */
    public static void scrollToCheckedPositionLater(BbDataPickerContainer view, boolean isExpanding)
    {
        view.scrollToCheckedPosition(isExpanding);
    }

    public void addOnExpandListener(BbExpandableContainerHelper.OnExpandListener listener)
    {
        mBbExpandableContainerHelper.addOnExpandAnimationListener(listener);
    }

    /**
     * Scroll picker data to current checked position.
     *
     * @param isExpanding isExpanding
     */
    public final void scrollToCheckedPosition(boolean isExpanding)
    {
        // Only expanding scrolls; a collapse leaves the list where it is.
        if (!isExpanding)
        {
            return;
        }
        int position = getBbDataPickerView().getCheckedItemPosition();
        View view = getBbDataPickerView().getViewByPosition(position);
        // With no view for the checked position there is no row height to center on, so nothing
        // scrolls.
        if (view == null)
        {
            return;
        }

        // Centers the checked row: a 300 px picker and a 60 px row give (300 - 60) / 2 = 120 px
        // from the top.
        int offset = (getBbDataPickerView().getHeight() - view.getHeight()) / 2;
        getBbDataPickerView().smoothScrollToPositionFromTop(position, offset, 0);
    }

    /**
     * Remove overlay view.
     */
    public final void removeOverlayView()
    {
        // Without a parent attached to a window there is nothing to remove from, so the call does
        // nothing.
        if (overlayParent == null || overlayParent.getWindowToken() == null)
        {
            return;
        }

        if (overlayView == null)
        {
            return;
        }

        overlayParent.removeView(overlayView);
    }

    public void collapse(boolean animation)
    {
        mBbExpandableContainerHelper.shrink(animation);
    }

    public void setIsExpandable(boolean isExpandable)
    {
        setIsExpandable(isExpandable, false);
    }

    /**
     * When not expandable, the description row is disabled and dimmed to 40% alpha; the collapse
     * below follows the caller's animation flag.
     */
    public void setIsExpandable(boolean isExpandable, boolean animation)
    {
        if (getDescriptionContainer() != null)
        {
            getDescriptionContainer().setEnabled(isExpandable);
            if (!isExpandable)
            {
                getDescriptionContainer().setAlpha((float)0.4);
            }
            else
            {
                getDescriptionContainer().setAlpha(1);
            }
        }
        // Collapses whenever the picker is made not expandable, since a tap can expand it while
        // the field still holds its default value.
        if (!isExpandable)
        {
            collapse(animation);
        }
        this.expandable = isExpandable;
    }

    /**
     * Order matters: inflate must run first because every later step looks up children by id, and
     * the helper is built last because it needs the picker, the bottom divider and the description
     * already found.
     */
    public final void initViews()
    {
        inflate();
        initDataPickerView();
        initDescription();
        initExpandButton();
        initDivider();
        initExpandHelper();
    }

    public final void initExpandHelper()
    {
        mBbExpandableContainerHelper = new BbExpandableContainerHelper();
        // Registered before shrink(false), so this container gets any callbacks the initial shrink
        // fires; the divider and arrow views are already in place by then.
        mBbExpandableContainerHelper.addOnExpandAnimationListener(this);
        mBbExpandableContainerHelper.setBottomTransformedView(mBottomDivider);
        mBbExpandableContainerHelper.setExpandView(mBbDataPickerView);
        mBbExpandableContainerHelper.setDuration(400L);

        // The picker starts collapsed, without animation.
        mBbExpandableContainerHelper.shrink(false);

        // Expanding tweens the text color from dark grey to purple. ArgbEvaluator blends each
        // color channel rather than counting through the packed int. The shrink tween below runs
        // the reverse.
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(mDescription, "textColor", getResources().getColor(R.color.dark_grey),
            getResources().getColor(R.color.purple));
        colorAnimation.setEvaluator(new ArgbEvaluator());
        mBbExpandableContainerHelper.setExtraExpandAnimation(colorAnimation);

        colorAnimation =
            ObjectAnimator.ofInt(mDescription, "textColor", getResources().getColor(R.color.purple), getResources().getColor(R.color.dark_grey));
        colorAnimation.setEvaluator(new ArgbEvaluator());
        mBbExpandableContainerHelper.setExtraShrinkAnimation(colorAnimation);

    }

    public void expand(boolean animation)
    {
        mBbExpandableContainerHelper.expand(animation);
    }

    public void setExpandedDividerColor(int color)
    {
        this.expandedDividerColor = color;
    }

    public int getExpandedDividerColor()
    {
        return this.expandedDividerColor;
    }

    public void setUnexpandedDividerColor(int color)
    {
        this.unexpandedDividerColor = color;
    }

    public int getUnexpandedDividerColor()
    {
        return this.unexpandedDividerColor;
    }

    /**
     * Show overlay view.
     */
    public final void showOverlayView()
    {
        // A null or detached parent skips showing.
        if (overlayParent == null || overlayParent.getWindowToken() == null)
        {
            return;
        }

        int[] botomRight = new int[2];
        int[] topLeft = new int[2];
        int[] location = new int[2];

        // Screen coordinates, to match the raw touch positions the overlay compares against. For
        // example, a 1080 × 500 container at (0, 200) gives topLeft (0, 200) and bottomRight
        // (1080, 700).
        getLocationOnScreen(location);
        topLeft[0] = location[0];
        topLeft[1] = location[1];

        botomRight[0] = location[0] + getWidth();
        botomRight[1] = location[1] + getHeight();

        // Created once and reused; this container becomes its outside-touch listener, which the
        // overlay holds only weakly.
        if (overlayView == null)
        {
            overlayView = new BbDataPickerOverlayView(this.getContext());
            overlayView.setOnSortPickerOutsideTouchedListener(this);
        }

        // Bounds are refreshed on every show, since the container may have moved since the last
        // one.
        overlayView.setCoordinates(topLeft, botomRight);
        overlayParent.addView(overlayView);
    }

    public void setOverlayParentView(ViewGroup parent)
    {
        overlayParent = parent;
    }

    /**
     * GONE when hidden, so the background takes no layout space; the alpha is set in both cases.
     */
    public final void updateUpDividerBackground(boolean isVisible, float alpha)
    {
        if (isVisible)
        {
            mUpDividerBackground.setVisibility(VISIBLE);
        }
        else
        {
            mUpDividerBackground.setVisibility(GONE);
        }
        mUpDividerBackground.setAlpha(alpha);
    }

    public void inflate()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.bb_data_picker_layout, this);
    }

    public void initDataPickerView()
    {
        mBbDataPickerView = (BbDataPickerView)findViewById(R.id.bb_data_picker);
        mBbDataPickerView.setNestedScrollingEnabled(true);
        // Selection changes arrive at onItemSelectChange.
        mBbDataPickerView.addOnItemSelectedListener(this);
    }

    public BbDataPickerView getBbDataPickerView()
    {
        return mBbDataPickerView;
    }

    public ViewGroup getDescriptionContainer()
    {
        return mDescriptionContainer;
    }

    public TextView getDescriptionTitle()
    {
        return mDescriptionTitle;
    }

    public void initDescription()
    {
        mDescription = (TextView)findViewById(R.id.bb_data_picker_description);
        mDescriptionTitle = (TextView)findViewById(R.id.bb_data_picker_description_title);
        mDescriptionContainer = (ViewGroup)findViewById(R.id.bb_data_picker_description_container);
        // Taps anywhere on the description row, not just on the text, go to onClick.
        mDescriptionContainer.setOnClickListener(this);
    }

    public void initDivider()
    {
        mBottomDivider = findViewById(R.id.bb_data_picker_divider_bottom);
        mUpDivider = findViewById(R.id.bb_data_picker_divider_up);
        mUpDividerBackground = findViewById(R.id.bb_data_picker_divider_up_background);
        // Hidden and fully transparent until an expand starts and fades it in.
        mUpDividerBackground.setAlpha(0);
        mUpDividerBackground.setVisibility(GONE);
    }

    public void initExpandButton()
    {
        mExpandButton = (ImageView)findViewById(R.id.bb_data_picker_expand_button);
        // The arrow starts with the expand frame sequence, not yet started.
        mDropArrowAnimationDrawable = new ExpandArrowDrawable(getContext());
        mExpandButton.setBackgroundDrawable(mDropArrowAnimationDrawable);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onItemSelectChange(int position, int totalCount, boolean isSelected)
    {
        if (mDescription == null)
        {
            return;
        }
        // A position of -1 replaces the text directly; any other position plays the shake
        // animation, which swaps the text midway. totalCount is passed to the picker to build the
        // title.
        refreshDescription(position != -1, mBbDataPickerView.getCheckedItemTitle(totalCount));
    }

    public final void refreshDescription(boolean viewUnslid, String text)
    {
        if (mDescription == null)
        {
            return;
        }
        // A viewUnslid value of true takes the animated path.
        if (viewUnslid)
        {
            startDescriptionShakeAnimation(text);
        }
        else
        {
            updateDescriptionContent(text);
        }
    }

    @Override
    public void onExpandAnimationStart(final boolean expanded)
    {
        // Posted so the scroll runs after this callback returns rather than inside it.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollToCheckedPositionLater(BbDataPickerContainer.this, expanded);
            }
        });
        if (expanded)
        {
            // The up divider background is made visible at alpha 0 so onExpandAnimationUpdate can
            // fade it in.
            updateUpDividerBackground(true, 0f);
            // A new drawable with frames 0001 to 0018 for expanding, or 0019 to 0039 for
            // collapsing, replaces the current arrow and is started below.
            mDropArrowAnimationDrawable = new ExpandArrowDrawable(getContext());
        }
        else
        {
            mDropArrowAnimationDrawable = new CollapseArrowDrawable(getContext());
        }

        mExpandButton.setBackground(mDropArrowAnimationDrawable);

        //Do animation
        ((AnimationDrawable)mExpandButton.getBackground()).start();
    }

    @Override
    public void onExpandAnimationUpdate(boolean isExpanding, float interpolatedTimeFraction)
    {
        float dividerAlpha;
        int dividerColor;
        if (isExpanding)
        {
            // Alpha follows the fraction upward when expanding and downward when collapsing; at a
            // fraction of 0.25 it is 0.25 versus 0.75.
            dividerAlpha = interpolatedTimeFraction;
            // The color blends per ARGB channel between the two divider colors; at a fraction of
            // 0.5, each channel sits midway.
            dividerColor = (Integer)new ArgbEvaluator().evaluate(interpolatedTimeFraction, unexpandedDividerColor, expandedDividerColor);
        }
        else
        {
            dividerAlpha = 1 - interpolatedTimeFraction;
            dividerColor = (Integer)new ArgbEvaluator().evaluate(interpolatedTimeFraction, expandedDividerColor, unexpandedDividerColor);
        }
        mUpDivider.setBackgroundColor(dividerColor);
        mUpDividerBackground.setAlpha(dividerAlpha);
        // Only a bottom divider that is a LinearLayout is recolored; other view types keep their
        // color.
        if (mBottomDivider instanceof LinearLayout)
        {
            mBottomDivider.setBackgroundColor(dividerColor);
        }
    }

    @Override
    public void onExpandAnimationEnd(boolean expanded)
    {
        // The up divider background settles fully shown on expand or hidden on collapse. The
        // overlay follows the same state: added after expanding so outside taps collapse the
        // picker, and removed once it is collapsed.
        updateUpDividerBackground(expanded, expanded ? 1f : 0f);
        if (expanded)
        {
            showOverlayView();
        }
        else
        {
            removeOverlayView();
        }
    }

    @Override
    public void onExpanded(boolean expanded)
    {
        // Applies the settled expanded or collapsed look directly, with no tween: the scroll,
        // divider colors and alpha, description color and a static arrow.
        scrollToCheckedPosition(expanded);

        int dividerColor = expanded ? expandedDividerColor : unexpandedDividerColor;
        float dividerALpha = expanded ? 1f : 0f;
        updateUpDividerBackground(expanded, dividerALpha);
        mUpDivider.setBackgroundColor(dividerColor);
        if (mBottomDivider instanceof LinearLayout)
        {
            mBottomDivider.setBackgroundColor(dividerColor);
        }
        if(mDescription != null)
        {
            int descriptionColor = expanded ? getResources().getColor(R.color.purple) : getResources().getColor(R.color.dark_grey);
            mDescription.setTextColor(descriptionColor);
        }

        // The static arrows are the last frame of each sequence: 0018 ends the expand frames and
        // 0039 ends the collapse frames.
        int resId = expanded ? R.drawable.drop_arrow_0018 : R.drawable.drop_arrow_0039;
        mExpandButton.setBackgroundDrawable(getContext().getResources().getDrawable(resId));
    }

    @Override
    public void onClick(View v)
    {
        // Only a tap on the description container toggles, and the toggle always animates.
        if (v.getId() == mDescriptionContainer.getId())
        {
            mBbExpandableContainerHelper.toggleExpand(true);
        }
    }

    @Override
    public void onSortPickerOutsideTouched()
    {
        // Reached from the overlay when a gesture that began outside this container's bounds is
        // released.
        collapse(true);
    }

    /**
     * Remove {@link BbExpandableContainerHelper.OnExpandListener}
     *
     * @param listener When expanding or expanded or shrinking or shrunk, notify listeners of state change.
     */
    public void removeOnExpandListener(BbExpandableContainerHelper.OnExpandListener listener)
    {
        mBbExpandableContainerHelper.removeOnExpandAnimationListener(listener);
    }

    public void setBottomDivider(View bottomDivider, boolean animation)
    {
        // The layout's own divider is hidden only when it is the one being replaced, recognized by
        // its id.
        if (mBottomDivider != null && mBottomDivider.getId() == R.id.bb_data_picker_divider_bottom)
        {
            mBottomDivider.setVisibility(GONE);
        }
        mBottomDivider = bottomDivider;
        // With animation false the helper is given null, so it moves no bottom view. The new
        // divider is still recolored by the expand callbacks if it is a LinearLayout.
        if (animation)
        {
            mBbExpandableContainerHelper.setBottomTransformedView(mBottomDivider);
        }
        else
        {
            mBbExpandableContainerHelper.setBottomTransformedView(null);
        }
    }

    public void setViewToTranslateForAnim(View view)
    {
        mBbExpandableContainerHelper.setViewToTranslateForAnim(view);
    }

    public void showDescriptionTitle(boolean show)
    {
        if (show)
        {
            mDescriptionTitle.setVisibility(VISIBLE);
        }
        else
        {
            mDescriptionTitle.setVisibility(GONE);
        }
    }

    public boolean isInExpandAnimation()
    {
        return mBbExpandableContainerHelper.isInAnimation();
    }

    public class ExpandArrowDrawable extends BbAnimationDrawable
    {
        public ExpandArrowDrawable(@NonNull Context context)
        {
            Resources res = context.getResources();
            setOneShot(true);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0001), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0002), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0003), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0004), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0005), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0006), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0007), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0008), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0009), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0010), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0011), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0012), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0013), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0014), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0015), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0016), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0017), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0018), FRAME_RATE);
        }
    }

    public class CollapseArrowDrawable extends BbAnimationDrawable
    {
        public CollapseArrowDrawable(@NonNull Context context)
        {
            Resources res = context.getResources();
            setOneShot(true);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0019), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0020), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0021), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0022), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0023), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0024), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0025), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0026), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0027), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0028), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0029), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0030), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0031), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0032), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0033), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0034), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0035), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0036), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0037), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0038), FRAME_RATE);
            addFrame(res.getDrawable(R.drawable.drop_arrow_0039), FRAME_RATE);
        }
    }

    public void startDescriptionShakeAnimation(final String text)
    {
        float start = 0;
        // A negative height moves the text upward. With a 50 px description, stage 1 is -10, stage
        // 2 is 10 and stage 3 is 25, giving keyframes 0, -10, 0, 10, 25, 10, 0, -10, 0.
        float onePixelDistance = -1 * mDescription.getHeight();
        float shakeStage1Distance = onePixelDistance * 0.2f; // a fifth of the description height
        float shakeStage2Distance = shakeStage1Distance * -1;
        float shakeStage3Distance = 2.5f * shakeStage1Distance * -1;
        float end = 0;
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<Animator>();
        final ObjectAnimator translationYAnim =
            ObjectAnimator.ofFloat(mDescription, "translationY", start, shakeStage1Distance, end, shakeStage2Distance, shakeStage3Distance,
                shakeStage2Distance, end, shakeStage1Distance, end);
        // Nine keyframes over 400 ms give eight 50 ms steps. At a fraction of 0.5 (200 ms) the
        // alpha keyframe is 0, so the text is swapped while invisible. The listener then removes
        // itself so the swap happens only once.
        translationYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float fraction = animation.getAnimatedFraction();
                if (fraction >= 0.5f)
                {
                    updateDescriptionContent(text);
                    translationYAnim.removeUpdateListener(this);
                }
            }
        });
        animatorList.add(translationYAnim);
        // Scale and alpha use the same nine-step timing as the translation, so their keyframes
        // line up: the text shrinks to 0.7 and is fully faded at the midpoint.
        animatorList.add(ObjectAnimator.ofFloat(mDescription, "scaleY", 1f, 1.1f, 1f, 0.85f, 0.7f, 0.85f, 1f, 1.2f, 1f));
        animatorList.add(ObjectAnimator.ofFloat(mDescription, "alpha", 1f, 1f, 1f, 0.5f, 0f, 0.5f, 1f, 1f, 1f));
        animatorSet.setInterpolator(new LinearInterpolator());
        // Duration and interpolator set on the AnimatorSet apply to each of its child animators.
        animatorSet.setDuration(400L);
        animatorSet.playTogether(animatorList);
        animatorSet.start();
    }

    public void updateDescriptionContent(String text)
    {
        mDescription.setText(text);
    }
}
