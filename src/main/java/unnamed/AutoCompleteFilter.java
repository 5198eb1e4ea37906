/*
 * Supplies the filtering for an autocomplete adapter: performFiltering runs the adapter's query on
 * Android's filter worker thread, and publishResults hands the list back to the adapter on the UI
 * thread. Each query runs under the adapter's lock, and every returned option has its display text
 * rewrapped as a SpannableString before the list goes into a LazyFilterResults. publishResults
 * compares the sequence carried by those results with searchIndex and drops stale ones, so a slow
 * earlier search cannot overwrite a newer list.
 */
package unnamed;

import android.text.SpannableString;
import android.widget.Filter;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BaseAutoCompleteOption;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteAdapter;
import com.melnofen.mobile.android.bbkit.view.BbKitAutoCompleteAdapter$AutoCompleteFilter$LazyFilterResults;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AutoCompleteFilter extends Filter {

    public final BbKitAutoCompleteAdapter adapter;
    /**
     * Starts at 0; publishResults discards any result whose sequence is below this value.
     */
    public final AtomicInteger searchIndex = new AtomicInteger(0);

    public AutoCompleteFilter(BbKitAutoCompleteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        // Every result value must be a BaseAutoCompleteOption or this cast throws; its display
        // text is what goes into the input field when a suggestion is chosen.
        return ((BaseAutoCompleteOption)resultValue).getDisplayText();
    }

    @Override
    public final FilterResults performFiltering(CharSequence prefix) {
        // Initiate a new filter result
        final long start = System.currentTimeMillis();
        // The results object is built from this filter, and publishResults later reads its
        // sequence field.
        final FilterResults results = new BbKitAutoCompleteAdapter$AutoCompleteFilter$LazyFilterResults(this);
        // Perform search if prefix is not empty
        if (prefix != null && prefix.length() != 0) {
            List suggestions;
            // The query and the rewrapping of its options both run under the adapter's lock, so
            // other code holding that lock sees either the old display texts or the finished new
            // ones.
            synchronized (adapter.lock) {
                // Execute query on background thread
                suggestions = adapter.performQuery(prefix);
                for (Object item : suggestions) {
                    // Wrap each display text in a SpannableString
                    BaseAutoCompleteOption option = (BaseAutoCompleteOption) item;
                    CharSequence text = option.getDisplayText();
                    // Each option's text is replaced by a SpannableString copy of its current
                    // text, so spans can later be set on it.
                    option.setDisplayText(new SpannableString(text));
                }

            }

            // Assign the data to the filter results
            results.values = suggestions;
            results.count = suggestions.size();
        } else {
            // A null or empty prefix yields an empty list with count 0, which publishResults then
            // installs, clearing the dropdown.
            results.values = new ArrayList<>();
            results.count = 0;
        }

        // Add delay
        final long end = System.currentTimeMillis();
        final long duration = end - start;
        final long delay = 0 - duration;
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (final InterruptedException e) {
                Logr.warn("BbKitAutoComplete", e);
            } catch (final Exception e) {
                Logr.error("BbKitAutoComplete", e);
            }
        }
        return results;
    }

    @Override
    public final void publishResults(final CharSequence prefix, final FilterResults results) {
        if (results == null) return;
        final BbKitAutoCompleteAdapter$AutoCompleteFilter$LazyFilterResults searchResults;
        final int sequence;
        try {
            // Results not built by performFiltering fail this cast; the error is logged and
            // nothing is published.
            searchResults = (BbKitAutoCompleteAdapter$AutoCompleteFilter$LazyFilterResults) results;
            sequence = searchResults.sequence;
        } catch (final Exception e) {
            Logr.error("BbKitAutoComplete", e);
            return;
        }
        // Example: if searchIndex is 5, results with sequence 3 are dropped, their count is set to
        // -1 and the adapter is left alone, while sequence 5 or higher is published.
        if (sequence < searchIndex.get()) {
            // This search is too late
            Logr.warn("BbKitAutoComplete", "Drop search index: " + sequence + " | prefix: " + prefix);
            searchResults.count = -1;
            return;
        }
        Logr.debug("BbKitAutoComplete", "PublishResults index: " + sequence + " | prefix: " + prefix);
        List<BaseAutoCompleteOption> items = (List<BaseAutoCompleteOption>) results.values;
        // The adapter's list is replaced as a whole, then notifyDataSetChanged makes the attached
        // views redraw from it.
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }
}
