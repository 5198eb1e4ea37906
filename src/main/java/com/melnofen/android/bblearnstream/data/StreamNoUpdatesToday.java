/*
 * A stream row showing that there are no updates today, with the fixed id no_updates_today.
 */
package com.melnofen.android.bblearnstream.data;

public class StreamNoUpdatesToday extends StreamRow {
    public StreamNoUpdatesToday() {
        super(StreamRow.StreamRowType.ITEM_NO_UPDATES_TODAY, "no_updates_today");
    }

    @Override
    public int getIconResId() {
        return 0; // no icon for this type
    }
}
