package com.melnofen.mobile.models.apt.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * ClassGroup is a class model of class group
 */
@Name("ClassGroup")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/ClassGroup.h", link = "BlackboardMobile")
public class ClassGroup extends Pointer {

    /**
     * Allocates one native class group. Its name, type, value and classes are stored only in
     * native memory.
     */
    public ClassGroup() { allocate(); }

    /**
     * Wraps an existing native class group without allocating.
     */
    public ClassGroup(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size groups. AptCourseSearchObject builds its group arrays
     * through this constructor.
     */
    public ClassGroup(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Copies the Java list into a native array sized to the list, then passes it to SetAptClasses.
     * A null list throws at size().
     */
    public void setAptClasses(ArrayList<AptClass> aptClasses) {
        AptClass aptClass = new AptClass(aptClasses.size());
        aptClass.AddList(aptClasses);

        this.SetAptClasses(aptClass);
    }

    /**
     * Never returns null: a null native result gives an empty list. Each wrapper copies the
     * pointer at position(i), so it refers to class i.
     */
    public ArrayList<AptClass> getAptClasses() {
        AptClass aptClass = this.GetAptClasses();
        ArrayList<AptClass> aptClasses = new ArrayList<AptClass>();
        if (aptClass != null) {
            for (int i = 0; i < aptClass.capacity(); i++) {
                aptClasses.add(new AptClass(aptClass.position(i)));
            }
        }

        return aptClasses;
    }

    /**
     * Gets class group name
     */
    public native @StdString
    String GetGroupName();

    /**
     * Sets class group name
     */
    public native void SetGroupName(@StdString String value);

    /**
     * Gets list of class
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::AptClass>")
    AptClass GetAptClasses();

    /**
     * Sets list of class
     */
    public native void SetAptClasses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>")
                                     AptClass value);

    /**
     * Gets the class group type
     */
    public native int GetGroupType();

    /**
     * Sets the class group type
     */
    public native void SetGroupType(int value);

    /**
     * Gets value
     */
    public native int GetValue();

    /**
     * Sets value
     */
    public native void SetValue(int value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ClassGroup put(@ByRef ClassGroup other);
}
