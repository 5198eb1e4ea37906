/*
 * Factory that rebuilds a BaseParams from a parcel through its Parcel constructor and allocates
 * typed arrays of the requested size for the framework.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursediscussion;

import android.os.Parcel;
import android.os.Parcelable;

public final class BaseParamsCreator implements Parcelable.Creator {
  @Override
  public final BaseParams createFromParcel(Parcel source) {
    return new BaseParams(source);
  }

  @Override
  public final BaseParams[] newArray(int size) {
    return new BaseParams[size];
  }
}
