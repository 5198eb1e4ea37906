/*
 * Base for every row the stream list shows. Each row carries a row type, a string id and a numeric
 * uniqueId taken from UniqueIdGenerator at construction. Subclasses must supply an icon resource,
 * and can override the background colour and the enabled flag.
 */
package com.melnofen.android.bblearnstream.data;

import androidx.annotation.CallSuper;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.util.UniqueIdGenerator;

/**
 * The base class for the rows of the StreamAdapter
 */
public abstract class StreamRow {

    public enum StreamRowType {
        HEADER,
        ITEM_STANDARD,
        ITEM_WITH_EXPANDER,
        ITEM_WITH_AVATAR,
        ITEM_NO_UPDATES_TODAY,
        ITEM_REVIEW_PROMPT,
        ITEM_HEADER_SKELETON,
        ITEM_STANDARD_SKELETON
    }

    public final StreamRowType type;
    public final String id;
    public final long uniqueId;

    public StreamRow(StreamRowType type, String id) {
        this.type = type;
        this.id = id;
        // A fresh value is drawn for each instance, so two rows built with the same string id
        // still get different uniqueIds.
        uniqueId = UniqueIdGenerator.getUniqueId();
    }

    /**
     * Subclass overrides must call super, so their text keeps the id and type.
     */
    @CallSuper
    @Override
    public String toString() {
        return "id = " + id + ", type = " + type;
    }

    public abstract int getIconResId();

    public long getUniqueId() {
        return uniqueId;
    }

    public StreamRowType getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getBackgroundResId() {
        return R.color.stream_foreground_color;
    }

    public boolean getIsEnabled() {
        return true;
    }
}
