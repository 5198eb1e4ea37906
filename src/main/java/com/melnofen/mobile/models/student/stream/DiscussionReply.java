/*
 * Native stream item for a discussion reply, holding a list of discussion threads plus the id,
 * event type and generate date shared with other stream items. The Java-side setter and getter
 * convert between an ArrayList and the native std::vector. The setter packs the list into a native
 * DiscussionThread array passed through VectorAdapter. The getter reads the vector back and builds
 * one wrapper per element.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.discussion.DiscussionThread;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionReply")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/DiscussionReply.h", link = "BlackboardMobile")
public class DiscussionReply extends StreamObject {
    public DiscussionReply() { allocate(); }
    public DiscussionReply(Pointer p) { super(p); }
    public DiscussionReply(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Allocates a native array as long as the list, copies the elements in with AddList, then
     * hands it to the native setter. An empty list still reaches the setter as a zero-sized array,
     * and a null list throws NullPointerException at size().
     */
    public void setDiscussionThreads(ArrayList<DiscussionThread> outlineObjects) {
        DiscussionThread discussionThreads = new DiscussionThread(outlineObjects.size());
        discussionThreads.AddList(outlineObjects);
        SetDiscussionThreads(discussionThreads);
    }

    /**
     * A null native result gives an empty list. Otherwise capacity() is the element count and
     * position(i) moves the shared pointer to element i before a wrapper is built from it, so
     * three threads give wrappers built at positions 0, 1 and 2.
     */
    public ArrayList<DiscussionThread> getDiscussionThreads() {
        DiscussionThread discussionThreads = GetDiscussionThreads();
        ArrayList<DiscussionThread> outlineObjects = new ArrayList<>();
        if(discussionThreads != null) {
            for (int i = 0; i < discussionThreads.capacity(); i++) {
                DiscussionThread cls = new DiscussionThread(discussionThreads.position(i));
                outlineObjects.add(cls);
            }
        }

        return outlineObjects;
    }


    @Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>")
    public native DiscussionThread GetDiscussionThreads();

    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread discussionThreads);

    @Override
    public native void SetId(@StdString String id);
    @Override
    @StdString public native String GetId();

    @Override
    public native void SetStreamEventType(int streamEventType);
    @Override
    public native int GetStreamEventType();

    @Override
    public native void SetGenerateDate(long generateDate);
    @Override
    public native long GetGenerateDate();
}
