/*
 * Lists course outline objects, drawing banner entries with a text-only layout and every other
 * entry with a CourseOutlineItemView. getCount and getItem read the items field, not the parent's
 * copy, and pad the list with null positions up to minCount, which render as invisible rows. Each
 * bound bean's status is stored by position and read by isEnabled to decide clickability.
 * notifyDataSetChanged clears those statuses, so positions stay disabled until they are bound
 * again. When a list of supported document types is given, it limits which documents count as
 * handled.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.CourseOutlineItemView;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CourseOutlineObjectHandler;

/**
 * Adapter for course outline objects.
 */
public class CourseOutlineObjectAdapter extends SiblingFragmentListViewBaseAdapter<CourseOutlineObjectBean> {
    /**
     * Filled only in getView for non-banner beans, so banner and padding positions never have an
     * entry and are never enabled.
     */
    protected HashMap<Integer, CourseOutlineItemView.CourseOutlineObjectStatus> mStatusHashMap = new HashMap<Integer, CourseOutlineItemView.CourseOutlineObjectStatus>();
    Handler handler = new CourseOutlineObjectHandler(this);
    protected Context mContext;
    private int minCount;
    private List<CourseOutlineObjectBean> items;
    /**
     * A null list means every entry counts as handled; otherwise entries must be lowercase to
     * match.
     */
    protected List<String> mSupportedDocumentTypes;

    public CourseOutlineObjectAdapter(Context context,
                                      List<CourseOutlineObjectBean> items, List<String> supportedDocumentTypes) {
        this(context, items, 0, supportedDocumentTypes);
    }

    /**
     * minCount is the smallest row count getCount reports, even when items is shorter.
     */
    public CourseOutlineObjectAdapter(Context context,
                                      List<CourseOutlineObjectBean> items, int minCount, List<String> supportedDocumentTypes) {
        super(context, 0, items);
        mContext = context;
        this.items = items;
        this.minCount = minCount;
        mSupportedDocumentTypes = supportedDocumentTypes;
    }

    /**
     * Returns the live list this adapter reads from, not a copy.
     */
    public static List getItems(CourseOutlineObjectAdapter adapter) {
        return adapter.items;
    }

    /**
     * Two view types let the ListView recycle banner rows and item rows separately, so a recycled
     * view matches the layout its item needs.
     */
    @Override
    public int getItemViewType(int position) {
        CourseOutlineObjectBean item = getItem(position);
        if (item != null && item.getCourseOutLineType() == StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value()) {
            return CourseOutlineObjectAdapter.ViewType.BANNER.ordinal();
        }
        return CourseOutlineObjectAdapter.ViewType.BEAN.ordinal();
    }

    @Override
    public int getViewTypeCount() {
        return CourseOutlineObjectAdapter.ViewType.values().length;
    }

    /**
     * For example, 2 items with minCount 5 gives a count of 5, and positions 2 to 4 return null
     * from getItem.
     */
    @Override
    public int getCount() {
        return items.size() < minCount ? minCount : items.size();
    }

    @Override
    public CourseOutlineObjectBean getItem(int position) {
        // Any position outside 0 to size-1 gives null, including position + 1 after the last item.
        return (position >= 0 && position <= items.size() - 1) ? items.get(position) : null;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        View viewToReturn = view;
        CourseOutlineObjectBean courseOutlineObjectBean = getItem(position);
        // A null bean at a padding position gets a CourseOutlineItemView, which finishGetView then
        // hides.
        if (view == null) {
            if (courseOutlineObjectBean != null && courseOutlineObjectBean.getCourseOutLineType() == StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value()) {
                LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.course_outline_object_banner, null);
            } else {
                CourseOutlineItemView item = new CourseOutlineItemView(mContext, R.layout.course_outline_objects);
                view = item;
            }
        }
        if (courseOutlineObjectBean != null && courseOutlineObjectBean.getCourseOutLineType() == StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value()) {
            TextView textView = (TextView) view.findViewById(R.id.outline_object_banner_text);
            textView.setText(courseOutlineObjectBean.getTitle());
        } else {
            if (courseOutlineObjectBean != null) {
                // Folders always count as handled. A document counts only if it has exactly one
                // attachment whose type is in the supported list, and any other bean counts as
                // unhandled.
                boolean isHandleDocumentType = mSupportedDocumentTypes == null;
                if (!isHandleDocumentType) {
                    if (courseOutlineObjectBean instanceof FolderBean) {
                        isHandleDocumentType = true;
                    } else if (courseOutlineObjectBean instanceof DocumentBean) {
                        List<AttachmentBean> attachmentBeans = ((DocumentBean) courseOutlineObjectBean).getAttachments();
                        if (CollectionUtil.isNotEmpty(attachmentBeans) && attachmentBeans.size() == 1) {
                            String documentType = attachmentBeans.get(0).getDocumentType();
                            // Lowercasing with Locale.ROOT gives the same result on any device
                            // locale.
                            isHandleDocumentType = documentType != null && mSupportedDocumentTypes.contains(documentType.toLowerCase(Locale.ROOT));
                        }
                    }
                }

                CourseOutlineItemView.CourseOutlineObjectStatus courseOutlineObjectStatus =
                        ((CourseOutlineItemView) view).setData(courseOutlineObjectBean, isHandleDocumentType);
                // The status is recorded after binding so isEnabled can answer for this position.
                mStatusHashMap.put(position, courseOutlineObjectStatus);
            }
            // Runs for non-banner rows only, padding nulls included.
            finishGetView(position, view, parent);
        }
        viewToReturn = view;
        return viewToReturn;
    }

    public List<String> getSupportedDocumentTypes() {
        return mSupportedDocumentTypes;
    }

    /**
     * Hides rows with no bean. For real rows it caps the grade pill at a third of the parent
     * width, so a 900 px parent gives 300 px.
     */
    protected void finishGetView(int position, @NonNull View view, @NonNull View parent) {
        if (getItem(position) == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
            ((CourseOutlineItemView) view).setGradePillMaxWidth(parent.getWidth() / 3);
            // Check next bean
            CourseOutlineObjectBean nextBean = getItem(position + 1);
            // Hides the bottom border only when the next item is a banner; the last item and items
            // before padding keep it.
            if (nextBean == null || nextBean.getCourseOutLineType() != StudentConstantEnum.CourseOutlineType.DEVICE_BANNER.value()) {
                ((CourseOutlineItemView) view).showBottomBorder(true);
            } else {
                ((CourseOutlineItemView) view).showBottomBorder(false);
            }
        }
    }

    /**
     * Returning false makes the ListView ask isEnabled for each position.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // A position must have been bound since the last refresh, and its status must be both
        // available and enabled.
        return mStatusHashMap.containsKey(position) && mStatusHashMap.get(position).isAvailable() && mStatusHashMap.get(position).isEnabled();
    }

    @Override
    public void notifyDataSetChanged() {
        // Statuses are keyed by position, so they are dropped before a refresh to keep stale
        // positions from staying clickable.
        if (!mStatusHashMap.isEmpty()) {
            mStatusHashMap.clear();
        }

        super.notifyDataSetChanged();
    }

    /**
     * Replacing the field is enough because getCount and getItem read it.
     */
    public void dataUpdated(List<CourseOutlineObjectBean> courseOutlineObjectBeanList) {
        this.items = courseOutlineObjectBeanList;
        notifyDataSetChanged();
    }

    public enum ViewType {
        BEAN, BANNER
    }
}
