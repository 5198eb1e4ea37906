/*
 * Holds the anchor that a FlexboxLayoutManager lays out around: adapter position, flex line index,
 * and coordinates on the main and cross axes. resetAndAssignFromEnd clears the anchor to sentinel
 * values and picks layoutFromEnd from the manager's w and v fields. assignCoordinate then sets
 * coordinate from the padding edges reported by the manager's I. Both helpers are static and
 * mutate the instance passed in, which shares its layoutManager with them.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

// 用来锁定 RecycleView 显示到什么地方
public final class AnchorInfo {
    public int position; // 目标view在数据中的位置
    public int flexLinePosition; // 目标view所在的FlexLine的位置
    public int coordinate; // 主轴上的坐标
    public int perpendicularCoordinate; // 侧轴上的坐标
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;
    public final FlexboxLayoutManager layoutManager;

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.perpendicularCoordinate = 0;
    }

    /**
     * Uses the end edge when layoutFromEnd is set. Otherwise it uses the start edge, mirrored when
     * the main axis is not horizontal and A is true: width 1080 with a start of 40 gives 1040
     * instead of 40.
     */
    public static void assignCoordinate(AnchorInfo anchorInfo) {
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        if (!layoutManager.isMainAxisDirectionHorizontal() && layoutManager.A) {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ?
                    layoutManager.I.getEndAfterPadding() :
                    layoutManager.getWidth() - layoutManager.I.getStartAfterPadding();
        } else {
            anchorInfo.coordinate = anchorInfo.layoutFromEnd ?
                    layoutManager.I.getEndAfterPadding() :
                    layoutManager.I.getStartAfterPadding();
        }
    }

    /**
     * Position and flex line -1 with coordinate Integer.MIN_VALUE mark the anchor as unassigned. A
     * w of 0 defers to v, so layoutFromEnd becomes v == 1 for a horizontal main axis or v == 3
     * otherwise; any other w gives true only for 2.
     */
    public static void resetAndAssignFromEnd(AnchorInfo anchorInfo) {
        anchorInfo.position = -1;
        anchorInfo.flexLinePosition = -1;
        anchorInfo.coordinate = Integer.MIN_VALUE;
        anchorInfo.valid = false;
        anchorInfo.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = anchorInfo.layoutManager;
        if (layoutManager.isMainAxisDirectionHorizontal()) {
            if (layoutManager.w == 0) {
                anchorInfo.layoutFromEnd = layoutManager.v == 1;
            } else {
                anchorInfo.layoutFromEnd = layoutManager.w == 2;
            }
        } else if (layoutManager.w == 0) {
            anchorInfo.layoutFromEnd = layoutManager.v == 3;
        } else {
            anchorInfo.layoutFromEnd = layoutManager.w == 2;
        }

    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mFlexLinePosition=" + this.flexLinePosition + ", mCoordinate=" + this.coordinate + ", mPerpendicularCoordinate=" + this.perpendicularCoordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + ", mAssignedFromSavedState=" + this.assignedFromSavedState + '}';
    }
}
