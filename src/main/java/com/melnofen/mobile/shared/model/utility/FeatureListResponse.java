package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.shared.utility.Feature;

/**
 *  Feature List Response.
 */
@Name("FeatureListResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/FeatureListResponse.h"}, link="BlackboardMobile")
public class FeatureListResponse extends Pointer {

    /**
     * Constructor.
     */
    public FeatureListResponse() {
        allocate();
    }

    /**
     * Constructor.
     *
     * @param p An instance of Pointer
     */
    public FeatureListResponse(Pointer p) {
        super(p);
    }

    /**
     * Constructor.
     *
     * @param size Size.
     */
    public FeatureListResponse(int size) {
        // Allocates a native array of size responses; capacity equals size.
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Gets feature beans.
     *
     * @return Feature beans.
     */
    public ArrayList<FeatureBean> getFeatureBeans() {
        return featureBeans;
    }

    // This list exists only on the Java side. setFeatureBeans and getFeatureBeans never touch the
    // native feature vector, and the field stays null until setFeatureBeans is called.
    ArrayList<FeatureBean> featureBeans;

    /**
     * Gets the nested data. Copy of this leaf data.
     */
    public native
    @Adapter("VectorAdapter<BBMobileSDK::Feature>")
    Feature GetFeatures();

    /**
     * Gets features from the native feature list.
     *
     * @return Array list of features.
     */
    public ArrayList<Feature> getFeatures() {
        // The vector adapter exposes the native feature vector as one pointer whose capacity is
        // the element count.
        Pointer pointer = GetFeatures();

        ArrayList<Feature> featureArrayLis = new ArrayList<>();
        // A null pointer yields an empty list, not an exception.
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); ++i) {
                // position(i) moves this same pointer to element i and returns it. The Feature
                // constructor copies that position, so each entry keeps its own element even
                // though the pointer is reused. For example, capacity 3 gives Features at
                // positions 0, 1 and 2.
                Feature feature = new Feature(pointer.position(i));
                featureArrayLis.add(feature);
            }
        }
        return featureArrayLis;
    }

    /**
     * Sets feature beans.
     *
     * @param featureBeans Feature beans.
     */
    public void setFeatureBeans(ArrayList<FeatureBean> featureBeans) {
        this.featureBeans = featureBeans;
    }

    /**
     * Sets the nested data. Super shallow copy of this leaf data. Don't delete.
     */
    public native
    void SetFeatures(
            @Adapter("VectorAdapter<BBMobileSDK::Feature>")
                    Feature features);



    /**
     * Sets features.
     *
     * @param featureArraysList Features.
     */
    public void setFeatures(ArrayList<Feature> featureArraysList){
        // Allocates one native Feature per list entry. A null list throws NullPointerException
        // here, and an empty list allocates a zero-element array.
        Feature features = new Feature(featureArraysList.size());
        features.AddList(featureArraysList);
        // Hands the filled array to the native side through the vector adapter. See the note on
        // SetFeatures about not deleting it.
        SetFeatures(features);
    }

    /**
     * Gets updated dates.
     *
     * @return Updated dates.
     */
    public native long GetCacheUpdateTime();

    /**
     * Gets is display color settings.
     *
     * @return Is display color settings.
     */
    public native boolean GetIsDisplayColorSetting();

    /**
     * Gets new relic logging enabled.
     *
     * @return New relic logging enabled.
     */
    public native boolean GetNewRelicLoggingEnabled();


    /**
     * Sets updated dates.
     *
     * @param updateDatesRepresentation Update dates.
     */
    public native void SetCacheUpdateTime(long updateDatesRepresentation);

    /**
     * Sets is display color setting.
     *
     * @param isDisplayColorSetting Is display color settings.
     */
    public native void SetIsDisplayColorSetting(boolean isDisplayColorSetting);

    /**
     * Sets new relic logging.
     *
     * @param newRelicLoggingEnabled New relic logging enabled.
     */
    public native void SetNewRelicLoggingEnabled(boolean newRelicLoggingEnabled);

    /**
     * Gets code.
     *
     * @return Code.
     */
    public native int GetCode();

    /**
     * Gets error code.
     *
     * @return Error code.
     */
    public native int GetErrorCode();

    /**
     * Gets error message.
     *
     * @return Error message.
     */
    public native
    @StdString
    String GetErrorMessage();

    /**
     * Gets original http status code.
     *
     * @return Original http status code.
     */
    public native int GetOriginalHttpStatusCode();

    /**
     * Sets code.
     *
     * @param code Code.
     */
    public native void SetCode(int code);

    /**
     * Sets error code.
     *
     * @param errorCode Error code.
     */
    public native void SetErrorCode(int errorCode);

    /**
     * Sets error message.
     *
     * @param message Error message.
     */
    public native void SetErrorMessage(
            @StdString
                    String message);

    /**
     * Sets original http status code.
     *
     * @param statusCode Status code.
     */
    public native void SetOriginalHttpStatusCode(int statusCode);
}
