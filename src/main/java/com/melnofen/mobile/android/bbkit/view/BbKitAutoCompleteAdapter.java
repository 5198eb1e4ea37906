package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adapter whose rows are BaseAutoCompleteOption items. Each filter pass replaces the whole item
 * list, and each option's Type picks both its view type and whether its row is enabled.
 */
public abstract class BbKitAutoCompleteAdapter<T extends BaseAutoCompleteOption> extends BaseAdapter implements Filterable
{
    /**
     * Contains the list of objects that represent the data of this
     * ArrayAdapter. The content of this list is referred to as "the array" in
     * the documentation.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Lock used to modify the content of the items. Any write operation
     * performed on items should be synchronized on this lock. This lock is also
     * used by the filter.
     */
    private final Object lock = new Object();

    /**
     * The resource indicating what views to inflate to display the content of
     * this array adapter.
     */
    private @LayoutRes
    int itemLayoutId;

    /**
     * If the inflated resource is not a TextView, fieldId is used to find a
     * TextView inside the inflated views hierarchy. This field must contain the
     * identifier that matches the one defined in the resource file.
     */
    private @IdRes int fieldId;


    private Context context;

    /**
     * Cleared once filter results are published.
     */
    private boolean queryPending;

    /**
     * Cleared once filter results are published.
     */
    private boolean filterPending;


    private AutoCompleteFilter autoCompleteFilter;

    private LayoutInflater inflater;

    public BbKitAutoCompleteAdapter(@NonNull Context context)
    {
        this(context, R.layout.bbkit_auto_complete_text_view_item_view);
    }


    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to
     *            use when instantiating views.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource)
    {
        // A field id of 0 means the root of the inflated layout must itself be a TextView.
        this(context, resource, 0, new ArrayList<T>());
    }

    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a layout to
     *            use when instantiating views.
     * @param textViewResourceId The id of the TextView within the layout
     *            resource to be populated
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId)
    {
        this(context, resource, textViewResourceId, new ArrayList<T>());
    }

    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to
     *            use when instantiating views.
     * @param objects The objects to represent in the ListView.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull T[] objects)
    {
        this(context, resource, 0, Arrays.asList(objects));
    }

    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to
     *            use when instantiating views.
     * @param textViewResourceId The id of the TextView within the layout
     *            resource to be populated
     * @param objects The objects to represent in the ListView.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull T[] objects)
    {
        this(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    /**
     * Constructor
     *
     * @param context The current context.
     * @param resource The resource ID for a layout file containing a TextView to
     *            use when instantiating views.
     * @param objects The objects to represent in the ListView.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<T> objects)
    {
        this(context, resource, 0, objects);
    }


    /**
     * Constructor
     *
     * @param context            The current context.
     * @param resource           The resource ID for a layout file containing a TextView to
     *                           use when instantiating views.
     * @param textViewResourceId The id of the TextView within the layout
     *                           resource to be populated
     * @param objects            The objects to represent in the ListView.
     */
    public BbKitAutoCompleteAdapter(@NonNull Context context, @LayoutRes int resource, @IdRes int textViewResourceId, @NonNull List<T> objects)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);

        itemLayoutId = resource;

        // The given objects are copied into the adapter's own list, so later changes to the
        // caller's list or array do not reach the adapter.
        for (T object : objects)
        {
            this.items.add(object);
        }

        fieldId = textViewResourceId;
    }


    /**
     * Creates or reuses the view of one item and sets its display text.
     *
     * @param inflater The inflater for the item view.
     * @param position The position of the item in the adapter items.
     * @param convertView The cached view from a previous option.
     * @param parent The view to attach this item.
     * @param resource The layout to inflate when there is no cached view.
     */
    private @NonNull View createItemView(@NonNull LayoutInflater inflater, int position, @Nullable View convertView, @NonNull ViewGroup parent, int resource)
    {
        View view;
        TextView text;

        // A recycled row view is reused as is; only its text is rewritten below.
        if (convertView == null)
        {
            view = inflater.inflate(resource, parent, false);
        }
        else
        {
            view = convertView;
        }

        try
        {
            if (fieldId == 0)
            {
                //  If no custom field is assigned, assume the whole resource is a TextView
                text = (TextView) view;
            }
            else
            {
                //  Otherwise, find the TextView field within the layout
                text = view.findViewById(fieldId);

                // If the id is not found in the layout, this fails here, naming the missing
                // resource.
                if (text == null)
                    throw new RuntimeException("Failed to find view with ID "
                            + context.getResources().getResourceName(fieldId)
                            + " in item layout");
            }
        }
        catch (ClassCastException e)
        {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        // A position outside 0..getCount()-1 throws from the list.
        BbKitAutoCompleteOption item = getItem(position);
        text.setText(item.getDisplayText());

        return view;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    public @IdRes
    int getFieldId()
    {
        return fieldId;
    }

    @Override
    public Filter getFilter()
    {
        // Created once and reused, so every pass shares one search counter.
        if (autoCompleteFilter == null)
        {
            autoCompleteFilter = new AutoCompleteFilter();
        }

        return autoCompleteFilter;
    }

    @Override
    public @NonNull
    BbKitAutoCompleteOption getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so the same option can get a different id after the next filter
        // pass.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The ordinal is always below getViewTypeCount(), because that count is the number of Type
        // constants.
        return getItem(position).getType().ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return createItemView(inflater, position, convertView, parent, itemLayoutId);
    }

    @Override
    public int getViewTypeCount()
    {
        return BbKitAutoCompleteOption.Type.values().length;
    }

    /**
     * Only options of type DATA are enabled.
     */
    @Override
    public boolean isEnabled(int position)
    {
        // Rows of any other type are shown but cannot be picked.
        return getItem(position).getType() == BbKitAutoCompleteOption.Type.DATA;
    }

    /**
     * Not every item is enabled; see {@link #isEnabled(int)}.
     */
    @Override
    public boolean areAllItemsEnabled()
    {
        return false;
    }

    /**
     * Query items for the adapter.
     *
     * @param prefix It is the prefix to query.
     * @return The List of {@link BbKitAutoCompleteOption}
     */
    protected abstract @NonNull
    List<T> performQuery(CharSequence prefix);

    /**
     * <p>
     * A filter that queries items for the given prefix and drops results of
     * searches that have been superseded by a newer one.
     * </p>
     */
    private class AutoCompleteFilter extends Filter
    {
        /**
         * Grows by one for every filtering pass. A higher value means a newer search.
         */
        private AtomicInteger searchCounter = new AtomicInteger(0);

        class LazyFilterResults extends FilterResults
        {
            /**
             * Taken when the results object is created at the start of performFiltering, so a
             * later pass always gets a higher index.
             */
            final int searchIndex = searchCounter.incrementAndGet();
        }

        @Override
        protected LazyFilterResults performFiltering(CharSequence prefix)
        {
            final long start = System.currentTimeMillis();
            LazyFilterResults results = new LazyFilterResults();

            // A null or empty prefix gives an empty list without calling performQuery.
            if (prefix == null || prefix.length() == 0)
            {
                results.values = new ArrayList<T>();
                results.count = 0;
            }
            else
            {
                List<T> data;
                // performQuery runs on the filter's worker thread while holding the adapter lock.
                synchronized (lock)
                {
                    data = performQuery(prefix);
                    for (BaseAutoCompleteOption option: data)
                    {
                        CharSequence txt = option.getDisplayText();
                        // The returned options are changed in place: each display text becomes a
                        // SpannableString copy.
                        option.setDisplayText(new SpannableString(txt));
                    }
                }

                results.values = data;
                results.count = data.size();
            }

            // Every filtering pass takes at least the timeout
            final long duration = (System.currentTimeMillis() - start);
            // For example, a query that took 120 ms sleeps another 380 ms. One that took 600 ms
            // does not sleep at all.
            final long timeout = 500;
            if (timeout > duration)
            {
                try
                {
                    // If the sleep is interrupted, this is logged and the results are still
                    // returned.
                    Thread.sleep(timeout - duration);
                }
                catch (InterruptedException e)
                {
                    Logr.warn("BbKitAutoComplete", e);
                }
                catch (Exception e)
                {
                    Logr.error("BbKitAutoComplete", e);
                }
            }
            return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue)
        {
            // resultValue must be one of this adapter's options, or the cast throws.
            BaseAutoCompleteOption  val = (BaseAutoCompleteOption)resultValue;
            return val.getDisplayText();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            if (results == null)
            {
                // Null results leave the current items unchanged.
                return;
            }

            final LazyFilterResults newResults;
            try
            {
                // Only LazyFilterResults carry a search index. Any other results are logged and
                // dropped.
                newResults = (LazyFilterResults) results;
            }
            catch (Exception e)
            {
                Logr.error("BbKitAutoComplete", e);
                return;
            }

            // 2 scenarios:
            // - current result_index < searchCounter : No need to publish the event since we will
            //      soon arrive to the one that generated the latest count (which has the highest index).
            // - current result_index >= searchCounter : We have the latest request !!, lets display it
            if (newResults.searchIndex < searchCounter.get())
            {
                Logr.warn("BbKitAutoComplete", "Drop search index: " + newResults.searchIndex + " | prefix: " + constraint);
                // A count of -1 marks the stale result. The items and pending flags stay as they
                // were.
                newResults.count = -1;
            }
            else
            {
                Logr.debug("BbKitAutoComplete", "PublishResults index: " + newResults.searchIndex + " | prefix: " + constraint);

                //noinspection unchecked
                items = (List<T>) results.values;
                // The new list is assigned first, so the refreshed rows read the new results.
                BbKitAutoCompleteAdapter.this.notifyDataSetChanged();

                // Both flags are cleared only by a published (newest) result, never by a dropped
                // one.
                BbKitAutoCompleteAdapter.this.queryPending = false;
                BbKitAutoCompleteAdapter.this.filterPending = false;
            }
        }
    }

}
