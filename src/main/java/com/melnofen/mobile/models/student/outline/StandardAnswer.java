package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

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
}
