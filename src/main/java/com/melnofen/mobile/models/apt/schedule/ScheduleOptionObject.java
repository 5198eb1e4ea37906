/*
 * Wraps a native schedule option: the selected schedule index as a string, a vector of
 * ScheduleSection entries, a total credit count as a double, and a term held as a shared-pointer
 * ProgramEnrolment. Sections move between Java and native code through setScheduleSections, which
 * packs a Java list into a native array and passes it to the vector adapter. getScheduleSections
 * wraps each element of the array the adapter returns.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ScheduleOptionObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ScheduleOptionObject.h", link = "BlackboardMobile")
public class ScheduleOptionObject extends Pointer {
    public ScheduleOptionObject() {
        super();
        allocate();
    }

    public ScheduleOptionObject(final Pointer p) {
        super(p);
    }

    public ScheduleOptionObject(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @StdString public native String GetSelectedScheduleIdx(); public native void SetSelectedScheduleIdx(@StdString String selectedScheduleIdx);

    @Adapter("VectorAdapter<BBMobileSDK::ScheduleSection>") public native ScheduleSection GetScheduleSections(); public native void SetScheduleSections(@Adapter("VectorAdapter<BBMobileSDK::ScheduleSection>") ScheduleSection pp);
    //add
    public void setScheduleSections(ArrayList<ScheduleSection> scheduleSections) {
        // Sized from the list so each slot receives one copied section; a null list throws before
        // any native call.
        ScheduleSection scheduleSection = new ScheduleSection(scheduleSections.size());
        scheduleSection.AddList(scheduleSections);
        SetScheduleSections(scheduleSection);
    }
    //get
    public ArrayList<ScheduleSection> getScheduleSections() {
        ScheduleSection scheduleSection = GetScheduleSections();
        ArrayList<ScheduleSection> scheduleSections = new ArrayList<>();
        if (scheduleSection != null) {
            // capacity() bounds the loop because the returned array carries its element count
            // there rather than in a Java length.
            for (int i = 0; i < scheduleSection.capacity(); i++) {
                scheduleSections.add(new ScheduleSection(scheduleSection.position(i)));
            }
        }
        return scheduleSections;
    }

    /**
     * Stored as a double, so fractional credit totals pass through unchanged.
     */
    public native double GetTotalCredits(); public native void SetTotalCredits(double totalCredits);

    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    public native ProgramEnrolment GetTerm(); @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment") public native void SetTerm(ProgramEnrolment pp);
}
