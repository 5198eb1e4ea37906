package com.melnofen.android.bblearncourses.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData$AptCurriculumDataType;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimationInfoCreator;

/**
 * Parcelable holder for one animation: the items to add and to remove, each with a parallel list
 * of positions, plus the id of the updated item.
 */
public class AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo
  implements Parcelable
{
  public static final Parcelable.Creator<AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo> CREATOR = new AnimationInfoCreator();
  public List<AptCurriculumData> mToAddCourseList;
  public List<Integer> mToAddCourseIndexList;
  public List<AptCurriculumData> mToRemoveCourseList;
  public List<Integer> mToRemoveCourseIndexList;
  public String mUpdatedId;
  
  public AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo()
  {
    this.mToAddCourseList = new ArrayList();
    this.mToAddCourseIndexList = new ArrayList();

    this.mToRemoveCourseList = new ArrayList();
    this.mToRemoveCourseIndexList = new ArrayList();
  }
  
  /**
   * Reads in exactly the order writeToParcel writes: the add count, then a type int and the item
   * for each entry; the same for removals; the add and remove index arrays; the id. A change to
   * one side must be mirrored in the other.
   */
  public AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo(Parcel paramParcel)
  {
    this.mToAddCourseList = new ArrayList();
    this.mToAddCourseIndexList = new ArrayList();

    this.mToRemoveCourseList = new ArrayList();
    this.mToRemoveCourseIndexList = new ArrayList();

    int addCourseSize = paramParcel.readInt();
    int i = 0;
    while (i < addCourseSize) {
      // The type int comes first because it chooses the class loader for the item that follows.
      AptCurriculumData courseData = (AptCurriculumData)paramParcel.readParcelable(AptCurriculumData.getCurriculumDataClassLoader(AptCurriculumData$AptCurriculumDataType.getTypeFromValue(paramParcel.readInt())));
      this.mToAddCourseList.add(courseData);
      i++;
    }
    int removeCourseSize = paramParcel.readInt();
    i = 0;
    while (i < removeCourseSize) {
      AptCurriculumData courseData = (AptCurriculumData)paramParcel.readParcelable(AptCurriculumData.getCurriculumDataClassLoader(AptCurriculumData$AptCurriculumDataType.getTypeFromValue(paramParcel.readInt())));
      this.mToRemoveCourseList.add(courseData);
      i++;
    }
    int size = 0;
    // writeToParcel always writes both arrays, even empty ones, so these are never null here.
    int[] toAddIndex = paramParcel.createIntArray();
    int[] toRemoveIndex = paramParcel.createIntArray();
    i = 0;
    while (i < toAddIndex.length) {
      this.mToAddCourseIndexList.add(Integer.valueOf(toAddIndex[i]));
      i++;
    }
    i = size;
    while (i < toRemoveIndex.length) {
      this.mToRemoveCourseIndexList.add(Integer.valueOf(toRemoveIndex[i]));
      i++;
    }
    this.mUpdatedId = paramParcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  /**
   * Copies by a Parcel round trip. The rewind makes reading start at the first written value, and
   * the parcel is recycled only after reading.
   */
  public AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo cloneAnimationInfo()
  {
    Parcel parcel = Parcel.obtain();
    writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    AptCurriculumCardAnimationHelper$AptCurriculumCardAnimationInfo testData = CREATOR.createFromParcel(parcel);
    parcel.recycle();
    return testData;
  }
  
  @Override
  public void writeToParcel(Parcel dest, int paramInt)
  {
    int addCourseSize = CollectionUtil.size(mToAddCourseList);
    dest.writeInt(addCourseSize);
    int i = 0;
    while (i < addCourseSize) {
      // Each item must report a data type whose value maps back through getTypeFromValue when
      // read.
      dest.writeInt(((AptCurriculumData)mToAddCourseList.get(i)).getAptCurriculumDataType().value());
      dest.writeParcelable((Parcelable)mToAddCourseList.get(i), 0);
      i++;
    }
    int removeCourseSize = CollectionUtil.size(mToRemoveCourseList);
    dest.writeInt(removeCourseSize);
    i = 0;
    while (i < removeCourseSize) {
      dest.writeInt(((AptCurriculumData)mToRemoveCourseList.get(i)).getAptCurriculumDataType().value());
      dest.writeParcelable((Parcelable)mToRemoveCourseList.get(i), 0);
      i++;
    }
    int[] toInsertIndex = new int[CollectionUtil.size(mToAddCourseIndexList)];
    int[] toRemoveIndex = new int[CollectionUtil.size(mToRemoveCourseIndexList)];
    i = 0;
    while (i < toInsertIndex.length) {
      toInsertIndex[i] = ((Integer)mToAddCourseIndexList.get(i)).intValue();
      i++;
    }
    i = 0;
    while (i < toRemoveIndex.length) {
      toRemoveIndex[i] = ((Integer)mToRemoveCourseIndexList.get(i)).intValue();
      i++;
    }
    dest.writeIntArray(toInsertIndex);
    dest.writeIntArray(toRemoveIndex);
    // A null id round-trips as null.
    dest.writeString(mUpdatedId);
  }
}
