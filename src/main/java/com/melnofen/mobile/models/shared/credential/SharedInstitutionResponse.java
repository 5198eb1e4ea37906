/*
 * Binds a native response that carries a list of institutions as a native vector, alongside the
 * shared status fields it redeclares. setInstitutions packs a Java list into a native array and
 * hands it to the vector setter. getInstitutions reads the vector back as one wrapper per element.
 * A Java-only list of beans sits beside the vector and is not synchronised with it.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedInstitutionResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedInstitutionResponse.h"}, link = "BlackboardMobile")
public class SharedInstitutionResponse extends SharedBaseResponse {
    public SharedInstitutionResponse() {
        this.allocate();
    }

    public SharedInstitutionResponse(Pointer p) {
        super(p);
    }

    public SharedInstitutionResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    // The vector adapter converts between the native vector and a pointer array; on return, the
    // array's capacity is the vector's length.
    public native @Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>") SharedInstitution GetInstitutions();

    public native void SetInstitutions(@Adapter("VectorAdapter<BBMobileSDK::SharedInstitution>") SharedInstitution institutions);

    public ArrayList<SharedInstitutionBean> getInstitutionBeans() {
        return this.institutionBeans;
    }

    public void setInstitutionBeans(ArrayList<SharedInstitutionBean> institutionBeans) {
        this.institutionBeans = institutionBeans;
    }

    public void setInstitutions(ArrayList<SharedInstitution> data) {
        // Sizes the native array to exactly data.size() records, so AddList has one slot for each
        // list element.
        SharedInstitution nativeData = new SharedInstitution(data.size());
        nativeData.AddList(data);
        this.SetInstitutions(nativeData);
    }

    public ArrayList<SharedInstitution> getInstitutions() {
        SharedInstitution nativeData = this.GetInstitutions();
        ArrayList<SharedInstitution> list = new ArrayList<>();
        // A null result gives an empty list rather than null.
        if(nativeData != null) {
            // capacity() is a long, so it is cast to int to serve as the loop bound.
            for(int i = 0; i < (int)nativeData.capacity(); ++i) {
                // position(i) moves nativeData itself, but each new wrapper copies the position
                // when it is built and keeps pointing at element i. For a vector of two, the list
                // holds wrappers at positions 0 and 1.
                list.add(new SharedInstitution(nativeData.position((long)i)));
            }
        }

        return list;
    }

    // Package-private and never filled from native data here; it holds whatever
    // setInstitutionBeans was last given.
    ArrayList<SharedInstitutionBean> institutionBeans;
}
