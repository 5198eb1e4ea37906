/*
 * Groupie section whose added behaviour is addAllData. It appends a batch of divider items and
 * marks the batch's final item as last of group, so that item binds a full-width divider while the
 * earlier ones bind text-inset dividers. The four inherited add methods still delegate unchanged
 * but are deprecated in favour of addAllData, because they never set that mark.
 */
package com.melnofen.android.bbcoursegrades.widget.listItem;

import android.support.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

/**
 * Section for listItem.
 *
 */

public class BBKitListItemSection extends Section {

    /**
     * @see BBKitListItemSection#addAllData(Collection)
     */
    @Deprecated
    @Override
    public void add(@NonNull Group group) {
        super.add(group);
    }

    /**
     * @see BBKitListItemSection#addAllData(Collection)
     */
    @Deprecated
    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
    }

    /**
     * @see BBKitListItemSection#addAllData(Collection)
     */
    @Deprecated
    @Override
    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        super.addAll(newGroups);
    }

    /**
     * @see BBKitListItemSection#addAllData(Collection)
     */
    @Deprecated
    @Override
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        super.addAll(position, groups);
    }

    public void addAllData(@NonNull Collection<? extends BBKitListItemDataWithDivider> newGroups) {
        // Items are added before the flag is set; the flag is only read later, when each item
        // binds.
        super.addAll(newGroups);
        if (CollectionUtil.isNotEmpty(newGroups)) {
            BBKitListItemDataWithDivider lastItem = null;
            // Collection has no indexed access, so the loop walks the whole batch and keeps only
            // the final element. Earlier items keep whatever flag they already had, which is false
            // by default.
            for (BBKitListItemDataWithDivider item : newGroups) {
                lastItem = item;
            }
            if (lastItem != null) {
                lastItem.setLastOfGroup(true);
            }
        }
    }
}
