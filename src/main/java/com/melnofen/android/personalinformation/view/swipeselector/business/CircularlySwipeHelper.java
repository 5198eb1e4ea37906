package com.melnofen.android.personalinformation.view.swipeselector.business;

import com.melnofen.android.personalinformation.view.swipeselector.CircularlySwipeView;
import com.melnofen.android.personalinformation.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Maps between data positions and adapter positions. With more than one item, the adapter holds a
 * copy of the last item at the front and a copy of the first at the end.
 */
public class CircularlySwipeHelper {

    /**
     * Create extra items for the clean solution of circularly swipe view:
     * <p>
     * List: [ a, b, c]
     * After: [c, a, b, c, a]
     * <p />
     * This method will add extra 2 elements to the list.
     * @param dataList
     */
    public static void addExtraSwiteItems(List<ItemDataContainer> dataList) {
        // A null, empty or single-item list is left unchanged, so no wrap copies are added.
        if (!CollectionUtil.isEmpty(dataList) && dataList.size() != 1) {

            // The count is read before inserting, because inserting at 0 shifts every index.
            int itemCount = dataList.size();
            //get first item
            SwipeItemData firstItem = dataList.get(0).mItemData;
            //get last item
            SwipeItemData lastItem = dataList.get(itemCount - 1).mItemData;
            //append and insert item, add two items for swipe from first to last and
            // last to first items
            dataList.add(0, new ItemDataContainer(lastItem));
            // The wrap containers share the same SwipeItemData objects as the items they copy.
            dataList.add(new ItemDataContainer(firstItem));
        }
    }

    /**
     * Get the Position in adapter by the dataList size and the position.
     *
     * @param position item position in data list.
     * @param dataCount item count in data list.
     * @return position in adapter.
     */
    public static int getAdapterPosition(int position, int dataCount) {
        int adapterPosition = position;
        // For dataCount 3, data 0,1,2 maps to adapter 1,2,3. Positions out of range clamp to 1 or
        // dataCount. With one item or none, the position is returned unchanged.
        if (dataCount > 1) {
            if (position <= 0) {
                adapterPosition = 1;
            } else if (position < dataCount -1) {
                adapterPosition = position + 1;
            } else {
                adapterPosition = dataCount;
            }
        }
        return adapterPosition;
    }

    /**
     * Get the Position in data list by the dataList size and the position in adapter.
     *
     * @param position item position in adapter.
     * @param dataCount item count in data list.
     * @return position in data list.
     */
    public static int getDataPosition(int position, int dataCount) {
        int dataPosition = position;
        // For dataCount 3 (adapter 5), adapter 0 maps to 2 (the copy of last), 1..3 map to 0..2,
        // and 4 maps to 0 (the copy of first).
        if (dataCount != 1) {
            if (position <= 0) {
                dataPosition = dataCount - 1;
            } else if (position < dataCount + 1) {
                dataPosition = position - 1;
            } else {
                dataPosition = 0;
            }
        }
        return dataPosition;
    }
    /**
     * Get the item count in adapter.
     *
     * @param dataItemCnt item count in data list.
     * @return item count int adapter.
     */
    public static int getAdapterItemCount(int dataItemCnt) {
        // 0 or 1 stays as is; 3 becomes 5.
        return dataItemCnt > 1 ? dataItemCnt + 2 : dataItemCnt;
    }

    /**
     * Get the item count in data list.
     *
     * @param adapterItemCnt item count in adapter.
     * @return item count int data list.
     */
    public static int getDataItemCount(int adapterItemCnt) {
        int dataCnt = adapterItemCnt;
        // Adapter counts of 2 or 3 cannot come from getAdapterItemCount, so they are logged and 0
        // is returned.
        if (adapterItemCnt > 1) {
            if (adapterItemCnt < 4) {
                Logr.error("Invalid adapterItemCnt " + adapterItemCnt);
                dataCnt = 0;
            } else {
                dataCnt = adapterItemCnt - 2;
            }
        }
        return dataCnt;
    }

    /**
     * if jump is needed after the adapter is set in the state the view is to idle, deal with it.
     * @param adapterCnt item count in adapter
     * @param position current position
     * @return the target position expected to jump
     */
    public static int jumpAfterSettlingToIdle(int adapterCnt, int position) {
        // -1 means no jump. The end positions hold copies, so settling on one jumps to the real
        // item with the same data.
        int targetPosition = -1;
        if (adapterCnt > 1) {
            if (adapterCnt < 4) {
                Logr.error("Invalid adapterItemCnt " + adapterCnt);
            } else if (position == 0) {
                targetPosition = adapterCnt -2; //0 -> 5
            } else if (position == adapterCnt - 1) {
                targetPosition = 1; //6 ->1
            }
        }
        return targetPosition;
    }


    /**
     * Get the transition type for swipe view' transition.
     *
     * @param current current position.
     * @param targetPosition target position.
     * @param totalCnt total item count in adapter.
     * @param circularly circularly swipe should be used or not.
     * @return the transition type.
     */
    public static CircularlySwipeView.TransitionType getTransitionType(int current, int targetPosition,
                                                   int totalCnt, boolean circularly) {

        if (circularly) {
            // Neighbouring positions, a difference of at most 1, need no transition.
            if (targetPosition - current <= 1 && targetPosition - current >= -1) {
                return CircularlySwipeView.TransitionType.NONE;
            } else if ((targetPosition == 0) /*last position*/) {
                return CircularlySwipeView.TransitionType.RIGHT;
            } else if ((targetPosition == totalCnt - 1)/*first position*/) {
                return CircularlySwipeView.TransitionType.LEFT;
            } else if (targetPosition - current <= -(totalCnt + 1)/2) {
                return CircularlySwipeView.TransitionType.LEFT;
            } else if (targetPosition - current < -1) {
                return CircularlySwipeView.TransitionType.RIGHT;
            } else if (targetPosition - current <= (totalCnt + 1)/2) {
                return CircularlySwipeView.TransitionType.LEFT;
            } else {
                return CircularlySwipeView.TransitionType.RIGHT;
            }
        } else {
            // Without wrapping, a jump to 0 goes RIGHT and every other jump goes LEFT.
            if (targetPosition - current <= 1 && targetPosition - current >= -1) {
                return CircularlySwipeView.TransitionType.NONE;
            } else if ((targetPosition == 0) /*first position*/) {
                return CircularlySwipeView.TransitionType.RIGHT;
            } else {
                return CircularlySwipeView.TransitionType.LEFT;
            }
        }
    }

    /**
     * Datasource item container for swite view.
     */
    public final static class ItemDataContainer {
        public SwipeItemData mItemData;

        public ItemDataContainer(SwipeItemData mItemData) {
            this.mItemData = mItemData;
        }
    }
}
