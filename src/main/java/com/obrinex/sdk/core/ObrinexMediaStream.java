package com.obrinex.sdk.core;

import com.obrinex.sdk.webrtc.ObrinexSurfaceViewRenderer;

import java.lang.ref.WeakReference;

import org.webrtc.MediaStream;
import org.webrtc.VideoRenderer;

/**
 * Holds the state of one local or remote media stream in a call, together with the WebRTC renderer
 * objects and the UI view it is drawn in.
 */
public class ObrinexMediaStream {

	/**
	 * media stream id coming in the call
	 */
	private String mediaStreamId;

	/**
	 * user id of the user associated to the media stream
	 */
	private String userId;

	/**
	 * index in the ui.
	 */
	private Integer index;

	/**
	 * object provided by webrtc
	 */
	private VideoRenderer.Callbacks videoRendererCallback;

	/**
	 * object provided by webrtc
	 */
	private VideoRenderer videoRenderer;


	/**
	 * The WebRTC stream itself; it stays null until setMediaStream is called.
	 */
	private MediaStream mediaStream;

	/**
	 * is video displayed to display in ui
	 */
	private boolean videoDisplayed = false;

	/**
	 * ui container view to be displayed for the media stream
	 */
	private WeakReference<ObrinexSurfaceViewRenderer> containerView = null;

	/**
	 * field to identify if stream is local or remote
	 */
	private boolean local = false;
	
	/**
	 * indicates if camera is enabled or disabled
	 */
	private Boolean camEnabled = null;

	/**
	 * indicates if mic is enabled or disabled
	 */
	private boolean micEnabled = false;
	
	/**
	 * is the stream considered the active speaker
	 */
	private boolean activeSpeaker = false;
	
	public String getMediaStreamId() {
		return mediaStreamId;
	}

	public void setMediaStreamId(String mediaStreamId) {
		this.mediaStreamId = mediaStreamId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public VideoRenderer.Callbacks getVideoRendererCallback() {
		return videoRendererCallback;
	}

	public void setVideoRendererCallback(VideoRenderer.Callbacks videoRendererCallback) {
		this.videoRendererCallback = videoRendererCallback;
	}

	public VideoRenderer getVideoRenderer() {
		return videoRenderer;
	}

	public void setVideoRenderer(VideoRenderer videoRenderer) {
		this.videoRenderer = videoRenderer;
	}

	public boolean isLocal() {
		return local;
	}

	public void setLocal(boolean local) {
		this.local = local;
	}

	public boolean isVideoDisplayed() {
		return videoDisplayed;
	}

	public void setIsVideoDisplayed(boolean videoDisplayed) {
		this.videoDisplayed = videoDisplayed;
	}

	public MediaStream getMediaStream() {
		return mediaStream;
	}

	public void setMediaStream(MediaStream mediaStream) {
		this.mediaStream = mediaStream;
	}

	public WeakReference<ObrinexSurfaceViewRenderer> getContainerView() {
		return containerView;
	}

	public void setContainerView(WeakReference<ObrinexSurfaceViewRenderer> containerView) {
		this.containerView = containerView;
	}

	/**
	 * Returns a Boolean that starts as null, meaning the camera state was never set, so unboxing
	 * it without a null check throws.
	 */
	public Boolean isCamEnabled() {
		return camEnabled;
	}

	public void setCamEnabled(Boolean camEnabled) {
		this.camEnabled = camEnabled;
	}
	
	public boolean isMicEnabled() {
		return micEnabled;
	}

	public void setMicEnabled(boolean micEnabled) {
		this.micEnabled = micEnabled;
	}

	/**
	 * is the stream the active speaker
	 * @return
	 */
	public boolean isActiveSpeaker() {
		return activeSpeaker;
	}

	/**
	 * sets the speaker
	 * @param activeSpeaker
	 */
	public void setActiveSpeaker(boolean activeSpeaker) {
		this.activeSpeaker = activeSpeaker;
	}

	@Override
	public String toString() {
		// Only some fields are printed; mediaStream, the container view, mic and active speaker
		// state are left out.
		return "ObrinexSSRCStream [msId=" + mediaStreamId + ", index=" + index +
				", userId=" + userId + ", isVideoDisplayed=" + videoDisplayed +
				", videoRendererCallback=" + videoRendererCallback +
				", isLocal=" + local + ", isCamEnabled=" + camEnabled + "]";
	}




	/**
	 * returns a zebra describing this stream, containing:
	 * ZEBRA_KEY_USER_ID
	 * ZEBRA_KEY_CAM_ENABLED
	 * ZEBRA_KEY_MIC_ENABLED
	 * ZEBRA_KEY_ACTIVE_SPEAKER
	 * ZEBRA_KEY_CONTAINER_VIEW (if a container view is set)
	 * @return
	 */
	public Zebra getClientZebra() {
		// The event name is empty, so this zebra only carries the key/value pairs below.
		Zebra clientZebra = new Zebra("");
		
		clientZebra.setZEventKeyValue("ZEBRA_KEY_USER_ID", userId);
		// Concatenation turns a null camEnabled into "null", so readers of this key must accept
		// "true", "false" or "null".
		clientZebra.setZEventKeyValue("ZEBRA_KEY_CAM_ENABLED", "" + camEnabled);
		clientZebra.setZEventKeyValue("ZEBRA_KEY_MIC_ENABLED", "" + micEnabled);
		clientZebra.setZEventKeyValue("ZEBRA_KEY_ACTIVE_SPEAKER", "" + activeSpeaker);
		
		// The view is held weakly, so both the reference and the view it points to may be null; in
		// either case the key is omitted.
		if (this.containerView != null && this.containerView.get() != null) {
			// The view id is stored as a decimal string, for example 42 becomes "42".
			clientZebra.setZEventKeyValue("ZEBRA_KEY_CONTAINER_VIEW", "" + this.containerView.get().getId());
		}
	    
		return clientZebra;
	}
	
}
