/*
 * Exposes a native response holding a single journal entry, a list of entries, a course and paging
 * data, along with the status and cache fields declared by SharedBaseResponse. The lower-case
 * methods sit on top of the native accessors and convert between native wrappers, Java lists and
 * beans. To read the list, the native vector comes back as one Pointer whose capacity is its
 * length, and that Pointer is split into one wrapper per slot. To write it, beans are turned into
 * native entries, copied into a new native array, and handed to the vector setter.
 */
package com.melnofen.mobile.shared.model.journal;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalEntryBean;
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
@Name("JournalEntryResponse")
@Platform(include = {"shared/model/journal/JournalEntry.h",
        "shared/model/course/Course.h",
        "shared/model/utility/Paging.h",
        "shared/model/SharedBaseResponse.h",
        "shared/model/journal/JournalEntryResponse.h"}, link = "BlackboardMobile")
public class JournalEntryResponse extends SharedBaseResponse {

    public JournalEntryResponse() {
        allocate();
    }

    private native void allocate();

    // Wraps a response that already exists on the native side.
    public JournalEntryResponse(Pointer pointer) {
        super(pointer);
    }

    public JournalEntryResponse(int size) {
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

    // The vector adapter returns a Pointer at the first entry with its capacity set to the number
    // of entries; getEntries reads that capacity.
    @Adapter("VectorAdapter<BBMobileSDK::JournalEntry>")
    public native JournalEntry GetEntries();

    @SmartPtr(retType = "BBMobileSDK::JournalEntry")
    public native JournalEntry GetEntry();

    @SmartPtr(paramType = "BBMobileSDK::JournalEntry")
    public native void SetEntry(JournalEntry journalEntries);

    // Receives a native array, like the one setEntries builds, and passes it on as a C++ vector.
    public native void SetEntries(@Adapter("VectorAdapter<BBMobileSDK::JournalEntry>") JournalEntry journalEntries);

    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging paging);


    // Gives null for an absent course or a course wrapper with a null address; each GetCourse call
    // returns a new wrapper.
    public CourseBean getCourseBean() {
        if(GetCourse() != null && !GetCourse().isNull()){
            return new CourseBean(GetCourse());
        }
        return null;
    }

    // courseBean must not be null, since it is dereferenced; a new native course made from the
    // bean is stored in the response.
    public void setCourseBean(CourseBean courseBean) {
        this.SetCourse(courseBean.toNativeObject());
    }

    // Null is returned when the single entry is missing or has a null address.
    public JournalEntryBean getEntryBean() {
        if(GetEntry() != null && !GetEntry().isNull()){
            return new JournalEntryBean(GetEntry());
        }
        return null;
    }

    // The result is never null and is empty when no vector comes back. position(index) moves the
    // shared Pointer before each wrapper copies it, so for 2 entries the wrappers sit at positions
    // 0 and 1.
    public ArrayList<JournalEntry> getEntries() {
        Pointer pointer = GetEntries();
        ArrayList<JournalEntry> list = new ArrayList<JournalEntry>();
        if(pointer != null){
            for ( int index = 0; index < pointer.capacity(); index++ ) {
                list.add(new JournalEntry(pointer.position(index)));
            }
        }

        return list;
    }

    // Each entry wrapper becomes one bean, in vector order.
    public ArrayList<JournalEntryBean> getEntriesBeans() {
        ArrayList<JournalEntryBean> list = new ArrayList<JournalEntryBean>();
        ArrayList<JournalEntry> journalEntryArrayList = getEntries();
        if (journalEntryArrayList != null) {
            for (int i = 0; i < journalEntryArrayList.size(); i++) {
                list.add(new JournalEntryBean(journalEntryArrayList.get(i)));
            }
        }
        return list;
    }

    public void setEntryBean(JournalEntryBean journalEntryBean) {
        this.SetEntry(journalEntryBean.toNativeObject());
    }

    public void setEntries(ArrayList<JournalEntry> journalEntries) {
        // The native array has one slot per list item; AddList fills the slots and sets position
        // back to 0 before the array goes to SetEntries.
        JournalEntry journalEntry = new JournalEntry(journalEntries.size());
        journalEntry.AddList(journalEntries);
        this.SetEntries(journalEntry);
    }

    // A null bean list gives an empty native vector, and null beans are dropped. For [a, null],
    // one entry, a, is stored.
    public void setEntriesBeans( ArrayList<JournalEntryBean> beans){
        ArrayList<JournalEntry> journalEntries = new ArrayList<JournalEntry>();
        if(beans != null){
            for (int index = 0; index < beans.size(); index++) {
                JournalEntryBean bean = beans.get(index);
                if (bean != null) {
                    journalEntries.add(bean.toNativeObject());
                }
            }
        }
        setEntries(journalEntries);
    }


    // Returns null when there is no paging object or when its address is null.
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
