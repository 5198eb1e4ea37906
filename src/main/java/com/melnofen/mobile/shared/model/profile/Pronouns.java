/*
 * Wraps a native pronoun response that carries the base response fields plus a list of pronoun
 * results. The results are held natively as a vector. getResults and setResults turn that vector
 * into a Java ArrayList and back, crossing into native code once for the whole list.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {
    "shared/model/profile/PronounResult.h",
    "shared/model/SharedBaseResponse.h",
    "shared/model/profile/Pronouns.h"},
    link = "BlackboardMobile")
@Name("Pronouns")
@Namespace("BBMobileSDK")
public class Pronouns extends SharedBaseResponse {
    public Pronouns() { allocate(); }
    public Pronouns(int size) { allocateArray(size); }
    public Pronouns(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    // These overrides redeclare the base class accessors as native, so JavaCPP generates them
    // against this native type.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long CacheUpdateTime);

    @Override public native int GetCode();
    @Override public native void SetCode(int Code);

    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int ErrorCode);

    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String ErrorMessage);

    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean IsCacheValid);

    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean IsUseErrorMessageFromServer);

    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int OriginalHttpStatusCode);

    // The adapter turns the native vector into a pointer whose capacity equals the vector's
    // element count.
    @Adapter("VectorAdapter<BBMobileSDK::PronounResult>") public native PronounResult GetResults();
    public native void SetResults(@Adapter("VectorAdapter<BBMobileSDK::PronounResult>") PronounResult Results);

    // Wraps each element at its own position, so a vector of 3 results gives wrappers at positions
    // 0, 1 and 2. A null pointer gives an empty list.
    public ArrayList<PronounResult> getResults() {
        PronounResult ptr = GetResults();
        ArrayList<PronounResult> vector = new ArrayList<>();
        if (ptr != null) {
            for (int i = 0; i < ptr.capacity(); ++i) { vector.add(new PronounResult(ptr.position(i))); }
        }
        return vector;
    }

    // Allocates a native array sized to the list, copies each element in through operator=, then
    // hands the array to the adapter to become the stored vector.
    public void setResults(ArrayList<PronounResult> arrayList) {
        PronounResult vector = new PronounResult(arrayList.size());
        vector.AddList(arrayList);
        SetResults(vector);
    }
}
