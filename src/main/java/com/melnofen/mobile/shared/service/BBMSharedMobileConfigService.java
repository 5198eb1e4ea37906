/*
 * Wraps a native key-value configuration service that uses int keys and string values. The three
 * setConfig overloads all reduce their value to a String before calling the single native setter.
 * getConfig reads a value back as a Java String, and printAllConfig asks native code to print
 * every entry.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedMobileConfigService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SharedMobileConfigService.h", link = "BlackboardMobile")
public class BBMSharedMobileConfigService extends Pointer{
    public BBMSharedMobileConfigService() {allocate();}
    public BBMSharedMobileConfigService(Pointer p){
        super(p);
    }
    public native void allocate();
    private native void SetConfig(int key, String value);

    /**
     * String.valueOf turns the int into decimal text, so 30 is stored as "30" and -1 as "-1".
     */
    public void setConfig(int key, int value) {
        String valueStr = String.valueOf(value);
        SetConfig(key, valueStr);
    }

    public void setConfig(int key, boolean value) {
        // Booleans are stored as the text held by the SharedConst.BoolAlpha constants, so reads
        // through getConfig return that text rather than a Java boolean.
        String valueStr = (value? SharedConst.BoolAlpha.TRUE: SharedConst.BoolAlpha.FALSE).value();
        SetConfig(key, valueStr);
    }

    public void setConfig(int key, String value){
        SetConfig(key, value);
    }

    @StdString
    private native String GetConfig(int key);
    private native void PrintAllConfig();

    public String getConfig(int key) {
        return GetConfig(key);
    }

    public void printAllConfig() {
        PrintAllConfig();
    }

}
