/*
 * Section whose inherited add methods are deprecated in favour of addAllData. That method appends
 * divider items and then marks the last one of the given collection, so that item draws a
 * full-width divider.
 */
package com.melnofen.mobile.android.bbkit.widget;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.Collection;

public class BBKitListItemSection extends Section {
    /**
     * The deprecated overrides only delegate; items added through them are never marked as last of
     * group.
     */
    @Deprecated
    @Override
    public void add(@NonNull Group group) {
        super.add(group);
    }

    @Deprecated
    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        super.addAll(groups);
    }

    @Deprecated
    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
    }

    @Deprecated
    @Override
    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        super.addAll(position, groups);
    }


    public void addAllData(@NonNull Collection<? extends BBKitListItemDataWithDivider> data) {
        // Marking after adding is fine, because the flag is only read later, when the item is
        // bound.
        super.addAll(data);
        if (CollectionUtil.isNotEmpty(data)) {
            BBKitListItemDataWithDivider lastObject = null;
            // Collection has no last-element accessor, so the loop walks every element, and the
            // last in iteration order wins.
            for (BBKitListItemDataWithDivider obj : data) {
                lastObject = obj;
            }
            // Skips marking when the final element is null.
            if (null != lastObject) {
                lastObject.setLastOfGroup(true);
            }
        }
    }
}
