/*
 * Holds a section header row's title and the shadow above it; initialize must run before the
 * setters, which use these views directly. The title can be set from plain text or from a string
 * resource id, and the shadow is hidden on the list's first row.
 */
package com.melnofen.android.bbcourse.announcements.view;

import android.view.View;

import androidx.annotation.StringRes;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class DecorationViewHolder extends BaseViewHolder {
    @ViewHolderLayoutRes
    public static final int RES_LAYOUT = R.layout.bbcourse_announcements_decoration;

    public BbKitTextView titleTv;
    public View shadowAbove;

    public DecorationViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        titleTv = (BbKitTextView) itemView.findViewById(R.id.group_title_tv);
        shadowAbove = itemView.findViewById(R.id.shadow_above);

        itemView.setTag(this);
    }

    public void setTitleTv(String title) {
        titleTv.setText(title);
    }

    /**
     * This resource-id overload is the one that bind uses with DecorationModel.getTitle.
     */
    public void setTitleTv(@StringRes int title) {
        titleTv.setText(title);
    }

    /**
     * bind passes position == 0 here, so the topmost header draws no shadow above itself.
     */
    public void setIsFirstItem(boolean isFirst) {
        shadowAbove.setVisibility(isFirst ? View.GONE : View.VISIBLE);
    }
}
