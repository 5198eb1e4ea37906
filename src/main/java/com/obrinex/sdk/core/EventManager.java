package com.obrinex.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;

public class EventManager extends EventDispatcher{	
	private static EventManager instance = null;
	
	private EventManager (){
		
	}
	
	public static EventManager getInstance() {
		if(instance == null) {
			synchronized(EventManager.class) {
			    if (instance == null) {
			    	instance = new EventManager();
			    }
			}    			
		}
		return instance;
	}
	
	/** 
	* dispatchEvent - This method dispatches the event which is passed as an argument. 
	* @param eventId - The Name of the Event to be dispatched 
	* @param data - Any data that has to be send along with the event
	* @param context - To whom the event has to be dispatched.
	*/
	public static void dispatchEvent(int eventId, Object data, Context context) {
		Logger.info("EventManager : dispatchEvent: "+eventId+" : context = "+context);
		getInstance()._dispatchEvent (eventId, data, context);
	}
	
	/** 
	* dispatchEvent - This method dispatches the event which is passed as an argument. 
	* @param eventName - The Name of the Event to be dispatched 
	* @param data - Any data that has to be send along with the event
	* @param context - To whom  the event has to be dispatched.
	*/
	public static void dispatchEvent(String eventName, Object data, Context context) {
		Logger.info("EventManager : dispatchEvent: "+eventName+" : context = "+context);
		getInstance()._dispatchEvent (eventName, data, context);
	}
	
	/** 
	* addListener - This method adds a new EventListner 
	* @param context - To whom  the event has to be dispatched.
	* @param receiver - BroadcastReceiver
	* @param eventId - Name of the event for which this context is interested in
	*/
	public static void addListener(Context context, BroadcastReceiver receiver, Integer eventId) {
		try{
			getInstance()._addListener(context, receiver, getEvenName(eventId));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void addListener(Context context, BroadcastReceiver receiver, String eventName) {
		try{
			getInstance()._addListener(context, receiver, eventName);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void addZebraListener (Context context, BroadcastReceiver receiver, String eventName) {
		try{
			getInstance()._addListener(context, receiver, eventName);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
	/** 
	* removeListener - This method removes a EventListner 
	* @param context - To whom  the event has to be dispatched.
	* @param receiver - BroadcastReceiver to be removed
	*/
	public static void removeListener(Context context, BroadcastReceiver receiver){
		try{
			getInstance()._removeListener(context, receiver);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
}
