/*
 * Holds a video's id, URL, thumbnail and duration as strings and converts them to and from the
 * native Video object.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Video;

public class VideoBean {

	private String id;

	private String videoUrl;

	private String thumbnail;

	private String duration;

	public VideoBean() {
	}

	public String getDuration() {
		return duration;
	}

	public String getId() {
		return id;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public Video toNativeObject() {
		Video nativeObject = new Video();

		convertToNativeObject(nativeObject);

		return nativeObject;
	}

	/**
	 * Writes only the non-null fields, so it can fill an existing Video without overwriting its
	 * values with nulls. toNativeObject applies it to a freshly made Video.
	 */
	public void convertToNativeObject(Video nativeObject) {
		if(this.getId() != null)
			nativeObject.SetId(this.getId());

		if(this.getVideoUrl() != null)
			nativeObject.SetVideoUrl(this.getVideoUrl());

		if(this.getThumbnail() != null)
			nativeObject.SetThumbnail(this.getThumbnail());

		if(this.getDuration() != null)
			nativeObject.SetDuration(this.getDuration());
	}

	public VideoBean(Video nativeObject) {
		// A null or isNull() native video leaves every field null. Otherwise all four fields are
		// copied as returned, null values included.
		if(nativeObject == null || nativeObject.isNull())
			return;

		this.id = nativeObject.GetId();

		this.videoUrl = nativeObject.GetVideoUrl();

		this.thumbnail = nativeObject.GetThumbnail();

		this.duration = nativeObject.GetDuration();
	}
}
