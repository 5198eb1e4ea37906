// Stand-in for Groupie (com.xwray.groupie), which no registry here serves (JCenter/JitPack only): only what the app calls.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An optional header followed by the groups added to the section, in order. */
public class Section extends NestedGroup {
    @Nullable
    private Group header;
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public Section(@Nullable Group header) {
        if (header != null) {
            setHeader(header);
        }
    }

    private int headerItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    private static int itemCountOf(Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    public void add(@NonNull Group group) {
        add(children.size(), group);
    }

    public void add(int position, @NonNull Group group) {
        int start = headerItemCount() + itemCountOf(children.subList(0, position));
        group.registerGroupDataObserver(this);
        children.add(position, group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        addAll(children.size(), groups);
    }

    public void addAll(int position, @NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int start = headerItemCount() + itemCountOf(children.subList(0, position));
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
        children.addAll(position, groups);
        notifyItemRangeInserted(start, itemCountOf(groups));
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        int start = getItemCountBeforeGroup(group);
        group.unregisterGroupDataObserver(this);
        children.remove(index);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void setHeader(@NonNull Group group) {
        if (header != null) {
            header.unregisterGroupDataObserver(this);
        }
        header = group;
        group.registerGroupDataObserver(this);
        // Swapping the header is reported as a change of the whole section, which means a full
        // notifyDataSetChanged in GroupAdapter. Groupie instead reports the old header's rows as
        // removed and the new header's rows as inserted.
        notifyChanged();
    }

    @Override
    public int getGroupCount() {
        return (header == null ? 0 : 1) + children.size();
    }

    @NonNull
    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) {
                return header;
            }
            position--;
        }
        return children.get(position);
    }
}
