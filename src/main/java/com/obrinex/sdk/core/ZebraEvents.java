/*
 * Holds the string values of event names carried in zebra messages, collected as named constants.
 * Most values are short uppercase or camel-case names, while three are class-qualified method
 * names with a response suffix.
 */
package com.obrinex.sdk.core;

public class ZebraEvents {
	/**
	 * Signals from zebra
	 *
	 */
	
	public static final String EVENT_PLACE_CALL_RESPONSE = "PLACE_CALL_RESPONSE";
	public static final String EVENT_REDIAL_MCU_CALL = "REDIAL_MCU_CALL";
	public static final String EVENT_WHITEBOARD2_UPDATE = "WHITEBOARD2_UPDATE";
	public static final String EVENT_LIBRARY_UPDATE = "LIBRARY_UPDATE";
	public static final String EVENT_LIBRARY_UPLOAD_STATUS = "LIBRARY_UPLOAD_STATUS";
	public static final String EVENT_LIBRARY_UPLOAD_URL = "LIBRARY_UPLOAD_URL";
	/**
	 * Unlike the plain names, this value is a class path, a # sign, a method name and a :response
	 * suffix.
	 */
	public static final String EVENT_LIBRARY_GET_RESPONSE = "com.melnofen.saturn.zag.zebra.Whiteboard#libraryGet:response";
	public static final String EVENT_LIBRARY_SEND_RESPONSE = "com.melnofen.saturn.zag.zebra.Whiteboard#librarySend:response";
	public static final String EVENT_VIEWER_UPDATE = "VIEWER_UPDATE";
	public static final String EVENT_SERVER_REDIRECT = "SERVER_REDIRECT";
	public static final String EVENT_MULTI_ALTERNATIVE_STREAM = "MULTI_ALTERNATIVE_STREAM";
	public static final String EVENT_RESET_OCCURRED = "RESET_OCCURRED";
	public static final String EVENT_ZMUC_DISCONNECT = "ZMCUDisconnectToClient";
	public static final String EVENT_CLIENT_TO_MCU_CONNECT_RESPONSE = "com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect:response";

	/**
	 * This value is mixed case, unlike the uppercase names above.
	 */
	public static final String EVENT_RXBITRATEINDICATION = "RxBitRateIndication";
	
	public static final String EVENT_TXBITRATEINDICATION = "mTxBitRateIndication";
	
	public static final String EVENT_MEDIA_OFFER = "MEDIA_OFFER";
	
	public static final String EVENT_SHADOW_CONNECT ="SHADOW_CONNECT";
	public static final String EVENT_SFU_CHANNEL = "SFUChannels";
}
