package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A class define the properties of the wiki streams.
 */
@Name("WikiStream")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/WikiStream.h", link="BlackboardMobile")
public class WikiStream extends Pointer {

    /**
     * Allocate a new native WikiStream instance
     */
    public WikiStream(){
        // allocate() constructs the native WikiStream and stores its address here. If the address
        // stays null, the getters and setters below throw NullPointerException.
        allocate();
    }

    /**
     * Create a wikiStream instance given a native pointer
     * @param p The pointer to the native WikiStream instance
     */
    public WikiStream(Pointer p) { super(p);}

    /**
     * Create a WikiStream instance array
     * @param capacity
     */
    public WikiStream(int capacity) {super(); allocateArray(capacity);}
    
    /**
     * Get the text shown as wiki streams' label on the UI
     * @return the text shown as WikiStream's label on the UI
     */
    public native @StdString String GetCategoryLabel();
    
    /**
     * Get the ID of this precreated wiki streams markers
     * @return the ID of this predefined wiki streams markers
     */
    public native @StdString String GetId();

    /**
     * Get the flag indicating if this wiki stream is available.
     * 
     * @return TRUE if this WikiStream is available; otherwise, FALSE.
     */ 
    public native boolean GetIsAvailable();

    /**
     * Get the flag indicating if this wiki stream is enabled.
     *
     * @return TRUE if this wiki stream is enabled. Otherwise, FALSE.
     */
    public native boolean GetIsEnabled();
   
    /**
     * set the label text for this Wiki Stream category
     * @param categoryLabel the label text for this Wiki Stream category
     */
    public native void SetCategoryLabel(@StdString String categoryLabel);
    
    /**
     * set the Id for this WikiStream
     * @param id the Id for this Wikistream
     */
    public native void SetId(@StdString String id);

    /**
     * set the flag indicating if this WikiStream is available.
     * 
     * @param isAvailable TRUE if this Wiki Stream is available.
     */
    public native void SetIsAvailable(boolean isAvailable);
    
    /**
     * set the flag to enable or disable this Wiki Stream.
     * @param isEnabled
     */
    public native void SetIsEnabled(boolean isEnabled);

    
    /**
     * JavaCPP binds these exact names to native construction, so they must stay native and keep
     * these names. The availability and enabled flags are separate native fields, and setting one
     * never changes the other.
     */
    private native void allocate();
    /**
     * capacity becomes the native array length, and the wrapper starts at element zero.
     */
    private native void allocateArray(int capacity);
}
