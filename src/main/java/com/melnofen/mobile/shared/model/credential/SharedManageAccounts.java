package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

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

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SharedManageAccounts> list) {
        for (int i = 0; i < list.size(); i++) {
            SharedManageAccounts slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef SharedManageAccounts put(@ByRef SharedManageAccounts other);
}
