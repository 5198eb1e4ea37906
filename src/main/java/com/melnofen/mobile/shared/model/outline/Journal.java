/*
 * Binds Java, through JavaCPP, to the native Journal class of BBMobileSDK, a gradable outline item
 * that also holds grade criteria, journal entries and participants. Native methods forward to the
 * C++ accessors of the same names, and many are declared again over the inherited ones so the
 * generated calls use the Journal type. Each vector field has a native getter and setter taking an
 * adapted pointer array, plus a Java-list pair that walks or fills that array. The list pairs for
 * criteria, entries, participants and grade scales all follow the same steps.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.journal.JournalEntry;
import com.melnofen.mobile.shared.model.journal.JournalParticipants;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Journal")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/outline/Journal.h",
                "shared/model/grade/GradeCriteria.h"
        },
        link = "BlackboardMobile"
)
public class Journal extends GradableCourseOutlineObject {
    // Allocates and owns a new native Journal. Journal(Pointer) wraps existing memory without
    // allocating, and Journal(int) allocates an array of size journals.
    public Journal() {
        allocate();
    }

    public Journal(Pointer p) {
        super(p);
    }

    public Journal(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course value);

    public native int GetCourseOutLineType();
    public native void SetCourseOutLineType(int outLineType);

    // Holds the criteria identifier as a string, separate from the criteria vector that
    // GetGradeCriterias returns.
    public native @StdString String GetGradeCriteriasId();
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    public native int GetNextDueDay();
    public native void SetNextDueDay(int day);

    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria criterias);
    // Treats capacity() of the returned pointer as the criteria count and wraps each position in a
    // new GradeCriteria. A null pointer gives an empty list, and four criteria give a four-element
    // list.
    public ArrayList<GradeCriteria> getGradeCriterias(){
        Pointer retCriterias = GetGradeCriterias();
        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<>();
        if (retCriterias != null){
            for (int i = 0; i < retCriterias.capacity(); i++){
                gradeCriterias.add(new GradeCriteria(retCriterias.position(i)));
            }
        }

        return gradeCriterias;
    }

    // Allocates a GradeCriteria array of the list's size, passes the list to AddList and stores
    // the array with SetGradeCriterias. A null list throws NullPointerException at size().
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias) {
        GradeCriteria criteria = new GradeCriteria(gradeCriterias.size());
        criteria.AddList(gradeCriterias);
        this.SetGradeCriterias(criteria);
    }

    @Adapter("VectorAdapter<BBMobileSDK::JournalEntry>")
    public native JournalEntry GetEntries();
    public native void SetEntries(@Adapter("VectorAdapter<BBMobileSDK::JournalEntry>") JournalEntry entries);
    // Walks the entry vector the same way: position i of the returned pointer becomes the i-th
    // JournalEntry, for i from 0 to capacity() minus one.
    public ArrayList<JournalEntry> getEntries(){
        Pointer retEntries = GetEntries();
        ArrayList<JournalEntry> journalEntries = new ArrayList<>();
        if (retEntries != null){
            for (int i = 0; i < retEntries.capacity(); i++){
                journalEntries.add(new JournalEntry(retEntries.position(i)));
            }
        }

        return journalEntries;
    }

    // The array built here has exactly entries.size() slots, so its length matches the list that
    // AddList receives before SetEntries stores it.
    public void setEntries(ArrayList<JournalEntry> entries) {
        JournalEntry journalEntryAssign = new JournalEntry(entries.size());
        journalEntryAssign.AddList(entries);
        this.SetEntries(journalEntryAssign);
    }

    // Overrides the inherited native getter so that it is bound to the Journal native class. The
    // list methods below replace the parent's versions with identical steps.
    @Override
    @Adapter("VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();
    public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale gradeScales);
    public ArrayList<GradeScale> getGradeScales(){
        Pointer retGradeScales = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<>();
        if (retGradeScales != null){
            for (int i = 0; i < retGradeScales.capacity(); i++){
                gradeScales.add(new GradeScale(retGradeScales.position(i)));
            }
        }

        return gradeScales;
    }

    public void setGradeScales(ArrayList<GradeScale> gradeScales) {
        GradeScale gradeScaleAssign = new GradeScale(gradeScales.size());
        gradeScaleAssign.AddList(gradeScales);
        this.SetGradeScales(gradeScaleAssign);
    }

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    public native long GetDueDate();
    public native void SetDueDate(long dueDate);

    public native boolean GetIsGraded();
    public native void SetIsGraded(boolean isGraded);

    public native boolean GetIsExempt();
    public native void SetIsExempt(boolean isExempt);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @StdString String GetTitle();
    public native void SetTitle(@StdString String title);

    public native @StdString String GetViewUrl();
    public native void SetViewUrl(@StdString String gradeCriteriasId);

    public native long GetCreatedDate();
    public native void SetCreatedDate(long createDate);

    public native @StdString String GetJournalId();
    public native void SetJournalId(@StdString String journalId);

    @Adapter("VectorAdapter<BBMobileSDK::JournalParticipants>")
    public native JournalParticipants GetJournalParticipants();
    public native void SetJournalParticipants(@Adapter("VectorAdapter<BBMobileSDK::JournalParticipants>") JournalParticipants journalParticipants);
    // Converts the participants vector to a list, one JournalParticipants per position up to
    // capacity(). A null pointer gives an empty list.
    public ArrayList<JournalParticipants> getJournalParticipants(){
        Pointer retParticipants = GetJournalParticipants();
        ArrayList<JournalParticipants> journalParticipants = new ArrayList<>();
        if (retParticipants != null){
            for (int i = 0; i < retParticipants.capacity(); i++){
                journalParticipants.add(new JournalParticipants(retParticipants.position(i)));
            }
        }

        return journalParticipants;
    }

    // Sizes a JournalParticipants array to the list before AddList and SetJournalParticipants, so
    // an empty list produces a zero-length array.
    public void setJournalParticipants(ArrayList<JournalParticipants> journalParticipants) {
        JournalParticipants journalParticipantsAssign = new JournalParticipants(journalParticipants.size());
        journalParticipantsAssign.AddList(journalParticipants);
        this.SetJournalParticipants(journalParticipantsAssign);
    }

    public native int GetTotalStudentsParticipants();
    public native void SetTotalStudentsParticipants(int totalStudentParticipants);

    public native int GetTotalStudentsEntries();
    public native void SetTotalStudentsEntries(int totalStudentEntries);
}
