/*
 * Shows a person as a tappable cell with name, job and an optional video thumbnail. bindView fills
 * the texts and spoken description and resets the thumbnail to its placeholder. It then starts an
 * image load whose success shows the play icon and removes the placeholder. Universal Image
 * Loader's singleton does the loading, and the display task for the thumbnail view is cancelled
 * first on each bind.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.model.People;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * This is a UI view for showing a people item at the page.
 */
public class DiscoverItemViewPeople extends BaseDiscoverItemView {

    private TextView titleView;
    private TextView subtitleView;
    private ImageView thumbnailImageView;
    private RelativeLayout videoThumbnailView;
    private ImageView playIconView;

    public DiscoverItemViewPeople(Context context) {
        super(context);
    }

    public DiscoverItemViewPeople(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewPeople(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(final ItemViewData itemViewData, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        People people = (People)itemViewData.getData();
        // A null name becomes an empty string, so neither the title nor the formatted description
        // gets null for it; the job is passed on as it is.
        String name = people.getName() == null ? "" : people.getName();

        titleView.setText(name);
        subtitleView.setText(people.getJob());

        setContentDescription(getResources().getString(R.string.bbplanner_discover_ax_section_item_people, name, people.getJob()));

        //reset and load the video thumbnail
        ImageLoader.getInstance().cancelDisplayTask(thumbnailImageView);
        // The cancel above stops a load started by an earlier bind from finishing after this reset
        // and showing an earlier thumbnail. The reset then returns the thumbnail to its
        // placeholder state.
        resetVideoThumbnail();
        String videoThumbnailUrl = people.getVideoThumbnailUrl();
        // With an empty or null URL nothing is loaded, so the placeholder background stays and the
        // play icon stays hidden.
        if (!StringUtil.isEmpty(videoThumbnailUrl)) {
            ImageLoader.getInstance().displayImage(videoThumbnailUrl, thumbnailImageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                // Only a successful load shows the play icon and removes the placeholder
                // background. Failure or cancellation leaves the reset state in place.
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    playIconView.setVisibility(View.VISIBLE);
                    videoThumbnailView.setBackground(null);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });
        }

        //add click listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time; the position and item are the ones captured by this bind.
                if (listener != null) {
                    listener.onItemClicked(position, itemViewData);
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_people;
    }

    @Override
    protected void findViews() {
        thumbnailImageView = (ImageView) findViewById(R.id.video_thumbnail_iv);
        titleView = (TextView)findViewById(R.id.title);
        subtitleView = (TextView)findViewById(R.id.subtitle);
        videoThumbnailView = (RelativeLayout)findViewById(R.id.video_thumbnail_view);
        playIconView = (ImageView)findViewById(R.id.play_icon_iv);
    }

    /**
     * The starting state for each bind, which onLoadingComplete later reverses: play icon hidden,
     * placeholder drawable as background, and no image.
     */
    private void resetVideoThumbnail(){
        playIconView.setVisibility(View.GONE);
        videoThumbnailView.setBackgroundResource(R.drawable.bbplanner_discover_video_placeholder);
        thumbnailImageView.setImageDrawable(null);
    }
}
