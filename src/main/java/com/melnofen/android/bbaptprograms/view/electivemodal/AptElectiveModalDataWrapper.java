/*
 * Ordered list of elective modal rows, with a required-choice count and a list kind, passed to the
 * modal dialog. Rows are appended or inserted by index and read back by position. Parcelling
 * writes the required number, then the typed row list, then the kind's ordinal, with -1 for a null
 * kind. The Parcel constructor reads them back in that same order.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptElectiveModalDataWrapperCreator;

public class AptElectiveModalDataWrapper implements Parcelable {

    private List<AptElectiveModalData> items;
    private int requiredNumber;

    /**
     * Both constructors overwrite this EMPTY initialiser, and the Parcel constructor can leave it
     * null.
     */
    private AptElectiveModalDataWrapper$AptElectiveModalDataType dataType = AptElectiveModalDataWrapper$AptElectiveModalDataType.EMPTY;

    public AptElectiveModalDataWrapper(AptElectiveModalDataWrapper$AptElectiveModalDataType dataType) {
        this.dataType = dataType;
        items = new ArrayList<AptElectiveModalData>();
    }

    public void add(AptElectiveModalData electiveModalData){
        items.add(electiveModalData);
    }

    /**
     * index must lie between 0 and size() inclusive, as for ArrayList.add.
     */
    public void add(int index, AptElectiveModalData electiveModalData){
        items.add(index, electiveModalData);
    }

    public int size(){
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    public AptElectiveModalData get(int index){
        return items.get(index);
    }

    public void setRequiredNumber(int requiredNumber) {
        this.requiredNumber = requiredNumber;
    }

    public int getRequiredNumber() {
        return requiredNumber;
    }

    public AptElectiveModalDataWrapper$AptElectiveModalDataType getDataType() {
        return dataType;
    }

    public static final Parcelable.Creator<AptElectiveModalDataWrapper> CREATOR = new AptElectiveModalDataWrapperCreator();

    /**
     * Parcelable ####################### as follows
     */

    @Override
    public int describeContents() {
        return 0;
    }

    public AptElectiveModalDataWrapper(Parcel parcel) {
        requiredNumber = parcel.readInt();
        // Each row is rebuilt through AptElectiveModalData.CREATOR.
        items = parcel.createTypedArrayList(AptElectiveModalData.CREATOR);
        int tmpGroupType = parcel.readInt();
        // The ordinal is decoded by its position in values(), so 2 gives REQUIREMENT_ELECTIVE.
        // Reordering the enum constants would change what parcelled ordinals mean.
        this.dataType = tmpGroupType == -1 ? null : AptElectiveModalDataWrapper$AptElectiveModalDataType.values()[tmpGroupType];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requiredNumber);
        dest.writeTypedList(items);
        dest.writeInt(dataType == null ? -1 : dataType.ordinal());
    }
}
