/*
 * Maps positions and counts between a data list and its padded adapter list for a looping pager.
 * In the padded list, a copy of the last item sits before the data and a copy of the first item
 * after it, so n items (n > 1) become n + 2 and the real data fills adapter positions 1 to n.
 * addExtraSwiteItems builds the padded list, and the position and count methods convert in both
 * directions. getTransitionType picks a direction for a jump, and jumpAfterSettlingToIdle names
 * the real position to move to when scrolling stops on a copy. Every method is static and no state
 * is shared.
 */
package com.melnofen.android.plannermyinterests.view.swipeselector.business;

import com.melnofen.android.plannermyinterests.view.swipeselector.CircularlySwipeView;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Maps between data positions and adapter positions for circular swiping,
 * where a copy of the last item is added before the data and a copy of the first item after it.
 */
public class CircularlySwipeHelper {

    /**
     * Returned by jumpAfterSettlingToIdle when no jump is needed.
     */
    public static final int INVALID_JUMP_POSITION = -1;

    public static void addExtraSwiteItems(List<ItemDataContainer> originalData) {
        // Lists with zero or one item stay unpadded, which matches the counts from
        // getAdapterItemCount.
        if (CollectionUtil.isEmpty(originalData) || originalData.size() == 1) {
            // Do nothing
        } else {
            // Both ends are read before inserting because the first insert shifts every index; [A,
            // B, C] becomes [C, A, B, C, A], and the new containers wrap the same item objects.
            SwipeItemData firstItemData = originalData.get(0).mItemData;
            SwipeItemData lastItemData = originalData.get(originalData.size() - 1).mItemData;
            originalData.add(0, new ItemDataContainer(lastItemData));
            originalData.add(new ItemDataContainer(firstItemData));
        }
    }

    public static int getAdapterPosition(
            final int dataPos,
            final int dataItemTotalCount) {
        // Positions out of range clamp to the real items: with 3 data items, data 0, 1 and 2 map
        // to adapter 1, 2 and 3, a negative position maps to 1, and anything past the end maps to
        // 3.
        if (dataItemTotalCount <= 1) {
            return dataPos;
        }
        if (dataPos <= 0) {
            return 1;
        } else if (dataPos >= dataItemTotalCount - 1) {
            return dataItemTotalCount;
        }
        return dataPos + 1;
    }

    public static int getDataPosition(
            final int adapterPos,
            final int adapterItemTotalCount) {
        // The count here acts as the number of data items: with 3, adapter 0 (the copy of the last
        // item) maps to data 2, adapter 4 (the copy of the first item) maps to data 0, and adapter
        // 1 to 3 map to data 0 to 2.
        if (adapterItemTotalCount == 1) {
            return adapterPos;
        }
        if (adapterPos <= 0) {
            return adapterItemTotalCount - 1;
        } else if (adapterPos >= adapterItemTotalCount + 1) {
            return 0;
        }
        return adapterPos - 1;
    }

    // Adapter item count
    public static int getAdapterItemCount(final int dataItemCount) {
        return dataItemCount > 1 ? dataItemCount + 2 : dataItemCount;
    }

    // Data item count
    public static int getDataItemCount(final int adapterItemCount) {
        if (adapterItemCount > 1) {
            // A padded list never has 2 or 3 entries, since one item stays unpadded and two items
            // become four, so those counts are logged and give 0.
            if (adapterItemCount < 4) {
                Logr.error("Invalid adapterItemCnt " + adapterItemCount);
                return 0;
            }
            return adapterItemCount - 2;
        }
        return adapterItemCount;
    }

    public static CircularlySwipeView.TransitionType getTransitionType(int fromPos, int toPos, int items, boolean circularly) {
        // When looping, a move of at most one step needs no transition, and a target of the first
        // or last index picks a fixed direction. Otherwise the sign and size of the difference are
        // compared with half the count, rounded up. With 5 items, a move from 4 to 1 (difference
        // -3) gives LEFT, and a move from 3 to 1 (difference -2) gives RIGHT.
        if (circularly) {
            if (toPos - fromPos <= 1 && toPos - fromPos >= -1) {
                return CircularlySwipeView.TransitionType.NONE;
            } else if (toPos == 0) {
                return CircularlySwipeView.TransitionType.RIGHT;
            } else if (toPos == items - 1) {
                return CircularlySwipeView.TransitionType.LEFT;
            } else if (toPos - fromPos <= -(items + 1) / 2) {
                return CircularlySwipeView.TransitionType.LEFT;
            } else if (toPos - fromPos < -1) {
                return CircularlySwipeView.TransitionType.RIGHT;
            } else if (toPos - fromPos <= (items + 1) / 2) {
                return CircularlySwipeView.TransitionType.LEFT;
            }
            return CircularlySwipeView.TransitionType.RIGHT;
        }
        // Without looping, only a jump to index 0 gives RIGHT; any other jump of two or more gives
        // LEFT.
        if (toPos - fromPos <= 1 && toPos - fromPos >= -1) {
            return CircularlySwipeView.TransitionType.NONE;
        } else if (toPos == 0) {
            return CircularlySwipeView.TransitionType.RIGHT;
        }
        return CircularlySwipeView.TransitionType.LEFT;
    }

    // Called after view pager scrolling state goto idle
    // The result jump position is adapter position
    // -1 : invalid jump position
    public static int jumpAfterSettlingToIdle(int adapterItemCount, int scrolledPosition) {
        int idleJumpPosition = INVALID_JUMP_POSITION;
        // With 5 adapter items (3 data items), settling on 0, the copy of the last item, jumps to
        // 3, the real last item. Settling on 4, the copy of the first item, jumps to 1. Any other
        // position needs no jump.
        if (adapterItemCount > 1) {
            if (adapterItemCount < 4) {
                Logr.error("Invalid adapterItemCnt " + adapterItemCount);
            } else if (scrolledPosition == 0) {
                idleJumpPosition = adapterItemCount - 2;
            } else if (scrolledPosition == adapterItemCount - 1) {
                idleJumpPosition = 1;
            }
        }
        return idleJumpPosition;
    }

    /**
     * Mutable holder; the padding copies share their item reference with the original end entries.
     */
    public final static class ItemDataContainer {
        public ItemDataContainer(SwipeItemData itemData) {
            mItemData = itemData;
        }

        public SwipeItemData mItemData;
    }
}
