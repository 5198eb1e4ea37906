/*
 * Exposes a native response that carries one comment, a list of comments, a course and paging
 * data, along with the status and cache fields declared by SharedBaseResponse. The native getters
 * and setters reach those values directly, and the lower-case methods convert them to Java lists
 * and beans. A read goes from the native vector, to a Pointer whose capacity is the element count,
 * to one wrapper per element, and then to beans if asked. A write goes the other way: beans become
 * new native objects, these are copied into a new native array, and that array is passed to the
 * vector setter.
 */
package com.melnofen.mobile.shared.model.journal;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalCommentBean;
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
@Name("JournalCommentResponse")
@Platform(include = {"shared/model/journal/JournalComment.h",
        "shared/model/course/Course.h",
        "shared/model/utility/Paging.h",
        "shared/model/SharedBaseResponse.h",
        "shared/model/journal/JournalCommentResponse.h"}, link = "BlackboardMobile")
public class JournalCommentResponse extends SharedBaseResponse {

    public JournalCommentResponse() {
        allocate();
    }

    private native void allocate();

    // Wraps an existing native response without allocating one.
    public JournalCommentResponse(Pointer pointer) {
        super(pointer);
    }

    public JournalCommentResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course Course);

    // Through the vector adapter, the returned Pointer addresses the first comment and its
    // capacity is set to the vector's size; getComments relies on that capacity.
    @Adapter("VectorAdapter<BBMobileSDK::JournalComment>")
    public native JournalComment GetComments();

    @SmartPtr(retType = "BBMobileSDK::JournalComment")
    public native JournalComment GetComment();

    @SmartPtr(paramType = "BBMobileSDK::JournalComment")
    public native void SetComment(JournalComment journalComment);

    // Takes a native array, such as the one setComments fills, and passes it to the C++ side as a
    // vector.
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::JournalComment>") JournalComment comments);

    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging paging);


    // Returns null when there is no course or when it wraps a null address. GetCourse is called
    // again for each test and for the bean, and each call gives a new wrapper.
    public CourseBean getCourseBean() {
        if(GetCourse() != null && !GetCourse().isNull()){
            return new CourseBean(GetCourse());
        }
        return null;
    }

    public void setCourseBean(CourseBean courseBean) {
        // courseBean is dereferenced, so it must not be null; the response gets a new native
        // course built from the bean's fields.
        this.SetCourse(courseBean.toNativeObject());
    }

    // Uses the same null and null-address tests as getCourseBean, applied to the single comment.
    public JournalCommentBean getCommentBean() {
        if(GetComment() != null && !GetComment().isNull()){
            return new JournalCommentBean(GetComment());
        }
        return null;
    }


    // Never returns null: when there is no vector, the list is empty. Each wrapper copies the
    // Pointer just after position(index) has moved it, so list item k addresses slot k. For a
    // vector of 3, the loop wraps positions 0, 1 and 2.
    public ArrayList<JournalComment> getComments() {
        Pointer pointer = GetComments();
        ArrayList<JournalComment> list = new ArrayList<JournalComment>();
        if(pointer != null){
            for ( int index = 0; index < pointer.capacity(); index++ ) {
                list.add(new JournalComment(pointer.position(index)));
            }
        }

        return list;
    }

    // Builds one bean per comment, in vector order; an empty vector gives an empty list.
    public ArrayList<JournalCommentBean> getCommentsBeans() {
        ArrayList<JournalCommentBean> list = new ArrayList<JournalCommentBean>();
        ArrayList<JournalComment> journalCommentArrayList = getComments();
        if (journalCommentArrayList != null) {
            for (int i = 0; i < journalCommentArrayList.size(); i++) {
                list.add(new JournalCommentBean(journalCommentArrayList.get(i)));
            }
        }
        return list;
    }

    public void setCommentBean(JournalCommentBean commentBean) {
        this.SetComment(commentBean.toNativeObject());
    }

    public void setComments(ArrayList<JournalComment> comments) {
        // Sizes the native array to the list. AddList copies each comment into it and sets
        // position back to 0, so the setter starts at the first comment.
        JournalComment journalComments = new JournalComment(comments.size());
        journalComments.AddList(comments);
        this.SetComments(journalComments);
    }

    // A null list counts as empty and null beans are skipped. For beans [a, null, b], the native
    // vector gets two comments, a then b.
    public void setCommentsBeans( ArrayList<JournalCommentBean> beans){
        ArrayList<JournalComment> journalComments = new ArrayList<JournalComment>();
        if(beans != null){
            for (int index = 0; index < beans.size(); index++) {
                JournalCommentBean bean = beans.get(index);
                if (bean != null) {
                    journalComments.add(bean.toNativeObject());
                }
            }
        }
        setComments(journalComments);
    }

    // Returns null when there is no paging object or when it wraps a null address.
    public PagingBean getPagingBean() {
        if(GetPaging() != null && !GetPaging().isNull()){
            return new PagingBean(GetPaging());
        }
        return null;
    }

    public void setPagingBean(PagingBean pagingBean) {
        this.SetPaging(pagingBean.toNativeObject());
    }

}
