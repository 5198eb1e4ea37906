package com.melnofen.mobile.shared.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**<p>
 * The SharedRecentSearchInstiution is the data model class defines the fields that can be
 * get and set of recent search institution.</p>
 *
 */
@Name("SharedRecentSearchInstiution")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/credential/SharedRecentSearchInstiution.h",link = "BlackboardMobile")
public class SharedRecentSearchInstiution extends Pointer {
    /**
     * Allocates one native institution record for this wrapper.
     */
    public SharedRecentSearchInstiution() {
        allocate();
    }

    /**
     * Wraps an existing record or array element in place, with no copy.
     */
    public SharedRecentSearchInstiution(Pointer pointer) {
        super(pointer);
    }

    /**
     * Allocates count records in one array. setRecentSchools sizes this array from its list.
     */
    public SharedRecentSearchInstiution(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetSchoolId();
    public native void SetSchoolId(@StdString String schoolId);

    public native @StdString String GetSchoolName();
    public native void SetSchoolName(@StdString String schoolName);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SharedRecentSearchInstiution> list) {
        for (int i = 0; i < list.size(); i++) {
            SharedRecentSearchInstiution slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef SharedRecentSearchInstiution put(@ByRef SharedRecentSearchInstiution other);
}
