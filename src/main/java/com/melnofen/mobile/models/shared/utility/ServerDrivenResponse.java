/*
 * Binds a native response whose server-driven parameters arrive as a flat vector of string
 * wrappers. getServiceDrivenParameter reads that vector into a Java list of strings, then pairs
 * neighbouring entries into a map.
 */
package com.melnofen.mobile.models.shared.utility;

import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

@Platform(
        include = {"deviceapis/models/shared/utility/ServerDrivenResponse.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("ServerDrivenResponse")
public class ServerDrivenResponse extends Pointer {

    public ServerDrivenResponse() {
        allocate();
    }

    public ServerDrivenResponse(Pointer p) {
        super(p);
    }

    private native void allocate();


    // Each call re-reads the native vector and builds a new HashMap.
    public Map<String, String> getServiceDrivenParameter() {
        return ConvertArrayToMap(getSDPArraylist());
    }

    public ArrayList<String> getSDPArraylist() {
        StringWrapper lw = GetServerDrivenParametersByVec();
        ArrayList<String> dl = new ArrayList<>();
        if (lw != null) {
            // Capacity is the element count the adapter reports; a null result gives an empty
            // list, and so an empty map.
            for (int i = 0; i < lw.capacity(); i++) {
                dl.add(new StringWrapper(lw.position(i)).GetString());
            }
        }
        return dl;
    }

    private Map<String, String> ConvertArrayToMap(ArrayList<String> sl) {
        Map<String, String> res = new HashMap<>();

        // Entries alternate key then value, so the list must hold an even count; with [a, 1, b, 2]
        // this maps a to 1 and b to 2, and a repeated key keeps its last value.
        for (int i = 0; i < sl.size(); i += 2) {
            String key = sl.get(i);
            String value = sl.get(i + 1);
            res.put(key, value);
        }
        return res;
    }


    /* METHODS */
    @Adapter(value = "VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetServerDrivenParametersByVec();

    public native void SetServerDrivenParametersByVec(@StdVector("BBMobileSDK::StringWrapper") StringWrapper serverDrivenParameters);

}
