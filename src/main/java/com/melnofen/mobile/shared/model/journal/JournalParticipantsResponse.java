/*
 * Exposes a native response holding a list of journal participants and paging data, along with the
 * status and cache fields declared by SharedBaseResponse. Reads turn the native vector into one
 * Pointer whose capacity is the participant count, then into one wrapper per slot, and then into
 * beans if asked. Writes turn beans into native participants, copy them into a new native array,
 * and hand that array to the vector setter.
 */
package com.melnofen.mobile.shared.model.journal;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.journal.bean.JournalParticipantsBean;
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
@Name("JournalParticipantsResponse")
@Platform(include = {
        "shared/model/utility/Paging.h",
        "shared/model/SharedBaseResponse.h",
        "shared/model/journal/JournalParticipants.h",
        "shared/model/journal/JournalParticipantsResponse.h"}, link = "BlackboardMobile")
public class JournalParticipantsResponse extends SharedBaseResponse {

    public JournalParticipantsResponse() {
        allocate();
    }

    private native void allocate();

    // Wraps an existing native response; nothing is allocated.
    public JournalParticipantsResponse(Pointer pointer) {
        super(pointer);
    }

    public JournalParticipantsResponse(int size) {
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

    // The adapter returns a Pointer at the first participant with its capacity set to the vector's
    // size, which getParticipants loops over.
    @Adapter("VectorAdapter<BBMobileSDK::JournalParticipants>")
    public native JournalParticipants GetParticipants();

    // Accepts a native array, such as the one setParticipants builds, as a C++ vector.
    public native void SetParticipants(@Adapter("VectorAdapter<BBMobileSDK::JournalParticipants>") JournalParticipants participants);

    @SmartPtr(retType = "BBMobileSDK::Paging")
    public native Paging GetPaging();

    @SmartPtr(paramType = "BBMobileSDK::Paging")
    public native void SetPaging(Paging paging);


    // Never returns null; no vector gives an empty list. Each wrapper is copied right after
    // position(index) moves the shared Pointer, so for 3 participants the wrappers point at slots
    // 0, 1 and 2.
    public ArrayList<JournalParticipants> getParticipants() {
        Pointer pointer = GetParticipants();
        ArrayList<JournalParticipants> list = new ArrayList<JournalParticipants>();
        if(pointer != null){
            for ( int index = 0; index < pointer.capacity(); index++ ) {
                list.add(new JournalParticipants(pointer.position(index)));
            }
        }

        return list;
    }

    // Builds one bean per participant, keeping vector order.
    public ArrayList<JournalParticipantsBean> getParticipantsBeans() {
        ArrayList<JournalParticipantsBean> list = new ArrayList<JournalParticipantsBean>();
        ArrayList<JournalParticipants> mJournalParticipants = getParticipants();
        if (mJournalParticipants != null) {
            for (int i = 0; i < mJournalParticipants.size(); i++) {
                list.add(new JournalParticipantsBean(mJournalParticipants.get(i)));
            }
        }
        return list;
    }

    public void setParticipants(ArrayList<JournalParticipants> journalParticipants) {
        // Allocates one native slot per participant. AddList copies them in and sets position back
        // to 0, so the setter sees the array from its first slot.
        JournalParticipants journals = new JournalParticipants(journalParticipants.size());
        journals.AddList(journalParticipants);
        this.SetParticipants(journals);
    }

    // Null input counts as an empty list and null beans are left out. For [null, a, b], the vector
    // gets a and b.
    public void setParticipantsBeans(ArrayList<JournalParticipantsBean> beans) {
        ArrayList<JournalParticipants> journals = new ArrayList<JournalParticipants>();
        if (beans != null) {
            for (int index = 0; index < beans.size(); index++) {
                JournalParticipantsBean bean = beans.get(index);
                if (bean != null) {
                    journals.add(bean.toNativeObject());
                }
            }
        }
        setParticipants(journals);
    }

    // Returns null when paging is missing or has a null address.
    public PagingBean getPagingBean() {
        if(GetPaging() != null && !GetPaging().isNull()){
            return new PagingBean(GetPaging());
        }
        return null;
    }

    // pagingBean must not be null, since it is dereferenced; a new native paging object built from
    // it is stored.
    public void setPagingBean(PagingBean pagingBean) {
        this.SetPaging(pagingBean.toNativeObject());
    }

}
