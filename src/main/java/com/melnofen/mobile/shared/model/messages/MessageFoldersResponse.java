/*
 * Wraps the native response to a message folders request: the shared status, error and cache
 * fields plus a vector of MessageFolder. The folder accessors and their list and bean forms mirror
 * one another. On the way in, setFolderBeans turns beans into native folders and hands them to
 * setFolder, which packs them into a native array for the vector setter. On the way out,
 * getFolderBeans reads back through getFolder, which splits the returned vector into per-element
 * wrappers.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.bean.MessageFolderBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h","shared/model/messages/MessageFolder.h","shared/model/messages/MessageFoldersResponse.h"},
        link = "BlackboardMobile")
@Name("MessageFoldersResponse")
public class MessageFoldersResponse extends SharedBaseResponse {

    // Wraps an existing native address without allocating.
    public MessageFoldersResponse(Pointer pointer) {
        super(pointer);
    }

    public MessageFoldersResponse() {
        this.allocate();
    }

    // Allocates a native array of size responses.
    public MessageFoldersResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The adapter exposes the folder vector as a pointer whose capacity is its element count.
    @Adapter( value="VectorAdapter<BBMobileSDK::MessageFolder>" )
    public native MessageFolder GetFolder();

    public native void SetFolder(@Adapter( value="VectorAdapter<BBMobileSDK::MessageFolder>" )
                                          MessageFolder messageFolder);
    // Redeclared native so JavaCPP binds these inherited accessors to this class's native type.
    public native @Override
    int GetOriginalHttpStatusCode();

    public native @Override
    void SetOriginalHttpStatusCode(int originalHttpStatusCode);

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

    public native @Override
    boolean GetIsUseErrorMessageFromServer();

    public native @Override
    void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native @Override
    boolean GetIsCacheValid();

    public native @Override
    void SetIsCacheValid(boolean isCacheValid);

    public native @Override
    long GetCacheUpdateTime();

    public native @Override
    void SetCacheUpdateTime(long cacheUpdateTime);

    // folders must not be null. MessageFolder.AddList copies each folder into a new native array
    // before the vector is set.
    public void setFolder(ArrayList<MessageFolder> folders)
    {
        MessageFolder obj = new MessageFolder(folders.size());
        obj.AddList(folders);
        this.SetFolder(obj);
    }
    // Returns an empty list when the vector is missing or empty. Each wrapper is made while pt's
    // position points at its element.
    public ArrayList<MessageFolder> getFolder()
    {
        Pointer pt = this.GetFolder();
        ArrayList<MessageFolder> list = new ArrayList<MessageFolder>();
        if(pt != null)
        {
            for(int index = 0; index < pt.capacity();index ++)
            {
                MessageFolder obj = new MessageFolder(pt.position(index));
                list.add(obj);
            }
        }
        return list;
    }


    // A null list counts as empty and null beans are dropped, so three beans with one null set a
    // vector of two folders.
    public void setFolderBeans(ArrayList<MessageFolderBean> folders)
    {
        ArrayList<MessageFolder> items = new ArrayList<MessageFolder>();
        if(folders != null)
        {
            for(int index = 0; index < folders.size();index ++)
            {
                MessageFolderBean folderBean = folders.get(index);
                if(folderBean != null)
                {
                    items .add(folderBean.toNativeObject());
                }
            }
        }

        setFolder(items);
    }
    // One bean per native folder, in vector order; getFolder never returns null, so an empty
    // vector gives an empty list.
    public ArrayList<MessageFolderBean> getFolderBeans()
    {
        ArrayList<MessageFolderBean> beans = new ArrayList<MessageFolderBean>();
        ArrayList<MessageFolder> items = getFolder();
        if(items != null)
        {
            for(int index =0;index < items.size();index ++)
            {
                MessageFolder item = items.get(index);
                MessageFolderBean bean = new MessageFolderBean(item);
                beans.add(bean);
            }

        }
        return beans;
    }
}
