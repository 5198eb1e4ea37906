/*
 * A list header that holds one piece of text and is built from the layout it is given;
 * AptPreferenceFragment uses it to show the page description above the options.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

import unnamed.PreferenceHeaderViewHolder;

public class AptPreferenceHeaderInfo extends HeaderFooterInfo
{
    private CharSequence text;

    /**
     * headerId is passed as the second superclass argument, the slot that
     * AptScheduleOptionsHeaderFooterInfo fills with a layout id; AptPreferenceFragment passes a
     * layout resource here, which createRycViewHolder inflates. The first argument is fixed at 0.
     */
    public AptPreferenceHeaderInfo(
            int headerId,
            CharSequence text)
    {
        super(0, headerId);
        this.text = text;
    }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(
            ViewGroup parent,
            int viewType,
            Context context,
            HeaderFooterHelper.HeaderFooterItemClickListener itemClickListener)
    {
        return new PreferenceHeaderViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
    }

    /**
     * Static accessor that gives other code the header text.
     */
    public static CharSequence getText(
            AptPreferenceHeaderInfo info)
    {
        return info.text;
    }
}
