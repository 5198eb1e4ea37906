package com.obrinex.sdk.configuration;

/**
 * The SDK's public states and reasons. Their names travel as the USER_INFO of the SDK's broadcast
 * events (CALL_TERMINATED, CALL_FAILED, CONNECTION_LOST, ...) and are read back with valueOf.
 */
public class ObrinexSDKConstants {

	public enum CallState {
		NO_CALL, CONNECTING, CONNECTED, TERMINATING, TERMINATED, FAILED
	}

	/** Named as ObrinexSDKPrivateConstants' DISCONNECT_REASON_* values. */
	public enum CallTerminatedReason {
		WS_DISCONNECT, MCU_DISCONNECT, WRTC_DISCONNECT, LOCAL_HANGUP
	}

	/** Picked by ordinal from a negative ClientToMCUConnect error code (-code). */
	public enum CallFailedReason {
		TEMPORARY_REMOTE_FAILURE, TRANSPORT_FAILED_TO_ESTABLISH
	}

	public enum ConnectionLostReason {
		CONNECTION_CLOSED, CONNECTION_ERROR, KICKED
	}

	public enum LibraryUploadStatus {
		UPLOADING, UPLOADED, FINISHED, FAILED, CANCELLED
	}
}
