/*
 * Wraps one attachment list item found after XML inflation and puts divider images above and below
 * it by list position. setPositionProperty keeps a top divider as first child only on the first
 * row and a bottom divider as last child on every row, reusing them when nothing changed.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

public class AttachmentView extends LinearLayout {

    public BbKitListItemView attachmentContentView;
    public ImageView topDivider;
    public ImageView bottomDivider;
    /**
     * Whether the current bottom divider is the full-width kind; compared with isLastView to
     * decide whether it must be rebuilt.
     */
    public boolean bottomFullWidth;

    public AttachmentView(Context context) {
        super(context);
    }

    public AttachmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Set only when the view is inflated from a layout containing this id; fillData and
        // getAttachmentContentView depend on it.
        attachmentContentView = (BbKitListItemView) findViewById(R.id.bbliv_attachment_content);
    }

    public void setPositionProperty(boolean isFirstView, boolean isLastView) {
        // Adds a top divider when first and absent, removes it when present on a non-first row,
        // and otherwise leaves it; e.g. a first row that already has one skips the block.
        if ((topDivider == null || !isFirstView) && (bottomDivider != null || isFirstView)) {
            if (topDivider != null) {
                removeView(topDivider);
                topDivider = null;
            }
            if (isFirstView) {
                topDivider = new ImageView(getContext());
                topDivider.setLayoutParams(new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_thread_attachment_divider_height)));
                topDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_full_width));
                this.addView(topDivider, 0);
            }
        }

        // Rebuilt only when missing or when the row moves into or out of last place; e.g. last
        // then middle swaps the full-width divider for the start-padded one.
        if ((bottomDivider == null || bottomFullWidth != isLastView)) {
            if (bottomDivider != null) {
                removeView(bottomDivider);
            }
            bottomDivider = new ImageView(getContext());
            bottomDivider.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.bbcourse_discussion_thread_attachment_divider_height)));
            if (isLastView) {
                bottomDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_full_width));
            } else {
                bottomDivider.setImageDrawable(getContext().getResources().getDrawable(R.drawable.bbcourse_discussion_thread_attachment_divider_with_start_padding));
            }
            // Appended after every other child so it stays at the bottom.
            this.addView(bottomDivider, getChildCount());
        }

        bottomFullWidth = isLastView;
    }

    public void fillData(BbKitListItemData data) {
        attachmentContentView.fillData(data);
        // These overrides come after fillData so they are the last settings applied, and the view
        // is enabled whatever the data says.
        attachmentContentView.getPrimaryTextView().setFontStyle(BbKitFontStyle.REGULAR);
        attachmentContentView.getSecondaryTextView().setTextColor(getResources().getColorStateList(R.color.bbcourse_discussion_thread_color_grading_criteria_subtitle_text_color_selector));
        attachmentContentView.setEnabled(true);
    }

    public BbKitListItemView getAttachmentContentView() {
        return attachmentContentView;
    }
}
