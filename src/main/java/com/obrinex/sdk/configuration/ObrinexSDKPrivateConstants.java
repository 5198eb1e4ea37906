/*
 * Collects string constants: the name of one message type, the keys for the fields carried in its
 * events, and codes that label why a connection ended. All are public static final strings, so
 * senders and readers share one spelling.
 */
package com.obrinex.sdk.configuration;

public class ObrinexSDKPrivateConstants {

	//Zebra Names
	public static final String ZEBRA_NAME_ClientToMCUConnect = "com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect";

	//Zebra Event Names
	public static final String ZEBRA_EVENT_CALLER_VIDEO_HEIGHT = "callerVideoHeight";
    public static final String ZEBRA_EVENT_CALLER_VIDEO_WIDTH = "callerVideoWidth";
    public static final String ZEBRA_EVENT_CALLER_AUDIO_CODEC = "callerAudioCodecs";
    public static final String ZEBRA_EVENT_CALLER_VIDEO_CODEC = "callerVideoCodecs";
    public static final String ZEBRA_EVENT_CALLER_MAX_DOWNLOAD = "callerMaxDownload";
    public static final String ZEBRA_EVENT_CALLER_P2P_ADDRESS = "callerP2PAddress";
    public static final String ZEBRA_EVENT_IS_P2P = "isP2P";
    public static final String ZEBRA_EVENT_DESTINATION = "destination";
    public static final String ZEBRA_EVENT_CLIENT = "client";
    public static final String ZEBRA_EVENT_CALL_TYPE = "type";
	/**
	 * Unlike the camel-case keys above it, this key is in snake case, and lookups must match it
	 * exactly.
	 */
	public static final String ZEBRA_EVENT_CHAT_SESSION_ID = "chat_session_id";

	//Disconnect reasons
	public static final String DISCONNECT_REASON_WS_DISCONNECT = "WS_DISCONNECT";
	/**
	 * These reason codes are plain upper-case strings, and comparisons against them are
	 * case-sensitive.
	 */
	public static final String DISCONNECT_REASON_MCU_DISCONNECT = "MCU_DISCONNECT";
	public static final String DISCONNECT_REASON_WRTC_DISCONNECT = "WRTC_DISCONNECT";
	public static final String DISCONNECT_REASON_LOCAL_HANGUP = "LOCAL_HANGUP";

}
