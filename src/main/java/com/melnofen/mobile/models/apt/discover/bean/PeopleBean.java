/*
 * Holds a Java copy of a native People: an optional interviewee and an optional video. It converts
 * back with toNativeObject, and each part is passed through the native smart-pointer setters.
 */
package com.melnofen.mobile.models.apt.discover.bean;

import com.melnofen.mobile.models.apt.discover.People;

public class PeopleBean{
	public PeopleBean(){
		
	}

	/**
	 * Each part is copied only when the native getter returns a non-null object; otherwise that
	 * field stays null.
	 */
	public PeopleBean(People people){
		if(people!=null && !people.isNull()){
			if(people.GetInterviewee()!=null && !people.GetInterviewee().isNull()){
				this.interviewee = new IntervieweeBean(people.GetInterviewee());
			}
			if(people.GetVideo()!=null && !people.GetVideo().isNull()){
				this.video = new VideoBean(people.GetVideo());
			}
		}
	}

	private IntervieweeBean interviewee;
	public void setInterviewee(IntervieweeBean interviewee){
		this.interviewee = interviewee;
	}
	public IntervieweeBean getInterviewee(){
		return this.interviewee;
	}
	private VideoBean video;
	public void setVideo(VideoBean video){
		this.video = video;
	}
	public VideoBean getVideo(){
		return this.video;
	}

	/**
	 * Only the parts that are set get written, so a bean with just a video gives a native People
	 * with no interviewee assigned.
	 */
	public People toNativeObject(){
		People nativeObject = new People();
		if(getInterviewee()!=null){
			nativeObject.SetInterviewee(getInterviewee().toNativeObject());
		}
		if(getVideo()!=null){
			nativeObject.SetVideo(getVideo().toNativeObject());
		}
		return nativeObject;
	}
}
