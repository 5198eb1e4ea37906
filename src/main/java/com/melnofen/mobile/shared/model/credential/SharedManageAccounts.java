package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**<p>
 * The SharedManageAccounts is the data model class defines the fields that can be
 * get and set of manage account.</p>
 *
 */
@Name("SharedManageAccounts")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedManageAccounts.h",link = "BlackboardMobile")
public class SharedManageAccounts extends Pointer {
    /**
     * Allocates one native account record for this wrapper.
     */
    public SharedManageAccounts() {
        allocate();
    }

    /**
     * Wraps an existing record or array element in place, with no copy.
     */
    public SharedManageAccounts(Pointer pointer) {
        super(pointer);
    }

    /**
     * Allocates count records in one native array. The response setters use this to build the list
     * they pass on.
     */
    public SharedManageAccounts(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    public native @StdString String GetUserName();
    public native void SetUserName(@StdString String userName);

    public native @StdString String GetUserId();
    public native void SetUserId(@StdString String userId);

    public native @StdString String GetSchoolId();
    public native void SetSchoolId(@StdString String schoolId);

    public native @StdString String  GetPassword();
    public native void SetPassword(@StdString String password);

    public native @StdString String GetDomainName();
    public native void SetDomainName(@StdString String domainName);

}
