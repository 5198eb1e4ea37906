package com.melnofen.mobile.inst.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds the std::shared_ptr that the native callbacks pass by value. get() returns the raw
 * InstGradeBaseResponse, which is valid only while this shared_ptr lives.
 */
@Platform(include = {"inst/model/grade/InstGradeBaseResponse.h"}, link = {"BlackboardMobile"})
@Name("std::shared_ptr<BBMobileSDK::InstGradeBaseResponse>")
public class InstGradeBaseResponseShared extends Pointer {
    public native InstGradeBaseResponse get();
}
