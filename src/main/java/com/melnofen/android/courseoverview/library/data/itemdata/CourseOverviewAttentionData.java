package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;

import java.util.Date;
import java.util.List;

import unnamed.ParcelCreatorByType;

/**
 * The Course item data for Attention
 */
public class CourseOverviewAttentionData extends CourseOverviewBaseItemData<CourseOverviewAttentionData.Type, CourseOverviewBaseItemData> implements Parcelable {
    public NeedAttention needAttention;

    /**
     * Defaults to true. The Parcel constructor overwrites it from the parcel.
     */
    public boolean lastItem = true;

    public boolean organization;

    /**
     * Returned by the count getters when there is no attention item or grade summary.
     */
    public static final int INVALID_COUNT = -1;

    public static enum Type {
        /**
         * The Item type for need attention item data.
         */
        NORMAL;
    }

    /**
     * The constructor of {@link CourseOverviewAttentionData}
     *
     * @param needAttention the {@link NeedAttention} used to initial this instance.
     */
    public CourseOverviewAttentionData(NeedAttention needAttention) {
        // A null argument leaves needAttention null. The getters then return null or
        // INVALID_COUNT.
        if (null != needAttention) {
            this.needAttention = needAttention;
        }
    }

    /**
     * The constructor for parcelable
     *
     * @param in the parcelable parameter
     */
    public CourseOverviewAttentionData(Parcel in) {
        // Reads lastItem as a byte before needAttention, the same order writeToParcel uses.
        // organization is not parceled and comes back false.
        lastItem = in.readByte() != 0;
        needAttention = in.readParcelable(NeedAttention.class.getClassLoader());
    }

    @Override
    public Type getItemDataType() {
        return Type.NORMAL;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.NEED_ATTENTION;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Returns null, not an empty list, when there is nothing to show: no attention item or no
        // due time.
        if (null == needAttention) {
            return null;
        }
        // Reuses mSubTitleList, so only the due line from this call remains.
        mSubTitleList.clear();
        if (needAttention.getDueTime() != null) {
            long nextDue = needAttention.getDueTime();

            // One resource yields both texts. The display line uses the date-time string, and the
            // accessibility line uses the accessibility form of the same date.
            mSubTitleList.add(new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_needs_attention_due
                    , DateFormatUtil.getDateTimeStringFromDate(new Date(nextDue), context.getResources())),
                    context.getResources().getString(R.string.bb_courseoverview_needs_attention_due,
                            DateFormatUtil.getAxDateTimeStringFromDate(new Date(nextDue), context.getResources()))));

            return mSubTitleList;
        }

        return null;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean organization) {
        return null == needAttention ? null : new ItemInfo(needAttention.getTitle(), null);
    }

    /**
     * Get the need attention.
     *
     * @return the need attention.
     */
    public NeedAttention getNeedAttention() {
        return needAttention;
    }

    /**
     * Set the need attention.
     *
     * @param needAttention the parameter of the method.
     */
    public void setNeedAttention(NeedAttention needAttention) {
        this.needAttention = needAttention;
    }

    /**
     * get the content drawable based on the content type and content attribute of the {@link NeedAttention}.
     *
     * @return the drawable, return null if the need attention is null.
     */
    public Drawable getLeftIconDrawable(Context context) {
        if (null == needAttention) {
            return null;
        }

        return BbKitCourseContentDrawableUtil.getCourseContentDrawable(context, needAttention.getContentType(), needAttention.getContentAttribute());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as byte 1 or 0, because it is read back with readByte() != 0.
        dest.writeByte((byte) (lastItem ? 1 : 0));
        dest.writeParcelable(needAttention, flags);
    }

    public static final Parcelable.Creator<CourseOverviewAttentionData> CREATOR = new ParcelCreatorByType(20);
    @Override
    public String toString() {
        return "CourseOverviewAttentionData{" +
                "isLastItem=" + lastItem +
                ", mNeedAttention=" + needAttention +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseOverviewAttentionData that = (CourseOverviewAttentionData) o;

        // Only lastItem and needAttention take part in equality and hashing; organization does
        // not.
        if (lastItem != that.lastItem) return false;
        return needAttention != null ? needAttention.equals(that.needAttention) : that.needAttention == null;
    }

    @Override
    public int hashCode() {
        int result = (lastItem ? 1 : 0);
        result = 31 * result + (needAttention != null ? needAttention.hashCode() : 0);
        return result;
    }

    /**
     * Set the isLastItem.
     *
     * @param isLastItem the parameter of the method.
     */
    public void setLastItem(boolean isLastItem) {
        this.lastItem = isLastItem;
    }

    /**
     * Get the isLastItem.
     *
     * @return the isLastItem.
     */
    public boolean isLastItem() {
        return lastItem;
    }

    /**
     * Get the count of to post.
     *
     * @return the count of to post.
     */
    public int getPostCount() {
        // INVALID_COUNT (-1) marks a missing attention item or grade summary, so it can be told
        // apart from a real count of 0.
        return (null != needAttention && null != needAttention.getGradeSummary()) ? needAttention.getGradeSummary().getToPost() : INVALID_COUNT;
    }

    /**
     * Get the count of to grade.
     *
     * @return the count of to grade.
     */
    public int getGradeCount() {
        // Follows the same -1 rule as getPostCount.
        return (null != needAttention && null != needAttention.getGradeSummary()) ? needAttention.getGradeSummary().getToGrade() : INVALID_COUNT;
    }

    /**
     * Not supported for need attention item data.
     *
     * @param courseOverviewTypeEntity courseOverviewTypeEntity
     * @return always null
     */
    @Override
    public CourseOverviewBaseItemData<Type, CourseOverviewBaseItemData> CourseOverviewBaseItemData(
            CourseOverviewBaseItemData courseOverviewTypeEntity) {
        return null;
    }

    /**
     * Get organization's flag
     */
    public boolean isOrganization() {
        return organization;
    }

    /**
     * Set the flag of organization
     *
     * @param organization the organization will be set
     */
    public void setOrganization(boolean organization) {
        this.organization = organization;
    }
}
