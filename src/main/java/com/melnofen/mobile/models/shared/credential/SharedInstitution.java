/*
 * Binds a native institution record. It holds ids and a name, a contact phone and email, a domain
 * and login URL, flags for license checks, forced web login, mobile support and polling login, and
 * an error message. It also serves as a native array: the int constructor allocates size records,
 * and AddList fills them from Java objects through the native assignment operator.
 * SharedInstitutionResponse then passes that array to its vector setter. Reads and writes act on
 * the native record at the current position.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.ISharedSerializableObject;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("SharedInstitution")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedInstitution.h"}, link = "BlackboardMobile")
public class SharedInstitution extends ISharedSerializableObject {
    public SharedInstitution() {
        this.allocate();
    }

    public SharedInstitution(Pointer p) {
        super(p);
    }

    public SharedInstitution(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    public native @StdString String GetName();

    public native void SetName(@StdString String name);

    public native @StdString String GetPeopleSoftInstitutionId();

    public native void SetPeopleSoftInstitutionId(@StdString String peopleSoftInstitutionId);

    public native boolean GetNeedCheckUserLicense();

    public native void SetNeedCheckUserLicense(boolean needCheckUserLicense);

    public native @StdString String GetPhone();

    public native void SetPhone(@StdString String phone);

    public native @StdString String GetEmail();

    public native void SetEmail(@StdString String email);

    public native @StdString String GetDomain();

    public native void SetDomain(@StdString String domain);

    public native @StdString String GetLoginUrl();

    public native void SetLoginUrl(@StdString String loginUrl);

    public native boolean GetIsForceWebLogin();

    public native void SetIsForceWebLogin(boolean isForceWebLogin);

    public native @StdString String GetErrorMessage();

    public native void SetErrorMessage(@StdString String errorMessage);

    public native boolean GetIsMobileSupported();

    public native void SetIsMobileSupported(boolean isMobileSupported);

    public native boolean GetPollingLogin();

    public native void SetPollingLogin(boolean pollingLogin);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ISharedSerializableObject> list) {
        // Precondition: list must not hold more elements than the size given to the int
        // constructor, because each index becomes a native slot. For a list of three, slots 0, 1
        // and 2 are written.
        for (int i = 0; i < list.size(); i++) {
            // position returns this same object with its position moved, so slot and this are one
            // Java object that now addresses element i.
            SharedInstitution slot = position(i);
            // Each element must be a SharedInstitution, because any other subtype of the base
            // fails the cast with ClassCastException. operator= copies the fields into the slot
            // and leaves the source object as it was.
            slot.put((SharedInstitution) list.get(i));
        }
        position(0);
    }

    // Maps to the native copy assignment on the element at this object's position, and returns
    // that element by reference.
    public native @Name("operator =") @ByRef SharedInstitution put(@ByRef SharedInstitution other);
}
