/*
 * Converts a native StreamProviders response into a bean holding a list of SvProvidersBean
 * entries, and back. The constructor passes the native object to SharedBaseResponse and then wraps
 * each provider entry. convertToNativeObject lets the base class write its part before building
 * the provider list, and toNativeObject runs it on a fresh StreamProviders.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.stream.StreamProviders;
import com.melnofen.mobile.shared.model.stream.SvProviders;

import java.util.ArrayList;

public class StreamProvidersBean extends SharedBaseResponse {

    public StreamProvidersBean() {}

    public StreamProvidersBean(StreamProviders nativeObject) {
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull()) {
            if (nativeObject.GetSv_providers() != null && !nativeObject.GetSv_providers().isNull()) {
                // The null check uses GetSv_providers while the loop iterates getSv_providers. The
                // bean list is created at declaration, so it starts empty and adding needs no
                // setup.
                for (SvProviders svProviders : nativeObject.getSv_providers()) {
                    SvProvidersBean holder = new SvProvidersBean(svProviders);
                    this.sv_providers.add(holder);
                }
            }
        }

    }

    private ArrayList<SvProvidersBean> sv_providers = new ArrayList<>();

    public void convertToNativeObject(StreamProviders nativeObject) {
        super.convertToNativeObject(nativeObject);
        // An empty or null list skips setSv_providers entirely, and null entries are dropped, so
        // the native list can be shorter than the bean list.
        if (this.getSv_providers() != null && this.getSv_providers().size() > 0) {
            ArrayList<SvProviders> svProviders = new ArrayList<>();
            for (int i = 0; i < this.getSv_providers().size(); i++) {
                if (this.getSv_providers().get(i) != null) {
                    svProviders.add(this.getSv_providers().get(i).toNativeObject());
                }
            }
            nativeObject.setSv_providers(svProviders);
        }
    }

    public ArrayList<SvProvidersBean> getSv_providers() {
        return sv_providers;
    }

    public void setSv_providers(ArrayList<SvProvidersBean> sv_providers) {
        this.sv_providers = sv_providers;
    }

    public StreamProviders toNativeObject() {
        StreamProviders nativeObject = new StreamProviders();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
