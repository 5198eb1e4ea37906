package com.melnofen.android.submissiondetail.data;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public abstract class AssessmentBuildType {

    /**
     * Type id that identifies the concrete subclass; serialized under TYPE_TAG.
     */
    @SerializedName(TYPE_TAG)
    protected int mBuildType;

    public static final String TYPE_TAG = "mBuildType";

    public int getBuildType() {
        return mBuildType;
    }

    public void setBuildType(int buildType) {
        mBuildType = buildType;
    }
}
