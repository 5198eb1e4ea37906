/*
 * Wraps a native response that holds a vector of recently searched institutions, which JavaCPP's
 * VectorAdapter presents as a contiguous array of SharedRecentSearchInstiution. Reading walks that
 * array and gives one wrapper per element, which can then become beans. Writing copies wrappers,
 * or the native forms of beans, into a newly allocated native array that the native setter takes
 * as the new vector. The base response status fields are native calls on the same object.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedRecentSearchInstiutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**<p>
 * The SharedRecentSearchInstiutionResponse is the data model class defines the fields that can be
 * get and set of recent search institution.</p>
 *
 */
@Name("SharedRecentSearchInstiutionResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h","shared/model/credential/SharedRecentSearchInstiution.h", "shared/model/credential/SharedRecentSearchInstiutionResponse.h"}, link = "BlackboardMobile")
public class SharedRecentSearchInstiutionResponse extends SharedBaseResponse {

    // Allocates one new native response owned by this wrapper.
    public SharedRecentSearchInstiutionResponse() {
        allocate();
    }

    public SharedRecentSearchInstiutionResponse(Pointer pointer) {
        // Wraps an existing native response without allocating one.
        super(pointer);
    }

    public SharedRecentSearchInstiutionResponse(int count) {
        // Allocates a native array of count responses instead of a single object.
        allocateArray(count);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The adapter returns the vector's elements as one array pointer, and SetRecentSchools takes
    // an array pointer in as the new vector contents.
    public native @Adapter("VectorAdapter<BBMobileSDK::SharedRecentSearchInstiution>")SharedRecentSearchInstiution GetRecentSchools();

    public native void SetRecentSchools(@Adapter("VectorAdapter<BBMobileSDK::SharedRecentSearchInstiution>")SharedRecentSearchInstiution recentSchools);

    // The base response fields are declared again as native, so each call runs against this
    // class's native type.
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

    public native @Override int GetErrorCode();

    public native @Override void SetErrorCode(int errorCode);

    public native @Override int GetOriginalHttpStatusCode();

    public native @Override void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    /**
     * Gets the list of SharedRecentSearchInstiution institutions.
     *
     * @return An ArrayList of SharedRecentSearchInstiution.
     */
    public ArrayList<SharedRecentSearchInstiution> getRecentSchools() {
        // A single native call fetches the whole array, and the loop below walks it.
        SharedRecentSearchInstiution recentSchools = this.GetRecentSchools();
        ArrayList instiutionsArrayList = new ArrayList();

        if (recentSchools != null) {
            // capacity() bounds the loop at the element count of the returned array, so an empty
            // vector gives an empty list.
            for (int i = 0; i < recentSchools.capacity(); ++i) {
                // position(i) moves the shared pointer to element i, and the new wrapper copies
                // that position. For example, two institutions give wrappers at positions 0 and 1
                // of one base address, each reading its own school id and name.
                instiutionsArrayList.add(new SharedRecentSearchInstiution(recentSchools.position(i)));
            }
        }
        return instiutionsArrayList;
    }

    /**
     * Gets the list of SharedRecentSearchInstiutionBean institutions
     *
     * @return An ArrayList of SharedRecentSearchInstiutionBean.
     */
    public ArrayList<SharedRecentSearchInstiutionBean> getRecentSchoolsBeans() {
        ArrayList beanArrayList = new ArrayList();

        // getRecentSchools returns a list that may be empty, so the result holds one bean per
        // native element, in the same order.
        ArrayList<SharedRecentSearchInstiution> instiutions = this.getRecentSchools();
        if (instiutions != null) {
            for (int i = 0; i < instiutions.size(); ++i) {
                beanArrayList.add(new SharedRecentSearchInstiutionBean(instiutions.get(i)));
            }
        }
        return beanArrayList;
    }

    /**
     * Sets the recent schools.
     *
     * @param beans list of SharedRecentSearchInstiution
     */
    public void setRecentSchools(ArrayList<SharedRecentSearchInstiution> beans) {
        // Allocates one native slot per entry; a null list throws here on size(), and an empty
        // list gives a zero-slot array.
        SharedRecentSearchInstiution sharedRecentSearchInstiution = new SharedRecentSearchInstiution(beans.size());
        // AddList copies each entry into its slot by native copy assignment, so later changes to
        // the caller's objects do not reach the stored vector.
        sharedRecentSearchInstiution.AddList(beans);
        this.SetRecentSchools(sharedRecentSearchInstiution);
    }


    /**
     * Sets the institutions.
     *
     * @param beans list of SharedRecentSearchInstiutionBean
     */
    public void setRecentSchoolsBeans(ArrayList<SharedRecentSearchInstiutionBean> beans) {

        // A null list gives an empty list, and null beans are skipped; for example, [a, null, b]
        // yields two native institutions.
        ArrayList<SharedRecentSearchInstiution> sharedRecentSearchInstiutions = new ArrayList();
        if (beans != null) {
            for (int i = 0; i < beans.size(); ++i) {
                SharedRecentSearchInstiutionBean bean = beans.get(i);
                if (bean != null)
                    sharedRecentSearchInstiutions.add(beans.get(i).toNativeObject());
            }
        }
        // Delegates to the wrapper setter, which does the copy into a native array and the vector
        // update.
        setRecentSchools(sharedRecentSearchInstiutions);
    }


}
