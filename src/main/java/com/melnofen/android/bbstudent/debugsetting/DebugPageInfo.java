/*
 * Holds a page description that Gson fills from the JSON keys message, url and path. Only url is
 * readable from outside, through the static getUrl accessor.
 */
package com.melnofen.android.bbstudent.debugsetting;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
class DebugPageInfo {
    @SerializedName("message")
    private String message;
    @SerializedName("url")
    private String url;
    @SerializedName("path")
    private String path;

    public DebugPageInfo(){

    }

    public static String getUrl(DebugPageInfo pageInfo) {
        return pageInfo.url;
    }


}
