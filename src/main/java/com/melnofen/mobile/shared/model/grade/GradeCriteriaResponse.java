/*
 * Wraps a native grade-criteria response. The base response fields (codes, error message, cache
 * state, HTTP status) are bound again as natives, and the criteria themselves sit in a native
 * vector. Reads go from the native vector, to a wrapper list from getGradeCriterias, to one
 * GradeCriteriaBean per wrapper. Writes go the other way: beans become native objects through
 * toNativeObject, then a native array filled by AddList is passed to the vector setter.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeCriteriaResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/GradeCriteria.h", "shared/model/SharedBaseResponse.h", "shared/model/grade/GradeCriteriaResponse.h"}, link = "BlackboardMobile")
public class GradeCriteriaResponse extends SharedBaseResponse {
    public GradeCriteriaResponse() { allocate(); }
    public GradeCriteriaResponse(Pointer p) { super(p); }
    public GradeCriteriaResponse(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Redeclared as native so the generated calls bind to the GradeCriteriaResponse type named on
    // this class.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    @Override public native @StdString String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native @StdString String GetGradeCriteriasId();
    public native void SetGradeCriteriasId(@StdString String GradeCriteriasId);
    public native boolean GetIsUltraCourse();
    public native void SetIsUltraCourse(boolean isUltraCourse);
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    // Yields an empty list when the native getter returns null. Each wrapper is made from
    // position(i) and so views element i of the returned block.
    public ArrayList<GradeCriteria> getGradeCriterias() {
        GradeCriteria criterias = GetGradeCriterias();
        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
        if (criterias != null)
            for (int i=0;i<criterias.capacity();++i)
                gradeCriterias.add(new GradeCriteria(criterias.position(i)));
        return gradeCriterias;
    }

    // Builds one bean per native element, in order, so two criteria give two beans; an absent
    // vector gives an empty list.
    public ArrayList<GradeCriteriaBean> getGradeCriteriasBeans(){
        ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();
        ArrayList<GradeCriteria> criterias = getGradeCriterias();
        if (criterias != null)
            for (int i=0; i < criterias.size(); i++)
                gradeCriterias.add(new GradeCriteriaBean(criterias.get(i)));
        return gradeCriterias;
    }

    // Allocates exactly gradeCriterias.size() slots before AddList copies into them; a null list
    // throws NullPointerException at size().
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria criterias = new GradeCriteria(gradeCriterias.size());
        criterias.AddList(gradeCriterias);
        SetGradeCriterias(criterias);
    }

    // A null list stores an empty vector, and null entries are skipped, so [a, null, b] stores two
    // criteria in that order.
    public void setGradeCriteriasBeans(ArrayList<GradeCriteriaBean> gradeCriterias) {
        ArrayList<GradeCriteria> criterias = new ArrayList<GradeCriteria>();
        if (gradeCriterias != null)
            for (int i=0; i < gradeCriterias.size(); i++) {
                GradeCriteriaBean bean = gradeCriterias.get(i);
                if (bean != null)
                    criterias.add(bean.toNativeObject());
            }
        setGradeCriterias(criterias);
    }

}
