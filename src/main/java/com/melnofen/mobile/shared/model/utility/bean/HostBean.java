/*
 * Copies a native Host's host type and hosts strings into Java fields and back.
 */
package com.melnofen.mobile.shared.model.utility.bean;

import com.melnofen.mobile.shared.model.utility.Host;

public class HostBean {
    private String hostType;
    private String hosts;

    public HostBean() {

    }

    public HostBean(Host host){
        if(host!=null && !host.isNull()) {
            this.hostType = host.GetHostType();
            this.hosts = host.GetHosts();
        }
    }

    public String getHostType()
    {
        return this.hostType;
    }

    public String getHosts()
    {
        return this.hosts;
    }

    public void setHostType( String hostType )
    {
        this.hostType = hostType;
    }

    public void setHosts( String hosts )
    {
        this.hosts = hosts;
    }

    /**
     * Both values are passed without a null check, so a null field is handed to the native setter
     * as it is.
     */
    public Host toNativeObject() {
        Host host = new Host();
        host.SetHostType(this.getHostType());
        host.SetHosts(this.getHosts());
        return host;
    }
}
