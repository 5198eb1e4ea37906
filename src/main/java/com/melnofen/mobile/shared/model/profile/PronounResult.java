package com.melnofen.mobile.shared.model.profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Wrapper for a single BBMobileSDK::PronounResult. Pronouns exposes a vector of these.
 */
@Platform(include = "shared/model/profile/PronounResult.h", link = "BlackboardMobile")
@Name("PronounResult")
@Namespace("BBMobileSDK")
public class PronounResult extends Pointer {
    public PronounResult() { allocate(); }
    public PronounResult(int size) { allocateArray(size); }
    /**
     * Wraps an existing element, as Pronouns.getResults does for each vector position. Nothing is
     * allocated.
     */
    public PronounResult(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetId();
    public native void SetId(@StdString String Id);

    @StdString public native String GetName();
    public native void SetName(@StdString String Name);

    @StdString public native String GetStatus();
    public native void SetStatus(@StdString String Status);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PronounResult> list) {
        for (int i = 0; i < list.size(); i++) {
            PronounResult slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef PronounResult put(@ByRef PronounResult other);
}
