/*
 * Collapsed discover row that shows a title and a type-specific icon for career, skill or major
 * items. inflateView attaches the row layout to this view and looks up its children. setViewImpl,
 * which the base runs only when data is present, then fills them from the current data.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class DiscoverItemViewCollapsedShared extends DiscoverItemViewBase {

    private ImageView iconView;
    private ImageView rightArrowView;
    private BbTextView titleView;

    public DiscoverItemViewCollapsedShared(Context context) {
        super(context);
    }

    public DiscoverItemViewCollapsedShared(Context context, DiscoverBaseData data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
        // A null name is shown as an empty string.
        titleView.setText(mData.getName() == null ? "" : mData.getName());

        // Only career, skill and major have icons. Any other type is logged, and whatever icon the
        // previous data set stays in place.
        switch (mData.getType()) {
            case CAREER:
                iconView.setImageResource(R.drawable.discover_career_icon_selector);
                break;

            case SKILL:
                iconView.setImageResource(R.drawable.discover_skill_icon_selector);
                break;

            case MAJOR:
                iconView.setImageResource(R.drawable.discover_major_icon_selector);
                break;

            default:
                Logr.error(this.getClass().getSimpleName(), "Wrong type " + mData.getType());
        }
    }

    @Override
    public void inflateView() {
        // Passing this view as root attaches the layout's children to it, and the value returned
        // is this view itself.
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_collapsed_shared, this);

        iconView = (ImageView) ViewUtil.findViewById(mContentView, R.id.icon);
        rightArrowView = (ImageView) ViewUtil.findViewById(mContentView, R.id.right_arrow);
        titleView = (BbTextView) ViewUtil.findViewById(mContentView, R.id.title);
    }

}
