/*
 * Renders a person row: name as title, occupation as subtitle, and a video thumbnail loaded
 * asynchronously with Universal Image Loader. Each bind cancels any pending image load for the
 * thumbnail, resets to a placeholder with the play icon hidden, then starts a new load if a URL is
 * present. The loading listener gets this view, and the two static accessors expose the play icon
 * and thumbnail container to it.
 */
package com.melnofen.android.bbplanner.discover.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbplanner.discover.data.DiscoverPeople;
import com.melnofen.android.bbstudentshared.util.ViewUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.PeopleThumbnailLoadingListener;

public class DiscoverItemViewPeople extends DiscoverItemViewBase {
    private ImageView thumbnailView;
    private BbTextView titleView;
    private BbTextView subtitleView;
    private RelativeLayout thumbnailContainer;
    private ImageView playIconView;

    // Accessors used by the thumbnail loading listener
    public static ImageView getPlayIconView(DiscoverItemViewPeople people) {
        return people.playIconView;
    }

    public static RelativeLayout getThumbnailContainer(DiscoverItemViewPeople people) {
        return people.thumbnailContainer;
    }

    public DiscoverItemViewPeople(Context context) {
        super(context);
    }

    public DiscoverItemViewPeople(Context context, DiscoverBaseData data) {
        super(context, data);
    }

    @Override
    public void setViewImpl() {
        if (mData instanceof DiscoverPeople) {
            // A null name is shown as an empty title.
            titleView.setText((mData.getName() == null) ? "" : mData.getName());
            subtitleView.setText(((DiscoverPeople)mData).getOccupation());

            // Cancelling first keeps an older request started for a previously bound item from
            // finishing later and putting its image on this row.
            ImageLoader.getInstance().cancelDisplayTask(thumbnailView);
            setupLayout();
            String thumbnailUrl = ((DiscoverPeople)mData).getThumbnailUrl();
            // With an empty URL no load starts, so the placeholder set by setupLayout stays
            // visible and the play icon stays hidden.
            if (StringUtil.isNotEmpty(thumbnailUrl)) {
                ImageLoader.getInstance().displayImage(thumbnailUrl, thumbnailView, new PeopleThumbnailLoadingListener(this));
            }
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.bb_planner_discover_item_people, this);

        thumbnailView = (ImageView) ViewUtil.findViewById(mContentView, R.id.video_thumbnail_iv);
        titleView = (BbTextView) ViewUtil.findViewById(mContentView, R.id.title);
        subtitleView = (BbTextView) ViewUtil.findViewById(mContentView, R.id.subtitle);
        thumbnailContainer= (RelativeLayout) ViewUtil.findViewById(mContentView, R.id.video_thumbnail_view);
        playIconView = (ImageView) ViewUtil.findViewById(mContentView, R.id.play_icon_iv);
    }

    /**
     * Restores the not-yet-loaded look: play icon hidden, placeholder background on the container,
     * and no image in the thumbnail view.
     */
    private void setupLayout() {
        playIconView.setVisibility(View.GONE);
        thumbnailContainer.setBackgroundResource(R.drawable.planner_video_placeholder);
        thumbnailView.setImageDrawable(null);
    }
}
