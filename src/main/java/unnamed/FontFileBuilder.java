/*
 * Collects the parts of a font file before it is written: a fixed string table, a name table built
 * from the ranked items in list order, and a table directory over those items. The FrameWriter is
 * sized from their combined sizes.
 */
package unnamed;

import java.util.List;

public final class FontFileBuilder {
    public final FontConfig config;
    public final StringTable fixedNames;
    public final StringTable dynamicNames;
    public final TableDirectory directory;
    public final FrameWriter frame;

    public FontFileBuilder(FontConfig config, List rankedItems) {
        this.config = config;
        String[] fixed = { "?1", "?2", "?3", "?4", "?5", "color" };
        this.fixedNames = new StringTable(false, fixed);
        String[] names = new String[rankedItems.size()];
        for (int i = 0; i < rankedItems.size(); i++) {
            names[i] = ((RankedItem) rankedItems.get(i)).name;
        }
        this.dynamicNames = new StringTable(true, names);
        this.directory = new TableDirectory(rankedItems);
        // computeSize reads fixedNames, dynamicNames and directory, so it must run after all three
        // are assigned.
        this.frame = new FrameWriter(computeSize(), (short) 512, (short) 288);
    }

    public final int computeSize() {
        // The total is the two string tables plus 288, a 16-byte header plus 4 per directory
        // entry, 84 plus 4 per layout offset, and 16 per layout entry.
        int namesTotal = fixedNames.size + 288 + dynamicNames.size;
        int header = 16 + directory.count * 4;
        int layoutHeaderSize = ((TableLayout) directory.layout).offsets.length * 4;
        int layout = 84 + layoutHeaderSize;
        int layoutEntriesSize = ((TableLayout) directory.layout).entries.length * 16;
        return namesTotal + header + layout + layoutEntriesSize;
    }
}
