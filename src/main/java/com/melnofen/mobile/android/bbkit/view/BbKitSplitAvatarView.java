/*
 * Draws one avatar or two half avatars inside a single frame, switching between them by
 * visibility. Construction reads a text size for the halves and a default drawable from the styled
 * attributes, hands them to the inflated child avatar views, and queues circular outlines on all
 * three. Callers then pick the mode with one of the two setAvatar overloads; either can be called
 * repeatedly, since each one sets every child's visibility before assigning data.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;

public class BbKitSplitAvatarView extends FrameLayout {

    public BbKitAvatarView splitLeftAvatarView;
    public BbKitAvatarView splitRightAvatarView;
    public BbKitAvatarView fullAvatarView;

    public Drawable defaultMultipleDrawable;

    public BbKitSplitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BbKitSplitAvatarView(@NonNull Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BbKitSplitAvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors end here; attrs may be null and defStyleAttr 0, in which case values
     * come from the BbKit_AvatarViewStyle default style or the fallbacks below.
     */
    public final void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        // Inflating with this as the root attaches the layout as a child, so the findViewById
        // calls below search that layout.
        View view = inflate(context, R.layout.bbkit_split_avatar_view, this);
        int splitTextSize;

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BbKitAvatarSplitView, defStyleAttr,
                R.style.BbKit_AvatarViewStyle);

        try {
            // The fallback is 14sp in pixels rounded to the nearest whole pixel: for example 28.4
            // px becomes 28.9 and truncates to 28, while 28.6 becomes 29.1 and truncates to 29.
            splitTextSize = typedArray
                    .getDimensionPixelSize(R.styleable.BbKitAvatarSplitView_bbkitSplitTextSize,
                            (int) (PixelUtil.getPxFromSP(context, 14.0f) + 0.5f));

            final int defaultRid = typedArray
                    .getResourceId(R.styleable.BbKitAvatarSplitView_bbkitSplitSrcDefaultMultiple, R.drawable.bbkit_avatar_multiple_default);
            defaultMultipleDrawable = ContextCompat.getDrawable(context, defaultRid);

        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws; the two
            // values needed later are already copied out.
            typedArray.recycle();
        }

        splitLeftAvatarView = view.findViewById(R.id.avatar_split_left);
        splitRightAvatarView = view.findViewById(R.id.avatar_split_right);
        fullAvatarView = view.findViewById(R.id.avatar_full);

        // set the outline for circle shape
        view.post(() -> {
            // Runs on a later turn of the UI thread's message loop rather than during
            // construction; the same diameter value goes to all three children.
            int circleDiameter = 66;
            BbKitAvatarUtil.setCircleOutlineProvider(splitLeftAvatarView, circleDiameter, 0);
            BbKitAvatarUtil.setCircleOutlineProvider(splitRightAvatarView, circleDiameter, 0);
            BbKitAvatarUtil.setCircleOutlineProvider(fullAvatarView, circleDiameter, 0);
        });

        // Only the two halves get the split text size, and only the full view gets the default
        // multiple drawable.
        splitLeftAvatarView.setSplitTextSize(splitTextSize);
        splitRightAvatarView.setSplitTextSize(splitTextSize);
        fullAvatarView.setDefaultMultipleDrawable(defaultMultipleDrawable);
    }

    /**
     * Set left avatar and right avatar in split mode.
     *
     * @param leftAvatar  Avatar which will be displayed in the left part of this view
     * @param rightAvatar Avatar which will be displayed in the right part of this view
     */
    public void setAvatar(Avatar leftAvatar, Avatar rightAvatar) {
        // The full view is hidden so only the two halves show; leftAvatar fills the left half and
        // rightAvatar the right.
        fullAvatarView.setVisibility(GONE);
        splitLeftAvatarView.setVisibility(VISIBLE);
        splitRightAvatarView.setVisibility(VISIBLE);
        splitLeftAvatarView.setAvatar(leftAvatar);
        splitRightAvatarView.setAvatar(rightAvatar);
    }

    /**
     * Set avatar in full size mode.
     *
     * @param forBothAvatar This avatar will be displayed in the both part of this view
     */
    public void setAvatar(Avatar forBothAvatar) {
        // Mirror of the two-avatar overload: halves hidden and full view shown, so either overload
        // can follow the other.
        splitLeftAvatarView.setVisibility(GONE);
        splitRightAvatarView.setVisibility(GONE);
        fullAvatarView.setVisibility(VISIBLE);
        fullAvatarView.setAvatar(forBothAvatar);
    }

}
