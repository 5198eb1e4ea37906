/*
 * Adds an item count, a due time and a NeedLoadDetailState to the base content attributes.
 * Parceling appends itemCount, dueTime and the state ordinal after the base fields, and the Parcel
 * constructor reads them in that order.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;

import unnamed.EditSubmitParamsCreator;

public class FolderAttribute extends ContentAttribute {

    public Integer itemCount;
    /**
     * dueTime is separate from the inherited mDueDate that getDueDate returns. Both are parceled,
     * the base one by super.writeToParcel.
     */
    public Long dueTime;
    public NeedLoadDetailState needLoadDetailState;

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    public Long getDueTime() {
        return dueTime;
    }

    public void setDueTime(Long dueTime) {
        this.dueTime = dueTime;
    }

    public NeedLoadDetailState getNeedLoadDetailState() {
        return needLoadDetailState;
    }

    public void setNeedLoadDetailState(NeedLoadDetailState needLoadDetailState) {
        this.needLoadDetailState = needLoadDetailState;
    }

    public FolderAttribute() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue keeps a null itemCount or dueTime as null, and the state uses -1 for null, so
        // an unset folder round-trips unchanged.
        dest.writeValue(this.itemCount);
        dest.writeValue(this.dueTime);
        dest.writeInt(this.needLoadDetailState == null ? -1 : this.needLoadDetailState.ordinal());
    }

    public FolderAttribute(Parcel in) {
        super(in);
        this.itemCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dueTime = (Long) in.readValue(Long.class.getClassLoader());
        int tmpNeedLoadDetailState = in.readInt();
        this.needLoadDetailState = tmpNeedLoadDetailState == -1 ? null : NeedLoadDetailState.values()[tmpNeedLoadDetailState];
    }

    public static final Parcelable.Creator<FolderAttribute> CREATOR = new EditSubmitParamsCreator(22);
}
