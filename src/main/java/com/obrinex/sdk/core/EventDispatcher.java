/*
 * Turns events into broadcast Intents limited to the app's own package and registers receivers for
 * them. An event is identified by its action string, either a name given by the caller or
 * "OBRINEX_EVENT_" followed by a number. Its data travels in the extras under a key that depends
 * on which dispatch method is used. Receivers added through _addListener match on the action alone
 * and are not exported on Android 13 and later.
 */
package com.obrinex.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class EventDispatcher {
	
	public static final Integer ZEBRA_RECEIVED = 301;
	public static final Integer SERVER_MESSAGE_RECEIVED = 302;

	private HashMap<Context, ArrayList> contextReceivers = new HashMap<Context, ArrayList>();
	private HashMap<Object, Integer> receiverEvents = new HashMap<Object, Integer>();
	
	protected static void _dispatchZebraEvent (String event, Object data, Context context ) {		
		Logger.info("Inside _dispatchZebraEvent : " + event + " data is \n" + (Zebra)data);
		// "ZEBRA:Foo" becomes "Foo". Only the text between the first and second colons is kept, so
		// "ZEBRA:a:b" gives "a".
		if (event.contains("ZEBRA:")) {
			event = event.split(":")[1];
		}
		Logger.info("Inside _dispatchZebraEvent : " + event);
		Intent intent = new Intent();
		intent.setAction(event);
		// Setting the package keeps the broadcast inside this app.
		intent.setPackage(context.getPackageName());
		Bundle extras = new Bundle();
		// The Zebra is stored under a key equal to the action name, so receivers must read it with
		// that name. Data that is not a Zebra already fails at the cast in the first log call.
		extras.putSerializable(event, (Zebra)data);
		intent.putExtras(extras);
		Logger.info("Context: "+context);
		context.sendBroadcast(intent);
		
	}
		
	protected void _dispatchEvent (String event, Object data, Context context ) {		
		Logger.info("Inside _dispatchEvent-----"+event+" context is "+ context);
		Intent intent = new Intent();
		intent.setAction(event);
		intent.setPackage(context.getPackageName());
		Bundle extras = new Bundle();
		// Data goes under "USER_INFO". The String branch stores the same way as the Serializable
		// one, and anything else, including null, sends the intent with empty extras.
		if(data instanceof String[]) {
			extras.putStringArray("USER_INFO", (String[]) data);
		}else if(data instanceof Zebra) {
			extras.putSerializable("USER_INFO", (Zebra) data);

		}else if(data instanceof String) {
			extras.putSerializable("USER_INFO", (String) data);

		}else if(data instanceof Serializable) {
			extras.putSerializable("USER_INFO", (Serializable) data);

		}else {
			Logger.debug("_dispatchEvent : "+"Not setting the values ");
		}
		intent.putExtras(extras);
		context.sendBroadcast(intent);
	}
	
	protected void _dispatchEvent (int event, Object data, Context context ) {		
		Logger.info("Inside _dispatchEvent-----"+event+" context is "+ context);
		Intent intent = new Intent();
		// The action and the extras key are both "OBRINEX_EVENT_" plus the number, so 301 gives
		// "OBRINEX_EVENT_301". Only String[] data is attached.
		intent.setAction(EventDispatcher.getEvenName(event));
		intent.setPackage(context.getPackageName());
		Bundle extras = new Bundle();
		if(data instanceof String[]) {
			extras.putStringArray(EventDispatcher.getEvenName(event), (String[]) data);
		}else {
			Logger.info("EVENT IS NOT INSTANCE OF String[] ................."+event+" : "+data);

		}
		intent.putExtras(extras);
		Logger.info("-----broadcasting zsresponse_result----");
		context.sendBroadcast(intent);
	}
	
		
	public static String getEvenName(int event) {
		return "OBRINEX_EVENT_" + event;
	}

	protected void _addListener(Context context, BroadcastReceiver receiver, String eventName) {

		Logger.info ("Adding Listener: receiver = "+ receiver +" : context = "+context+": "+eventName);
		// From Android 13 (TIRAMISU) a runtime receiver must declare whether it is exported;
		// RECEIVER_NOT_EXPORTED keeps other apps from reaching it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, new IntentFilter(eventName), Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, new IntentFilter(eventName));
		}
	}
	protected void _removeListener(Context context, BroadcastReceiver receiver) {
		Logger.info ("Remove Listener: event = "+receiver+" : context = "+context);
		// Unregistering a receiver that is not registered throws, and the exception is swallowed,
		// so removal may be repeated.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
		}
	}
}
