/*
 * Wraps the native response to a course messages request. Besides the shared status, error and
 * cache fields from SharedBaseResponse, it holds a course, paging information and a vector of
 * CourseMessages. Native accessors act on the native object directly, while the bean methods
 * convert between those native parts and Java beans. Reading goes through getCourseMessages, which
 * splits the returned vector into per-element wrappers, and getCourseMessagesBeans then wraps each
 * one. Writing runs the other way: beans become native objects, those are packed into a fresh
 * native array, and the array goes to SetCourseMessages. Course and paging travel as native shared
 * pointers.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;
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

@Namespace("BBMobileSDK")
@Platform(include={"shared/model/messages/CourseMessages.h","shared/model/course/Course.h","shared/model/utility/Paging.h","shared/model/SharedBaseResponse.h","shared/model/messages/CourseMessagesResponse.h"},
        link = "BlackboardMobile")
@Name("CourseMessagesResponse")
public class CourseMessagesResponse extends SharedBaseResponse {

    // Wraps an existing native response without allocating.
    public CourseMessagesResponse(Pointer pointer) {
        super(pointer);
    }

    public CourseMessagesResponse() {
       this.allocate();
    }

    public CourseMessagesResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The adapter returns the vector with its element count as the pointer capacity, which
    // getCourseMessages relies on.
    @Adapter( value="VectorAdapter<BBMobileSDK::CourseMessages>" )
    public native CourseMessages GetCourseMessages();

    public native void SetCourseMessages(@Adapter( value=
                                                    "VectorAdapter<BBMobileSDK::CourseMessages>" )
                                                  CourseMessages courseMessages);

    // The SmartPtr annotation passes the Paging object to native code as a shared pointer.
    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging SetPaging);

    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    // The status, error and cache accessors are redeclared native here so JavaCPP binds them to
    // this class's native type.
    public native @Override int GetOriginalHttpStatusCode();

    public native @Override void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public native @Override
    int GetCode();

    public native @Override
    void SetCode(int code);

    public native @Override
    int GetErrorCode();

    public native @Override
    void SetErrorCode(int errorCode);

    public native @Override
    @StdString
    String GetErrorMessage();

    public native @Override
    void SetErrorMessage(@StdString String errorMessage);

    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    public native @Override boolean GetIsUseErrorMessageFromServer();

    public native @Override
    void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native @Override boolean GetIsCacheValid();

    public native @Override
    void SetIsCacheValid(boolean isCacheValid);

    public native @Override long GetCacheUpdateTime();

    public native @Override
    void SetCacheUpdateTime(long cacheUpdateTime);


    // Returns null when the response has no course, rather than a bean over a null address.
    public CourseBean getCourseBean()
    {
        if(this.GetCourse() != null && !this.GetCourse().isNull())
            return new CourseBean(this.GetCourse());
        return null;
    }
    // course must not be null, since its native object is built before SetCourse is called.
    public void setCourseBean(CourseBean course)
    {
        this.SetCourse(course.toNativeObject());
    }

    // A missing or empty vector yields an empty list, never null.
    public ArrayList<CourseMessages> getCourseMessages()
    {
        Pointer pt = this.GetCourseMessages();
        ArrayList<CourseMessages> list = new ArrayList<CourseMessages>();
        if(pt != null)
        {
            for(int index = 0; index < pt.capacity();index ++)
            {
                CourseMessages obj = new CourseMessages(pt.position(index));
                list.add(obj);
            }
        }
        return list;
    }

    // items must not be null. A list of two objects becomes a two-slot native array, which AddList
    // fills before it goes to the vector setter.
    public void setCourseMessages(ArrayList<CourseMessages> items) {
        CourseMessages obj =
                new CourseMessages(items.size());
        obj.AddList(items);
        this.SetCourseMessages(obj);
    }
    // A null list is treated as empty and null entries are skipped, so setCourseMessages is still
    // called, at worst with an empty list.
    public void setCourseMessagesBeans( ArrayList<CourseMessagesBean> items)
    {
        ArrayList<CourseMessages> list = new ArrayList<CourseMessages>();
        if(items != null)
        {
            for(int index = 0;index < items.size();index ++)
            {
                CourseMessagesBean item = items.get(index);
                if(item != null)
                {
                    list.add(item.toNativeObject());
                }
            }
        }
        setCourseMessages(list);
    }

    // Keeps the vector's order, with one bean per native element.
    public ArrayList<CourseMessagesBean> getCourseMessagesBeans()
    {
        ArrayList<CourseMessagesBean> list = new ArrayList<CourseMessagesBean>();
        ArrayList<CourseMessages> items = getCourseMessages();
        if(items != null)
        {
           for(int index = 0; index < items.size();index ++)
           {
               CourseMessages item = items.get(index);
               CourseMessagesBean bean = new CourseMessagesBean(item);
               list.add(bean);
           }
        }
        return list;
    }
    // Returns null when no paging is attached, as getCourseBean does for the course.
    public PagingBean getPagingBean()
    {
        if(this.GetPaging() != null && !this.GetPaging().isNull())
            return new PagingBean(this.GetPaging());
        return null;
    }
    // bean must not be null, since its native object is built before SetPaging is called.
    public void setPagingBean(PagingBean bean)
    {
        this.SetPaging(bean.toNativeObject());
    }
}
