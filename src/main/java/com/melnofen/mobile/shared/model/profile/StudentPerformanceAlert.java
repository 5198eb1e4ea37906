package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A class define the properties of the Insights categories.
 */
@Name("StudentPerformanceAlert")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/StudentPerformanceAlert.h", link="BlackboardMobile")
public class StudentPerformanceAlert extends Pointer {

    /**
     * Allocate a new native instance
     */
    public StudentPerformanceAlert(){
        // allocate() constructs a new native StudentPerformanceAlert and stores its address in
        // this Pointer. If that address stays null, native calls below throw NullPointerException.
        allocate();
    }

    /**
     * Create a Insights instance given a native pointer
     * @param p The pointer to the native insights instance
     */
    public StudentPerformanceAlert(Pointer p) { super(p);}

    /**
     * Create a Insights instance array
     * @param capacity
     */
    public StudentPerformanceAlert(int capacity) {super(); allocateArray(capacity);}
    
    /**
     * Get the text shown as insights categories' label on the UI
     * @return the text shown as insight's label on the UI
     */
    public native @StdString String GetCategoryLabel();
    
    /**
     * Get the ID of this precreated insights markers
     * @return the ID of this predefined insights markers
     */
    public native @StdString String GetId();
    
    /**
     * Get the flag indicating if this insight alerts is available for configuation.
     * 
     * @return TRUE if this insights alerts is available and enabled for configuration;
     *  	otherwise, FALSE.
     */ 
    public native boolean GetIsEnabled();
    
    /**
     * set the label text for this insights category
     * @param categoryLabel the label text for this insights category
     */
    public native void SetCategoryLabel(@StdString String categoryLabel);
    
    /**
     * set the Id for this insight
     * @param id the Id for this insight
     */
    public native void SetId(@StdString String id);
    
    /**
     * set the flag to enable or disable this insight category.
     * 
     * @param isEnabled TRUE if this insights alert is enabled.Otherwise, FALSE.
     */
    public native void SetIsEnabled(boolean isEnabled);
  
    /**
     * JavaCPP treats these exact names as the native constructors, so they must stay native and
     * keep these names.
     */
    private native void allocate();
    /**
     * capacity becomes the native array length, and the wrapper points at element zero of that
     * array.
     */
    private native void allocateArray(int capacity);
}
