/*
 * Wraps a DiscoverWhatToDoNextView in a discover list cell. findViews locates the embedded view,
 * and bindView only passes it the discover click listener, ignoring the item data and position.
 * What is reported on tap is left to the embedded view.
 */
package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.view.whattodonext.DiscoverWhatToDoNextView;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;

public class DiscoverItemViewWhatToDoNext extends BaseDiscoverItemView {

    private DiscoverWhatToDoNextView whatToDoNextView;

    public DiscoverItemViewWhatToDoNext(Context context) {
        super(context);
    }

    public DiscoverItemViewWhatToDoNext(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverItemViewWhatToDoNext(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(ItemViewData itemViewData, PlannerDiscoverContract.DiscoverItemClickListener discoverItemClickListener, int i) {
        // findViews must already have set whatToDoNextView. The listener is set again on each
        // bind, so a rebind replaces it.
        whatToDoNextView.setWhatToDoNextListener(discoverItemClickListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bbplanner_discover_item_what_to_do_next;
    }

    @Override
    protected void findViews() {
        whatToDoNextView = (DiscoverWhatToDoNextView) findViewById(R.id.what_to_do_next);
    }
}
