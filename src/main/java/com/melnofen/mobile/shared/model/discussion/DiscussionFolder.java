/*
 * Binds the native BBMobileSDK::DiscussionFolder, a CourseOutlineObject subtype holding a parent
 * folder id, paging data, an unread count, flags and a vector of child outline objects. Scalar and
 * string fields pass straight through native Get/Set pairs, and the inherited outline accessors
 * are redeclared native so they bind against this C++ type. The child vector is read through
 * GetDiscussionsWrapper, with each element turned into a Java outline object by ObjectWrapperUtil.
 * It is written by copying a Java list into a native array that is then passed to SetDiscussions.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.utility.Paging;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * This class contains details about the discussion folder definition
 */
@Platform(include = "shared/model/discussion/DiscussionFolder.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionFolder")
public class DiscussionFolder extends CourseOutlineObject
{
    public DiscussionFolder() { allocate(); }
    private native void allocate();
    /**
     * Allocates a native array of size folders; the int constructor is the form used when filling
     * arrays for vector setters.
     */
    public DiscussionFolder(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscussionFolder(Pointer p) { super(p); }

    public native @StdString  String GetParentFolderId();
    public native void SetParentFolderId(@StdString  String parentFolderId);

    /**
     * VectorAdapter turns the native std::vector into a CourseOutlineObject array pointer;
     * getDiscussions reads the wrapper vector instead of this one.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>")
    public native CourseOutlineObject GetDiscussions();
    /**
     * The adapter turns the passed array pointer back into a native vector before the setter runs.
     */
    public native void SetDiscussions(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject discussions);

    /**
     * Paging comes back as a shared pointer that the binding wraps in a Paging object.
     */
    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();
    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging paging);

    public native boolean GetIsCourseClosed();
    public native void SetIsCourseClosed(boolean isCourseClosed);

    public native boolean GetProgressTrackingEnabled();
    public native void SetProgressTrackingEnabled(boolean progressTrackingEnabled);

    public native int GetTotalUnreadCount();
    public native void SetTotalUnreadCount(int totalUnreadCount);

    /**
     * Inherited outline accessors from here on are redeclared native so the binding calls them on
     * a DiscussionFolder.
     */
    @Override
    public native boolean GetCanCreateThread();
    @Override
    public native void SetCanCreateThread(boolean canCreateThread);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    public native int GetCourseOutLineType();
    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    @Override
    public native long GetCreatedDate();
    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native @StdString  String GetId();
    @Override
    public native void SetId(@StdString  String id);

    @Override
    public native @StdString  String GetTitle();
    @Override
    public native void SetTitle(@StdString  String title);

    @Override
    public native @StdString  String GetViewUrl();
    @Override
    public native void SetViewUrl(@StdString  String viewUrl);

    /**
     * Returns a new ArrayList on every call; when the wrapper vector comes back null the result is
     * an empty list, not null.
     */
    public ArrayList<CourseOutlineObject> getDiscussions()
    {
        Pointer csd = GetDiscussionsWrapper();
        ArrayList<CourseOutlineObject> discussionList = new ArrayList<>();
        if(csd != null)
        {
            // csd.position(i) moves csd itself and returns it, so the util receives the same
            // Pointer aimed at element i; with 3 children it sees positions 0, 1 and 2 in turn.
            for(int i=0;i<csd.capacity();i++)
            {
                discussionList.add(ObjectWrapperUtil.getCourseOutlineObject(csd.position(i)));
            }
        }
        return discussionList;
    }

    /**
     * discussions must be non-null. Its items are copied into a fresh native array of the same
     * size, which becomes the folder's vector; an empty list gives a zero-size array.
     */
    public void setDiscussions(ArrayList<CourseOutlineObject> discussions)
    {
        CourseOutlineObject courseOutlineObject = new CourseOutlineObject(discussions.size());
        courseOutlineObject.AddList(discussions);
        SetDiscussions(courseOutlineObject);
    }

    /**
     * Native getter for the child vector typed as CourseOutlineObjectWrapper elements;
     * getDiscussions reads through this one.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>")
    public native CourseOutlineObjectWrapper GetDiscussionsWrapper();
}
