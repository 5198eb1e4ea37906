/*
 * Extends the native base response with a list of collaboration sessions, stored natively as a
 * std::vector. The list is converted to and from Java lists through JavaCPP's vector adapter. A
 * separate Java-only list of CollabSessionBean objects sits beside it, and no native call here
 * reads or writes that list.
 */
package com.melnofen.mobile.models.student.collab;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CollabSessionResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/collab/CollabSessionResponse.h",link = "BlackboardMobile")
public class CollabSessionResponse extends BaseResponse{
    public CollabSessionResponse() { allocate();}
    private native void allocate();
    public CollabSessionResponse(Pointer p) { super(p); }
    public CollabSessionResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    ArrayList<CollabSessionBean> collabSessionBeans;

    public ArrayList<CollabSessionBean> getCollabSessionBeans() {
        return collabSessionBeans;
    }

    public void setCollabSessionBeans(ArrayList<CollabSessionBean> collabSessionBeans) {
        this.collabSessionBeans = collabSessionBeans;
    }

    public void setSessions (ArrayList<CollabSession> val) {
        // Copies val into a fresh native array of val.size() elements; with three sessions, slots
        // 0 to 2 receive copies and the adapter turns that array into the vector SetSessions
        // receives.
        CollabSession dummy = new CollabSession(val.size());
        dummy.AddList(val);
        SetSessions(dummy);
    }

    public ArrayList<CollabSession> getSessions() {
        CollabSession dummy = GetSessions();
        ArrayList<CollabSession> collabSessionBeans = new ArrayList<>();
        if (dummy != null) {
            // capacity() is the element count the adapter reported, and each wrapper keeps the
            // position it was built with: three elements give wrappers at positions 0, 1 and 2
            // over one address.
            for (int i = 0; i < dummy.capacity(); i++) {
                CollabSession sub = new CollabSession(dummy.position(i));
                collabSessionBeans.add(sub);
            }
        }
        return collabSessionBeans;
    }

    public native void SetSessions(@Adapter(value="VectorAdapter<BBMobileSDK::CollabSession>") CollabSession val);
    public native @Adapter(value="VectorAdapter<BBMobileSDK::CollabSession>") CollabSession GetSessions();

}
