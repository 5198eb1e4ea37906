package com.melnofen.mobile.models.apt.common;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Java handle on the native DayTime.
 */
@Name("DayTime")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/common/DayTime.h", link = "BlackboardMobile")
public class DayTime extends Pointer {
  public DayTime() {
    allocate();
  }

  public DayTime(int size) {
    allocateArray(size);
  }

  public DayTime(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  public native int GetDayOfWeek();
  public native void SetDayOfWeek(int dayOfWeek);

  /**
   * The times vector is copied into a new Java array on each call, so changing that array does not
   * alter the native object.
   */
  @StdVector public native int[] GetTimes();
  public native void SetTimes(@StdVector int[] times);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends DayTime> list) {
        for (int i = 0; i < list.size(); i++) {
            DayTime slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef DayTime put(@ByRef DayTime other);
}
