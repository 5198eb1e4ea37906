/*
 * Shows SwipeItemData items as ViewPager pages that wrap around, with arrow buttons and a listener
 * for taps and swipes. setSwipeItemDatas wraps each item in an ItemDataContainer and lets
 * CircularlySwipeHelper add extra entries to the same list. The adapter pages over that enlarged
 * list, so adapter positions and data positions differ and are converted through the helper. When
 * the helper maps a selected page elsewhere, the target waits in pendingPosition and is applied
 * without animation once scrolling is idle. userSwiping marks a selection as user-driven, and only
 * those selections reach onItemSwipedTo.
 */
package com.melnofen.android.plannermyinterests.view.swipeselector;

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

import com.melnofen.android.plannermyinterests.R;
import com.melnofen.android.plannermyinterests.view.swipeselector.business.CircularlySwipeHelper;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CircularlySwipeView extends RelativeLayout {

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private List<CircularlySwipeHelper.ItemDataContainer> itemDatas;
    private ImageView leftArrow;
    private ImageView rightArrow;
    /**
     * -1 means no jump is pending. Any other value is the adapter position to move to, without
     * animation, when the scroll state next returns to idle.
     */
    private int pendingPosition = -1;
    /**
     * Set when a drag starts or an arrow is tapped, and cleared by the next final page selection.
     * Selections made from code therefore never notify the listener.
     */
    private boolean userSwiping;
    private CircularlySwipeView.CircularlySwipeViewItemListener itemListener;
    private @LayoutRes int customItemLayoutRes;
    private CircularlySwipeView.ItemViewBinder itemViewBinder;
    /**
     * Vertical translation applied to both arrows after layout; 0 leaves them untouched.
     */
    private int extraTopPadding;

    public CircularlySwipeView(Context context) {
        this(context, null);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularlySwipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        inflate(this.getContext(), R.layout.bbplanner_circularly_swipe_view, this);
        this.adapter = new CircularlySwipeView.CircularlySwipeAdapter();
        this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
        this.leftArrow = (ImageView)this.findViewById(R.id.left_arrow);
        this.rightArrow = (ImageView)this.findViewById(R.id.right_arrow);
        this.leftArrow.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Marking the change as user-driven makes the resulting onPageSelected report it
                // to the listener. The right arrow does the same.
                CircularlySwipeView.this.userSwiping = true;
                CircularlySwipeView.this.viewPager.arrowScroll(17);
            }
        });
        this.rightArrow.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                CircularlySwipeView.this.userSwiping = true;
                CircularlySwipeView.this.viewPager.arrowScroll(66);
            }
        });
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The first final selection passes without an accessibility event; each later one
            // sends a focus event from the current page's view.
            private boolean initialized = false;

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // A position other than -1 is where the pager jumps to once scrolling is idle
                int jumpAfterSettlingToIdle = CircularlySwipeHelper.jumpAfterSettlingToIdle(CircularlySwipeView.this.adapter.getCount(), position);
                // Only a selection that needs no jump is final: it is announced and, if
                // user-driven, reported with its data position. A selection that needs a jump only
                // records the target and leaves userSwiping set, so the later unanimated jump is
                // the one that gets reported.
                if(jumpAfterSettlingToIdle == -1) {
                    this.sendPageAccessibilityEvent();
                    if(!CircularlySwipeView.this.userSwiping) {
                        // A selection made from code cancels any jump still waiting for idle.
                        CircularlySwipeView.this.pendingPosition = -1;
                    } else {
                        CircularlySwipeView.this.userSwiping = false;
                        if(CircularlySwipeView.this.itemListener != null) {
                            CircularlySwipeView.this.itemListener.onItemSwipedTo(CircularlySwipeView.this.getCurrentItemView(), CircularlySwipeHelper.getDataPosition(position, CircularlySwipeView.this.getItemCount()));
                        }
                    }
                } else {
                    CircularlySwipeView.this.pendingPosition = jumpAfterSettlingToIdle;
                }

            }

            private void sendPageAccessibilityEvent() {
                if(this.initialized) {
                    View currentItemView = CircularlySwipeView.this.getCurrentItemView();
                    if(currentItemView != null) {
                        currentItemView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                } else {
                    this.initialized = true;
                }

            }

            public void onPageScrollStateChanged(int state) {
                // State 1 is a drag starting and 0 is idle, as in ViewPager's scroll-state
                // constants. The pending jump is made only at idle, so it happens after the page
                // has settled.
                if(state == 1) {
                    CircularlySwipeView.this.userSwiping = true;
                } else if(state == 0 && CircularlySwipeView.this.pendingPosition != -1) {
                    CircularlySwipeView.this.viewPager.setCurrentItem(CircularlySwipeView.this.pendingPosition, false);
                    CircularlySwipeView.this.pendingPosition = -1;
                }

            }
        });
        this.viewPager.setAdapter(this.adapter);
    }

    public int getItemCount() {
        // Count of real data items, which the helper derives from the enlarged list's size; 0 when
        // no list is set or it is empty.
        return CollectionUtil.isEmpty(this.itemDatas)?0:CircularlySwipeHelper.getDataItemCount(this.itemDatas.size());
    }

    public void setCircularlySwipeViewItemListener(CircularlySwipeView.CircularlySwipeViewItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setCustomItemLayout(@LayoutRes int layoutRes, CircularlySwipeView.ItemViewBinder itemViewBinder) {
        this.customItemLayoutRes = layoutRes;
        this.itemViewBinder = itemViewBinder;
    }

    public void setExtraTopPaddingForNavigationArrows(int extraTopPadding) {
        this.extraTopPadding = extraTopPadding;
        // The arrows are moved only after the next layout pass. The listener removes itself first,
        // so the translation is applied once per call.
        if(this.extraTopPadding != 0) {
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    CircularlySwipeView.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    CircularlySwipeView.this.leftArrow.setTranslationY((float)CircularlySwipeView.this.extraTopPadding);
                    CircularlySwipeView.this.rightArrow.setTranslationY((float)CircularlySwipeView.this.extraTopPadding);
                }
            });
        }

        this.requestLayout();
    }

    public void swipeToItem(int position, boolean smoothScroll) {
        int targetAdPosition = CircularlySwipeHelper.getAdapterPosition(position, this.getItemCount());
        // For a smooth scroll, the pager first jumps without animation to the page beside the
        // target, on the side the helper's transition type names. The animated move that follows
        // is then one page long. NONE skips the jump.
        if(smoothScroll) {
            int i;
            TransitionType transitionType = CircularlySwipeHelper.getTransitionType(CircularlySwipeHelper.getDataPosition(this.viewPager.getCurrentItem(), this.getItemCount()), position, this.adapter.getCount(), true);
            switch(transitionType) {
                case LEFT:
                    i = targetAdPosition - 1;
                    this.viewPager.setCurrentItem(i, false);
                    break;
                case RIGHT:
                    i = targetAdPosition + 1;
                    this.viewPager.setCurrentItem(i, false);
                    break;
                case NONE:
                default:
            }
        }

        this.viewPager.setCurrentItem(targetAdPosition, smoothScroll);
    }

    public int getCurrentItem() {
        return CircularlySwipeHelper.getDataPosition(this.viewPager.getCurrentItem(), this.getItemCount());
    }

    public View getCurrentItemView() {
        // Searches children because page views are tagged, not ordered by position. Returns null
        // when no child's looked-up position equals the current page.
        int pos = this.viewPager.getCurrentItem();

        for(int i = 0; i < this.viewPager.getChildCount(); ++i) {
            if(this.viewPager.getAdapter().getItemPosition(this.viewPager.getChildAt(i)) == pos) {
                return this.viewPager.getChildAt(i);
            }
        }

        return null;
    }

    public void setSwipeItemDatas(List<SwipeItemData> datas) {
        int initPos = 0;
        // Tries to keep the same item in view across a data reset. It looks in the new list for an
        // entry whose getTitle() is == to the current item's, and falls back to data index 0.
        if(CollectionUtil.isNotEmpty(this.itemDatas)) {
            // The pager's current adapter position indexes the enlarged list directly, so this
            // reads the entry of the page now shown.
            SwipeItemData temp = this.itemDatas.get(this.viewPager.getCurrentItem()).mItemData;
            if(temp != null) {
                for(int itemData = 0; itemData < CollectionUtil.size(datas); ++itemData) {
                    if(temp.getTitle() == datas.get(itemData).getTitle()) {
                        initPos = itemData;
                        break;
                    }
                }
            }
        }

        if(this.itemDatas != null) {
            // The same list object is reused, and the adapter reads itemDatas directly, so it sees
            // the new contents.
            this.itemDatas.clear();
        } else {
            this.itemDatas = new ArrayList();
        }

        if(CollectionUtil.isNotEmpty(datas)) {
            for (SwipeItemData itemData1 : datas) {
                this.itemDatas.add(new CircularlySwipeHelper.ItemDataContainer(itemData1));
            }
        }

        // The helper adds its extra entries after the real items are in place; the adapter's count
        // includes them.
        CircularlySwipeHelper.addExtraSwiteItems(this.itemDatas);
        // The arrows show only with more than one item. INVISIBLE rather than GONE keeps their
        // space in the layout.
        if(datas.size() > 1) {
            this.leftArrow.setVisibility(View.VISIBLE);
            this.rightArrow.setVisibility(View.VISIBLE);
        } else {
            this.leftArrow.setVisibility(View.INVISIBLE);
            this.rightArrow.setVisibility(View.INVISIBLE);
        }

        // After this, pages tagged with old containers' hash codes resolve to -2 unless an equal
        // hash is still in the list, so the pager rebuilds them.
        this.adapter.notifyDataSetChanged();
        // The restored item is converted to its adapter position and shown without animation.
        this.viewPager.setCurrentItem(CircularlySwipeHelper.getAdapterPosition(initPos, this.getItemCount()), false);
    }

    public enum TransitionType {
        NONE,
        LEFT,
        RIGHT;
    }

    public class CircularlySwipeAdapter extends PagerAdapter {
        protected CircularlySwipeAdapter() {
        }

        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            int layout = R.layout.bbplanner_swipe_item_view;
            // A layout set through setCustomItemLayout replaces the default; 0 means none was set.
            if(CircularlySwipeView.this.customItemLayoutRes != 0) {
                layout = CircularlySwipeView.this.customItemLayoutRes;
            }

            final ViewGroup itemView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(layout, null);
            SwipeItemData data = CircularlySwipeView.this.itemDatas.get(position).mItemData;
            // The tag stores the container's hash code, which getItemPosition uses to find this
            // page's current index after the list changes.
            itemView.setTag(CircularlySwipeView.this.itemDatas.get(position).hashCode());
            // With a binder set, the binder fills the view. Otherwise the inflated layout, custom
            // or default, must contain iv_icon and tv_title.
            if (CircularlySwipeView.this.itemViewBinder != null) {
                CircularlySwipeView.this.itemViewBinder.onBindItemView(itemView, data);
            } else {
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_icon);
                imageView.setImageResource(data.getIcon());

                TextView textView = (TextView) itemView.findViewById(R.id.tv_title);
                textView.setText(data.getTitle());

                // 0 keeps the layout's own background; any other value is applied as a background
                // resource id.
                if (data.getBackgroundColor() != 0) {
                    itemView.setBackgroundResource(data.getBackgroundColor());
                }
            }

            container.addView(itemView);
            itemView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // position is the adapter position captured when the page was created,
                    // converted to a data index for the listener.
                    if (CircularlySwipeView.this.itemListener != null) {
                        CircularlySwipeView.this.itemListener.onItemClicked(itemView, CircularlySwipeHelper.getDataPosition(position, CircularlySwipeView.this.getItemCount()));
                    }

                }
            });
            return itemView;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        public int getCount() {
            return CircularlySwipeView.this.itemDatas != null ? CircularlySwipeView.this.itemDatas.size() : 0;
        }

        /**
         * Returns the index of the list entry whose hash code equals the view's tag. Otherwise it
         * returns -2, which is PagerAdapter.POSITION_NONE and makes the pager remove and recreate
         * the page.
         */
        public int getItemPosition(Object object) {
            Integer tag = (Integer) ((View)object).getTag();

            for(int i = 0; i < CollectionUtil.size(CircularlySwipeView.this.itemDatas); ++i) {
                if(tag != null && tag.intValue() == CircularlySwipeView.this.itemDatas.get(i).hashCode()) {
                    return i;
                }
            }

            return -2;
        }
    }

    /**
     * Called from instantiateItem once for each created page, with the inflated view and its data,
     * in place of the default icon, title and background binding.
     */
    public interface ItemViewBinder<T extends SwipeItemData> {
        void onBindItemView(View itemView, T itemData);
    }

    /**
     * onItemClicked fires on a tap on any page, and onItemSwipedTo after a user-driven selection
     * becomes final. Both receive data positions, not adapter positions.
     */
    public interface CircularlySwipeViewItemListener {
        void onItemClicked(View view, int position);

        void onItemSwipedTo(View view, int position);
    }
}
