/*
 * Binds a native response object holding a list of features plus status fields (code, error code
 * and message, original HTTP status, cache update time) through JavaCPP. setFeatures packs a Java
 * list into a newly allocated native Feature array and passes it through the vector adapter, and
 * getFeatures wraps each element of the vector that comes back. The bean list lives only on the
 * Java side, and no native method reads or writes it.
 */
package com.melnofen.mobile.models.shared.utility;

import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
        include = {"deviceapis/models/shared/utility/FeatureListResponse.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("FeatureListResponse")
public class FeatureListResponse extends Pointer {

    // Plain Java field with no native counterpart; it stays null until setFeatureBeans is called.
    ArrayList<FeatureBean> featureBeans;

    public FeatureListResponse() {
        allocate();
    }

    public FeatureListResponse(Pointer p) {
        super(p);
    }

    public FeatureListResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public ArrayList<FeatureBean> getFeatureBeans() {
        return featureBeans;
    }

    public void setFeatureBeans(ArrayList<FeatureBean> featureBeans) {
        this.featureBeans = featureBeans;
    }

    public void setFeatures(ArrayList<Feature> features) {
        // One native slot per list entry, so a list of 3 gives slots 0 to 2, which AddList fills
        // in order before the setter builds the native vector.
        Feature f = new Feature(features.size());
        f.AddList(features);
        SetFeatures(f);
    }

    public ArrayList<Feature> getFeatures() {
        Feature f = GetFeatures();
        ArrayList<Feature> df = new ArrayList<>();
        if (f != null) {
            // The adapter's result carries the vector's element count as its capacity, so this
            // visits each element once; a null result gives an empty list rather than null.
            for (int i = 0; i < f.capacity(); i++) {
                df.add(new Feature(f.position(i)));
            }
        }
        return df;
    }

    /* METHODS */

    public native int GetCode();

    public native void SetCode(int code);

    public native int GetErrorCode();

    public native void SetErrorCode(int errorCode);

    @StdString
    public native String GetErrorMessage();

    public native void SetErrorMessage(@StdString String errorMessage);

    public native int GetOriginalHttpStatusCode();

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Adapter(value = "VectorAdapter<BBMobileSDK::Feature>")
    public native Feature GetFeatures();

    public native void SetFeatures(@Adapter(value = "VectorAdapter<BBMobileSDK::Feature>") Feature features);

    public native long GetCacheUpdateTime();

    public native void SetCacheUpdateTime(long cacheUpdateTime);
}
