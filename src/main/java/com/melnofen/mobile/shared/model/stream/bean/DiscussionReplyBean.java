/*
 * Mirrors a native DiscussionReply as a bean holding a list of DiscussionThreadBean. The
 * DiscussionReply constructor wraps each native thread in a DiscussionThreadBean. toNativeObject
 * converts each bean back with its own toNativeObject and hands the resulting list to a fresh
 * native reply, together with the id, stream event type and generate date.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.stream.DiscussionReply;

import java.util.ArrayList;

public class DiscussionReplyBean extends StreamObjectBean{

    @Override
    public DiscussionReply toNativeObject(){
        DiscussionReply discussionReply = new DiscussionReply();

        if(this.getId() != null)
        {
            discussionReply.SetId(this.getId());
        }

        discussionReply.SetStreamEventType(this.getStreamEventType());
        discussionReply.SetGenerateDate(this.getGenerateDate());

        // A null or empty list leaves the native threads unset. Null entries are dropped, so [a,
        // null, b] becomes two native threads in the order a, b.
        if(this.getDiscussionThreads() != null && this.getDiscussionThreads().size() > 0){
            ArrayList<DiscussionThread> adapter = new ArrayList<>();
            for(int index=0; index<this.getDiscussionThreads().size(); index++){
                if(this.getDiscussionThreads().get(index) != null){
                    adapter.add(this.getDiscussionThreads().get(index).toNativeObject());
                }
            }

            discussionReply.setDiscussionThreads(adapter);
        }

        return discussionReply;
    }


    public DiscussionReplyBean()
    {}

    public DiscussionReplyBean(DiscussionReply discussionReply)
    {
        super(discussionReply);
        // Returns with the empty list from the field initializer when the reply or its native
        // thread vector is null or has a zero address, so nothing is read from them.
        if(discussionReply == null || discussionReply.isNull() || discussionReply.GetDiscussionThreads() == null || discussionReply.GetDiscussionThreads().isNull()){
            return;
        }

        for(DiscussionThread discussionThread : discussionReply.getDiscussionThreads()){
            DiscussionThreadBean discussionThreadBean = new DiscussionThreadBean(discussionThread);
            this.discussionThreads.add(discussionThreadBean);
        }
    }

    /**
     * Starts empty rather than null, so getDiscussionThreads still has a list after an early
     * return. setDiscussionThreads may replace it with null, which toNativeObject checks for.
     */
    private ArrayList<DiscussionThreadBean> discussionThreads = new ArrayList<>();

    public ArrayList<DiscussionThreadBean> getDiscussionThreads() {
        return this.discussionThreads;
    }

    public void setDiscussionThreads(ArrayList<DiscussionThreadBean> discussionThreads) {
        this.discussionThreads = discussionThreads;
    }
}
