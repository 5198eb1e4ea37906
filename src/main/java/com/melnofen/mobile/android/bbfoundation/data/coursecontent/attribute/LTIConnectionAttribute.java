/*
 * Content attribute for an LTI connection that carries one optional grade category through Android
 * parcels. The category is encoded as its enum ordinal, with -1 standing for null.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;

import unnamed.ParcelCreator;

public class LTIConnectionAttribute extends ContentAttribute {

  public GradeCategory gradeCategory;
  
  public static final Parcelable.Creator<LTIConnectionAttribute> CREATOR = new ParcelCreator(16);

  public LTIConnectionAttribute() {
    
  }

  public LTIConnectionAttribute(Parcel in) {
    super(in);
    int tmpGradeCategory = in.readInt();
    // Decodes by ordinal, so the GradeCategory constants must keep the same order for writer and
    // reader; -1 restores null.
    this.gradeCategory =
        tmpGradeCategory == -1 ? null : GradeCategory.values()[tmpGradeCategory];
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Null is written as -1 so that it stays distinct from ordinal 0.
    dest.writeInt(this.gradeCategory == null ? -1 : this.gradeCategory.ordinal());
  }

  /**
   * gradeCategory
   */
  public GradeCategory getGradeCategory() {
    return this.gradeCategory;
  }

  /**
   * set gradeCategory
   */
  public void setGradeCategory(GradeCategory gradeCategory) {
    this.gradeCategory = gradeCategory;
  }
  
}
