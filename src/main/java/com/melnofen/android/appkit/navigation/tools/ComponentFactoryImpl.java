/*
 * Creates navigation components from uri path segments, using a process-wide map from component
 * name to class. The init method builds the single instance from a copied map, and getInstance
 * hands it out afterwards; register adds names to that same map. createComponent reflectively
 * instantiates the class registered for a segment's name and initializes it with the segment and a
 * lazily computed tablet flag. An unknown name yields a DebugComponent in debug builds and an
 * exception otherwise. The create method applies this to every segment of a uri and skips the ones
 * that fail.
 */
package com.melnofen.android.appkit.navigation.tools;

import androidx.annotation.Nullable;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.ComponentInstantiationException;
import com.melnofen.android.appkit.exception.ComponentNotExistException;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.ComponentFactory;
import com.melnofen.android.appkit.navigation.tools.debug.DebugComponent;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ComponentFactoryImpl implements ComponentFactory<BaseComponentImpl> {
	/**
	 * Returns null until init has been called.
	 */
	public static ComponentFactoryImpl getInstance(){
		return ComponentFactoryImpl.instance;
	}
	
	public static void init(Map<String, Class<? extends BaseComponentImpl>> componentMap){
		ComponentFactoryImpl factory = new ComponentFactoryImpl();
		
		// The caller's map is copied, so later changes to it do not reach the factory. Changes
		// made through register affect only this copy.
		factory.componentClasses = new HashMap<String, Class<? extends BaseComponentImpl>>(componentMap);
		instance = factory;
	}

	public final BaseComponentImpl createComponent(ComponentURI.PathSegment pathSegment) {
		BaseComponentImpl instance;
		Class<? extends BaseComponentImpl> clazz = componentClasses.get(pathSegment.getName());
		// A name with no registered class falls back to a debug placeholder only when the
		// application object exists and reports debug. Otherwise the error is logged and thrown.
		if(clazz == null){
			// Create the debug module to try to prevent the app from crashing.
			if (BbAppKitApplication.getInstance() != null
					&& BbAppKitApplication.getInstance().isDebug()) {
				DebugComponent debugModule = new DebugComponent();
				// The tablet check runs on first use and is cached in the instance for all later
				// components.
				if (isTablet == null) {
					isTablet = DeviceUtil.isTablet(BbAppKitApplication.getInstance());
				}
				debugModule.initState(pathSegment, isTablet);
				return debugModule;
			}
			else {
				String msg = "Component " + pathSegment.getName() + " not registered.";
				Logr.error("Navigation", msg);
				throw new ComponentNotExistException(msg);
			}
		}
		else{
			try {
				// Requires an accessible no-argument constructor. Reflection failures are wrapped
				// in ComponentInstantiationException.
				instance = clazz.newInstance();
				if (isTablet == null) {
					isTablet = DeviceUtil.isTablet(BbAppKitApplication.getInstance());
				}
				instance.initState(pathSegment, isTablet);
				return instance;
			} catch (InstantiationException e) {
				throw new ComponentInstantiationException(e);
			} catch (IllegalAccessException e) {
				throw new ComponentInstantiationException(e);
			}
		}
	}

	public boolean exist(String name){
		return this.componentClasses.containsKey(name);
	}

	@Override
	public void register(String componentName, Class<? extends BaseComponentImpl> componentCls) {
		// Overwrites any class already registered under the same name.
		componentClasses.put(componentName, componentCls);
	}

	@Nullable
	@Override
	public List<BaseComponentImpl> create(ComponentURI uri) {
		ArrayList<BaseComponentImpl> components = new ArrayList<BaseComponentImpl>();
		
		// Each segment becomes one component in path order. Any exception is logged and that
		// segment is dropped, so the returned list can be shorter than the segment list, or empty.
		for(ComponentURI.PathSegment pathSegment : uri.getPathSegments()){
			BaseComponentImpl component;
			try{
				component = this.createComponent(pathSegment);
				components.add(component);
			}
			catch(Exception e){
				Logr.error("Navigation", e);
			}
		}
		
		return components;
	}
	
	public HashMap<String, Class<? extends BaseComponentImpl>> componentClasses;

    public Boolean isTablet;
	
	public static ComponentFactoryImpl instance;
}
