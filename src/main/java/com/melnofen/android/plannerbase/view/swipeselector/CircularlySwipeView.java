/*
 * A carousel built on a ViewPager that appears to wrap around. Each data item is wrapped in an
 * ItemDataContainer, and CircularlySwipeHelper adds extra entries to that list. When a swipe
 * settles on one of those extra pages, the pager jumps to the matching real page without animation
 * once scrolling is idle. Positions inside the pager are adapter positions, and anything exposed
 * to callers is converted to data positions through the helper. Arrow taps scroll one page. The
 * listener is told about item clicks and about page changes started by the user. Pages are
 * inflated in instantiateItem, so a custom layout and binder apply only to pages created after
 * setCustomItemLayout.
 */
package com.melnofen.android.plannerbase.view.swipeselector;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.android.plannerbase.R;
import com.melnofen.android.plannerbase.view.swipeselector.business.CircularlySwipeHelper;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CircularlySwipeView extends RelativeLayout {

    /**
     * The direction the helper picks for an animated swipeToItem.
     */
    public enum TransitionType {
        NONE,
        LEFT,
        RIGHT
    }

    /**
     * Both callbacks receive data positions, not adapter positions.
     */
    public interface CircularlySwipeViewItemListener {
        void onItemClicked(View itemView, int position);

        void onItemSwipedTo(View itemView, int position);

    }

    /**
     * When set, this replaces the default icon, title and background binding in instantiateItem.
     */
    public interface ItemViewBinder<T extends SwipeItemData> {
        void onBindItemView(View itemView, T data);
    }

    private ViewPager viewPager;
    private ImageView leftArrow, rightArrow;
    private PagerAdapter pagerAdapter;

    /**
     * Data items plus the helper's extra entries; its size is the pager count, while getItemCount
     * reports only the data items.
     */
    private List<CircularlySwipeHelper.ItemDataContainer> itemDataContainers;

    private CircularlySwipeViewItemListener itemListener;
    /**
     * Whether user is swiping by hand or clicking the arrows
     */
    private boolean userSwiping;
    /**
     * How far the arrows are moved down, applied after the next layout pass.
     */
    private int extraTopPadding;
    /**
     * -1 never matches a real font scale, so the first onLayout always computes the height.
     */
    private float fontScale = -1f;
    /**
     * -1 means no jump is waiting; onPageSelected sets a value and onPageScrollStateChanged
     * applies it once the pager is idle.
     */
    private int pendingJumpPosition = -1;
    @LayoutRes
    private int customLayoutResId;
    private ItemViewBinder itemViewBinder;

    public CircularlySwipeView(Context context) {
        this(context, null);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // The inflated layout must contain view_pager, left_arrow and right_arrow, or the casts
        // and listener setup below fail.
        inflate(getContext(), R.layout.bbplanner_circularly_swipe_view, this);

        pagerAdapter = new CircularlySwipeAdapter();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);

        leftArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the change as coming from the user, so onPageSelected reports it to the
                // listener.
                userSwiping = true;
                viewPager.arrowScroll(View.FOCUS_LEFT);
            }
        });

        rightArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                userSwiping = true;
                viewPager.arrowScroll(View.FOCUS_RIGHT);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Lets the first page selection pass without an accessibility announcement.
            private boolean pageSelectedBefore;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The helper returns -1 when the selected page needs no jump, and otherwise the
                // page to jump to.
                int jumpPosition = // The position to be jumped to
                        CircularlySwipeHelper.jumpAfterSettlingToIdle(pagerAdapter.getCount(), position);

                if (jumpPosition == -1) {
                    announceCurrentItem();

                    // For a selection not started by the user, such as setCurrentItem from code,
                    // any waiting jump is dropped.
                    if (!userSwiping) {
                        pendingJumpPosition = -1; // Discard
                    } else {
                        userSwiping = false;

                        if (itemListener != null) {
                            itemListener.onItemSwipedTo(getCurrentItemView(),
                                    CircularlySwipeHelper.getDataPosition(position, getItemCount()));
                        }
                    }
                } else {
                    // The jump is not made here; it is applied without animation when the scroll
                    // state reaches idle.
                    pendingJumpPosition = jumpPosition;  // Keep the "pending jump"
                }
            }

            private void announceCurrentItem() {
                if (pageSelectedBefore) {
                    View childView = getCurrentItemView();
                    if (childView != null) childView.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED);
                } else pageSelectedBefore = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userSwiping = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (pendingJumpPosition != -1) {
                        viewPager.setCurrentItem(pendingJumpPosition, false);
                        pendingJumpPosition = -1;
                    }
                }
            }
        });

        viewPager.setAdapter(pagerAdapter);
    }

    public int getItemCount() {
        // A null or empty list counts as 0; otherwise the helper takes the pager's list size and
        // gives the number of data items.
        return CollectionUtil.isEmpty(itemDataContainers) ? 0 : CircularlySwipeHelper.getDataItemCount(itemDataContainers.size());
    }

    public void setCircularlySwipeViewItemListener(CircularlySwipeViewItemListener listener) {
        itemListener = listener;
    }

    public void setCustomItemLayout(@LayoutRes int layoutResId, ItemViewBinder binder) {
        customLayoutResId = layoutResId;
        itemViewBinder = binder;
    }

    public void setExtraTopPaddingForNavigationArrows(int topPadding) {
        extraTopPadding = topPadding;

        if (extraTopPadding != 0) {
            // Waits for the next layout before moving the arrows, and removes itself so it runs
            // only once; a value of 0 adds no listener.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    leftArrow.setTranslationY(extraTopPadding);
                    rightArrow.setTranslationY(extraTopPadding);
                }
            });
        }

        requestLayout();
    }

    public void swipeToItem(int dataPosition, boolean animated) {
        // Converts the caller's data position into the pager's adapter position.
        final int adapterPosition = CircularlySwipeHelper.getAdapterPosition(dataPosition, getItemCount());

        if (animated) { // Jump next to the target first, so the animated scroll moves one step in the right direction
            // The direction is worked out from the current data position to the target, using the
            // pager's full count.
            TransitionType transitionType = CircularlySwipeHelper.getTransitionType(
                    CircularlySwipeHelper.getDataPosition(this.viewPager.getCurrentItem(), getItemCount()),
                    dataPosition, pagerAdapter.getCount(), true);

            switch (transitionType) {
                case LEFT:
                    viewPager.setCurrentItem(adapterPosition - 1, false);
                    break;
                case RIGHT:
                    viewPager.setCurrentItem(adapterPosition + 1, false);
                    break;
                // For NONE, no first jump is made and the final setCurrentItem does all the
                // moving.
                default:
                    break;
            }
        }

        viewPager.setCurrentItem(adapterPosition, animated);
    }

    /**
     * Reports the data position of the pager's current page.
     */
    public int getCurrentItem() {
        return CircularlySwipeHelper.getDataPosition(viewPager.getCurrentItem(), getItemCount());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Checked on every layout pass, but the height changes only when the system font scale
        // differs from the last one used.
        float fs = getResources().getConfiguration().fontScale;

        if (fs != fontScale) {
            // Grow the default content height along with the system font scale
            double scale = 1.0 + (fs - 1f) * 0.16;
            // For example, a font scale of 1.5 gives 1 + 0.5 × 0.16 = 1.08, so a 300px base height
            // becomes 324px; at scale 1.0 the height stays at the base value.
            int height = (int) (getResources().getDimensionPixelSize(R.dimen.bbplanner_base_content_view_height)
                    * scale);
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = height;

            fontScale = fs;

            // fontScale is updated first, so the layout pass triggered here does not change the
            // height again.
            requestLayout();
        }
    }

    /**
     * Finds the attached child whose tagged container sits at the current adapter position;
     * returns null if that page has no view yet.
     */
    public View getCurrentItemView() {
        View outView = null;
        int currentItem = viewPager.getCurrentItem(); // View position, not data
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (viewPager.getAdapter().getItemPosition(viewPager.getChildAt(i)) == currentItem) {
                outView = viewPager.getChildAt(i);
                break;
            }
        }

        return outView;
    }

    /**
     * Each page view is its own key object, so isViewFromObject is an equality check and
     * destroyItem removes the view directly.
     */
    public class CircularlySwipeAdapter extends PagerAdapter {
        protected CircularlySwipeAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            int layoutResId = customLayoutResId != 0 ? customLayoutResId : R.layout.bbplanner_swipe_item_view;
            // Inflated with no parent, then added to the container below.
            final ViewGroup itemView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(layoutResId, null);

            SwipeItemData data = itemDataContainers.get(position).mItemData;
            // Tags the page with its container's hashCode so getItemPosition can find where that
            // page's data now sits.
            itemView.setTag(itemDataContainers.get(position).hashCode());

            if (itemViewBinder != null) {
                itemViewBinder.onBindItemView(itemView, data);
            } else {
                ImageView icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                icon.setImageResource(data.getIcon());
                TextView title = (TextView) itemView.findViewById(R.id.tv_title);
                title.setText(data.getTitle());
                // A background value of 0 means the layout's own background is kept.
                if (0 != data.getBackgroundColor()) {
                    itemView.setBackgroundResource(data.getBackgroundColor());
                }
            }

            container.addView(itemView);

            // Every item layout, including a custom one, must contain this wrapper id, or setting
            // the click listener fails.
            itemView.findViewById(R.id.bbplanner_base_swipe_item_wrapper).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClicked(itemView,
                                CircularlySwipeHelper.getDataPosition(position, getItemCount()));
                    }
                }
            });

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Counts the extra entries too, so this is larger than getItemCount whenever the
            // helper adds any.
            return itemDataContainers != null ? itemDataContainers.size() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            View view = (View) object;
            Integer targetHash = (Integer) view.getTag();

            for (int i = 0; i < CollectionUtil.size(itemDataContainers); i++) {
                if (targetHash != null && targetHash == itemDataContainers.get(i).hashCode()) return i;
            }

            return POSITION_NONE;
        }
    }

    /**
     * Replaces all items and tries to keep the same item on screen: it looks for the new item
     * whose title matches the current one and falls back to index 0. For example, if the current
     * title is found at new index 2, the pager ends on data position 2.
     */
    public void setSwipeItemDatas(List<SwipeItemData> itemDatas) {
        int newIndex = 0;

        if (CollectionUtil.isNotEmpty(itemDataContainers)) {
            // The pager's current index is an adapter position, which indexes the container list
            // directly, including the extra entries.
            SwipeItemData currentItem = itemDataContainers.get(viewPager.getCurrentItem()).mItemData;
            if (currentItem != null) {
                for (int i = 0; i < CollectionUtil.size(itemDatas); i++) {
                    if (currentItem.getTitle() == itemDatas.get(i).getTitle()) {
                        newIndex = i;
                        break;
                    }
                }
            }
        }

        if (itemDataContainers != null) {
            itemDataContainers.clear();
        } else {
            itemDataContainers = new ArrayList<>();
        }
        if (CollectionUtil.isNotEmpty(itemDatas)) {
            for (SwipeItemData data : itemDatas) {
                itemDataContainers.add(new CircularlySwipeHelper.ItemDataContainer(data));
            }
        }
        // The helper adds its extra entries here, after the data containers are built.
        CircularlySwipeHelper.addExtraSwiteItems(itemDataContainers);

        // itemDatas must not be null at this point, because size() is called on it directly; the
        // arrows are shown only when there are at least two items.
        if (itemDatas.size() > 1) {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        } else {
            leftArrow.setVisibility(INVISIBLE);
            rightArrow.setVisibility(INVISIBLE);
        }
        pagerAdapter.notifyDataSetChanged();

        // Jumps without animation to the adapter position of the matched data item; during this
        // jump userSwiping is false, so no swipe callback fires.
        viewPager.setCurrentItem(CircularlySwipeHelper.getAdapterPosition(newIndex, getItemCount()), false);
    }
}
