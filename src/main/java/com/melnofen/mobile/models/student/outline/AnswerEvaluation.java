/*
 * JavaCPP binding to the native BBMobileSDK AnswerEvaluation. It exposes its text, an int
 * evaluation type and a case-sensitivity flag through native getters and setters, with no state
 * kept on the Java side.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("AnswerEvaluation")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/AnswerEvaluation.h",link = "BlackboardMobile")
public class AnswerEvaluation extends Pointer {

    /**
     * The no-argument form allocates one native object, the int form an array of size objects, and
     * the Pointer form wraps an existing native address without allocating.
     */
    public AnswerEvaluation() { allocate(); }
    public AnswerEvaluation(int size) { allocateArray(size); }
    public AnswerEvaluation(Pointer p) { super(p); }

    @StdString public native String GetText();
    public native int GetEvaluationType();
    public native boolean GetIsCaseSensitive();

    public native void SetText(@StdString String text);
    public native void SetEvaluationType(int evaluationType);
    public native void SetIsCaseSensitive(boolean isCaseSensitive);

    private native void allocate();
    private native void allocateArray(int size);
}
