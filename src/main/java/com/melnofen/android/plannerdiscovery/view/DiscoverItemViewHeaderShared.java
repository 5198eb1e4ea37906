/*
 * Binds a section header. The title always comes from the item, while a subtitle row with a
 * data-source credit is shown only for the career and people header types. For those two types the
 * subtitle also forwards taps to the discover listener. Views are found once in findViews during
 * the base constructor.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class DiscoverItemViewHeaderShared extends BaseDiscoverItemView {
    private View subtitleView;
    private BbKitTextView titleText;
    private BbKitTextView subtitleText;


    /**
     * Constructor
     *
     * @param context context
     */
    public DiscoverItemViewHeaderShared(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public DiscoverItemViewHeaderShared(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle defaultStyle
     */
    public DiscoverItemViewHeaderShared(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindView(final ItemViewData data, final PlannerDiscoverContract.DiscoverItemClickListener listener, final int position) {
        // Hidden first on every bind so a view reused from a career or people header does not keep
        // its subtitle for another type.
        subtitleView.setVisibility(View.GONE);

        titleText.setText(data.getHeaderTitle());

        // Each of the two header types gets its own powered-by string resource, and every other
        // type leaves the subtitle hidden.
        switch (data.getType()) {
            case VIEW_HEADER_CAREER:
                subtitleView.setVisibility(View.VISIBLE);
                subtitleText.setText(getResources().getString(R.string.bbplanner_discover_powered_by_burning_glass));
                break;
            case VIEW_HEADER_PEOPLE:
                subtitleView.setVisibility(View.VISIBLE);
                subtitleText.setText(getResources().getString(R.string.bbplanner_discover_powered_by_roadtrip_nation));
                break;
            default:
                break;
        }

        // Only the subtitle row is clickable, not the title, and only for these two types. For
        // other types any listener left from an earlier bind stays on the view, which is hidden.
        if (data.getType() == ItemViewType.VIEW_HEADER_PEOPLE
                || data.getType() == ItemViewType.VIEW_HEADER_CAREER) {
            subtitleView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClicked(position, data);
                    }
                }
            });
        }

        // Makes the header focusable on every bind, whatever its type.
        setFocusable(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_header_shared;
    }

    @Override
    protected void findViews() {
        titleText = (BbKitTextView) findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        subtitleText = (BbKitTextView) findViewById(R.id.subtitle_text);
    }
}
