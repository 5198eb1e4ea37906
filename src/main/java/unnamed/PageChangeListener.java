/*
 * Callback interface for changes to page position, scroll offset and page selection.
 */
package unnamed;

public interface PageChangeListener {

    void onPositionChanged(int delta);

    void onPositionOffsetChanged(int position, float positionOffset);

    void onPageSelected(int position);
}
