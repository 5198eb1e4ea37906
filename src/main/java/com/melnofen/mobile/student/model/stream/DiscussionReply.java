/*
 * Java peer for a native discussion-reply stream item holding a vector of discussion threads,
 * which crosses the boundary as a pointer to a contiguous native array. getDiscussionThreads turns
 * that array into an ArrayList of per-element peers. setDiscussionThreads builds a new array sized
 * to the list, fills it through DiscussionThread.AddList and hands it to the native setter.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.discussion.DiscussionThread;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"student/model/stream/DiscussionReply.h", "shared/model/discussion/DiscussionThread.h"},
        link = "BlackboardMobile")
@Name("DiscussionReply")
@Namespace("BBMobileSDK")
public class DiscussionReply extends StreamObject {
    public DiscussionReply(Pointer p) { super(p); }
    public DiscussionReply(int size) { allocateArray(size); }
    public DiscussionReply() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    public native @Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter("VectorAdapter<BBMobileSDK::DiscussionThread>") DiscussionThread t);

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);

    public ArrayList<DiscussionThread> getDiscussionThreads() {
        DiscussionThread nativeObject = GetDiscussionThreads();
        ArrayList<DiscussionThread> dataArrayList = new ArrayList<>();
        // A null result from the adapter yields an empty list, so callers can iterate without a
        // null check.
        if (nativeObject == null) {
            return dataArrayList;
        }
        // The returned pointer is moved to element i before each peer is built, so after the loop
        // it sits at the last element.
        for (int i = 0; i < nativeObject.capacity(); ++i) {
            DiscussionThread discussionObjWrapper =
                    new DiscussionThread(nativeObject.position(i));
            dataArrayList.add(discussionObjWrapper);
        }
        return dataArrayList;
    }

    public void setDiscussionThreads(ArrayList<DiscussionThread> discussions) {
        // A null list fails on size(); the array gets one slot per item for AddList to fill in
        // order.
        DiscussionThread discussionsNativeObject = new DiscussionThread(discussions.size());
        discussionsNativeObject.AddList(discussions);
        SetDiscussionThreads(discussionsNativeObject);
    }
}
