/*
 * Wraps a native BBMobileSDK MessagesResponse object through JavaCPP. Java code can read and write
 * its status fields, its messages and course timelines (held as native vectors), and its paging
 * and message-count data (held behind native smart pointers). Each native list getter is turned
 * into an ArrayList of wrappers by stepping a Pointer position across the returned array, and each
 * bean getter converts those wrappers into beans. Setters run the other way: beans become native
 * objects, those fill a freshly allocated native array, and that array is handed to the vector
 * setter.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.messages.bean.MessageCountsBean;
import com.melnofen.mobile.shared.model.messages.bean.MessagesBean;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The annotations name the C++ class and namespace, and list the headers and library JavaCPP
 * compiles the JNI glue for these native methods against.
 */
@Name("MessagesResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/messages/Messages.h",
		"shared/model/utility/Paging.h",
		"shared/model/course/CourseTimeline.h",
		"shared/model/SharedBaseResponse.h",
		"shared/model/messages/MessageCounts.h",
		"shared/model/messages/MessagesResponse.h" }, link = "BlackboardMobile")
public class MessagesResponse extends SharedBaseResponse {

	// Wraps an existing native address without allocating anything, so the new object refers to
	// the same native memory as p.
	public MessagesResponse(Pointer p) {
		super(p);
	}

	// Allocates a native array holding capacity response objects rather than a single one.
	public MessagesResponse(int capacity) {
		allocateArray(capacity);
	}

	// Allocates one native response through its default constructor.
	public MessagesResponse() {
		allocate();
	}

	private native void allocate();

	private native void allocateArray(int capacity);

	// The overridden accessors read and write the SharedBaseResponse fields of the native object,
	// so these values live in native memory, not in Java fields.
	@Override
	public native long GetCacheUpdateTime();

	@Override
	public native void SetCacheUpdateTime(long value);

	@Override
	public native int GetCode();

	@Override
	public native void SetCode(int value);

	@Override
	public native int GetErrorCode();

	@Override
	public native void SetErrorCode(int value);

	@Override
	public native @StdString String GetErrorMessage();

	@Override
	public native void SetErrorMessage(@StdString String value);

	@Override
	public native boolean GetIsCacheValid();

	@Override
	public native void SetIsCacheValid(boolean value);

	@Override
	public native boolean GetIsUseErrorMessageFromServer();

	@Override
	public native void SetIsUseErrorMessageFromServer(boolean value);

	@Override
	public native int GetOriginalHttpStatusCode();

	@Override
	public native void SetOriginalHttpStatusCode(int value);

	// VectorAdapter maps between the native vector of Messages and a Java Messages pointer over
	// its elements; getMessages walks that pointer up to its capacity().
	public native @Adapter("VectorAdapter<BBMobileSDK::Messages>") Messages GetMessages();

	public native void SetMessages(@Adapter("VectorAdapter<BBMobileSDK::Messages>") Messages value);

	// Paging sits behind a native smart pointer, which is why getPagingBean checks both a null
	// Java reference and a null native address.
	@SmartPtr(retType = "BBMobileSDK::Paging")
	public native Paging GetPaging();

	@SmartPtr(paramType = "BBMobileSDK::Paging")
	public native void SetPaging(Paging value);

	public native @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline GetCourseTimelines();

	public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline value);

	@SmartPtr(retType = "BBMobileSDK::MessageCounts")
	public native MessageCounts GetMessageStatusCounts();

	@SmartPtr(paramType = "BBMobileSDK::MessageCounts")
	public native void SetMessageStatusCounts(MessageCounts value);

	// Moves the returned pointer to slot i with position(i) before each CourseTimeline wrapper is
	// built over it, so three timelines give wrappers at positions 0, 1 and 2. A null return gives
	// an empty list, never null.
	public ArrayList<CourseTimeline> getCourseTimelines() {
		Pointer Pointers = GetCourseTimelines();
		ArrayList<CourseTimeline> retArray = new ArrayList<CourseTimeline>();
		if (Pointers != null) {
			for (int i = 0; i < Pointers.capacity(); i++) {
				retArray.add(new CourseTimeline(Pointers.position(i)));
			}
		}
		return retArray;
	}

	// Converts each wrapper from getCourseTimelines into a bean, keeping their order; an absent
	// native vector yields an empty list.
	public ArrayList<CourseTimelineBean> getCourseTimelinesBeans() {
		ArrayList<CourseTimelineBean> retArray = new ArrayList<CourseTimelineBean>();
		ArrayList<CourseTimeline> nativeArray = getCourseTimelines();
		if (nativeArray != null) {
			for (int i = 0; i < nativeArray.size(); i++) {
				retArray.add(new CourseTimelineBean(nativeArray.get(i)));
			}
		}
		return retArray;
	}

	// Returns null when there are no counts, either because the getter returned null or because
	// the smart pointer holds no object. Each GetMessageStatusCounts call crosses into native
	// code, up to three times here.
	public MessageCountsBean getMessageStatusCountsBean() {
		if (GetMessageStatusCounts() != null
				&& !GetMessageStatusCounts().isNull()) {
			return new MessageCountsBean(GetMessageStatusCounts());
		} else {
			return null;
		}
	}

	// Same slot walk as getCourseTimelines, applied to the native Messages vector; this method
	// never returns null.
	public ArrayList<Messages> getMessages() {
		Pointer Pointers = GetMessages();
		ArrayList<Messages> retArray = new ArrayList<Messages>();
		if (Pointers != null) {
			for (int i = 0; i < Pointers.capacity(); i++) {
				retArray.add(new Messages(Pointers.position(i)));
			}
		}
		return retArray;
	}

	// Turns each Messages wrapper into a MessagesBean, in order.
	public ArrayList<MessagesBean> getMessagesBeans() {
		ArrayList<MessagesBean> retArray = new ArrayList<MessagesBean>();
		ArrayList<Messages> nativeArray = getMessages();
		if (nativeArray != null) {
			for (int i = 0; i < nativeArray.size(); i++) {
				retArray.add(new MessagesBean(nativeArray.get(i)));
			}
		}
		return retArray;
	}

	// Like getMessageStatusCountsBean, this returns null unless the paging pointer is present and
	// its native address is non-null.
	public PagingBean getPagingBean() {
		if (GetPaging() != null && !GetPaging().isNull()) {
			return new PagingBean(GetPaging());
		} else {
			return null;
		}
	}

	// nativeArray must not be null, since its size is read first. It sets the length of the native
	// array that AddList fills before the vector setter gets it, so an empty list sets an empty
	// vector.
	public void setCourseTimelines(ArrayList<CourseTimeline> nativeArray) {
		CourseTimeline Pointers = new CourseTimeline(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetCourseTimelines(Pointers);
	}

	// A null clientArray and null items are dropped, so only the non-null beans' native objects
	// reach the vector, in order; for example, [a, null, b] becomes a two-element vector.
	public void setCourseTimelinesBeans(ArrayList<CourseTimelineBean> clientArray) {
		ArrayList<CourseTimeline> nativeArray = new ArrayList<CourseTimeline>();
		if (clientArray != null) {
			for (int i = 0; i < clientArray.size(); i++) {
				CourseTimelineBean clientItem = clientArray.get(i);
				if (clientItem != null)
					nativeArray.add(clientItem.toNativeObject());
			}
		}
		setCourseTimelines(nativeArray);
	}

	// value must be non-null, because toNativeObject is called on it directly.
	public void setMessageStatusCountsBean(MessageCountsBean value) {
		SetMessageStatusCounts(value.toNativeObject());
	}

	// nativeArray must not be null; a native Messages array of its size is filled by AddList, then
	// passed to the vector setter.
	public void setMessages(ArrayList<Messages> nativeArray) {
		Messages Pointers = new Messages(nativeArray.size());
		Pointers.AddList(nativeArray);
		SetMessages(Pointers);
	}

	// Null items and a null list are skipped the same way as in setCourseTimelinesBeans; a null
	// list sets an empty vector.
	public void setMessagesBeans(ArrayList<MessagesBean> clientArray) {
		ArrayList<Messages> nativeArray = new ArrayList<Messages>();
		if (clientArray != null) {
			for (int i = 0; i < clientArray.size(); i++) {
				MessagesBean clientItem = clientArray.get(i);
				if (clientItem != null)
					nativeArray.add(clientItem.toNativeObject());
			}
		}
		setMessages(nativeArray);
	}

	// value must be non-null, because toNativeObject is called on it directly.
	public void setPagingBean(PagingBean value) {
		SetPaging(value.toNativeObject());
	}

}
