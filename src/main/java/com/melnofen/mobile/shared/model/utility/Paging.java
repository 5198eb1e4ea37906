/*
 * Carries paging state on a native Paging object: count, limit and offset as ints, and the next
 * page as a string. Each value is read and written straight through native accessors.
 */
package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Paging")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/Paging.h"}, link="BlackboardMobile")
public class Paging extends Pointer {
    public Paging() {
        allocate();
    }

    public Paging(Pointer p) {
        super(p);
    }

    public Paging(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetCount();

    public native int GetLimit();

    // Unlike the numeric fields, the next page value is a std::string, converted to and from a
    // Java String on every call.
    @StdString
    public native String GetNextPage();

    public native int GetOffset();

    public native void SetCount(
            int count);

    public native void SetLimit(
            int limit);

    public native void SetNextPage(
            @StdString
                    String nextPage);

    public native void SetOffset(
            int offset);
}
