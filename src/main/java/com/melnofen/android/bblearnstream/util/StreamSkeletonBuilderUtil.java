/*
 * Builds a fixed list of placeholder stream rows in three groups, each a header skeleton followed
 * by standard skeletons whose two constructor flags depend on showCard. Every call empties and
 * refills one shared static list and returns that same instance, so a list returned earlier
 * changes on the next call.
 */
package com.melnofen.android.bblearnstream.util;

import com.melnofen.android.bblearnstream.data.StreamItemSkeleton;
import com.melnofen.android.bblearnstream.data.StreamRow;

import java.util.ArrayList;
import java.util.List;

public class StreamSkeletonBuilderUtil {
    public static final ArrayList<StreamRow> skeletons = new ArrayList<>();

    /**
     * With showCard true the groups hold 3, 5 and 5 rows (13 in all); with false they hold 4, 4
     * and 4 (12), because the conditional adds move the extra row between groups.
     */
    public static List<StreamRow> addSkeletonData(boolean showCard) {
        // Clearing first stops rows from an earlier call piling up in the shared list.
        if (!skeletons.isEmpty())
            skeletons.clear();

        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_HEADER_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                showCard, showCard));
        if (!showCard)
            skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                    false, true));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_HEADER_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                showCard, false));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                false, !showCard));
        if (showCard)
            skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                    showCard, true));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_HEADER_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                showCard, false));
        skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                false, !showCard));
        if (showCard)
            skeletons.add(new StreamItemSkeleton(StreamRow.StreamRowType.ITEM_STANDARD_SKELETON,
                    showCard, true));

        return skeletons;
    }
}
