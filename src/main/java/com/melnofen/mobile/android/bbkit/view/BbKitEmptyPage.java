/*
 * Vertical, centred layout that inflates an illustration, a title and a subtitle into itself. It
 * reads three dimension attributes: the illustration's top margin and equal left and right margins
 * for the title and the subtitle.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.mobile.android.bbkit.R;

/**
 * 承载图片、文字区域
 */
public class BbKitEmptyPage extends LinearLayout {

    public BbKitTintImageView illustrationView;
    public BbKitTextView titleView;
    public BbKitTextView subtitleView;

    /**
     * Pixel values read from attributes in setupViews; each defaults to 0.
     */
    public int illustrationMarginTop;
    public int titleMarginSideLevel;
    public int subtitleMarginSideLevel;

    public BbKitEmptyPage(Context context) {
        super(context);
        setupViews(context, null);
    }

    public BbKitEmptyPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    public BbKitEmptyPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context, attrs);
    }

    public void setIllustration(Drawable drawable) {
        illustrationView.setImageDrawable(drawable);
    }

    public void setTitle(CharSequence string) {
        titleView.setText(string);
    }

    public void setSubtitle(CharSequence string) {
        subtitleView.setText(string);
    }

    /**
     * Applied only when the illustration already has layout params; they are expected to be
     * MarginLayoutParams from the inflated layout.
     */
    private void setIllustrationMarginTop(int marginTop) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) illustrationView.getLayoutParams();
        if (params != null) {
            params.topMargin = marginTop;
            illustrationView.setLayoutParams(params);
        }
    }

    private void setTitleMarginSideLevel(int marginSideLevel) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        if (params != null) {
            // The same value goes to left and right, so the layout is symmetric in both text
            // directions.
            params.leftMargin = marginSideLevel;
            params.rightMargin = marginSideLevel;
            titleView.setLayoutParams(params);
        }
    }

    private void setSubtitleMarginSideLevel(int marginSideLevel) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) subtitleView.getLayoutParams();
        if (params != null) {
            params.leftMargin = marginSideLevel;
            params.rightMargin = marginSideLevel;
            subtitleView.setLayoutParams(params);
        }
    }

    public final void setupViews(Context context, AttributeSet attrs) {

        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added directly under this view.
        inflater.inflate(R.layout.bbkit_empty_page, this, true);

        illustrationView = findViewById(R.id.bbkit_empty_page_illustration_iv);
        titleView = findViewById(R.id.bbkit_empty_page_title_tv);
        subtitleView = findViewById(R.id.bbkit_empty_page_subtitle_tv);

        // attrs is null from the one-argument constructor; all three margins then come out as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.BbKitEmptyPage);

        try {
            illustrationMarginTop = typedArray.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitIllustration_margin_top, 0);
            titleMarginSideLevel = typedArray.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitTitle_margin_side_level, 0);
            subtitleMarginSideLevel = typedArray.getDimensionPixelSize(R.styleable.BbKitEmptyPage_bbkitSubtitle_margin_side_level, 0);

            // The margins are applied even when 0, so they replace margins set on these children
            // in bbkit_empty_page.
            setIllustrationMarginTop(illustrationMarginTop);
            setTitleMarginSideLevel(titleMarginSideLevel);
            setSubtitleMarginSideLevel(subtitleMarginSideLevel);
        } finally {
            typedArray.recycle();
        }

    }
}
