package com.melnofen.android.bbcoursecalendar.widget.groupadapter;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ClickDispatcher;

/**
 * One adapter row. Its view type is its layout id, and ViewHolderManager makes the holder for
 * that layout. Items made without an id get a unique negative one.
 */
public abstract class Item<VH extends BaseViewHolder> implements Group {
    public static final AtomicLong ID_COUNTER = new AtomicLong(0);
    /** Set on a click of a row that takes one click at a time (ClickDispatcher case 4), cleared a second later. */
    public static boolean clickHandled;

    public final long id;
    public GroupDataObserver parentDataObserver;
    public OnItemClickListener itemClickListener;

    public Item() {
        this(ID_COUNTER.decrementAndGet());
    }

    public Item(long id) {
        this.id = id;
    }

    public abstract int getLayout();

    public abstract void bind(VH holder, int position);

    public void bind(VH holder, int position, List<Object> payloads) {
        bind(holder, position);
    }

    /**
     * Binds through the adapter. A click listener is set on the row only when the adapter has
     * one, so holders that handle their own clicks keep them.
     */
    public void bind(VH holder, int position, List<Object> payloads, OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        if (onItemClickListener != null && isClickable()) {
            holder.itemView.setOnClickListener(new ClickDispatcher(clickAction(), this));
        }
        bind(holder, position, payloads);
    }

    public boolean isClickable() {
        return true;
    }

    /** ClickDispatcher's case for a row click: 3 hands every click on, 4 one click a second. */
    public int clickAction() {
        return 3;
    }

    public long getId() {
        return id;
    }

    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        if (position != 0) {
            throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        }
        return this;
    }

    @Override
    public int getPosition(Item item) {
        return this == item ? 0 : -1;
    }

    @Override
    public void setGroupDataObserver(GroupDataObserver groupDataObserver) {
        this.parentDataObserver = groupDataObserver;
    }

    public void notifyChanged() {
        if (parentDataObserver != null) {
            parentDataObserver.onItemRangeChanged(this, 0, 1);
        }
    }

    /** Same row when the other is an item of the same layout and id. */
    public boolean isSameItem(Group other) {
        return other instanceof Item && getLayout() == ((Item) other).getLayout() && getId() == ((Item) other).getId();
    }

    /** Same contents when equals says so, so a changed item is bound again. */
    public boolean isDataSame(Group other) {
        return equals(other);
    }
}
