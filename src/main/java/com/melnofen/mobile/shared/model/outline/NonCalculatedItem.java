/*
 * Wraps a native course-outline item that carries grade state through JavaCPP. It redeclares the
 * outline accessors of CourseOutlineObject as native methods of this type and adds its own grading
 * fields. Nearly every member is a direct native getter or setter: strings cross as std::string,
 * while grades, course, availability and settings objects cross as smart pointers. Grade scales
 * cross as a vector. Only getGradeScales and setGradeScales hold Java logic, and they convert that
 * vector to and from an ArrayList the same way the other outline wrappers do.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeScale;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The header list lets the generated JNI source see the C++ types named by the smart-pointer and
 * vector annotations below, together with this class's own header.
 */
@Namespace("BBMobileSDK") @Name("NonCalculatedItem")
@Platform(include={"shared/model/outline/Ally.h",
                   "shared/model/course/Course.h",
                   "shared/model/grade/Grade.h",
                   "shared/model/outline/ConditionalAvailabilitySettings.h",
                   "shared/model/grade/GradeScale.h",
                   "shared/model/outline/CourseOutlineObject.h",
                   "shared/model/outline/ContentSettingsValues.h",
                   "shared/model/config/ContentSettingsConfig.h",
                   "shared/model/outline/NonCalculatedItem.h"},
          link="BlackboardMobile")

public class NonCalculatedItem extends CourseOutlineObject {
    // The no-argument constructor allocates one native object, the int constructor allocates a
    // native array of that many elements, and the Pointer constructor wraps memory that already
    // exists without allocating.
    public NonCalculatedItem() { allocate(); }
    public NonCalculatedItem(int size) { allocateArray(size); }
    public NonCalculatedItem(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    // Redeclared as native with @Override so the generated call goes to this C++ type instead of
    // through the superclass binding; the same holds for each @Override native below.
    @Override
    public native  @StdString String GetId();
    @Override
    public native @SmartPtr (retType = "BBMobileSDK::Course") Course GetCourse ();

    // Flag reads go through JNI to the current native value on every call; no copy is kept on the
    // Java side.
    public native  boolean GetIsGraded ();
    @Override
    public native  boolean GetIsDescriptionExpanded ();
    public native  boolean GetIsExternalGrade ();
    public native boolean GetHasGradedItems ();

    // Strategy and section type travel as plain int codes and are passed through unchecked, so any
    // int reaches the native setter.
    public native int GetPostGradeStrategy();
    public native void SetPostGradeStrategy(int postGradeStrategy);

    public native int GetGradeSectionType();
    public native void SetGradeSectionType(int gradeSectionType);

    public native  boolean GetIsExempt ();

    @Override
    public native int GetTotalItemsCount ();
    // Dates cross as long values with no conversion in either direction.
    @Override
    public native long GetCreatedDate ();
    @Override
    public native long GetDueDate ();
    @Override
    public native long GetAvailableStartDate ();
    @Override
    public native long GetAvailableEndDate ();

    // Returned through a smart pointer of the named C++ type, which the new Java wrapper holds;
    // the average grade is a separate native value from the item's own grade.
    public native @SmartPtr (retType = "BBMobileSDK::Grade") Grade GetGrade ();
    public native @SmartPtr (retType = "BBMobileSDK::Grade") Grade GetAverageGrade ();
    // Raw vector binding: the adapter returns a native array of GradeScale elements, and
    // getGradeScales below turns it into a list.
    public native @Adapter ("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale GetGradeScales ();

    @Override
    public native int GetLocalObjectState ();
    @Override
    public native boolean GetOutlineTypesWithConditionalAvailability();
    @Override
    public native  boolean GetBbpage();
    @Override
    public native  @StdString String  GetColumnId();
    @Override
    public native  @StdString String GetViewUrl ();

    @Override
    public native @StdString String GetSettingsWebUrl ();

    @Override
    public native int GetVisibleState ();

    @Override
    public native @SmartPtr (retType = "BBMobileSDK::ConditionalAvailabilitySettings")
    ConditionalAvailabilitySettings GetConditionalAvailabilitySettings ();


    @Override
    public native int GetCourseContentDeleteCriteria();
    // Content settings values and config come back as separate smart-pointer objects from their
    // own native getters.
    @Override
    public native @SmartPtr (retType = "BBMobileSDK::ContentSettingsValues" ) ContentSettingsValues GetContentSettingsValues();
    @Override
    public native @SmartPtr (retType = "BBMobileSDK::ContentSettingsConfig" ) ContentSettingsConfig GetContentSettingsConfig();
    @Override
    public native @StdString String GetRwdUrl();

    @Override
    public native boolean GetIsAvailable();
    @Override
    public native  boolean GetIsPostedGrade ();
    @Override
    public native  boolean GetIsSettingsSupportedForContent();
    @Override
    public native  @StdString String GetTitle();
    @Override
    public native  @StdString String GetText ();
    @Override
    public native  @StdString String GetDescription ();

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutlineType);

    @Override
    public native void SetId (@StdString String id);

    public native  void SetIsGraded (boolean isGraded);
    @Override
    public native  void SetIsDescriptionExpanded (boolean isDescriptionExpanded);
    public native  void SetIsExternalGrade (boolean isExternalGrade);
    public native void SetHasGradedItems (boolean hasGradedItems);

    public native  void SetIsExempt (boolean isExempt);

    @Override
    public native  void SetTotalItemsCount (int totalItemsCount);

    @Override
    public native  void SetCreatedDate (long createdDate);

    @Override
    public native  void SetDueDate (long dueDate);

    @Override
    public native  void SetAvailableStartDate (long availableStartDate);

    @Override
    public native void SetAvailableEndDate (long availableEndDate);

    // The Grade wrapper is converted to a smart pointer of the named type for the native setter;
    // SetAverageGrade does the same for the average.
    public native @SmartPtr (paramType = "BBMobileSDK::Grade") void SetGrade (Grade grade);

    public native @SmartPtr (paramType = "BBMobileSDK::Grade") void SetAverageGrade (Grade averageGrade);

    @Override
    public native @SmartPtr (paramType = "BBMobileSDK::Course") void SetCourse (Course course);

    @Override
    public native  void SetIsPostedGrade (boolean isPostedGrade);

    @Override
    public native  void SetIsAvailable (boolean isAvailable);

    @Override
    public native void SetLocalObjectState (int localObjectState);
    @Override
    public native void SetOutlineTypesWithConditionalAvailability(boolean outlineTypesWithConditionalAvailability);
    @Override
    public native void SetBbpage(boolean bbpage);
    @Override
    public native void SetColumnId(@StdString String columnId);
    @Override
    public native void SetViewUrl (@StdString String viewUrl);

    @Override
    public native  void SetTitle (@StdString String title);

    @Override
    public native  void SetDescription (@StdString String description);

    @Override
    public native  void SetText (@StdString String text);

    @Override
    public native void SetSettingsWebUrl (@StdString String settingsWebUrl);

    @Override
    public native void SetVisibleState (int visibleState);

    @Override
    public native @SmartPtr (paramType = "BBMobileSDK::ConditionalAvailabilitySettings")
    void SetConditionalAvailabilitySettings (ConditionalAvailabilitySettings conditionalAvailabilitySettings);

    @Override
    public native void SetCourseContentDeleteCriteria(int courseContentDeleteCriteria);
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues") void SetContentSettingsValues(ContentSettingsValues contentSettingsValues);
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig") void SetContentSettingsConfig(ContentSettingsConfig contentSettingsConfig);
    @Override
    public native void SetIsSettingsSupportedForContent(boolean isSettingsSupportedForContent);
    @Override
    public native void SetRwdUrl(@StdString String rwdUrl);

    // Takes a native array whose elements the adapter copies into the C++ vector; setGradeScales
    // builds that array from a list.
    public native void SetGradeScales(@Adapter ("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    // Wraps each element at its own position of the returned array, counting up to capacity(); a
    // null array gives an empty list rather than null.
    public ArrayList<GradeScale> getGradeScales() {
      GradeScale baseGradeScales = GetGradeScales();
      ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
      if(baseGradeScales != null) {
        for (int i=0; i< baseGradeScales.capacity(); i++) {
            GradeScale baseGradeScale = new GradeScale(baseGradeScales.position(i));
            gradeScales.add(baseGradeScale);
        }
      }
      return gradeScales;
    }
    public void setGradeScales(ArrayList<GradeScale> gradeScaleList) {
        // Allocates exactly one native slot per list entry before filling them; a null list throws
        // NullPointerException at size().
        GradeScale gradeScale = new GradeScale(gradeScaleList.size());
        gradeScale.AddList(gradeScaleList);
        SetGradeScales(gradeScale);
    }

}
