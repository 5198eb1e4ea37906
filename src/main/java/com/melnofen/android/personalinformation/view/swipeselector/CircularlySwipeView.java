/*
 * Shows swipeable items in a ViewPager flanked by left and right arrows. The adapter pages over
 * itemDatas, which holds one container per real item plus whatever
 * CircularlySwipeHelper.addExtraSwiteItems appends, so positions crossing the public API pass
 * through the helper's getDataPosition or getAdapterPosition. On each page selection the helper
 * may name a jump target, and the pager moves there without animation. Clicks and user-started
 * swipes reach the listener as data positions, and the userSwipeRequested flag tells user moves
 * from programmatic ones. Call setCustomItemLayout before setSwipeItemDatas, because the layout
 * and binder are read only when a page is instantiated.
 */
package com.melnofen.android.personalinformation.view.swipeselector;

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

import com.melnofen.android.personalinformation.R;
import com.melnofen.android.personalinformation.view.swipeselector.business.CircularlySwipeHelper;
import com.melnofen.android.personalinformation.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CircularlySwipeView extends RelativeLayout {

    /**
     * This list is in pager order and the adapter reads it directly. It is longer than the real
     * item list by whatever the helper adds, so index it with adapter positions, not data
     * positions.
     */
    private List<CircularlySwipeHelper.ItemDataContainer> itemDatas;

    private PagerAdapter adapter;
    private ViewPager viewPager;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private CircularlySwipeViewItemListener itemListener;
    /**
     * A value of 0 selects the default item layout in instantiateItem.
     */
    @LayoutRes private int customItemLayout;
    private ItemViewBinder itemViewBinder;
    /** Extra vertical offset applied to the navigation arrows. */
    private int extraTopPadding;
    /** Whether the current page change was started by the user. */
    private boolean userSwipeRequested;

    public CircularlySwipeView(Context context) {
        this(context, null);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This view use a tricky way for implementing infinite horizontal scroll by viewPager.
     * When the helper reports a jump target for the selected page, the pager moves there
     * without animation.
     */
    private void initView() {
        inflate(getContext(), R.layout.bbplanner_circularly_swipe_view, this);
        adapter = new CircularlySwipeAdapter();
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        leftArrow = (ImageView) findViewById(R.id.left_arrow);
        rightArrow = (ImageView) findViewById(R.id.right_arrow);
        // Arrow clicks set userSwipeRequested before scrolling, so the onPageSelected that follows
        // reports the move to the listener as a user swipe.
        leftArrow.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                userSwipeRequested = true;
                viewPager.arrowScroll(View.FOCUS_LEFT);
            }
        });
        rightArrow.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                userSwipeRequested = true;
                viewPager.arrowScroll(View.FOCUS_RIGHT);
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Stays false until the first page selection, so that first selection sends no
            // accessibility focus event.
            private boolean initialized;

            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                // A result of -1 means the page can stay. Any other value is the adapter position
                // to jump to.
                int jumpAnchor = CircularlySwipeHelper.jumpAfterSettlingToIdle(
                        adapter.getCount(), position);
                if (jumpAnchor == -1) {
                    notifyAccessibility();
                    // Programmatic moves from swipeToItem or setSwipeItemDatas don't set this flag
                    // themselves. Clearing it here means one user action is reported once.
                    if (userSwipeRequested) {
                        userSwipeRequested = false;
                        if (itemListener != null) {
                            itemListener.onItemSwipedTo(getCurrentItemView(),
                                    CircularlySwipeHelper.getDataPosition(position, getItemCount()));
                        }
                    }
                } else {
                    // The flag is left set on this path. Because setCurrentItem runs
                    // onPageSelected again when jumpAnchor differs from the current page, a user
                    // swipe can be reported from the page the pager lands on rather than the one
                    // it left.
                    viewPager.setCurrentItem(jumpAnchor, false);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {
                // Dragging is the touch route to the same flag that the arrow clicks set.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    userSwipeRequested = true;
                }
            }

            private void notifyAccessibility() {
                if (initialized) {
                    View currentView = getCurrentItemView();
                    if (currentView != null) {
                        currentView.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                } else {
                    initialized = true;
                }
            }
        });
        viewPager.setAdapter(adapter);
    }

    /** The number of real data items. */
    public int getItemCount() {
        // Converts the pager-list size to the real item count through the helper. It returns 0
        // while itemDatas is null or empty, for example before the first setSwipeItemDatas.
        return CollectionUtil.isEmpty(itemDatas) ? 0 :
                CircularlySwipeHelper.getDataItemCount(itemDatas.size());
    }

    /**
     * Set custom listener for the responding of 'SwipeItemView'.
     * */
    public void setCircularlySwipeViewItemListener(CircularlySwipeViewItemListener listener) {
        itemListener = listener;
    }

    /**
     * Set a custom item layout and the binder that fills it with item data.
     * */
    public void setCustomItemLayout(@LayoutRes int layout, ItemViewBinder itemViewBinder) {
        customItemLayout = layout;
        this.itemViewBinder = itemViewBinder;
    }

    public void setExtraTopPaddingForNavigationArrows(int paddingTopExtra) {
        this.extraTopPadding = paddingTopExtra;
        // With 0 no listener is added, so a translation left by an earlier nonzero call stays on
        // the arrows.
        if (this.extraTopPadding != 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override public void onGlobalLayout() {
                    // Removing the listener first makes it run once: the arrows are shifted after
                    // the next layout pass, not on every layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    leftArrow.setTranslationY(extraTopPadding);
                    rightArrow.setTranslationY(extraTopPadding);
                }
            });
        }
        requestLayout();
    }

    /** Public method to move to target item. */
    public void swipeToItem(int dataPosition, boolean smoothScroll) {
        int adapterPosition = CircularlySwipeHelper.getAdapterPosition(dataPosition, getItemCount());
        if (smoothScroll) {
            // For a smooth scroll, the helper compares the current and target data positions to
            // pick a side. The pager is first placed, without animation, on the target's left or
            // right neighbour, so the animated move is a single one-page step.
            TransitionType transitionType = CircularlySwipeHelper.getTransitionType(
                    CircularlySwipeHelper.getDataPosition(viewPager.getCurrentItem(), getItemCount()),
                    dataPosition, adapter.getCount(), true);
            switch (transitionType) {
            case LEFT:
                viewPager.setCurrentItem(adapterPosition - 1, false);
                break;
            case RIGHT:
                viewPager.setCurrentItem(adapterPosition + 1, false);
                break;
            default:
                break;
            }
        }
        // With NONE, or without smoothScroll, this is the only move. Nothing here sets
        // userSwipeRequested.
        viewPager.setCurrentItem(adapterPosition, smoothScroll);
    }

    public int getCurrentItem() {
        return CircularlySwipeHelper.getDataPosition(viewPager.getCurrentItem(), getItemCount());
    }

    /**
     * Matches the live child views against the pager's current position using the adapter's tag
     * lookup in getItemPosition. It returns null if no child holds the current page.
     */
    public View getCurrentItemView() {
        int currentPosition = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); ++i) {
            if (viewPager.getAdapter().getItemPosition(viewPager.getChildAt(i)) == currentPosition) {
                return viewPager.getChildAt(i);
            }
        }

        return null;
    }

    /** Add items in given sequence and keep the focus remain the same. */
    public void setSwipeItemDatas(List<SwipeItemData> items) {
        //Keep the focus remain the same if it is possible.
        int focusIndex = 0;
        // The focused container is read before itemDatas is cleared below.
        // viewPager.getCurrentItem() is an adapter position, which is how itemDatas is indexed.
        if (CollectionUtil.isNotEmpty(itemDatas)) {
            SwipeItemData data = itemDatas.get(viewPager.getCurrentItem()).mItemData;
            if (data != null) {
                for (int i = 0; i < CollectionUtil.size(items); ++i) {
                    // The first new item whose title matches the focused one becomes the focus
                    // index. With no match, or no earlier data, focus goes to data position 0.
                    if (data.getTitle() == items.get(i).getTitle()) {
                        focusIndex = i;
                        break;
                    }
                }
            }
        }

        // Reuses the existing list when there is one. An empty items list leaves only what the
        // helper appends.
        if (itemDatas != null) {
            itemDatas.clear();
        } else {
            itemDatas = new ArrayList<>();
        }
        if (CollectionUtil.isNotEmpty(items)) {
            for (SwipeItemData item : items) {
                itemDatas.add(new CircularlySwipeHelper.ItemDataContainer(item));
            }
        }
        // Runs after the real items are added. From here on getCount returns the full list size,
        // while getItemCount converts it back to the real count.
        CircularlySwipeHelper.addExtraSwiteItems(itemDatas);
        //No need to show arrow if only one item.
        if (items.size() > 1) {
            leftArrow.setVisibility(VISIBLE);
            rightArrow.setVisibility(VISIBLE);
        } else {
            leftArrow.setVisibility(INVISIBLE);
            rightArrow.setVisibility(INVISIBLE);
        }

        // Existing pages are checked again through getItemPosition. A page whose tag no longer
        // matches a container returns POSITION_NONE and is rebuilt from the new data.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(CircularlySwipeHelper.getAdapterPosition(focusIndex, getItemCount()), false);
    }

    /**
     * Both callbacks receive data positions that have already been converted from adapter
     * positions.
     */
    public interface CircularlySwipeViewItemListener {
        /** Called when an item is clicked by the user. */
        void onItemClicked(View view, int position);

        /** Called when the user has swiped to an item. */
        void onItemSwipedTo(View view, int position);
    }

    public enum TransitionType {
        NONE,
        LEFT,
        RIGHT
    }

    /**
     * Called from instantiateItem for each page built while a binder is set, in place of the
     * default icon and title binding.
     */
    public interface ItemViewBinder<T extends SwipeItemData> {
        void onBindItemView(View itemView, T data);
    }

    /** Adapter for {@link android.support.v4.view.ViewPager}.*/
    public class CircularlySwipeAdapter extends PagerAdapter {

        protected CircularlySwipeAdapter() {
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key object, so comparing the two
            // is the whole check.
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            //Choose to use customized item layout and default layout.
            int layoutResId = customItemLayout != 0 ?
                    customItemLayout : R.layout.bbplanner_swipe_item_view;
            // Inflating with a null parent ignores the root's layout parameters. The view is then
            // added to the container by hand below.
            final ViewGroup itemView = (ViewGroup)LayoutInflater.from(
                    container.getContext()).inflate(layoutResId, null);
            SwipeItemData itemData = itemDatas.get(position).mItemData;
            //Tag the view so getItemPosition can find its data.
            itemView.setTag(itemDatas.get(position).hashCode());
            if (itemViewBinder != null) {
                itemViewBinder.onBindItemView(itemView, itemData);
            } else {
                ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(itemData.getIcon());
                ((TextView) itemView.findViewById(R.id.tv_title)).setText(itemData.getTitle());
            }
            container.addView(itemView);
            itemView.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    if (itemListener != null) {
                        // position is the adapter position captured when the page was built, and
                        // it is converted to a data position at click time.
                        itemListener.onItemClicked(itemView,
                                CircularlySwipeHelper.getDataPosition(position, getItemCount()));
                    }
                }
            });
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            // Returns 0 until the first setSwipeItemDatas creates the list.
            return itemDatas != null ? itemDatas.size() : 0;
        }

        @Override public int getItemPosition(Object object) {
            // getCurrentItemView also uses this to find which child shows the current page.
            Integer tag = (Integer) ((View)object).getTag();
            for (int i = 0; i < CollectionUtil.size(itemDatas); ++i) {
                if (tag != null && tag == itemDatas.get(i).hashCode()) {
                    return i;
                }
            }

            // Tells ViewPager this page's data is gone, so after notifyDataSetChanged the pager
            // destroys the view.
            return POSITION_NONE;
        }
    }
}
