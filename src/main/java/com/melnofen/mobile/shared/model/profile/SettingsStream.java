/*
 * Wraps a native object that keeps one list of Settings for each of sixteen notification streams,
 * from blog through wiki, and pairs every native vector accessor with a Java ArrayList accessor.
 * The uppercase Get and Set methods cross the native boundary through the vector adapter as
 * Settings array pointers, and the lowercase ones convert those arrays to and from lists. Reads
 * build one wrapper per array element. Writes allocate a native array, fill it with
 * Settings.AddList, then pass it to the matching native setter, so each stream is read or written
 * as a whole list.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("SettingsStream")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/profile/Settings.h",
        "shared/model/profile/SettingsStream.h"})
public class SettingsStream extends Pointer {
    public SettingsStream() {
        allocate();
    }

    public SettingsStream(int size) {
        allocateArray(size);
    }

    public SettingsStream(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // Each getter returns its stream's native vector as a Settings array pointer whose capacity
    // equals the element count; the list getters below treat a null result as having no entries.
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetBlog();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetCalendar();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetCourseAnnouncements();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetCourseAvailable();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetDiscussion();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetDiscussionActivity();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetGradedItemDue();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetGradesAndActivity();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetGradesNeedReconciling();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetGradesPosted();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetInstitutionAnnouncements();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetJournal();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetNewContent();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetNewGradeableItems();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetStudentPerformanceAlert();
    public native @Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings GetWiki();

    // Each setter passes a complete vector for its stream, built from the given array.
    public native void SetBlog(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetCalendar(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetCourseAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetCourseAvailable(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetDiscussion(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetDiscussionActivity(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetGradedItemDue(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetGradesAndActivity(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetGradesNeedReconciling(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetGradesPosted(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetInstitutionAnnouncements(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetJournal(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetNewContent(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetNewGradeableItems(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetStudentPerformanceAlert(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);
    public native void SetWiki(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);


    // Turns the blog vector into a new ArrayList in native order, with one Settings wrapper per
    // element. The list lives on the Java side, so adding or removing entries does not change the
    // native object until setBlog is called.
    public ArrayList<Settings> getBlog() {
        Settings settings = GetBlog();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        // A null result from the adapter yields an empty list rather than null, so callers can
        // iterate without checking.
        if (settings != null) {
            // Capacity is read once before the loop; position(i) moves the shared pointer but
            // leaves capacity alone, so a vector of 4 runs i from 0 to 3.
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                // position(i) changes the same pointer object and returns it, and the
                // Pointer-copying constructor records that address and position. Each entry
                // therefore keeps pointing at element i after the pointer moves on.
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Writes the given entries to the native blog stream in list order.
    public void setBlog(ArrayList<Settings> paramsNative) {
        // Allocates a native array sized to the list, for example 3 slots for 3 entries. A null
        // list throws NullPointerException here, before any native setter runs.
        Settings settings = new Settings(paramsNative.size());
        // Filling must come before SetBlog, because the setter builds its vector from whatever the
        // array holds at the moment of the call.
        settings.AddList(paramsNative);
        // Hands the filled array, which AddList has rewound, to the adapter-backed setter.
        SetBlog(settings);
    }

    // Builds the calendar list the same way as getBlog; calling it twice gives two independent
    // ArrayLists with their own wrappers.
    public ArrayList<Settings> getCalendar() {
        Settings settings = GetCalendar();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // An empty list still allocates a zero-length native array and passes it to SetCalendar.
    public void setCalendar(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetCalendar(settings);
    }

    // Course announcement entries keep the native vector's order, so index 0 of the list is
    // element 0 of the vector.
    public ArrayList<Settings> getCourseAnnouncements() {
        Settings settings = GetCourseAnnouncements();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // The given list's order becomes the native vector's order, since AddList copies entry i into
    // slot i.
    public void setCourseAnnouncements(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetCourseAnnouncements(settings);
    }

    // The returned entries are wrappers over native memory, so each field read on one of them
    // calls into native code.
    public ArrayList<Settings> getCourseAvailable() {
        Settings settings = GetCourseAvailable();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Each given entry is copied into the new array through the native assignment operator, so
    // later changes to the caller's Settings objects do not reach the array that was passed.
    public void setCourseAvailable(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetCourseAvailable(settings);
    }

    // An absent vector and an empty one both come back as an empty list, so the two cases cannot
    // be told apart here.
    public ArrayList<Settings> getDiscussion() {
        Settings settings = GetDiscussion();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // The list's size alone fixes the array length, so a list of 5 always yields a 5-element
    // native array.
    public void setDiscussion(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetDiscussion(settings);
    }

    // After the loop, the pointer from GetDiscussionActivity rests at its last index, but it is
    // not used again.
    public ArrayList<Settings> getDiscussionActivity() {
        Settings settings = GetDiscussionActivity();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // The native setter runs only after every entry has been copied into the array.
    public void setDiscussionActivity(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetDiscussionActivity(settings);
    }

    // Graded-item-due entries: a vector of 2 yields wrappers at positions 0 and 1 of one array.
    public ArrayList<Settings> getGradedItemDue() {
        Settings settings = GetGradedItemDue();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // The Settings objects in the given list stay with the caller; only their contents go into the
    // new array.
    public void setGradedItemDue(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetGradedItemDue(settings);
    }

    // The loop is bounded by the capacity the adapter reports, cast to int.
    public ArrayList<Settings> getGradesAndActivity() {
        Settings settings = GetGradesAndActivity();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Follows the allocate, fill and pass order of setBlog for the grades-and-activity stream.
    public void setGradesAndActivity(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetGradesAndActivity(settings);
    }

    // Returns a fresh list of grades-needing-reconciliation entries on every call.
    public ArrayList<Settings> getGradesNeedReconciling() {
        Settings settings = GetGradesNeedReconciling();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Wrappers obtained from getGradesNeedReconciling can be passed back here, because AddList
    // copies their contents into the new array.
    public void setGradesNeedReconciling(ArrayList<Settings> paramsNative) {
    	Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetGradesNeedReconciling(settings);
    }

    // Builds one wrapper for each native grades-posted element.
    public ArrayList<Settings> getGradesPosted() {
        Settings settings = GetGradesPosted();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // A null list leaves the stream untouched, since the exception comes before SetGradesPosted is
    // called.
    public void setGradesPosted(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetGradesPosted(settings);
    }

    // Returns institution announcement entries in native order.
    public ArrayList<Settings> getInstitutionAnnouncements() {
        Settings settings = GetInstitutionAnnouncements();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Copies the entries into a native array of the same length before storing them.
    public void setInstitutionAnnouncements(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetInstitutionAnnouncements(settings);
    }

    // Each journal wrapper keeps its index in the same way as described in getBlog.
    public ArrayList<Settings> getJournal() {
        Settings settings = GetJournal();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // With 3 entries, slots 0 to 2 are filled and the array is then passed from position 0.
    public void setJournal(ArrayList<Settings> paramsNative) {
    	Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetJournal(settings);
    }

    // Reads the new-content entries from native code on each call; nothing is cached on the Java
    // side.
    public ArrayList<Settings> getNewContent() {
        Settings settings = GetNewContent();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Writes the whole new-content stream in a single native call.
    public void setNewContent(ArrayList<Settings> paramsNative) {
    	Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetNewContent(settings);
    }

    // Returns new-gradeable-item entries in native order.
    public ArrayList<Settings> getNewGradeableItems() {
        Settings settings = GetNewGradeableItems();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Copies each entry into the new array before the native setter runs.
    public void setNewGradeableItems(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetNewGradeableItems(settings);
    }

    // Returns student-performance-alert entries in native order.
    public ArrayList<Settings> getStudentPerformanceAlert() {
        Settings settings = GetStudentPerformanceAlert();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // AddList fills every slot before the single native call.
    public void setStudentPerformanceAlert(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetStudentPerformanceAlert(settings);
    }

    // Returns wiki entries in native order as a new Java list.
    public ArrayList<Settings> getWiki() {
        Settings settings = GetWiki();
        ArrayList<Settings> settingJava = new ArrayList<Settings>();

        if (settings != null) {
            for (int i = 0, capacity = (int) settings.capacity(); i < capacity; i++) {
                settingJava.add(new Settings(settings.position(i)));
            }
        }
        return settingJava;
    }

    // Writes the wiki stream from the given list.
    public void setWiki(ArrayList<Settings> paramsNative) {
        Settings settings = new Settings(paramsNative.size());
        settings.AddList(paramsNative);
        SetWiki(settings);
    }

}
