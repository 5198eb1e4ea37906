package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.program.Cluster;

/**
 * Java copy of the native Cluster. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class ClusterBean {
    private String id;
    private String name;

    public ClusterBean() {
    }

    public ClusterBean(Cluster nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
    }

    public void convertToNativeObject(Cluster nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
    }

    public Cluster toNativeObject() {
        Cluster nativeObject = new Cluster();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
