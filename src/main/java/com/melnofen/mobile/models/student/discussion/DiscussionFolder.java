/*
 * Binds a native discussion folder: a course outline object with its own id, parent folder id,
 * title, course, view URL, date, type and a list of child outline objects. setDiscussions writes
 * the native list by packing a Java list into a native array and handing it to SetDiscussions.
 * getDiscussions reads it by walking the wrapper vector and turning each wrapper into an outline
 * object with ObjectWrapperUtil. The overrides re-declare the base accessors so JavaCPP binds them
 * to this native class.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/discussion/DiscussionFolder.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionFolder")
public class DiscussionFolder extends CourseOutlineObject {
    /** Default native constructor. */
    public DiscussionFolder() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public DiscussionFolder(int size) {
        allocateArray(size);
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public DiscussionFolder(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    public native void SetId(@StdString String id); 
    @Override
    public native @StdString String GetId(); 
    
    public native void SetParentFolderId(@StdString String parentFolderId); 
    public native @StdString String GetParentFolderId(); 

    @Override
    public native void SetTitle(@StdString String title);
    @Override
    public native @StdString String GetTitle();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);
    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourse();
    
    @Override
    public native void SetViewUrl(@StdString String viewUrl); 
    @Override
    public native @StdString String GetViewUrl();
    
    @Override
    public native void SetCreatedDate(long createdDate);
    @Override
    public native long GetCreatedDate();
    
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);
    @Override
    public native int GetCourseOutLineType();
    
    public native void SetDiscussions(@Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussion); 
    @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")public native CourseOutlineObjectWrapper GetDiscussionsWrapper();
    @Adapter(value = "VectorAdapter<BBMobileSDK::CourseOutlineObject>")public native CourseOutlineObject GetDiscussions();

    public void setDiscussions(ArrayList<CourseOutlineObject> list) {
        // Native array sized to the list; AddList fills its slots from the list before the array
        // is passed down.
        CourseOutlineObject objects = new CourseOutlineObject(list.size());
        objects.AddList(list);
        SetDiscussions(objects);
    }

    public ArrayList<CourseOutlineObject> getDiscussions() {
        CourseOutlineObjectWrapper objectsWrapper = GetDiscussionsWrapper();
        ArrayList<CourseOutlineObject> list = new ArrayList<>();
        // A null wrapper pointer from native code yields an empty list instead of an exception.
        if (null != objectsWrapper) {
            // capacity() gives the element count of the returned vector, so a vector of 3 wrappers
            // yields 3 outline objects in the same order.
            for (int i = 0; i < objectsWrapper.capacity(); i++) {
                // position(i) moves this one wrapper object and returns it, so the helper call has
                // to use the i-th element before the loop moves it again.
                CourseOutlineObjectWrapper wrapper = objectsWrapper.position(i);
                CourseOutlineObject object = ObjectWrapperUtil.getCourseOutlineObject(wrapper);
                list.add(object);
            }
        }
        return list;
    }
}
