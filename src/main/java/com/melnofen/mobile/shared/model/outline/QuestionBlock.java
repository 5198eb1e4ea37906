package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.student.outline.Attachment;

/**
 * Peer of the native BBMobileSDK::QuestionBlock.
 */
@Name("QuestionBlock")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/QuestionBlock.h"}, link = "BlackboardMobile")
public class QuestionBlock extends Pointer {
    public QuestionBlock() {
        allocate();
    }

    public QuestionBlock(int size) {
        allocateArray(size);
    }

    public QuestionBlock(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Attachment") public native Attachment GetAttachment();

    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment value);

    public native @StdString String GetText();

    public native void SetText(@StdString String value);

    public native int GetType();

    public native void SetType(int value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends QuestionBlock> list) {
        for (int i = 0; i < list.size(); i++) {
            QuestionBlock slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef QuestionBlock put(@ByRef QuestionBlock other);
}
