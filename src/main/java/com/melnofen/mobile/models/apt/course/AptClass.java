/*
 * Binds a native class section record: identifiers, start, end and enrol dates, seat and waitlist
 * counts, status numbers, flags, and smart-pointer links to its term, course detail and roster.
 * Class arrangements cross the boundary as a native vector, converted from and to an ArrayList by
 * setClassArrangements and getClassArrangements. AddList and put copy a list of AptClass objects
 * into a native array, which is how list setters elsewhere build vectors of classes.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;
import com.melnofen.mobile.models.shared.profile.Roster;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("AptClass")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptClass.h", link = "BlackboardMobile")
public class AptClass extends Pointer {
  public AptClass() {
    allocate();
  }

  /**
   * Array form used before AddList: it holds size native AptClass slots, each reached by moving
   * position.
   */
  public AptClass(int size) {
    allocateArray(size);
  }

  public AptClass(Pointer p) {
    super(p);
  }

  private native void allocate();
  private native void allocateArray(int size);

  @StdString public native String GetClassId();
  public native void SetClassId(@StdString String classId);

  public native long GetStartDate();
  public native void SetStartDate(long startDate);

  public native long GetEndDate();
  public native void SetEndDate(long endDate);

  @StdVector public native int[] GetInstructionModes();
  public native void SetInstructionModes(@StdVector int[] instructionModes);

  @StdString public native String GetInstructionMode();
  public native void SetInstructionMode(@StdString String instructionMode);

  /**
   * The VectorAdapter annotation turns a ClassArrangement array pointer into the native vector of
   * ClassArrangement on set, and back into a pointer on get.
   */
  public native void SetClassArrangements(@Adapter("VectorAdapter<BBMobileSDK::ClassArrangement>") ClassArrangement classArrangements);
  @Adapter("VectorAdapter<BBMobileSDK::ClassArrangement>") public native ClassArrangement GetClassArrangements();

  public native int GetTotalSeats();
  public native void SetTotalSeats(int totalSeats);

  public native int GetSeatsLeft();
  public native void SetSeatsLeft(int seatsLeft);

  public native boolean GetConflicted();
  public native void SetConflicted(boolean conflicted);

  public native boolean GetMatchPreference();
  public native void SetMatchPreference(boolean matchPreference);

  public native int GetWaitlistSeats();
  public native void SetWaitlistSeats(int waitlistSeats);

  public native int GetWaitlistSeatsLeft();
  public native void SetWaitlistSeatsLeft(int waitlistSeatsLeft);

  public native boolean GetAccelerated();
  public native void SetAccelerated(boolean accelerated);

  public native long GetEnrolDate();
  public native void SetEnrolDate(long enrolDate);

  public native int GetCompleteStatus();
  public native void SetCompleteStatus(int completeStatus);

  public native int GetEnrollStatus();
  public native void SetEnrollStatus(int enrollStatus);

  @StdString public native String GetId();
  public native void SetId(@StdString String id);

  @StdString public native String GetCatalogNo();
  public native void SetCatalogNo(@StdString String catalogNo);

  public native int GetSectionType();
  public native void SetSectionType(int sectionType);

  @StdString public native String GetColor();
  public native void SetColor(@StdString String color);

  @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")  public native ProgramEnrolment GetTerm();
  @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")  public native void SetTerm(ProgramEnrolment term);

  @SmartPtr(retType = "BBMobileSDK::AptCourse")  public native AptCourse GetDetail();
  @SmartPtr(paramType = "BBMobileSDK::AptCourse")  public native void SetDetail(AptCourse detail);

  @SmartPtr(retType = "BBMobileSDK::Roster")  public native Roster GetRoster();
  @SmartPtr(paramType = "BBMobileSDK::Roster")  public native void SetRoster(Roster roster);

  /**
   * Allocates a native array sized to the list, copies each element in through AddList, then
   * passes the array to the native setter. A null list throws NullPointerException at size().
   */
  public void setClassArrangements(ArrayList<ClassArrangement> classArrangements){
    ClassArrangement classArrangement = new ClassArrangement(classArrangements.size());
    classArrangement.AddList(classArrangements);
    this.SetClassArrangements(classArrangement);
  }

  /**
   * Reads the native vector once, then for each index below capacity() wraps a copy of the pointer
   * positioned at that element. With three arrangements the list holds three wrappers at positions
   * 0, 1 and 2. A null result yields an empty list rather than null.
   */
  public ArrayList<ClassArrangement> getClassArrangements() {
    ClassArrangement classArrangement = this.GetClassArrangements();
    ArrayList<ClassArrangement> classArrangements = new ArrayList<>();
    if (classArrangement != null) {
      for (int i = 0; i < classArrangement.capacity(); i++) {
        classArrangements.add(new ClassArrangement(classArrangement.position(i)));
      }
    }
    return classArrangements;
  }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AptClass> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same wrapper with its position moved, so slot and this are one
            // object and put writes into element i.
            AptClass slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native copy-assignment operator: it assigns other into the element at this
     * wrapper's position and returns that element by reference.
     */
    public native @Name("operator =") @ByRef AptClass put(@ByRef AptClass other);
}
