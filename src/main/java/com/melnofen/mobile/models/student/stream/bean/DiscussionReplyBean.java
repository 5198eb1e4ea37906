/*
 * Converts a native DiscussionReply stream item, which carries a list of discussion threads, to
 * and from a bean. Going in, each thread is wrapped in its own DiscussionThreadBean; going out,
 * each is turned back with its toNativeObject. The superclass handles id, event type and generate
 * date.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionThread;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.stream.DiscussionReply;

import java.util.ArrayList;

public class DiscussionReplyBean extends StreamObjectBean {
    /**
     * Starts empty so a bean from either constructor has a list to add to. setDiscussionThreads
     * replaces the list by reference and may set it to null.
     */
    private ArrayList<DiscussionThreadBean> discussionThreads = new ArrayList<DiscussionThreadBean>();

    public DiscussionReplyBean()
    {

    }

    public DiscussionReplyBean(DiscussionReply discussionReply)
    {
        super(discussionReply);

        // Threads are read only when both the reply and its thread collection are present and not
        // isNull(). Otherwise the bean keeps the empty list.
        if (discussionReply != null && !discussionReply.isNull()
                && discussionReply.GetDiscussionThreads() != null && !discussionReply.GetDiscussionThreads().isNull()) {
            for (DiscussionThread discussionThread : discussionReply.getDiscussionThreads()) {
                DiscussionThreadBean discussionThreadBean = new DiscussionThreadBean(discussionThread);
                discussionThreads.add(discussionThreadBean);
            }
        }
    }

    public void setDiscussionThreads(ArrayList<DiscussionThreadBean> discussionThreads) {
        this.discussionThreads = discussionThreads;
    }

    /**
     * Gets the DiscussionThreads of the DiscussionReply.
    */
    public ArrayList<DiscussionThreadBean> getDiscussionThreads() {
        return discussionThreads;
    }

    public DiscussionReply toNativeObject()
    {
        DiscussionReply discussionReply = new DiscussionReply();

        if (getId() != null) {
            discussionReply.SetId(getId());
        }

        discussionReply.SetStreamEventType(getStreamEventType());
        discussionReply.SetGenerateDate(getGenerateDate());

        // A null or empty list leaves the native thread list unset. Null entries are dropped, so
        // beans [a, null, b] give a native list of two threads.
        if (getDiscussionThreads() != null && getDiscussionThreads().size() > 0) {
            ArrayList<DiscussionThread> discussionThreads = new ArrayList<DiscussionThread>();

            for (int i = 0; i<getDiscussionThreads().size(); i++) {
                if (getDiscussionThreads().get(i) != null) {
                    discussionThreads.add(getDiscussionThreads().get(i).toNativeObject());
                }
            }

            discussionReply.setDiscussionThreads(discussionThreads);
        }

        return discussionReply;
    }
}
