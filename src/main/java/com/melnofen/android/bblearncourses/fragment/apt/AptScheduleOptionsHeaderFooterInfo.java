/*
 * Describes one header or footer item on the schedule options list, in one of three kinds: an
 * inline alert, a set-preferences button or an add-class button. Each kind has a fixed layout,
 * which is passed to the superclass and inflated when the view holder is created. The title,
 * subtitle and enabled flag are read through static accessors. Only the two button kinds receive
 * the click listener.
 */
package com.melnofen.android.bblearncourses.fragment.apt;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;

import unnamed.AddClassButtonViewHolder;
import unnamed.InlineAlertViewHolder;
import unnamed.SetPreferencesButtonViewHolder;

public class AptScheduleOptionsHeaderFooterInfo extends HeaderFooterInfo
{
    private String title;
    private String subtitle;
    /**
     * Starts true, so items are enabled until setEnable(false) is called.
     */
    private boolean enabled = true;
    private ItemType itemType;

    /**
     * Each kind carries the layout resource that the constructor passes on as the item's layout.
     */
    public static enum ItemType
    {
        INLINE_ALERT(R.layout.apt_class_schedule_options_inline_alert_view),
        SET_PREFERENCES_BUTTON(R.layout.apt_view_academic_plan_button),
        ADD_CLASS_BUTTON(R.layout.apt_timeline_curriculum_footer_item);
        final int layoutId;

        ItemType(int layoutId)
        {
            this.layoutId = layoutId;
        }
    }


    /**
     * Header id 0 and no subtitle.
     */
    public AptScheduleOptionsHeaderFooterInfo(
            ItemType itemType,
            String title)
    {
        this(0, itemType, title, null);
    }

    public AptScheduleOptionsHeaderFooterInfo(
            ItemType itemType,
            String title,
            String subtileId)
    {
        this(0, itemType, title, subtileId);
    }

    /**
     * The layout always comes from the item type, so the type alone decides what is inflated.
     */
    public AptScheduleOptionsHeaderFooterInfo(
            int headerId,
            ItemType itemType,
            String title,
            String subTitle)
    {
        super(headerId, itemType.layoutId);
        this.title = title;
        this.subtitle = subTitle;
        this.itemType = itemType;
    }

    public void setEnable(
            boolean enable)
    {
        this.enabled = enable;
    }

    public ItemType getItemType()
    {
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(
            ViewGroup parent,
            int viewType,
            Context context,
            HeaderFooterHelper.HeaderFooterItemClickListener itemClickListener)
    {
        HeaderFooterInfo.RycItemBaseViewHolder<AptScheduleOptionsHeaderFooterInfo> holder = null;
        // Only the two button kinds get the click listener; the inline alert holder is created
        // without one, so taps on it are not reported.
        switch (itemType)
        {
            case INLINE_ALERT:
                holder = new InlineAlertViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                break;
            case SET_PREFERENCES_BUTTON:
                holder = new SetPreferencesButtonViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                holder.setOnItemClickListener(itemClickListener);
                break;
            case ADD_CLASS_BUTTON:
                holder = new AddClassButtonViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                holder.setOnItemClickListener(itemClickListener);
                break;
        }
        return holder;
    }

    public static String getTitle(
            AptScheduleOptionsHeaderFooterInfo info)
    {
        return info.title;
    }

    public static String getSubtitle(
            AptScheduleOptionsHeaderFooterInfo info)
    {
        return info.subtitle;
    }

    /**
     * Static accessor for the flag set by setEnable.
     */
    public static boolean isEnabled(
            AptScheduleOptionsHeaderFooterInfo info)
    {
        return info.enabled;
    }
}
