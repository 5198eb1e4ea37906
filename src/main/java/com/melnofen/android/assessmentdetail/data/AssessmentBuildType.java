/*
 * Abstract base holding an integer build type, which Gson reads and writes under the JSON key
 * given by TYPE_TAG.
 */
package com.melnofen.android.assessmentdetail.data;

import com.google.gson.annotations.SerializedName;

public abstract class AssessmentBuildType {
    public static final String TYPE_TAG = "mBuildType";
    @SerializedName(AssessmentBuildType.TYPE_TAG)
    protected int	mBuildType;

    public int getBuildType()
    {
        return mBuildType;
    }

    public void setBuildType(int buildType)
    {
        mBuildType = buildType;
    }
}
