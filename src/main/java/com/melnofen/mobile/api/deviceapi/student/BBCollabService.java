/*
 * Wraps the native BBMobileSDK CollabService through JavaCPP to fetch collaboration sessions by
 * id. refreshCollabSessionById calls the native method and converts the returned session array
 * into a list of CollabSessionBean on the response.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.collab.CollabSession;
import com.melnofen.mobile.models.student.collab.CollabSessionResponse;
import com.melnofen.mobile.models.student.collab.bean.CollabSessionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CollabService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/student/CollabService.h", link = "BlackboardMobile")
public class BBCollabService extends Pointer {

    /**
     * Creates a new native CollabService through allocate.
     */
    public BBCollabService() {
        allocate();
    }
    
    public native void allocate();

    /**
     * Adopts an existing native pointer instead of allocating.
     */
    public BBCollabService(Pointer p) {
        super(p);
    }
    
    public CollabSessionResponse refreshCollabSessionById(String sessionId){
    	CollabSessionResponse ret = RefreshCollabSessionById(sessionId);
    	if ( ret != null) {
    		CollabSession collabSessionStart = ret.GetSessions();
    		// Beans are set only when the native array is non-null, so a null array leaves the
    		// response's bean list unset.
    		if (collabSessionStart != null) {
    			ArrayList<CollabSessionBean> beans = new ArrayList<CollabSessionBean>();
    			for (int i = 0; i < collabSessionStart.capacity(); i++) {
    				// Each new CollabSession captures the start pointer at position i, giving one
    				// bean per element up to capacity().
    				CollabSession currentCollabSession = new CollabSession(collabSessionStart.position(i));
    				beans.add(new CollabSessionBean(currentCollabSession));
    			}
    			ret.setCollabSessionBeans(beans);
    		}
    	}
    	return ret;
    }
    
    /**
     * This native method is public, so calling it directly skips the bean conversion.
     */
    @SmartPtr(retType="BBMobileSDK::CollabSessionResponse")
	public native CollabSessionResponse RefreshCollabSessionById(String sessionId);
}
