/*
 * Wraps a native grading-criteria service with one lookup by criteria id, and the public method
 * returns the native response without changes.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.grade.GradeCriteriaResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("GradeCriteriaService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/GradeCriteriaService.h", link = "BlackboardMobile")
public class BBGradeCriteriaService extends Pointer {

    public BBGradeCriteriaService() { allocate(); }
    public BBGradeCriteriaService(Pointer p) { super(p); }
    private native void allocate();
    /**
     * The id reaches native code unchecked, so handling of a null id is left to the native side.
     */
    @SmartPtr(retType = "BBMobileSDK::GradeCriteriaResponse")
    private native GradeCriteriaResponse GetGradingCriteriaById(String criteriaId);

    // beanMethods (no notify method)
    public GradeCriteriaResponse getGradingCriteriaById(String criteriaId) {
        GradeCriteriaResponse resp = GetGradingCriteriaById(criteriaId);
        return resp;
    }
}
