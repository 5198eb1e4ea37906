package com.melnofen.android.plannerbase.view.swipeselector.business;

import com.melnofen.android.plannerbase.view.swipeselector.CircularlySwipeView.TransitionType;
import com.melnofen.android.plannerbase.view.swipeselector.data.SwipeItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

/**
 * Maps between real data positions and adapter positions. With more than one item, the adapter
 * list has a copy of the last item in front and a copy of the first item at the end.
 */
public class CircularlySwipeHelper {
    
    public static final int INVALID_JUMP_POSITION = -1;

    public static final class ItemDataContainer {
        public SwipeItemData mItemData;
        public ItemDataContainer(SwipeItemData data) {
            mItemData = data;
        }
    }

    /**
     * For two or more items, puts a copy of the tail first and a copy of the head last. For
     * example [A,B,C] becomes [C,A,B,C,A]. The new containers share the same SwipeItemData
     * objects. Null, empty and single lists are left unchanged.
     */
    public static void addExtraSwiteItems(List<ItemDataContainer> listOfContainer) {
        if (!CollectionUtil.isEmpty(listOfContainer) && listOfContainer.size() != 1) {
            SwipeItemData headItem = listOfContainer.get(0).mItemData;
            SwipeItemData tailItem = listOfContainer.get(listOfContainer.size() - 1).mItemData;

            listOfContainer.add(0, new ItemDataContainer(tailItem));
            listOfContainer.add(new ItemDataContainer(headItem));
        }
    }

    public static int getAdapterPosition(int dataPos, int dataCount) {
        int adapterPos = dataPos;
        if (dataCount > 1) {
            ++adapterPos;
            // Out-of-range data positions are clamped to the real items. For 3 items: -1 or 0
            // gives 1, 1 gives 2, and 2 or more gives 3.
            adapterPos = (dataPos <= 0) ? 1 : ((dataPos >= dataCount - 1) ? dataCount : adapterPos);
        }
        return adapterPos;
    }

    public static int getDataPosition(int adapterPos, int dataCount) {
        int dataPos = adapterPos;
        if (dataCount != 1) {
            --dataPos;
            // Adapter 0 is the tail copy, so it maps to the last data item. Adapter dataCount+1 is
            // the head copy, so it maps to 0. For 3 items, adapter 4 gives 0.
            dataPos = (adapterPos <= 0) ? (dataCount - 1) : ((adapterPos >= dataCount + 1) ? 0 : dataPos);
        }
        return dataPos;
    }

    public static int getAdapterItemCount(int realDataCnt) {
        int adapterCount = realDataCnt;
        // Adds the two padding copies, so 3 gives 5. Counts of 0 and 1 are not padded.
        adapterCount = (realDataCnt > 1) ? realDataCnt + 2 : adapterCount;
        return adapterCount;
    }

    public static int getDataItemCount(int adapterItemCnt) {
        int dataCount = adapterItemCnt;
        if (adapterItemCnt > 1) {
            // A padded count is never 2 or 3, so those values are logged and treated as no data.
            dataCount = (adapterItemCnt < 4) ? 0 : adapterItemCnt - 2;
            if (dataCount <= 0) {
                Logr.error("Invalid adapterItemCnt " + adapterItemCnt);
                dataCount = 0;
            }
        }
        return dataCount;
    }

    // if return INVALID_JUMP_POSITION, means slide smoothly without any jumps.
    public static int jumpAfterSettlingToIdle(int adapterItemCnt, int adapterPos) {
        int jumpAdapterPosition = INVALID_JUMP_POSITION;

        if (adapterItemCnt > 1) {
            if (adapterItemCnt < 4) {
                Logr.error("Invalid adapterItemCnt " + adapterItemCnt);
            } else {
                // When resting on a padding copy, jump to the real position of the same item. With
                // 5 adapter items, 0 jumps to 3 and 4 jumps to 1.
                if (adapterPos == 0) {
                    jumpAdapterPosition = adapterItemCnt - 2;
                } else if (adapterPos == adapterItemCnt - 1) {
                    jumpAdapterPosition = 1;
                }
                // didn't trigger circularly slide, so no need jump.
            }
        }

        return jumpAdapterPosition;
    }

    /**
     * Picks the animation direction for a jump between data positions. Moves of at most one step
     * give NONE. In circular mode the half-way split uses (dataItemCount + 1) / 2, which is 2 for
     * 4 items.
     */
    public static TransitionType getTransitionType(
            int fromPos, int toPos, int dataItemCount, boolean circular) {
        if (circular) {
            if (toPos - fromPos <= 1 && toPos - fromPos >= -1) {
                // swipe normally
                return TransitionType.NONE;
            } else if (toPos == 0) {
                // swipe from the last one to the first one, choose to right
                return TransitionType.RIGHT;
            } else if (toPos == dataItemCount - 1) {
                // swipe from the first one to the last one, choose to left
                return TransitionType.LEFT;
            } else if (toPos - fromPos <= -(dataItemCount + 1) / 2) {
                // swipe from a later one to the one before it on left, choose to left
                return TransitionType.LEFT;
            } else if (toPos - fromPos < -1) {
                // swipe from a later one to the one before it on right, choose to right
                return TransitionType.RIGHT;
            } else if (toPos - fromPos <= (dataItemCount + 1) / 2) {
                // swipe from a previous one to the one after it, or the later one to the one
                // before it (distance <= half), choose to left
                // e.g. swipe from 0 to 2 in 1,2,3,4
                return TransitionType.LEFT;
            } else {
                // swipe from a previous one to the one after it, or the later one to the one
                // before it (distance > half), choose to right
                // e.g. swipe from 0 to 3 in 1,2,3,4
                return TransitionType.RIGHT;
            }
        } else {
            // Without wrapping, only a jump landing on 0 goes RIGHT. Every other jump of two or
            // more steps gives LEFT.
            if (toPos - fromPos <= 1 && toPos - fromPos >= -1) {
                // swipe normally
                return TransitionType.NONE;
            } else if (toPos == 0) {
                // swipe from a later one to the first one, choose to right
                return TransitionType.RIGHT;
            } else {
                // swipe from the first one to a later one, choose to left
                return TransitionType.LEFT;
            }
        }
    }
}
