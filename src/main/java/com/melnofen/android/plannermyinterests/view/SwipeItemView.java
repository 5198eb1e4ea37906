/*
 * A swipe-selector page that inflates an icon-and-title layout into itself and fills it from
 * resource ids in updateSwipeView. On every measure pass it shows the icon only when it has a
 * drawable, then hides it and measures again when icon, title and root padding overflow the
 * measured height. Because visibility is re-decided on each pass, an icon hidden for lack of space
 * returns once there is room.
 */
package com.melnofen.android.plannermyinterests.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melnofen.android.plannermyinterests.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public class SwipeItemView extends LinearLayout {
    private RelativeLayout rootLayout;
    private BbKitTintImageView imageView;
    private BbKitTextView titleView;
    /**
     * Background resource last applied to the root layout. Because it starts at 0, a call that
     * passes 0 never touches the background.
     */
    private int backgroundResId = 0;

    public SwipeItemView(Context context) {
        this(context, null);
    }

    public SwipeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated in the constructor, so the three child fields are looked up
        // before updateSwipeView or onMeasure can use them.
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.bbplanner_layout_swipe_item_view, this);
        this.rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        this.imageView = (BbKitTintImageView) findViewById(R.id.iv_icon);
        this.titleView = (BbKitTextView) findViewById(R.id.tv_title);
    }

    public void updateSwipeView(int titleRes, int imageRes, int backgroundRes) {
        this.titleView.setText(titleRes);
        this.imageView.setImageResource(imageRes);
        // The background is reapplied only when the id differs from the cached one, so repeated
        // updates with the same value skip setBackgroundResource.
        if (this.backgroundResId != backgroundRes) {
            this.backgroundResId = backgroundRes;
            this.rootLayout.setBackgroundResource(backgroundRes);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Visibility is reset before measuring, so an icon that an earlier, shorter pass hid is
        // shown again whenever it has a drawable.
        updateImageVisibility();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure again once the icon has been hidden for lack of space
        if (hideImageIfNoSpace()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private ViewGroup.MarginLayoutParams getMarginParams(View view) {
        return (ViewGroup.MarginLayoutParams)view.getLayoutParams();
    }

    private int getImageHeight() {
        ViewGroup.MarginLayoutParams iconMp = getMarginParams(imageView);
        return imageView.getMeasuredHeight() + iconMp.topMargin + iconMp.bottomMargin;
    }

    private int getTextHeight() {
        ViewGroup.MarginLayoutParams textMp = getMarginParams(titleView);
        return titleView.getMeasuredHeight() + textMp.topMargin + textMp.bottomMargin;
    }

    private boolean hideImageIfNoSpace() {
        boolean removed = false;
        // Adds both children's measured heights, their vertical margins, and the root layout's top
        // and bottom padding, all taken from the first measure pass.
        int totalHeightCals = getImageHeight() + getTextHeight() + rootLayout.getPaddingTop() + rootLayout.getPaddingBottom();
        // Equal height still fits: 40 icon + 20 title + 8 + 8 padding = 76 against a
        // measured 76 keeps the icon.
        if (totalHeightCals > getMeasuredHeight()) {
            this.imageView.setVisibility(GONE);
            removed = true;

        }
        return removed;
    }

    private void updateImageVisibility() {
        this.imageView.setVisibility(this.imageView.getDrawable() == null ? GONE : VISIBLE);
    }
}
