/*
 * Converts a journal item of a course outline between the native Journal model and this bean, in
 * both directions. The constructor reads the native object and wraps each nested entry,
 * participant record and grade criterion in its own bean. toNativeObject does the reverse: it
 * builds a fresh Journal and converts each nested bean back. The list fields start empty and are
 * shared by reference through the getters and setters, so changes made by a caller show up in the
 * next conversion.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.journal.JournalEntry;
import com.melnofen.mobile.shared.model.journal.JournalParticipants;
import com.melnofen.mobile.shared.model.journal.bean.JournalEntryBean;
import com.melnofen.mobile.shared.model.journal.bean.JournalParticipantsBean;
import com.melnofen.mobile.shared.model.outline.Journal;

import java.util.ArrayList;

public class JournalBean extends GradableCourseOutlineObjectBean {

    /**
     * getDueDate and setDueDate override the base class accessors, so base-class code that reads
     * the due date sees this field. The value is stored and passed on unchanged.
     */
    private long dueDate;

    private int nextDueDay;

    private String journalId;

    /**
     * Starts as an empty list so the constructor can append without a null check. setEntries may
     * replace it with null, and toNativeObject then skips the entries entirely.
     */
    private ArrayList<JournalEntryBean> entries = new ArrayList<JournalEntryBean>();

    private ArrayList<JournalParticipantsBean> journalParticipants = new ArrayList<JournalParticipantsBean>();

    /**
     * Copied straight from the native object and back. It is never recomputed from the size of
     * journalParticipants.
     */
    private int totalStudentsParticipants;

    /**
     * Like totalStudentsParticipants, this is a stored count and is not derived from
     * entries.size().
     */
    private int totalStudentsEntries;

    private ArrayList<GradeCriteriaBean> gradeCriterias = new ArrayList<GradeCriteriaBean>();

    private String gradeCriteriasId;

    public JournalBean() {
    }

    /**
     * Copies the inherited fields one by one and then the journal fields, instead of delegating to
     * a base conversion helper. A null reference field is skipped, which leaves the Journal's own
     * default in place. Primitive fields such as the created date, the flags and the due date are
     * always written, so an unset bean writes 0 or false.
     */
    @Override
    public Journal toNativeObject() {
        Journal journal = new Journal();

        if (getId() != null)
            journal.SetId(getId());
        if (getTitle() != null)
            journal.SetTitle(getTitle());
        journal.SetCreatedDate(getCreatedDate());
        journal.SetCourseOutLineType(getCourseOutLineType());
        if (getViewUrl() != null)
            journal.SetViewUrl(getViewUrl());
        if (getCourse() != null)
            journal.SetCourse(getCourse().toNativeObject());
        if (getGrade() != null)
            journal.SetGrade(getGrade().toNativeObject());
        // A null or empty list never reaches the setter, so the native object keeps its default
        // list. Null elements are dropped, so the native list can be shorter than the bean list.
        if (getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> list = new ArrayList<GradeScale>();
            for (int i=0; i<getGradeScales().size(); ++i ) {
                if (getGradeScales().get(i) != null) {
                    list.add(getGradeScales().get(i).toNativeObject());
                }
            }
            journal.setGradeScales(list);
        }
        journal.SetIsExempt(isExempt());
        journal.SetIsGraded(isGraded());
        if (getColumnId() != null)
            journal.SetColumnId(getColumnId());
        journal.SetGradeSectionType(getGradeSectionType());
        if (getSummary() != null)
            journal.SetSummary(getSummary().toNativeObject());
        journal.SetRecentPostDate(getRecentPostDate());
        journal.SetMobileGradingType(getMobileGradingType());
        if (getAverageGrade() != null)
            journal.SetAverageGrade(getAverageGrade().toNativeObject());
        journal.SetIsFavorite(getIsFavorite());
        if (getImageUrl() != null)
            journal.SetImageUrl(getImageUrl());
        if (getThumbImageUrl() != null)
            journal.SetThumbImageUrl(getThumbImageUrl());
        if (getCourseColor() != null)
            journal.SetCourseColor(getCourseColor());
        journal.SetDueDate(getDueDate());
        journal.SetNextDueDay(getNextDueDay());
        if (getJournalId() != null)
            journal.SetJournalId(getJournalId());
        // Same pattern as the grade scales. For example, entries [a, null, b] produce a native
        // list of two items in the order a, b.
        if (getEntries() != null && getEntries().size() > 0) {
            ArrayList<JournalEntry> list = new ArrayList<JournalEntry>();
            for (int i=0; i<getEntries().size(); ++i ) {
                if (getEntries().get(i) != null) {
                    list.add(getEntries().get(i).toNativeObject());
                }
            }
            journal.setEntries(list);
        }
        if (getJournalParticipants() != null && getJournalParticipants().size() > 0) {
            ArrayList<JournalParticipants> list = new ArrayList<JournalParticipants>();
            for (int i=0; i<getJournalParticipants().size(); ++i ) {
                if (getJournalParticipants().get(i) != null) {
                    list.add(getJournalParticipants().get(i).toNativeObject());
                }
            }
            journal.setJournalParticipants(list);
        }
        // Both totals are written even when zero, because primitives have no null case to skip.
        journal.SetTotalStudentsParticipants(getTotalStudentsParticipants());
        journal.SetTotalStudentsEntries(getTotalStudentsEntries());
        if (getGradeCriterias() != null && getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
            for (int i=0; i<getGradeCriterias().size(); ++i ) {
                if (getGradeCriterias().get(i) != null) {
                    list.add(getGradeCriterias().get(i).toNativeObject());
                }
            }
            journal.setGradeCriterias(list);
        }
        if (getGradeCriteriasId() != null)
            journal.SetGradeCriteriasId(getGradeCriteriasId());
        return journal;
    }

    /**
     * The super call fills the inherited fields first. If journal is null or reports isNull(),
     * only that base state remains: the lists stay empty and the numbers stay 0.
     */
    public JournalBean(Journal journal) {
        super(journal);
        if (journal != null && !journal.isNull()) {
            dueDate = journal.GetDueDate();
            nextDueDay = journal.GetNextDueDay();
            journalId = journal.GetJournalId();
            // The list object itself is checked for null and isNull() before iterating. Each
            // native element is wrapped in a new JournalEntryBean and appended in source order.
            if (journal.GetEntries() != null && !journal.GetEntries().isNull()) {
                for (JournalEntry value : journal.getEntries()) {
                    JournalEntryBean _value = new JournalEntryBean(value);
                    entries.add(_value);
                }
            }
            if (journal.GetJournalParticipants() != null && !journal.GetJournalParticipants().isNull()) {
                for (JournalParticipants value : journal.getJournalParticipants()) {
                    JournalParticipantsBean _value = new JournalParticipantsBean(value);
                    journalParticipants.add(_value);
                }
            }
            totalStudentsParticipants = journal.GetTotalStudentsParticipants();
            totalStudentsEntries = journal.GetTotalStudentsEntries();
            // A missing or null-reporting criteria list leaves gradeCriterias as an empty list,
            // not null.
            if (journal.GetGradeCriterias() != null && !journal.GetGradeCriterias().isNull()) {
                for (GradeCriteria value : journal.getGradeCriterias()) {
                    GradeCriteriaBean _value = new GradeCriteriaBean(value);
                    gradeCriterias.add(_value);
                }
            }
            gradeCriteriasId = journal.GetGradeCriteriasId();
        }
    }

    @Override
    public long getDueDate() {
        return dueDate;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    public String getJournalId() {
        return journalId;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes what toNativeObject will convert.
     */
    public ArrayList<JournalEntryBean> getEntries() {
        return entries;
    }

    public ArrayList<JournalParticipantsBean> getJournalParticipants() {
        return journalParticipants;
    }

    public int getTotalStudentsParticipants() {
        return totalStudentsParticipants;
    }

    public int getTotalStudentsEntries() {
        return totalStudentsEntries;
    }

    public ArrayList<GradeCriteriaBean> getGradeCriterias() {
        return gradeCriterias;
    }

    public String getGradeCriteriasId() {
        return gradeCriteriasId;
    }

    @Override
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    /**
     * Stores the reference given without copying it. Passing null is tolerated by toNativeObject
     * but not by code that iterates getEntries() directly.
     */
    public void setEntries(ArrayList<JournalEntryBean> entries) {
        this.entries = entries;
    }

    public void setJournalParticipants(ArrayList<JournalParticipantsBean> journalParticipants) {
        this.journalParticipants = journalParticipants;
    }

    public void setTotalStudentsParticipants(int totalStudentsParticipants) {
        this.totalStudentsParticipants = totalStudentsParticipants;
    }

    public void setTotalStudentsEntries(int totalStudentsEntries) {
        this.totalStudentsEntries = totalStudentsEntries;
    }

    public void setGradeCriterias(ArrayList<GradeCriteriaBean> gradeCriterias) {
        this.gradeCriterias = gradeCriterias;
    }

    public void setGradeCriteriasId(String gradeCriteriasId) {
        this.gradeCriteriasId = gradeCriteriasId;
    }
}
