package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds to BBMobileSDK::StandardAnswer, a plain Pointer wrapper.
 */
@Platform(include = "deviceapis/models/student/outline/StandardAnswer.h", link = "BlackboardMobile")
@Name("StandardAnswer")
@Namespace("BBMobileSDK")
public class StandardAnswer extends Pointer {
    public StandardAnswer() { allocate(); }
    public StandardAnswer(int size) { allocateArray(size); }
    public StandardAnswer(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The blank index is a raw int; no range check is made here.
     */
    public native int GetBlankIndex();
    public native void SetBlankIndex(int blankIndex);

    /**
     * The evaluation model is exchanged as a BBMobileSDK::AnswerEvaluation shared pointer.
     */
    @SmartPtr(retType = "BBMobileSDK::AnswerEvaluation") public native AnswerEvaluation GetEvaluationModel();
    @SmartPtr(paramType = "BBMobileSDK::AnswerEvaluation") public native void SetEvaluationModel(AnswerEvaluation evaluationModel);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends StandardAnswer> list) {
        for (int i = 0; i < list.size(); i++) {
            StandardAnswer slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef StandardAnswer put(@ByRef StandardAnswer other);
}
