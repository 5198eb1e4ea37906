/*
 * Describes one header or footer row of the course timeline list. Each ItemType pairs a row kind
 * with the layout it inflates, and an instance carries the row's text, an enabled flag and its
 * kind. When the list asks for a view holder, createRycViewHolder inflates that kind's layout into
 * the parent and wraps it in the matching holder. It passes this object to the holder, so the
 * holder can read the text and the flag through the static getters. Only the plan button and
 * add-course rows are given the click listener.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterHelper;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterInfo.RycItemBaseViewHolder;

import com.melnofen.android.bblearncourses.R;
import unnamed.AddCourseButtonViewHolder;
import unnamed.EmptyCourseViewHolder;
import unnamed.PlanTextViewHolder;
import unnamed.PlanButtonViewHolder;

public class AptCourseTimelineHeaderFooterInfo extends HeaderFooterInfo {

    private String text;
    private boolean enabled = true;
    private ItemType itemType;

    public static enum ItemType {
        VIEW_PLAN_TEXT(R.layout.apt_view_academic_plan_alert_text), // 标签布局
        VIEW_PLAN_BUTTON(R.layout.apt_view_academic_plan_button), // 计划按钮组件
        VIEW_EMPTY_COURSE(R.layout.apt_view_academic_plan_empty_view), // 空课组件
        ADD_COURSE_BUTTON(R.layout.apt_timeline_curriculum_footer_item); //添加课程

        final int layoutId; //布局id

        ItemType(int layoutId) {
            this.layoutId = layoutId;
        }
        //布局ID作为组件参数
    }

    /**
     * Passes 0 as the first superclass argument and keeps the kind and text.
     */
    public AptCourseTimelineHeaderFooterInfo(ItemType it, String text) {
        this(0, it, text);
    }

    /**
     * it must not be null, because its layoutId is read first to pick the layout handed to the
     * superclass.
     */
    public AptCourseTimelineHeaderFooterInfo(int tp, ItemType it, String text) {
        super(tp, it.layoutId);
        this.text = text;
        this.itemType = it;
    }

    /**
     * Read back through isEnabled. The fragment sets it on the add-course row from its credit
     * check.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    // 供其他类读取属性
    public static String getText(AptCourseTimelineHeaderFooterInfo info) { return info.text; }

    /**
     * The field starts as true, so a row that never calls setEnable reports enabled.
     */
    public static boolean isEnabled(AptCourseTimelineHeaderFooterInfo info) {
        return info.enabled;
    }

    public ItemType getItemType() { return  itemType; }

    @Override
    public RecyclerView.ViewHolder createRycViewHolder(ViewGroup parent, int viewType, Context context, HeaderFooterHelper.HeaderFooterItemClickListener listener) {
        RycItemBaseViewHolder<AptCourseTimelineHeaderFooterInfo> viewHolder = null;
        switch (itemType) {
            case VIEW_PLAN_TEXT:
                // Inflating with attachToRoot false leaves attaching the view to the RecyclerView.
                viewHolder = new PlanTextViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                break;
            case VIEW_PLAN_BUTTON:
                viewHolder = new PlanButtonViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                // Only the two button kinds register the listener, so taps on text and empty rows
                // are never reported.
                viewHolder.setOnItemClickListener(listener);
                break;
            case VIEW_EMPTY_COURSE:
                viewHolder = new EmptyCourseViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                break;
            case ADD_COURSE_BUTTON:
                viewHolder = new AddCourseButtonViewHolder(this, context, LayoutInflater.from(context).inflate(mLayoutId, parent, false));
                viewHolder.setOnItemClickListener(listener);
                break;
            // 前2个是头部，后两个是尾部
            default:
                break;
        }

        return viewHolder;
    }
}
