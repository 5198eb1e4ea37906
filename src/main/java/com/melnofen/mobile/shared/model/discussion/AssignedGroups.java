/*
 * Binds a native BBMobileSDK::AssignedGroups object to Java through JavaCPP, so every Get/Set pair
 * calls the C++ accessor directly and @StdString converts between std::string and Java String. An
 * instance either owns one new native object, owns a native array of a given size, or wraps an
 * existing address; the array form is filled by AddList.
 */
package com.melnofen.mobile.shared.model.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * This class contains details about an assigned group.
 */
@Platform(include = "shared/model/discussion/AssignedGroups.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("AssignedGroups")
public class AssignedGroups extends Pointer
{
    /**
     * Allocates one native object that this Pointer owns.
     */
    public AssignedGroups() { allocate(); }
    private native void allocate();
    /**
     * Allocates a native array of size elements. AddList writes one slot per list item with no
     * check against capacity, so size must be at least the list's size.
     */
    public AssignedGroups(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    /**
     * Wraps an address held elsewhere and keeps p's position, so it can point at a single element
     * of a native array.
     */
    public AssignedGroups(Pointer p) { super(p); }

    public native @StdString  String GetDueDateExceptionType();
    public native void SetDueDateExceptionType(@StdString  String dueDateExceptionType);

    public native @StdString  String GetGroupAssociationId();
    public native void SetGroupAssociationId(@StdString  String groupAssociationId);

    public native @StdString  String GetGroupId();
    public native void SetGroupId(@StdString  String groupId);

    public native @StdString  String GetGroupTitle();
    public native void SetGroupTitle(@StdString  String groupTitle);

    public native int GetPostCount();
    public native void SetPostCount(int postCount);

    public native boolean GetShowNewnessIndicator();
    public native void SetShowNewnessIndicator(boolean showNewnessIndicator);

    public native int GetRepliesCount();
    public native void SetRepliesCount(int repliesCount);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AssignedGroups> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this Pointer and returns it, so slot is this same object now aimed
            // at element i.
            AssignedGroups slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the C++ copy assignment operator: the native object at the current position takes
     * other's field values, and the same object is returned by reference.
     */
    public native @Name("operator =") @ByRef AssignedGroups put(@ByRef AssignedGroups other);
}
