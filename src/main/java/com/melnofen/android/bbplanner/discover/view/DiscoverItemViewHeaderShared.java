/*
 * Renders a section header row in the discover list, showing the bound item's name as the title
 * and adjusting the rest by item type. For PEOPLE_HEADER and CAREER_HEADER a clickable "powered
 * by" subtitle is shown; for JOB_HEADER the bottom divider is hidden. inflateView caches the child
 * views, so it must run before setViewImpl or onClick touch them. A subtitle tap is routed by
 * onClick to the registered OnSubtitleClickListener, picking the callback from the same item type.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class DiscoverItemViewHeaderShared extends DiscoverItemViewBase implements View.OnClickListener {
    private BbTextView titleView;
    private View subtitleView;
    private BbTextView subtitleTextView;
    private View bottomLineView;

    /**
     * Receives subtitle taps; which method fires depends on the bound item's type, PEOPLE_HEADER
     * or CAREER_HEADER.
     */
    public interface OnSubtitleClickListener {
        void onRoadtripNationClicked();
        void onBurningGlassClicked();
    }

    private OnSubtitleClickListener subtitleClickListener;
    public void setOnSubtitleClickListener(OnSubtitleClickListener listener) {
        subtitleClickListener = listener;
    }

    public DiscoverItemViewHeaderShared(Context context) {
        super(context);
    }

    public DiscoverItemViewHeaderShared(Context context, DiscoverBaseData data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
        // Reset to the defaults first, so a divider hidden or a subtitle shown for one type does
        // not carry over when the view is bound again to another type.
        bottomLineView.setVisibility(View.VISIBLE);
        subtitleView.setVisibility(View.GONE);

        // A null name is shown as an empty title.
        titleView.setText((mData.getName() == null) ? "" : mData.getName());

        switch (mData.getType()) {
            case PEOPLE_HEADER:
                subtitleView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(getResources().getString(R.string.student_planner_discover_page_powered_by_roadtrip_nation));
                // The click handler is attached only for the two types with a subtitle; for other
                // types the subtitle stays gone and untappable.
                subtitleView.setOnClickListener(this);
                break;
            case CAREER_HEADER:
                subtitleView.setVisibility(View.VISIBLE);
                subtitleTextView.setText(getResources().getString(R.string.student_planner_discover_page_powered_by_burning_glass));
                subtitleView.setOnClickListener(this);
                break;
            case JOB_HEADER:
                bottomLineView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_header_shared, this);

        titleView = (BbTextView) ViewUtil.findViewById(this, R.id.title);
        subtitleView = ViewUtil.findViewById(this, R.id.subtitle);
        subtitleTextView = (BbTextView) ViewUtil.findViewById(this, R.id.subtitle_text);
        bottomLineView = ViewUtil.findViewById(this, R.id.header_bottom_line);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped when no listener is set, and for any type other than the two subtitle
        // types.
        if (v.getId() == R.id.subtitle && subtitleClickListener != null) {
            switch (getData().getType()) {
                case PEOPLE_HEADER:
                    subtitleClickListener.onRoadtripNationClicked();
                    break;
                case CAREER_HEADER:
                    subtitleClickListener.onBurningGlassClicked();
                    break;
                default:
                    break;
            }
        }
    }
}
