package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("ServerDrivenResponse")
@Namespace("BBMobileSDK")
@Platform(include="shared/model/utility/ServerDrivenResponse.h", link="BlackboardMobile")
public class ServerDrivenResponse extends SharedBaseResponse {
	public ServerDrivenResponse() { allocate(); }
	public ServerDrivenResponse(Pointer p) { super(p); }
	private native void allocate();

	public native void SetServerDrivenParametersByVec(@StdVector("BBMobileSDK::StringWrapper") StringWrapper param);

	public @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
	native StringWrapper GetServerDrivenParametersByVec();

	//Raw arraylist of the server driven parameters
	public ArrayList<String> getSDPArraylist() {
		// The adapter hands back one pointer over the whole native vector, and capacity() is taken
		// as the element count. The result is null when the response holds no server driven
		// parameters.
		StringWrapper sdp = GetServerDrivenParametersByVec();
		ArrayList<String> sdpArrList = new ArrayList<String>();
		if (sdp != null) { // null when there is no server driven parameter
			for (int i = 0; i < sdp.capacity(); i++) {
				// position(i) moves sdp itself and returns it, so each wrapper built here
				// addresses element i.
				StringWrapper str = new StringWrapper(sdp.position(i));
				sdpArrList.add(str.GetString());
			}
		}
		// When there are no parameters this is empty, never null.
		return sdpArrList;
	}

	/**
	 * this will convert an array of alternating keys and values to a map
	 *
	 * @param data
	 *            the data array
	 * @return map with key:value
	 */
	private Map<String,String> ConvertArrayToMap(ArrayList<String> data) {
		Map<String,String> valMap = new HashMap<String, String>();
		// Entries are read in pairs: ["a","1","b","2"] gives {a=1, b=2}. A later duplicate key
		// overwrites the earlier value. An odd-length list throws IndexOutOfBoundsException on the
		// last get(i+1).
		for(int i=0;i<data.size();i=i+2) {
			valMap.put(data.get(i), data.get(i+1));
		}
		return valMap;
	}

	//Converted dictionary of SDPs
	public Map<String,String> getServiceDrivenParameter() {
		// No parameters gives an empty map.
		ArrayList<String> sdp = this.getSDPArraylist();
		Map<String,String> sdpMap = ConvertArrayToMap(sdp);
		return sdpMap;
	}
}
