/*
 * Wraps a native manage-account response whose account list is a native vector, which JavaCPP's
 * VectorAdapter presents as a contiguous array of SharedManageAccounts. Reading walks that array
 * and hands out one wrapper per element, and can convert those wrappers to beans. Writing goes the
 * other way: beans or wrappers are copied into a newly allocated native array, which the native
 * setter takes as the new vector. The base response status fields are also native calls on this
 * object.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedManageAccountsBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**<p>
 * The SharedManageAccountResponse is the data model class defines the fields that can be
 * get and set of manage account response.</p>
 *
 */
@Name("SharedManageAccountResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/SharedManageAccounts.h", "shared/model/SharedBaseResponse.h", "shared/model/credential/SharedManageAccountResponse.h"},link = "BlackboardMobile")
public class SharedManageAccountResponse extends SharedBaseResponse {

    public SharedManageAccountResponse() {
        allocate();
    }

    public SharedManageAccountResponse(Pointer pointer) {
        super(pointer);
    }

    public SharedManageAccountResponse(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    // The adapter returns the vector's elements as one array pointer, and takes an array pointer
    // in as the new vector contents.
    public native @Adapter("VectorAdapter<BBMobileSDK::SharedManageAccounts>")SharedManageAccounts GetManageAccounts();
    public native void SetManageAccounts(@Adapter("VectorAdapter<BBMobileSDK::SharedManageAccounts>")SharedManageAccounts manageAccounts);

    // The base response fields are declared again as native, so each call runs against this
    // class's native type.
    public native @Override int GetErrorCode();
    public native @Override void SetErrorCode(int errorCode);

    public native @Override int GetCode();

    public native @Override void SetCode(int code);


    public native @Override long GetCacheUpdateTime();
    public native @Override void SetCacheUpdateTime(long cacheUpdateTime);

    public native @Override boolean GetIsCacheValid();
    public native @Override void SetIsCacheValid(boolean isCacheValid);

    public native @Override boolean GetIsUseErrorMessageFromServer();
    public native @Override void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native @Override @StdString String GetErrorMessage();
    public native @Override void SetErrorMessage(@StdString String errorMessage);

    public native @Override int GetOriginalHttpStatusCode();
    public native @Override void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /**
     * Gets the list of SharedManageAccounts.
     *
     * @return An ArrayList of SharedManageAccounts.
     */
    public ArrayList<SharedManageAccounts> getManageAccounts()
    {
        // A single native call fetches the whole array, and the loop below walks it.
        SharedManageAccounts manageAccounts = this.GetManageAccounts();
        ArrayList languageProfileOptionsArrayList = new ArrayList();

        if(manageAccounts != null) {
            // capacity() bounds the loop at the element count of the returned array, so an empty
            // vector gives an empty list.
            for(int i = 0; i < manageAccounts.capacity(); ++i) {
                // position(i) moves the shared pointer to element i, and the new wrapper copies
                // that position, so each entry keeps addressing its own element after the loop
                // moves on. For example, three accounts give wrappers at positions 0, 1 and 2 of
                // the same base address.
                languageProfileOptionsArrayList.add(new SharedManageAccounts(manageAccounts.position(i)));
            }
        }
        return languageProfileOptionsArrayList;
    }

    /**
     * Gets the list of SharedManageAccountsBeans beans
     *
     * @return An ArrayList of SharedManageAccountsBeans beans.
     */
    public ArrayList<SharedManageAccountsBean> getManageAccountsBeans()
    {
        ArrayList beanArrayList = new ArrayList();

        // getManageAccounts returns a list that may be empty, so the result holds one bean per
        // native element, in the same order.
        ArrayList<SharedManageAccounts> manageAccounts = this.getManageAccounts();
        if(manageAccounts != null)
        {
            for(int i = 0; i < manageAccounts.size(); ++i) {
                beanArrayList.add(new SharedManageAccountsBean(manageAccounts.get(i)));
            }
        }
        return beanArrayList;
    }

    /**
     * Sets the setManageAccounts.
     * @param manageAccounts list of SharedManageAccounts
     */

    public void setManageAccounts(ArrayList<SharedManageAccounts> manageAccounts) {
        // Allocates a native array with one slot per list entry. A null list throws here on
        // size(), and an empty list gives a zero-slot array.
        SharedManageAccounts sManageAccounts = new SharedManageAccounts(manageAccounts.size());
        // AddList copies each entry into its slot by native copy assignment, so the native array
        // holds copies rather than the caller's objects.
        sManageAccounts.AddList(manageAccounts);
        this.SetManageAccounts(sManageAccounts);
    }


    /**
     * Sets the SharedManageAccountsBeans.
     * @param manageAccountsBeans list of SharedManageAccounts beans
     */

    public void setManageAccountsBeans(ArrayList<SharedManageAccountsBean> manageAccountsBeans) {

        // A null list gives an empty list, and null beans are skipped; for example, [a, null, b]
        // becomes two native accounts.
        ArrayList<SharedManageAccounts> manageAccountsArrayList= new ArrayList();
        if(manageAccountsBeans != null)
        {
            for(int i = 0; i < manageAccountsBeans.size(); ++i) {
                SharedManageAccountsBean bean = manageAccountsBeans.get(i);
                if(bean != null)
                    manageAccountsArrayList.add(manageAccountsBeans.get(i).toNativeObject());
            }
        }
        // Delegates to the wrapper setter, which does the copy into a native array and the vector
        // update.
        setManageAccounts(manageAccountsArrayList);
    }



}
