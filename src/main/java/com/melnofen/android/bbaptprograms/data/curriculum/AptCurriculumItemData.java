/*
 * Parcelable pairing of required curriculum data with a group type, an item type and a first-group
 * flag. The two-argument constructor rejects null data. Both enums are written as ordinals, with
 * -1 standing for null, so the parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.melnofen.android.bbaptprograms.data.curriculum;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

import unnamed.AptCurriculumItemDataCreator;

/**
 * Wrapper class for curriculum data and item/group type of this item.
 */
public class AptCurriculumItemData implements Parcelable
{
    public static final Creator<AptCurriculumItemData> CREATOR = new AptCurriculumItemDataCreator();
    private final AptCurriculumData aptCurriculumData; // not null
    private AptCurriculumItemData$GroupType groupType = AptCurriculumItemData$GroupType.CURRICULUM_UNUSED;
    private AptCurriculumItemData$ItemType itemType = AptCurriculumItemData$ItemType.GENERAL_ELECTIVE;
    private boolean firstGroup;

    public AptCurriculumItemData(Parcel parcel)
    {
        // Reads the group ordinal first, as writeToParcel writes it. A value of -1 restores null,
        // and any other value indexes values(), so reordering enum constants breaks decoding of
        // parcels written before the change.
        int ordinal = parcel.readInt();
        groupType = ordinal != -1 ? AptCurriculumItemData$GroupType.values()[ordinal] : null;
        ordinal = parcel.readInt();
        itemType = ordinal != -1 ? AptCurriculumItemData$ItemType.values()[ordinal] : null;
        aptCurriculumData = parcel.readParcelable(AptCurriculumData.class.getClassLoader());
        firstGroup = parcel.readByte() != 0;
    }

    /**
     * The item type keeps its GENERAL_ELECTIVE default and firstGroup stays false. Call
     * setItemType or setIsFirstGroup afterwards when needed.
     */
    public AptCurriculumItemData(AptCurriculumItemData$GroupType grouptype, AptCurriculumData aptCurriculumData)
    {
        groupType = grouptype;
        this.aptCurriculumData = aptCurriculumData;
        if (this.aptCurriculumData == null)
        {
            throw new IllegalArgumentException("Data source can not be null!");
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public boolean isFirstGroup()
    {
        return firstGroup;
    }

    public void setIsFirstGroup(boolean firstGroup)
    {
        this.firstGroup = firstGroup;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeInt(groupType != null ? groupType.ordinal() : -1);
        parcel.writeInt(itemType != null ? itemType.ordinal() : -1);
        parcel.writeParcelable(aptCurriculumData, 0);
        // The boolean goes out as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte((byte)(firstGroup ? 1 : 0));
    }

    public AptCurriculumItemData$GroupType getGroupType()
    {
        return groupType;
    }

    public AptCurriculumItemData$ItemType getItemType()
    {
        return itemType;
    }


    public void setItemType(AptCurriculumItemData$ItemType itemType)
    {
        this.itemType = itemType;
    }

    public AptCurriculumData getAptCurriculumData()
    {
        return aptCurriculumData;
    }

}
