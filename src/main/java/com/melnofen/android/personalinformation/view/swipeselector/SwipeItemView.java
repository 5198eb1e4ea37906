/*
 * Lays out one swipe-selector item, an icon and a title inside a RelativeLayout, and chooses
 * between three arrangements: title below the icon, title beside the icon, or title centred with
 * the icon hidden. The choice depends on whether the measured item height can hold both views
 * stacked. onMeasure measures once, lets adjustLayoutForHeight rewrite the title's RelativeLayout
 * rules from those measured sizes, and measures again only when the rules changed, portrait height
 * fell short, or an orientation change was recorded. updateSwipeView supplies the title, icon and
 * background.
 */
package com.melnofen.android.personalinformation.view.swipeselector;

import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Arrays;

import com.melnofen.android.personalinformation.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

/**
 * Item view of the swipe selector, showing an icon and a title.
 */
public class SwipeItemView extends LinearLayout
{
    private RelativeLayout rootLayout;
    private BbKitTintImageView imageView;
    private BbKitTextView titleView;
    /**
     * Last background applied, so a repeated bgRes skips setBackgroundResource; starting at 0
     * means a first call with bgRes 0 sets no background.
     */
    private int currentBackgroundResId = 0;
    /**
     * Read once at inflation; isPortrait is later refreshed by onConfigurationChanged, while
     * isTablet keeps its first value.
     */
    private boolean isPortrait;
    private boolean isTablet;
    /**
     * Set by onConfigurationChanged and not cleared anywhere in this class, so after the first
     * rotation every measure takes the longer path.
     */
    private boolean orientationChanged = false;
    
    
    public SwipeItemView(Context context)
    {
        this(context, null);
    }
    
    public SwipeItemView(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public SwipeItemView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Must run here, before any measure, because every later method uses the views found in
        // initView.
        initView(context);
    }
    
    
    private void initView(Context context)
    {
        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // why the lookups below can use findViewById on this view.
        LayoutInflater.from(context)
            .inflate(R.layout.bbplanner_personal_info_layout_swipe_item_view, this);
        rootLayout = (RelativeLayout)findViewById(R.id.rl_root);
        imageView = (BbKitTintImageView)findViewById(R.id.iv_icon);
        titleView = (BbKitTextView)findViewById(R.id.tv_title);
        isPortrait = DeviceUtil.isPortrait(context);
        isTablet = DeviceUtil.isTablet(context);
    }
    
    public void updateSwipeView(
        @StringRes int titleRes, @DrawableRes int iconRes, @DrawableRes int bgRes
    ) {
        titleView.setText(titleRes);
        imageView.setImageResource(iconRes);
        // Title and icon are set on every call; only the background is skipped when unchanged.
        if (currentBackgroundResId != bgRes)
        {
            currentBackgroundResId = bgRes;
            rootLayout.setBackgroundResource(bgRes);
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Runs before the first pass so an image hidden by an earlier pass is measured again, and
        // an image without a drawable is GONE before the layout is chosen.
        updateImageVisibility();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // addRule and removeRule change the rule array in place, so a copy is needed; without it
        // the comparison below would always find the arrays equal.
        int[] rulesBefore = relativeParams(titleView).getRules().clone();
        // Works on the sizes from the first pass above, so it must come after super.onMeasure.
        boolean remeasure = adjustLayoutForHeight();
        boolean rulesChanged = !Arrays.equals(rulesBefore, relativeParams(titleView).getRules());
        // The margin and padding set here only take effect through the second measure below.
        if (remeasure || orientationChanged)
        {
            RelativeLayout.LayoutParams imageParams = relativeParams(imageView);
            imageParams.bottomMargin = getResources()
                .getDimensionPixelOffset(R.dimen.bbplanner_personal_information_swipe_item_bottom_margin);
            // In RTL the padding goes on the right, the side next to the icon when the title sits
            // at its end.
            if (DeviceUtil.isRtl(getContext()))
            {
                titleView.setPadding(0, 0, getResources().getDimensionPixelOffset(
                    R.dimen.bbplanner_personal_information_swipe_item_left_margin), 0);
            }
            else
            {
                titleView.setPadding(getResources().getDimensionPixelOffset(
                    R.dimen.bbplanner_personal_information_swipe_item_left_margin), 0, 0, 0);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else if (rulesChanged)
        {
            // Rules alone changed, for example landscape switching to beside, so one more pass
            // places the title by the new rules.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    private RelativeLayout.LayoutParams relativeParams(View view)
    {
        return ((RelativeLayout.LayoutParams)view.getLayoutParams());
    }
    
    /**
     * Vertical space the icon needs: measured height plus top and bottom margins, e.g. 48 + 8 + 12
     * = 68.
     */
    private int getImageHeight()
    {
        RelativeLayout.LayoutParams imageParams = relativeParams(imageView);
        int imageHeight = imageView.getMeasuredHeight()
            + imageParams.topMargin;
        imageHeight = imageHeight + imageParams.bottomMargin;
        return imageHeight;
    }
    
    
    private int getTextHeight()
    {
        RelativeLayout.LayoutParams textParams = relativeParams(titleView);
        int textHeight = titleView.getMeasuredHeight()
            + textParams.topMargin;
        textHeight = textHeight + textParams.bottomMargin;
        return textHeight;
    }
    
    /**
     * Adjust the layout, if the sum of height occupied by image and
     * text is bigger than those of the whole item view.
     *
     * @return true if height is not enough in portrait orientation.
     */
    private boolean adjustLayoutForHeight()
    {
        boolean heightNotEnough;
        int imageHeight = getImageHeight();
        int textHeight = getTextHeight();
        // Space needed to stack the icon above the title inside the root padding. An exact fit
        // counts as enough.
        int iconAndText = imageHeight + textHeight
            + rootLayout.getPaddingTop()
            + rootLayout.getPaddingBottom();
        // Example: icon 68, title 40, padding 10 + 10 gives 128; in a 120-pixel item that does not
        // fit, while exactly 128 would fit.
        if (iconAndText > getMeasuredHeight())
        {
            // Portrait tablets move the title beside the icon, and portrait phones hide the icon.
            // Both return true so onMeasure remeasures with the new margins.
            if (isPortrait)
            {
                if (isTablet)
                {
                    placeTextBesideImage();
                    heightNotEnough = true;
                }
                else
                {
                    // Hide the image and center the text in the item view
                    imageView.setVisibility(GONE);
                    RelativeLayout.LayoutParams textParams
                        = relativeParams(titleView);
                    textParams.removeRule(RelativeLayout.END_OF);
                    // Drops whichever horizontal neighbour rule matches the layout direction, so
                    // that only CENTER_IN_PARENT positions the title.
                    textParams.removeRule(DeviceUtil.isRtl(getContext()) ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF);
                    textParams.removeRule(RelativeLayout.BELOW);
                    textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    heightNotEnough = true;
                }
            }
            else
            {
                // Landscape returns false, so a second pass happens only if the rules actually
                // changed or an orientation change was recorded.
                placeTextBesideImage();
                heightNotEnough = false;
            }
        }
        else
        {
            // Enough height: only landscape tablets keep the title beside the icon; every other
            // device stacks it below.
            if (isTablet)
            {
                // If the layout width is large, just like the item view on tablet in 
                // landscape, items should be placed side by side instead of down and down.
                if (isPortrait)
                {
                    placeTextBelowImage();
                }
                else
                {
                    placeTextBesideImage();
                }
            }
            else
            {
                placeTextBelowImage();
            }
            heightNotEnough = false;
        }
        return heightNotEnough;
    }
    
    
    private void updateImageVisibility()
    {
        // An icon without a drawable is GONE so it takes no space; one with a drawable is shown
        // again, undoing a GONE set in a short portrait phone pass.
        imageView.setVisibility(imageView.getDrawable() == null ? GONE : VISIBLE);
    }
    
    private void placeTextBelowImage()
    {
        RelativeLayout.LayoutParams textParams = relativeParams(titleView);
        // Clears CENTER_IN_PARENT and the beside rules left by earlier arrangements, otherwise
        // they would override BELOW.
        textParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        textParams.removeRule(RelativeLayout.END_OF);
        textParams.removeRule(DeviceUtil.isRtl(getContext()) ? RelativeLayout.LEFT_OF : RelativeLayout.RIGHT_OF);
        textParams.addRule(RelativeLayout.BELOW, imageView.getId());
    }
    
    private void placeTextBesideImage()
    {
        RelativeLayout.LayoutParams textParams = relativeParams(titleView);
        // BELOW must go first, or the title would be both under and beside the icon.
        textParams.removeRule(RelativeLayout.BELOW);
        textParams.addRule(RelativeLayout.END_OF, imageView.getId());
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Orientation values other than portrait or landscape leave both flags as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            isPortrait = true;
            orientationChanged = true;
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            isPortrait = false;
            orientationChanged = true;
        }
    }
}
