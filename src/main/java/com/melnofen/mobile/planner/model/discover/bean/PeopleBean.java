/*
 * Pairs an optional interviewee with an optional video, converting each part independently to and
 * from a native People. Either part may be null on its own.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.People;

public class PeopleBean {
    private IntervieweeBean interviewee;
    private VideoBean video;

    public PeopleBean()
    {
    }

    public IntervieweeBean getInterviewee()
    {
        return this.interviewee;
    }

    public VideoBean getVideo()
    {
        return this.video;
    }

    public void setInterviewee(IntervieweeBean interviewee)
    {
        this.interviewee = interviewee;
    }

    public void setVideo(VideoBean video)
    {
        this.video = video;
    }

    /**
     * Only non-null parts are set on the new People; a bean with neither gives a native People
     * with neither set.
     */
    public People toNativeObject()
    {
        People peopleNative = new People();
        if (this.getInterviewee() != null)
        {
            peopleNative.SetInterviewee(this.getInterviewee().toNativeObject());
        }
        if (this.getVideo() != null)
        {
            peopleNative.SetVideo(this.getVideo().toNativeObject());
        }
        return peopleNative;
    }

    /**
     * A null or isNull() People leaves both fields null. Otherwise each part is wrapped only when
     * present and not isNull(), so a native People holding just a video yields a bean with a null
     * interviewee.
     */
    public PeopleBean(People people) {
        if (people != null && !people.isNull()) {
            if (people.GetInterviewee() != null && !people.GetInterviewee().isNull()) {
                this.interviewee = new IntervieweeBean(people.GetInterviewee());
            }

            if (people.GetVideo() != null && !people.GetVideo().isNull()) {
                this.video = new VideoBean(people.GetVideo());
            }

        }

    }
}
