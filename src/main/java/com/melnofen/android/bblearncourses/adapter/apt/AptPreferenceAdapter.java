/*
 * Lays out the header rows first and the options after them in one list. Positions below the
 * header count go to the headers, and the rest index the options shifted by that count. Header
 * rows create and bind their own view holders, while option rows are built in code as a vertical
 * title-and-summary pair. Both addHeader and updateData redraw the whole list. The click listener
 * may be set at any time, because it is read only when a row is tapped.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.data.apt.class_preference.AptPreferenceData;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one class preference page, under optional header rows. An option with
 * sub-options shows the titles of its selected sub-options under its own title; an option without
 * shows a check mark when selected. A tap reports the option to the listener.
 */
public class AptPreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative so it cannot clash with the header view types, which are header indices starting at
     * 0.
     */
    private static final int VIEW_TYPE_OPTION = -1;

    protected final Context mContext;
    protected final boolean mIsMultiChoice;
    private final List<HeaderFooterInfo> headers = new ArrayList<>();
    private final List<AptPreferenceData> options = new ArrayList<>();
    /**
     * May stay null, in which case taps are ignored.
     */
    private AptPreferenceAdapter.PreferenceItemClickListener itemClickListener;

    public AptPreferenceAdapter(Context context, boolean isMultiChoice) {
        this.mContext = context;
        this.mIsMultiChoice = isMultiChoice;
    }

    public void addHeader(HeaderFooterInfo headerInfo) {
        headers.add(headerInfo);
        notifyDataSetChanged();
    }

    public void setPreferenceItemClickListener(AptPreferenceAdapter.PreferenceItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * A null list empties the options. The wildcard lets a list of a subclass of AptPreferenceData
     * be passed in.
     */
    public void updateData(List<? extends AptPreferenceData> data) {
        options.clear();
        if (data != null) {
            options.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Header rows use their index as view type.
        return position < headers.size() ? position : VIEW_TYPE_OPTION;
    }

    /**
     * Example: 2 headers and 3 options give 5 rows, and position 3 is option 1.
     */
    @Override
    public int getItemCount() {
        return headers.size() + options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_OPTION) {
            // The view type is the header's index, so the header at that position builds its own
            // holder.
            return headers.get(viewType).createRycViewHolder(parent, viewType, mContext, null);
        }
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);
        // RecyclerView layout params are set by hand because the row is built in code rather than
        // inflated against the parent.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CheckedTextView titleView = new CheckedTextView(mContext);
        TextView summaryView = new TextView(mContext);
        row.addView(titleView);
        row.addView(summaryView);
        return new AptPreferenceAdapter.OptionViewHolder(row, titleView, summaryView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headers.size()) {
            ((HeaderFooterInfo.RycItemBaseViewHolder<HeaderFooterInfo>) holder).update(headers.get(position));
            return;
        }
        // Option rows start after the headers; with 2 headers, position 2 is option 0.
        final AptPreferenceData option = options.get(position - headers.size());
        AptPreferenceAdapter.OptionViewHolder optionHolder = (AptPreferenceAdapter.OptionViewHolder) holder;
        optionHolder.titleView.setText(option.getTitle());
        List<AptPreferenceData> subOptions = option.getOptions();
        String summary = getSummary(subOptions);
        optionHolder.summaryView.setText(summary);
        // The summary line is hidden when no sub-option is selected, so the row shows its title
        // alone.
        optionHolder.summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        if (subOptions == null || subOptions.isEmpty()) {
            // A leaf option shows a checkbox in a multi-choice list and a radio button otherwise,
            // drawn on or off by its selected flag.
            optionHolder.titleView.setCheckMarkDrawable(option.isSelected()
                    ? (mIsMultiChoice ? android.R.drawable.checkbox_on_background : android.R.drawable.radiobutton_on_background)
                    : (mIsMultiChoice ? android.R.drawable.checkbox_off_background : android.R.drawable.radiobutton_off_background));
            optionHolder.titleView.setChecked(option.isSelected());
        } else {
            // Cleared because a recycled holder may still carry the check mark of a leaf option
            // bound to it before.
            optionHolder.titleView.setCheckMarkDrawable(null);
        }
        // A new listener is set on every bind, so a tap reports the option bound to the row now
        // and not one bound earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(option);
                }
            }
        });
    }

    /**
     * The titles of the selected sub-options, comma separated; "" without any.
     */
    protected String getSummary(List<AptPreferenceData> subOptions) {
        if (subOptions == null) {
            return "";
        }
        List<String> titles = new ArrayList<>();
        for (AptPreferenceData subOption : subOptions) {
            // Selected sub-options without a title are skipped; selected "Mon", "" and "Wed" give
            // "Mon, Wed".
            if (subOption.isSelected() && !TextUtils.isEmpty(subOption.getTitle())) {
                titles.add(subOption.getTitle());
            }
        }
        return TextUtils.join(", ", titles);
    }

    /**
     * Told which preference option was tapped.
     */
    public interface PreferenceItemClickListener {
        void onItemClicked(AptPreferenceData clickedData);
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public final CheckedTextView titleView;
        public final TextView summaryView;

        public OptionViewHolder(View itemView, CheckedTextView titleView, TextView summaryView) {
            super(itemView);
            this.titleView = titleView;
            this.summaryView = summaryView;
        }
    }
}
