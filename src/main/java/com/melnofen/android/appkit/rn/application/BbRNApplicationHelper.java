/*
 * Process-wide holder that turns an Application and a list of extra React packages into one
 * AppkitReactNativeHost, built lazily. init must run before getReactNativeHost, which throws
 * otherwise. destroy clears the stored state so init can run again. The host it builds reads the
 * package list and the debug flag back from this helper whenever it is asked, so later changes to
 * the flag change the host's answer.
 */
package com.melnofen.android.appkit.rn.application;

import android.app.Application;

import com.melnofen.android.appkit.rn.tools.AppkitReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * AppKit React Native basic usage.
 */

public class BbRNApplicationHelper {

    private static final Object sLock = new Object();
    private static BbRNApplicationHelper sInstance;

    private Application application;
    private List<ReactPackage> packages;
    private AppkitReactNativeHost reactNativeHost;
    private boolean debugSupport = false;

    /**
     * Creates the single instance on the first call, with the null check held under sLock.
     */
    public static BbRNApplicationHelper getInstance(){
        synchronized (sLock){
            if(sInstance == null){
                sInstance = new BbRNApplicationHelper();
            }
        }
        return sInstance;
    }

    /**
     * Refuses a second init while either field is still set. The list is kept by reference, not
     * copied.
     */
    public void init(Application application,List<ReactPackage> packages){
        if(this.application != null || this.packages != null){
            throw new IllegalStateException("Please destroy helper before reinit");
        }
        this.application = application;
        this.packages = packages;
    }

    /**
     * Clearing empties the same list object the caller passed to init, before the reference is
     * dropped.
     */
    public void destroy(){
        application = null;
        reactNativeHost = null;
        packages.clear();
        packages = null;
    }

    /**
     * Synchronized so that concurrent first callers build only one host. The host is cached until
     * destroy sets it back to null.
     */
    public final synchronized AppkitReactNativeHost getReactNativeHost(){
        if(application == null){
            throw new IllegalStateException("Not initialized, please invoke init first!!!");
        }
        if(reactNativeHost == null){
            reactNativeHost = createReactNativeHost(application);
        }
        return reactNativeHost;
    }

    public boolean isDebugSupport(){
        return debugSupport;
    }

    public void setIsDebugSupport(boolean supported){
        debugSupport = supported;
    }

    /**
     * Factory that subclasses can override. The default host lists its parent's packages first and
     * then the ones given to init, and takes developer support from debugSupport.
     */
    protected AppkitReactNativeHost createReactNativeHost(Application application){
        return new AppkitReactNativeHost(application){
            @Override
            protected List<ReactPackage> getPackages() {
                List<ReactPackage> packages = new ArrayList<>();
                packages.addAll(super.getPackages());
                packages.addAll(BbRNApplicationHelper.this.packages);
                return packages;
            }

            @Override
            public boolean getUseDeveloperSupport() {
                return BbRNApplicationHelper.this.debugSupport;
            }
        };
    }
}
