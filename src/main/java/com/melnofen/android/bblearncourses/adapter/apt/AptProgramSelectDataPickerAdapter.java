/*
 * Feeds academic plan entries to a data picker and draws each one as a single-line
 * BbPriorityTextView. setItems replaces the adapter's own list and triggers a redraw. Both the row
 * view and the checked-item title are built from getDisplayTexts, which returns the plan name and,
 * when it is present, the sub name. Because of that, a row and its title always show the same
 * texts.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.adapter.BbDataPickerViewBaseAdapter;
import com.melnofen.android.BbKit.view.BbPriorityTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptPrimaryProgramDataPickerContainer;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AptProgramSelectDataPickerAdapter extends BbDataPickerViewBaseAdapter<AptAcademicPlanData> {
    /**
     * There is one row layout, so any recycled view can be reused for any position.
     */
    private static int viewTypeCount = 1;

    private List<AptAcademicPlanData> items = new ArrayList<>();

    public AptProgramSelectDataPickerAdapter(Activity context) {
        super(context);
    }

    @Override
    public void setItems(Collection<AptAcademicPlanData> items) {
        // The entries are copied into the adapter's own list, so later additions to or removals
        // from the caller's collection do not change the rows until setItems is called again.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public List<AptAcademicPlanData> getItems() {
        return items;
    }

    @Override
    public int getViewTypeCountImpl() {
        return viewTypeCount;
    }

    @Override
    public AptAcademicPlanData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id refers to a different plan after setItems
        // reorders or replaces the list.
        return position;
    }



    @Override
    public View getViewImpl(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = mInflater.inflate(R.layout.apt_primary_program_select_item, null);
        }
        // The cast requires the root of the inflated layout to be a BbPriorityTextView.
        BbPriorityTextView itemView = (BbPriorityTextView) v;
        itemView.setTextColor(mContext.getResources().getColorStateList(R.color.apt_replace_class_picker_text_selector));
        List<CharSequence> title = getDisplayTexts(position);
        itemView.setMaxLines(1);
        itemView.setDataText(true, title);
        return itemView;
    }

    @Override
    public String getCheckedItemTitleImpl(int position) {
        List<CharSequence> title = getDisplayTexts(position);
        // getDisplayTexts returns one or two entries. For a name "Biology" with sub name "Marine",
        // the title is "Biology" followed by PRIMARY_PROGRAM_NAME_SPLIT and then "Marine". With no
        // sub name, it is just "Biology".
        return title.size() == 0 ? "" : (title.size() == 1 ? title.get(0).toString() : title.get(0) + AptPrimaryProgramDataPickerContainer.PRIMARY_PROGRAM_NAME_SPLIT + title.get(1));
    }

    /**
     * The name is always added first. The sub name is added second, and only when
     * StringUtil.isNotEmpty accepts it.
     */
    private List<CharSequence> getDisplayTexts(int position) {
        List<CharSequence> displayTexts = new ArrayList<>();
        CharSequence text = getItem(position).getName();
        displayTexts.add(text);
        if (StringUtil.isNotEmpty(getItem(position).getSubName())) {
            displayTexts.add(getItem(position).getSubName());
        }
        return displayTexts;
    }
}
