package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * In a two-column list of a vertical scrollable fragment, the header placeholder (row 0) spans
 * every column and each item takes one.
 */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? layoutManager.getSpanCount() : 1;
    }
}
