/*
 * Stores a Video's four string fields in plain Java and rebuilds a new native Video from them in
 * toNativeObject.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.Video;

public class VideoBean{
	public VideoBean(){
		
	}

	/**
	 * A null or null-address video leaves all four fields null.
	 */
	public VideoBean(Video video){
		if(video!=null && !video.isNull()){
			this.id = video.GetId();
			this.videoUrl = video.GetVideoUrl();
			this.thumbnail = video.GetThumbnail();
			this.duration = video.GetDuration();
		}
	}

	private String id;
	public void setId(String id){
		this.id = id;
	}
	public String getId(){
		return this.id;
	}
	private String videoUrl;
	public void setVideoUrl(String videoUrl){
		this.videoUrl = videoUrl;
	}
	public String getVideoUrl(){
		return this.videoUrl;
	}
	private String thumbnail;
	public void setThumbnail(String thumbnail){
		this.thumbnail = thumbnail;
	}
	public String getThumbnail(){
		return this.thumbnail;
	}
	private String duration;
	public void setDuration(String duration){
		this.duration = duration;
	}
	public String getDuration(){
		return this.duration;
	}

	/**
	 * Every call allocates a new native Video and writes all four fields, including any that are
	 * null.
	 */
	public Video toNativeObject(){
		Video nativeObject = new Video();
		nativeObject.SetId(getId());
		nativeObject.SetVideoUrl(getVideoUrl());
		nativeObject.SetThumbnail(getThumbnail());
		nativeObject.SetDuration(getDuration());
		return nativeObject;
	}
}
