/*
 * Placeholder row with no id or content, carrying only a row type and two layout flags. The
 * one-argument constructor sets both flags to false.
 */
package com.melnofen.android.bblearnstream.data;

public class StreamItemSkeleton extends StreamRow {
    public final boolean hideThirdRow;
    public final boolean lastRowInSection;

    public StreamItemSkeleton(StreamRowType type) {
        this(type, false, false);
    }

    public StreamItemSkeleton(StreamRowType type, boolean hideThirdRow, boolean lastRowInSection) {
        // The row id is null, since a skeleton stands for no real item.
        super(type, null);

        this.hideThirdRow = hideThirdRow;
        this.lastRowInSection = lastRowInSection;
    }

    @Override
    public int getIconResId() {
        // 0 means no icon resource.
        return 0;
    }
    
    public boolean isHideThirdRow() {
        return hideThirdRow;
    }

    public boolean isLastRowInSection() {
        return lastRowInSection;
    }
}
