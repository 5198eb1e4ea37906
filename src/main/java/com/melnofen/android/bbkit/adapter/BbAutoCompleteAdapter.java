/*
 * Backs an auto-complete list of strings and, in each row, bolds the first part that matches the
 * current keyword, ignoring case. setData replaces the items and the keyword together and notifies
 * once. getView hands each row to bindItemView, which finds the TextView, builds the bold span and
 * sets the text.
 */
package com.melnofen.android.BbKit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;

import java.util.List;

public class BbAutoCompleteAdapter extends ArrayAdapter<String> {
    public int layoutResource;
    public LayoutInflater inflater;
    /**
     * Holds the text to highlight. clear resets it and setData sets it.
     */
    public String keyword;
    /**
     * Id of the TextView inside the row layout. Zero or less means the row view itself is cast to
     * TextView.
     */
    public int textViewId;

    public BbAutoCompleteAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
        init(context, resource, textViewResourceId);
        // Set after init, so no row is highlighted before setData is called.
        keyword = "";
    }

    public final View bindItemView(int position, View convertView, ViewGroup parent, int resource) {
        if (convertView == null) {
            convertView = inflater.inflate(resource, parent, false);
        }

        TextView textView;
        if(textViewId > 0){
            textView = (TextView) convertView.findViewById(textViewId);
        }else{
            textView = (TextView) convertView;
        }

        String item = getItem(position);
        SpannableString styledItem = new SpannableString(item);
        // The lowercased item is searched for the lowercased keyword. For example, keyword "ma" in
        // "Math" gives start 0 and end 2, which bolds "Ma".
        int start = item.toLowerCase().indexOf(keyword.toLowerCase());
        if (start >= 0) {
            int end = start + keyword.length();
            // A keyword of length zero gives end equal to start, so no span is set.
            if (start != end) {
                Typeface openSans = BbFontTypeFaceUtil.getTypeFace(getContext(), FontFamily.OPEN_SANS, FontStyle.BOLD);
                styledItem.setSpan(new BbTypefaceSpan("", openSans), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(styledItem);
        return convertView;
    }

    public final void init(Context context, int resource, int textViewId) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutResource = resource;
        this.textViewId = textViewId;
    }

    @Override
    public void clear() {
        keyword = "";
        super.clear();
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindItemView(position, convertView, parent, layoutResource);
    }

    public void setData(String filterText, List<String> data) {
        // Automatic notification is switched off so that clear and addAll do not each refresh the
        // list. ArrayAdapter.notifyDataSetChanged at the end turns it back on.
        setNotifyOnChange(false);
        clear();

        // Must be set after clear, because clear empties the keyword.
        keyword = (filterText == null) ? "" : filterText;
        if (data != null) {
            addAll(data);
        }

        notifyDataSetChanged();
    }
}
