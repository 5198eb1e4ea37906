/*
 * JavaCPP binding for the native BBMobileSDK::BackendCalendarItemPermissions class, with its
 * header and library named in @Platform. It exposes three boolean flags that are read and written
 * straight in native memory. The Java object keeps no copy of them.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK") 
@Name("BackendCalendarItemPermissions")
@Platform(include={"shared/model/calendar/BackendCalendarItemPermissions.h"}, link = "BlackboardMobile")
public class BackendCalendarItemPermissions extends Pointer {

    // The no-argument form allocates one native object. The Pointer form wraps memory that already
    // exists without allocating. The int form allocates a native array of that many objects.
    public BackendCalendarItemPermissions() { allocate(); }
    private native void allocate();
    public BackendCalendarItemPermissions(Pointer p) { super(p); }
    public BackendCalendarItemPermissions(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native boolean GetCanCreate();
    public native void SetCanCreate(boolean canCreate);

    public native boolean GetCanDelete();
    public native void SetCanDelete(boolean canDelete);

    public native boolean GetCanEdit();
    public native void SetCanEdit(boolean canEdit);
}
