/*
 * Binds a native stream item that holds a vector of discussion threads, and adds two Java methods
 * converting that vector to an ArrayList and back. Reading walks the adapted vector element by
 * element, wrapping each one. Writing fills a native buffer from the list and passes it to the
 * setter, whose adapter turns it back into a vector.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.model.discussion.DiscussionThread;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionReply")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/stream/DiscussionReply.h", "shared/model/discussion/DiscussionThread.h"}, link = "BlackboardMobile")
public class DiscussionReply extends StreamObject {
    public DiscussionReply(){
        allocate();
    }

    public DiscussionReply(Pointer p){
        super(p);
    }

    public DiscussionReply(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // VectorAdapter hands the native vector to Java as one pointer whose capacity is the element
    // count, which is what getDiscussionThreads loops over.
    public native @Adapter(value = "VectorAdapter<BBMobileSDK::DiscussionThread>")
    DiscussionThread GetDiscussionThreads();
    public native void SetDiscussionThreads(@Adapter(value = "VectorAdapter<BBMobileSDK::DiscussionThread>")
                                                    DiscussionThread disThreads);

    public native @StdString String GetId() ;
    public native void SetId(@StdString String id);
    public native long GetGenerateDate();
    public native void SetGenerateDate(long l);
    public native int GetStreamEventType();
    public native void SetStreamEventType(int type);

    public ArrayList<DiscussionThread> getDiscussionThreads() {

        // A null result gives an empty list, never null.
        Pointer outlineObjects = GetDiscussionThreads();
        ArrayList<DiscussionThread> disThreadsList = new java.util.ArrayList<DiscussionThread>();

        if (outlineObjects != null) {
            for (int i = 0; i < outlineObjects.capacity(); i++) {
                // position(i) moves the pointer to element i and returns it; the new
                // DiscussionThread copies that address and position, so each entry refers to its
                // own element, e.g. capacity 3 gives entries at positions 0, 1 and 2.
                DiscussionThread thread = new DiscussionThread(outlineObjects.position(i));
                disThreadsList.add(thread);
            }
        }
        return disThreadsList;
    }

    public void setDiscussionThreads(ArrayList<DiscussionThread> discussionThreads) {
        // A null list throws NullPointerException at size(); an empty list still reaches the
        // native setter.
        DiscussionThread thread = new DiscussionThread(discussionThreads.size());
        thread.AddList(discussionThreads);
        SetDiscussionThreads(thread);
    }
}
